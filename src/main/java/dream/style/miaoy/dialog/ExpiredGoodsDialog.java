/*
 * A two-button dialog using the dialog_expired_goods layout. Both text buttons are registered
 * through BaseDialog's setOnClick, and the resulting clicks arrive in processClick.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;

public class ExpiredGoodsDialog extends BaseDialog {

    private TextView cancelTv,confirmTv;

    public ExpiredGoodsDialog(FragmentManager manager) {
        super(manager);
    }
    public static ExpiredGoodsDialog init(FragmentManager fm) {
        return new ExpiredGoodsDialog(fm);
    }
    @Override
    public int setLayoutId() {
        return R.layout.dialog_expired_goods;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog baseDialog) {
        cancelTv = holder.get(R.id.tv_cancel);
        confirmTv = holder.get(R.id.tv_confirm);


        setOnClick(cancelTv);
        setOnClick(confirmTv);
    }

    @Override
    protected void processClick(View v) {
        // Only the tv_cancel id is matched here; a tv_confirm click reaches this method and takes
        // no action.
        if(v.getId()==R.id.tv_cancel){
            dismiss();
        }
    }
}
