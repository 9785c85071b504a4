/*
 * Shows one avatar per group member from a list of image URL strings. convert shows the type label
 * only at the first position. It shows a fixed placeholder drawable when the string is empty, and
 * otherwise loads the URL with Glide, cross-faded and cropped to a circle.
 */
package dream.style.miaoy.main.assemble.assemble_result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;

public class AssembleResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnViewClickListener onViewClickListener;

    public AssembleResultAdapter() {

        super(R.layout.item_assemble_result);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

                TextView type = helper.getView(R.id.type);
                // In AssembleResultActivity's list, position 0 holds the opener's picture, so only
                // that item shows the label. The GONE branch is needed because a recycled holder
                // keeps its previous visibility.
                if (helper.getAdapterPosition()==0){
                    type.setVisibility(View.VISIBLE);
                }else {
                    type.setVisibility(View.GONE);
                }
                // item must not be null, because equals is called on it directly.
                if (item.equals("")) {// 不确定的用户
                    ImageView imageView = helper.getView(R.id.iv_image);
                    imageView.setBackgroundResource(R.drawable.icon_uncertain_users);

                } else {
                    ImageView imageView = helper.getView(R.id.iv_image);
                    // Glide ties the request to mContext's lifecycle, and a new load into the same
                    // view replaces any earlier request for it.
                    Glide.with(mContext)
                            .load(item)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(imageView);
                }


    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void check();
    }
}
