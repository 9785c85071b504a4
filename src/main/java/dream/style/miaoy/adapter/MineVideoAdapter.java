/*
 * Binds the user's own video entries into item_mine_video cards, each with a selection check mark,
 * a title, a cover and rounded corners. The check mark is driven only by item.isSelected() at bind
 * time, so code that changes the selection must notify the adapter before the mark updates.
 */
package dream.style.miaoy.adapter;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MineVideoListBean;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.GlideUtil;
import dream.style.miaoy.view.ShapedImageView;

import java.util.List;

public class MineVideoAdapter extends BaseQuickAdapter<MineVideoListBean.VideoDataBean.ListBean, BaseViewHolder> {
    public MineVideoAdapter(@Nullable List<MineVideoListBean.VideoDataBean.ListBean> data) {
        super(R.layout.item_mine_video, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MineVideoListBean.VideoDataBean.ListBean item) {
        ImageView iv_selected = helper.getView(R.id.iv_selected);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        RelativeLayout content = helper.getView(R.id.content);
        // Both branches set the visibility on each bind, so a recycled card never keeps the check
        // mark of a previously selected item.
        if (item.isSelected()) {
            iv_selected.setVisibility(View.VISIBLE);
        } else {
            iv_selected.setVisibility(View.GONE);
        }

        tv_desc.setText(StringUtils.isEmptyString(item.getTitle()));
        ShapedImageView shapedImageView = helper.getView(R.id.iv_pic);
        GlideUtil.loadPhoto(mContext,
                shapedImageView,
                item.getImage(), R.drawable.icon_def_cate);
        // The outline uses the view's current size and a radius of 5 dp converted to pixels; the
        // clipping enabled right after is what actually cuts the corners.
        content.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0,
                        view.getWidth(), view.getHeight(), SizeUtils.dp2px(5));
            }
        });
        content.setClipToOutline(true);
    }
}
