package dream.style.miaoy.util.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * 抵扣金额加减控件：[-] 金额 [+]，金额可带小数，最小为 0
 * <p>
 * Every change of the amount field fires the amount listener: the step buttons, typing and
 * setCurrentGoodsNum alike.
 */
public class DoubleAmountView extends LinearLayout implements View.OnClickListener {

    private double amount = 0; //抵扣金额
    private double goods_storage = 0; //可抵扣上限
    private OnAmountChangeListener mListener;

    private TextView btnDecrease;
    private EditText etAmount;
    private TextView btnIncrease;

    public DoubleAmountView(Context context) {
        this(context, null);
    }

    public DoubleAmountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        etAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        etAmount.setTextColor(0xff333333);
        etAmount.setPadding(0, 0, 0, 0);
        etAmount.setBackground(frame());
        etAmount.setText(format(amount));
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or unparsable text (e.g. a lone ".") counts as 0.
                amount = parse(s.toString());
                refreshButtons();
                if (mListener != null) {
                    mListener.onAmountChange(DoubleAmountView.this, amount);
                }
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

    /** 12.0 shows as "12", 99.50 as "99.5". */
    static String format(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    static double parse(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void refreshButtons() {
        btnDecrease.setTextColor(amount > 0 ? 0xff333333 : 0xffcccccc);
        btnIncrease.setTextColor(amount < goods_storage ? 0xff333333 : 0xffcccccc);
    }

    @Override
    public void onClick(View v) {
        double next = amount;
        if (v == btnDecrease) {
            next = Math.max(0, amount - 1);
        } else if (v == btnIncrease) {
            next = Math.min(goods_storage, amount + 1);
        }
        if (next == amount) {
            return;
        }
        etAmount.clearFocus();
        setCurrentGoodsNum(next);
    }

    /**
     * 设置可抵扣上限（加号的上限）
     */
    public void setGoods_storage(double goods_storage) {
        this.goods_storage = goods_storage;
        refreshButtons();
    }

    /**
     * 设置金额；会触发金额监听
     */
    public void setCurrentGoodsNum(double num) {
        etAmount.setText(format(num));
        etAmount.setSelection(etAmount.getText().length());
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
