package dream.style.miaoy.util.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 抵扣金额加减控件（下单页用）：[-] 金额 [+]，金额可带小数，范围 0 到上限
 * <p>
 * Unlike DoubleAmountView, setCurrentGoodsNum does not fire the amount listener; it fires for the
 * step buttons, and for a typed amount once it is confirmed (keyboard done or leaving the field),
 * after clamping it into the range.
 */
public class DoubleAmountView1 extends LinearLayout implements View.OnClickListener {

    private double amount = 0; //抵扣金额
    private double goods_storage = 0; //可抵扣上限
    private OnAmountChangeListener mListener;

    private TextView btnDecrease;
    private EditText etAmount;
    private TextView btnIncrease;

    public DoubleAmountView1(Context context) {
        this(context, null);
    }

    public DoubleAmountView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleAmountView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = dp(28);
        btnDecrease = makeButton("－");
        addView(btnDecrease, new LayoutParams(size, size));
        etAmount = new EditText(context);
        etAmount.setGravity(Gravity.CENTER);
        etAmount.setSingleLine(true);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etAmount.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        etAmount.setTextColor(0xff333333);
        etAmount.setPadding(0, 0, 0, 0);
        etAmount.setBackground(frame());
        etAmount.setText(DoubleAmountView.format(amount));
        etAmount.setOnEditorActionListener((v, actionId, event) -> {
            commitTyped();
            return false;
        });
        etAmount.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                commitTyped();
            }
        });
        addView(etAmount, new LayoutParams(dp(60), size));
        btnIncrease = makeButton("＋");
        addView(btnIncrease, new LayoutParams(size, size));
        refreshButtons();
    }

    private TextView makeButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setTextColor(0xff333333);
        button.setBackground(frame());
        button.setOnClickListener(this);
        return button;
    }

    private GradientDrawable frame() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setStroke(1, 0xffdddddd);
        return drawable;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void refreshButtons() {
        btnDecrease.setTextColor(amount > 0 ? 0xff333333 : 0xffcccccc);
        btnIncrease.setTextColor(amount < goods_storage ? 0xff333333 : 0xffcccccc);
    }

    /** Takes a typed amount: clamps it into 0..上限, shows it, and reports it if it changed. */
    private void commitTyped() {
        double typed = Math.max(0, Math.min(goods_storage, DoubleAmountView.parse(etAmount.getText().toString())));
        boolean changed = typed != amount;
        setCurrentGoodsNum(typed);
        if (changed && mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    @Override
    public void onClick(View v) {
        if (etAmount.hasFocus()) {
            commitTyped();
        }
        double next = amount;
        if (v == btnDecrease) {
            next = Math.max(0, amount - 1);
        } else if (v == btnIncrease) {
            next = Math.min(goods_storage, amount + 1);
        }
        if (next == amount) {
            return;
        }
        setCurrentGoodsNum(next);
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    /**
     * 设置可抵扣上限（加号的上限）
     */
    public void setGoods_storage(double goods_storage) {
        this.goods_storage = goods_storage;
        refreshButtons();
    }

    /**
     * 设置金额；不触发金额监听
     */
    public void setCurrentGoodsNum(double num) {
        amount = num;
        etAmount.setText(DoubleAmountView.format(num));
        refreshButtons();
    }

    public double getCurrentGoodsNum() {
        return amount;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, double amount);
    }
}
