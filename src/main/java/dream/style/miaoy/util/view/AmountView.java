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

/**
 * 商品数量加减控件：[-] 数量 [+]
 * <p>
 * The count field can also be typed in; callers watch it with add/removeTextChangedListener. The
 * amount listener only fires for the step buttons.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    private int amount = 1; //购买数量
    private int goods_storage = 1; //商品库存
    private OnAmountChangeListener mListener;

    private TextView btnDecrease;
    private EditText etAmount;
    private TextView btnIncrease;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = dp(28);
        btnDecrease = makeButton("－");
        addView(btnDecrease, new LayoutParams(size, size));
        etAmount = new EditText(context);
        etAmount.setGravity(Gravity.CENTER);
        etAmount.setSingleLine(true);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        etAmount.setTextColor(0xff333333);
        etAmount.setPadding(0, 0, 0, 0);
        etAmount.setBackground(frame());
        etAmount.setText(String.valueOf(amount));
        // Added first, so the amount is already up to date when the callers' watchers run.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    amount = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    // An empty field keeps the last amount.
                }
                refreshButtons();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addView(etAmount, new LayoutParams(dp(44), size));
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
        btnDecrease.setTextColor(amount > 1 ? 0xff333333 : 0xffcccccc);
        btnIncrease.setTextColor(amount < goods_storage ? 0xff333333 : 0xffcccccc);
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease) {
            if (amount <= 1) {
                return;
            }
            amount--;
        } else if (v == btnIncrease) {
            if (amount >= goods_storage) {
                return;
            }
            amount++;
        }
        etAmount.setText(String.valueOf(amount));
        etAmount.setSelection(etAmount.getText().length());
        etAmount.clearFocus();
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    /**
     * 设置库存（加号的上限）
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        refreshButtons();
    }

    /**
     * 设置显示的数量；数量框的 TextWatcher 会收到变化，数量监听不会
     */
    public void setCurrentGoodsNum(int num) {
        amount = num;
        etAmount.setText(String.valueOf(num));
        etAmount.setSelection(etAmount.getText().length());
        refreshButtons();
    }

    /**
     * 只改记下的数量，不改数量框的文字（在数量框的 TextWatcher 里用）
     */
    public void setCurrentAmount(int num) {
        amount = num;
        refreshButtons();
    }

    public int getCurrentGoodsNum() {
        return amount;
    }

    public void addTextChangedListener(TextWatcher watcher) {
        etAmount.addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        etAmount.removeTextChangedListener(watcher);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
