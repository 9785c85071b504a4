/*
 * A centered dialog that presents a shared product from a WordBean.DataBean. convertView loads the
 * product image and the sharer's head picture through Glide, using the launcher icon as a
 * placeholder, and fills in the nickname and product name. Both the close icon and open_layout use
 * the dialog as their click listener. onClick tells them apart by id: close just dismisses, while
 * open_layout opens the product detail through GoodsHelper.launch with the product id and then
 * dismisses. The bean and its code info must be non-null for the whole life of the dialog.
 */
package dream.style.miaoy.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.WordBean;
import dream.style.miaoy.main.goods.detail.GoodsHelper;

public class GoodWorldDialog extends BaseDialog implements View.OnClickListener {

    private OnViewClickListener onViewClickListener;

    /**
     * Read in both convertView and onClick via getCode_info(), so it must stay non-null and have
     * non-null code info.
     */
    WordBean.DataBean bean;

    public GoodWorldDialog(FragmentManager fg, WordBean.DataBean bean) {
        super(fg);
        this.bean = bean;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_good_world;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog baseDialog) {

        ImageView ivClose = (ImageView) holder.get(R.id.iv_close);
        ivClose.setOnClickListener(this);

        RoundedImageView ivImage = (RoundedImageView) holder.get(R.id.iv_image);
        // The placeholder shows in ivImage until Glide delivers the product image.
        Glide.with(getContext()).load(bean.getCode_info().getProduct_image()).apply(new RequestOptions().placeholder(R.drawable.ic_logo_launcher)).into(ivImage);
        RoundedImageView ivShareImage = (RoundedImageView) holder.get(R.id.iv_share_image);
        Glide.with(getContext()).load(bean.getCode_info().getHead_pic()).apply(new RequestOptions().placeholder(R.drawable.ic_logo_launcher)).into(ivShareImage);
        holder.setText(R.id.tv_username, bean.getCode_info().getNickname());
        holder.setText(R.id.tv_product_name, bean.getCode_info().getProduct_name());

        RelativeLayout openLayout = (RelativeLayout) holder.get(R.id.open_layout);
        // Because this listener is shared with ivClose, onClick has to branch on the view id.
        openLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.open_layout) {
            // The product screen is launched before dismiss, while getActivity() still returns the
            // host activity.
            GoodsHelper.launch(getActivity(), bean.getCode_info().getProduct_id());
            dismiss();
        }

    }

    @Override
    protected int setGravity(int gravity) {
        // The requested gravity is ignored; the dialog is always centered.
        return Gravity.CENTER;
    }

    public interface OnViewClickListener {

        void onClickItem();
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

}
