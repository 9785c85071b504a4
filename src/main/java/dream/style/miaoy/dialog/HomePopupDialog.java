/*
 * A centered promotional popup built from a banner list, of which only the first element is used.
 * Instances come only from init, because the constructor is private. convertView loads that
 * banner's image with Glide. Tapping the image opens the product detail when the banner has a
 * product id, then dismisses; rl_pop, iv_ic_delete and image_layout each just dismiss. onDismiss
 * tells the listener through onDimess, whichever path closed the dialog.
 */
package dream.style.miaoy.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.club.miaoy.data.BannerBean;
import dream.style.miaoy.R;
import dream.style.miaoy.main.goods.detail.GoodsHelper;

import java.util.List;

public class HomePopupDialog extends BaseDialog implements View.OnClickListener {

    private OnViewClickListener onViewClickListener;

     /**
      * Must be non-null and hold at least one element, because convertView and the image click
      * read bannBeans.get(0) directly.
      */
     List<BannerBean.DataBean> bannBeans;

    private HomePopupDialog(FragmentManager fg, List<BannerBean.DataBean> bannBeans) {
        super(fg);
        this.bannBeans = bannBeans;
    }

    public static HomePopupDialog init(FragmentManager fg,List<BannerBean.DataBean> bannBeans){
        return new HomePopupDialog(fg,bannBeans);
    }
    @Override
    public int setLayoutId() {
        return R.layout.dialog_home_popup;
    }
    @Override
    public void convertView(RvHolder holder, BaseDialog baseDialog) {


        // A tap on rl_pop closes the popup without opening anything.
        holder.get(R.id.rl_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ImageView imageView = holder.get(R.id.image);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getParam() must be non-null, and a non-empty product_id must be numeric, or
                // Integer.valueOf throws. For example "15" launches product 15, while an empty id
                // skips the launch and only dismisses.
                if(!TextUtils.isEmpty(bannBeans.get(0).getParam().getProduct_id())){
                    GoodsHelper.launch(getActivity(), Integer.valueOf(bannBeans.get(0).getParam().getProduct_id()));
                }
                dismiss();
            }
        });
        // Only the first banner's image URL is shown; any further list entries are ignored.
        Glide.with(getContext()).load(bannBeans.get(0).getImage_url()).into(imageView);
        holder.get(R.id.iv_ic_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        holder.get(R.id.image_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Branches on the negativeButton and positiveButton ids: negative only dismisses, while
     * positive calls onClickItem when a listener is set and then dismisses.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.negativeButton) {
            dismiss();
        } else if (id == R.id.positiveButton) {
            if (onViewClickListener != null) {
                onViewClickListener.onClickItem();
            }
            dismiss();
        }
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The superclass handles the dismissal first; the listener is told afterwards.
        super.onDismiss(dialog);

        if (onViewClickListener != null) {
            // Each dismissal triggers this callback, including the ones that follow a product
            // launch or onClickItem.
            onViewClickListener.onDimess();
        }
    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.CENTER;
    }

    public interface OnViewClickListener {

        void onClickItem();

        void onDimess();
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

}
