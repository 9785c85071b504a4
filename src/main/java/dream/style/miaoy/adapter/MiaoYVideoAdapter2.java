/*
 * Binds video cards into item_miaoy_video2 for a staggered grid: a hot badge, a title, a cover
 * image and rounded corners. The card height depends on its adapter position. The container's
 * layout params are cast to StaggeredGridLayoutManager.LayoutParams, so the RecyclerView must use
 * a StaggeredGridLayoutManager or the bind throws a ClassCastException.
 */
package dream.style.miaoy.adapter;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MiaoYVideoListBean;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

public class MiaoYVideoAdapter2 extends BaseQuickAdapter<MiaoYVideoListBean.ListBean, BaseViewHolder> {
    public MiaoYVideoAdapter2(@Nullable List<MiaoYVideoListBean.ListBean> data) {
        super(R.layout.item_miaoy_video2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MiaoYVideoListBean.ListBean item) {
        TextView tv_hot = helper.getView(R.id.tv_hot);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        RelativeLayout content = helper.getView(R.id.content);
        ImageView shapedImageView = helper.getView(R.id.iv_pic);
        // Only is_hot equal to 1 shows the badge; every other value hides it, and both branches
        // run on each bind so recycled cards stay consistent.
        if (item.getIs_hot() == 1) {
            tv_hot.setVisibility(View.VISIBLE);
        } else {
            tv_hot.setVisibility(View.GONE);
        }
        // The item at position 1 gets a fixed height; all others wrap their content
        if (helper.getAdapterPosition() == 1) {
            // The height is written in both branches because holders are recycled: without the
            // else branch, a holder first bound at position 1 would keep its fixed height when
            // reused elsewhere. dp2px turns 216 dp into pixels, for example 648 px at a density of
            // 3.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) content.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(216);
            content.setLayoutParams(layoutParams);
            content.requestLayout();
            // CENTER draws the image unscaled in the middle of the fixed-height box, whereas
            // FIT_XY stretches it to fill both axes.
            shapedImageView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            // This branch also takes a holder whose getAdapterPosition is NO_POSITION (-1), giving
            // it FIT_XY and WRAP_CONTENT.
            shapedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) content.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            content.setLayoutParams(layoutParams);
            content.requestLayout();
        }
        content.setClipToOutline(true);
        tv_desc.setText(StringUtils.isEmptyString(item.getTitle()));
        GlideUtil.loadPhoto(mContext,
                shapedImageView,
                item.getImage(), R.drawable.icon_def_cate);
        content.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The corner radius is converted from dp, so 5 dp becomes 15 px at a density of 3,
                // and the size is read at outline time so it matches the height chosen above.
                outline.setRoundRect(0, 0,
                        view.getWidth(), view.getHeight(), SizeUtils.dp2px(5));
            }
        });
        content.setClipToOutline(true);
    }
}
