/*
 * Asks the user to confirm an account change with a negative and a positive button. convertView
 * finds both buttons in the holder's root view and wires each one to its own OnViewClickListener
 * callback. The dialog is pinned to the top and supplies a width weight of 0.75f to the base
 * dialog.
 */
package dream.style.miaoy.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;

public class ChangeAccountSureDialog extends BaseDialog implements View.OnClickListener{
    private TextView mNegativeButton, mPositiveButton;
    private OnViewClickListener mOnViewClickListener;

    /**
     * Each handler reads the field at click time, so the listener may be set before or after the
     * view is built, as long as it is set before a tap.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener){
        mOnViewClickListener=onViewClickListener;
    }

    public ChangeAccountSureDialog(FragmentManager manager) {
        super(manager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public int setLayoutId() {
        return R.layout.dialog_change_account_sure;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog baseDialog) {
        initView(holder.itemView);
    }

    private void initView(View view) {
        mNegativeButton = (TextView) view.findViewById(R.id.negativeButton);
        mPositiveButton = (TextView) view.findViewById(R.id.positiveButton);
        setListener();
    }


    private void setListener() {
        // Neither handler calls dismiss, so closing the dialog is left to the listener; with no
        // listener set, taps do nothing.
        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              if (mOnViewClickListener!=null){
                  mOnViewClickListener.onRightBrn();
              }
            }
        });
        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnViewClickListener!=null){
                    mOnViewClickListener.onLefBtn();
                }
            }
        });

    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.TOP;
    }

    @Override
    protected float setWidthWeight() {
        return 0.75f;
    }

    public interface OnViewClickListener{
        public  void onLefBtn();
        public void onRightBrn();
    }
}
