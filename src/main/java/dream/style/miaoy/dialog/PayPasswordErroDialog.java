/*
 * A centered dialog that shows a pay password error message set through setTile. positiveButton
 * reports forgetPassword and negativeButton reports retry to the OnCompletedListener. Each button
 * then dismisses the dialog.
 */
package dream.style.miaoy.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;

public class PayPasswordErroDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.positiveButton)
    TextView positiveButton;
    @BindView(R.id.negativeButton)
    TextView negativeButton;

    @BindView(R.id.tv_tile)
    TextView tv_tile;



    /**
     * Copied into tv_tile by convertView, so it must be set before the dialog is built.
     */
    String tile;
    public PayPasswordErroDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }




    public void setTile(String tile) {
        this.tile = tile;
    }

    @Override
    public int setLayoutId() {
        return R.layout.paypassword_erro;
    }
    @Override
    public void convertView(RvHolder rvHolder, BaseDialog baseDialog) {
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
       tv_tile.setText(tile);
    }
    @Override
    protected int setGravity(int gravity) {
        return Gravity.CENTER;
    }
    @Override
    public void onClick(View view) {
        // For both buttons the listener is called first and the dialog is dismissed after.
        switch (view.getId()) {
            case R.id.positiveButton:
                onCompletedListener.forgetPassword();
                this.dismiss();
                break;
            case R.id.negativeButton:
                onCompletedListener.retry();
                this.dismiss();
                break;

        }
    }


    private OnCompletedListener onCompletedListener;
    public void setOnCompletedListener(OnCompletedListener onCompletedListener) {
        this.onCompletedListener = onCompletedListener;
    }

    /**
     * forgetPassword is called for positiveButton and retry for negativeButton.
     */
    public interface OnCompletedListener {
        void forgetPassword();//忘记密码
        void retry();//重试
    }
}
