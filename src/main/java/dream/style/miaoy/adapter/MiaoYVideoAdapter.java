/*
 * Binds video list items into item_miaoy_video cards showing a hot badge, a title and a cover
 * image. The card container is then clipped to a rounded rectangle. BaseQuickAdapter calls convert
 * for each card as it is bound, and every view state is set there again.
 */
package dream.style.miaoy.adapter;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MiaoYVideoListBean;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.GlideUtil;
import dream.style.miaoy.view.ShapedImageView;

import java.util.List;

public class MiaoYVideoAdapter extends BaseQuickAdapter<MiaoYVideoListBean.ListBean, BaseViewHolder> {
    public MiaoYVideoAdapter(@Nullable List<MiaoYVideoListBean.ListBean> data) {
        super(R.layout.item_miaoy_video, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MiaoYVideoListBean.ListBean item) {
        TextView tv_hot = helper.getView(R.id.tv_hot);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        RelativeLayout content = helper.getView(R.id.content);
        // Only an is_hot value of exactly 1 shows the badge; 0 or any other value hides it with
        // GONE so it takes no space. Setting both branches on each bind keeps a recycled card from
        // showing a stale badge.
        if (item.getIs_hot() == 1) {
            tv_hot.setVisibility(View.VISIBLE);
        } else {
            tv_hot.setVisibility(View.GONE);
        }
        tv_desc.setText(StringUtils.isEmptyString(item.getTitle()));
        ShapedImageView shapedImageView = helper.getView(R.id.iv_pic);
        GlideUtil.loadPhoto(mContext,
                shapedImageView,
                item.getImage(), R.drawable.icon_def_cate);
        // A new outline provider is attached on every bind. It reads the view's width and height
        // whenever the outline is computed, so the rounded rectangle follows the laid-out size;
        // the radius here is passed as 5 pixels without a dp conversion.
        content.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0,
                        view.getWidth(), view.getHeight(), 5);
            }
        });
        // The outline only defines the shape; clipping has to be switched on for the container's
        // children to be cut at the rounded corners.
        content.setClipToOutline(true);
    }
}
