/* Stand-in for GridPasswordView (com.jungly.gridpasswordview), written from this app's calls:
 * a row of six boxes over a hidden numeric EditText; each typed digit shows as a dot, and
 * setOnPasswordChangedListener gets onTextChanged on every change and onInputFinish when all
 * boxes are filled. */
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 格子密码输入框
 */
public class GridPasswordView extends FrameLayout {

    private static final int PASSWORD_LENGTH = 6;
    private static final String PASSWORD_DOT = "●";

    private final EditText mInputView;
    private final TextView[] mBoxes = new TextView[PASSWORD_LENGTH];
    private OnPasswordChangedListener mListener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInputView = new EditText(context);
        mInputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        mInputView.setTextColor(Color.TRANSPARENT);
        mInputView.setCursorVisible(false);
        mInputView.setLongClickable(false);
        mInputView.setBackground(null);
        addView(mInputView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.WHITE);
        frame.setStroke(dp(1), 0xFFCCCCCC);
        row.setBackground(frame);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(0xFFCCCCCC);
                row.addView(divider, new LinearLayout.LayoutParams(dp(1), ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(0xFF333333);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mBoxes[i] = box;
            row.addView(box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setMinimumHeight(dp(44));

        mInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String psw = s.toString();
                for (int i = 0; i < PASSWORD_LENGTH; i++) {
                    mBoxes[i].setText(i < psw.length() ? PASSWORD_DOT : "");
                }
                if (mListener != null) {
                    mListener.onTextChanged(psw);
                    if (psw.length() == PASSWORD_LENGTH) {
                        mListener.onInputFinish(psw);
                    }
                }
            }
        });
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        mListener = listener;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 密码变化回调
     */
    public interface OnPasswordChangedListener {
        /** 每次输入或删除后回调 */
        void onTextChanged(String psw);

        /** 所有格子填满时回调 */
        void onInputFinish(String psw);
    }
}
