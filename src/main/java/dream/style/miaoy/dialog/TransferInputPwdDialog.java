/*
 * Asks for a payment password in a grid input, under a line showing the amount passed in as count.
 * convertView looks up the three views, writes the amount, then wires the close icon to dismiss
 * and the grid to report a completed entry. The dialog does not close when input finishes; it
 * passes itself and the password to the listener, which decides whether to dismiss it.
 */
package dream.style.miaoy.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.jungly.gridpasswordview.GridPasswordView;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;

public class TransferInputPwdDialog extends BaseDialog implements View.OnClickListener {

    private GridPasswordView mPswView;
    private TextView mTvCount;
    private ImageView mIvClose;
    /**
     * Written to tv_count as given, with no formatting.
     */
    private String mCount;
    private OnViewClickListener mOnViewClickListener;

    public TransferInputPwdDialog(FragmentManager fragmentManager, String count, OnViewClickListener onViewClickListener) {
        super(fragmentManager);
        this.mCount = count;
        this.mOnViewClickListener = onViewClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        mPswView = holder.get(R.id.pswView);
        mTvCount = holder.get(R.id.tv_count);
        mIvClose = holder.get(R.id.iv_close);
        setData();
        setListener();
    }

    private void setData() {
        mTvCount.setText(mCount);
    }

    private void setListener() {
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // onTextChanged is left empty, so partial input never reaches the listener; only a full
        // entry does.
        mPswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                // With a null listener a finished entry does nothing and the dialog stays open.
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onInputFinish(TransferInputPwdDialog.this, psw);
                }
            }
        });
    }


    @Override
    public int setLayoutId() {
        return R.layout.dialog_transfer_input_pwd;
    }

    @Override
    protected float setWidthWeight() {
        return 0.75f;
    }

    /**
     * Ignores its argument and always returns CENTER.
     */
    @Override
    protected int setGravity(int gravity) {
        return Gravity.CENTER;
    }

    public interface OnViewClickListener {
        void onInputFinish(BaseDialog dialog, String psw);
    }
}
