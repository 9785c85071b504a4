/*
 * A centered prompt with a positive and a negative button, whose listener is supplied through the
 * constructor. convertView looks up both buttons and then wires them in setListener. The negative
 * button dismisses on its own. The positive button passes the dialog to onPositiveClick and does
 * not dismiss, so closing it is left to the listener. setWidthWeight returns about two-thirds
 * (0.6666667f).
 */
package dream.style.miaoy.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;

/**
 * 设置密码提醒弹窗
 */
public class HintSetPayPwdDialog extends BaseDialog implements View.OnClickListener {

    private TextView mPositiveButton;
    private TextView mNegativeButton;
    /**
     * Fixed at construction and possibly null; a positive click with a null listener does nothing.
     */
    private OnViewClickListener mOnViewClickListener;

    public HintSetPayPwdDialog(FragmentManager fg, OnViewClickListener onViewClickListener) {
        super(fg);
        this.mOnViewClickListener = onViewClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_hint_set_pay_pwd;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog baseDialog) {
        mPositiveButton = holder.get(R.id.positiveButton);
        mNegativeButton = holder.get(R.id.negativeButton);
        // This must come after both lookups, because setListener dereferences both button fields.
        setListener();
    }

    private void setListener() {
        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickListener != null) {
                    // The dialog passes itself, so the listener can dismiss it or keep it open;
                    // nothing here closes it.
                    mOnViewClickListener.onPositiveClick(HintSetPayPwdDialog.this);
                }
            }
        });

        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected float setWidthWeight() {
        // 0.6666667f is roughly 2/3 as a float.
        return 0.6666667f;
    }

    @Override
    protected int setGravity(int gravity) {
        // The requested gravity is ignored; the dialog is always centered.
        return Gravity.CENTER;
    }

    public interface OnViewClickListener {

        void onPositiveClick(BaseDialog baseDialog);

    }

}
