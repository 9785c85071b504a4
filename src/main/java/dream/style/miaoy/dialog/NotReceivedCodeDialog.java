/*
 * A dialog at the top of the screen, two thirds wide, with a single sure button that reports
 * onSureClick to an optional listener. The button is found by id inside rvHolder's itemView rather
 * than bound by annotation. Tapping it does not dismiss the dialog.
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

public class NotReceivedCodeDialog extends BaseDialog implements View.OnClickListener {
public NotReceivedCodeDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
}
@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        }
@Override
public int setLayoutId() {
        return R.layout.dialog_not_received_code;
        }
@Override
public void convertView(RvHolder rvHolder, BaseDialog baseDialog) {
        // Looks up the sure view within rvHolder's itemView and attaches the click handler to it.
        initView(rvHolder.itemView);
        }

private TextView mSure;
private void initView(View view) {
        mSure = view.findViewById(R.id.sure);
        setListener();
        }

private void setListener() {
        mSure.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        // With no listener set, the tap does nothing.
        if(mOnViewClickListener!=null){
        mOnViewClickListener.onSureClick();
        }
        }
        });
        }
@Override
protected int setGravity(int gravity) {
        return Gravity.TOP;
        }

/**
 * Width is a fraction of the base's measure. Following the note that 0.8f means 80%, 2f/3f gives
 * about 0.667.
 */
@Override
protected float setWidthWeight() {
        //0-1之间 0.8f占比百分之80%
        return 2f/3f;
        }

private OnViewClickListener mOnViewClickListener;

public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
        }

public interface OnViewClickListener {
    void onSureClick();
}
}
