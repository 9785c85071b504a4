/*
 * A top-aligned dialog that shows a QR image for the ServiceNumberCodeBean supplied at
 * construction. convertView looks up the info layout and the QR ImageView, then loads the bean's
 * image URL through GlideUtil. A long press on the QR image renders the whole info_Ll layout to a
 * bitmap, passes it to ViewUtil.saveImageToGallery and shows a centered success toast. The bean
 * must be non-null before the dialog is shown, because convertView reads it straight away.
 */
package dream.style.miaoy.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.club.miaoy.data.PcInfoBean;
import dream.style.miaoy.R;
import dream.style.miaoy.util.ToastUtil;
import dream.style.miaoy.util.play.GlideUtil;
import dream.style.miaoy.util.play.ViewUtil;

public class FocusServiceDialog extends BaseDialog implements View.OnClickListener {

    private OnViewClickListener onViewClickListener;

    private PcInfoBean.DataBean.ServiceNumberCodeBean mBean;

    public FocusServiceDialog(FragmentManager fg, PcInfoBean.DataBean.ServiceNumberCodeBean mBean) {
        super(fg);
        this.mBean = mBean;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_focus_service;
    }

    private LinearLayout mInfoLl;
    private ImageView mQrCode;

    @Override
    public void convertView(RvHolder holder, BaseDialog baseDialog) {

        mInfoLl = holder.get(R.id.info_Ll);

        mQrCode = holder.get(R.id.qr_code);

        // mBean is dereferenced here without a check, so a null bean fails as soon as the view is
        // built.
        GlideUtil.loadPhoto(getActivity(),mQrCode,mBean.getImage_url());

        // Long press saves the info area as an image to the gallery
        mQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // The capture covers mInfoLl rather than the QR view alone, so everything inside
                // that layout ends up in the saved bitmap.
                ViewUtil.saveImageToGallery(ViewUtil.convertViewToBitmap(mInfoLl));

                // The toast follows the save call unconditionally; no result from the save is
                // checked.
                ToastUtil.showSuccessShortToastCenter(getResources().getString(R.string.save_success));

                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        v.getId();

    }

    @Override
    protected int setGravity(int gravity) {
        // The requested gravity is ignored; the dialog is always pinned to the top.
        return Gravity.TOP;
    }

    public interface OnViewClickListener {

        void onClickItem(String item);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

}
