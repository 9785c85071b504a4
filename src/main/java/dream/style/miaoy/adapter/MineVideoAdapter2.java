/*
 * Binds the user's own videos with their review state into item_mine_video2 cards. Each card shows
 * a cover, a selection check mark, a status label and a reason view chosen by review_status,
 * inside a rounded container. Taps on tv_reason are registered as child clicks, so the handling
 * belongs to whoever sets the adapter's item-child click listener.
 */
package dream.style.miaoy.adapter;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MineVideoListBean;
import dream.style.miaoy.util.play.GlideUtil;
import dream.style.miaoy.view.ShapedImageView;

import java.util.List;

public class MineVideoAdapter2 extends BaseQuickAdapter<MineVideoListBean.VideoDataBean.ListBean, BaseViewHolder> {
    public MineVideoAdapter2(@Nullable List<MineVideoListBean.VideoDataBean.ListBean> data) {
        super(R.layout.item_mine_video2, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MineVideoListBean.VideoDataBean.ListBean item) {
        ImageView iv_selected = helper.getView(R.id.iv_selected);
        TextView tv_reason = helper.getView(R.id.tv_reason);
        TextView tv_status = helper.getView(R.id.tv_status);
        LinearLayout ll_status = helper.getView(R.id.ll_status);
        RelativeLayout rl_content = helper.getView(R.id.rl_content);
        ShapedImageView shapedImageView = helper.getView(R.id.iv_pic);
        // The cover is loaded first and does not depend on the review state, so every card gets
        // its image whatever its status.
        GlideUtil.loadPhoto(mContext,
                shapedImageView,
                item.getImage(), R.drawable.icon_def_cate);
        // The check mark follows the selection when the review status is not 0; a pending item
        // always hides it.
        if (item.getReview_status() != 0) {
            if (item.isSelected()) {
                iv_selected.setVisibility(View.VISIBLE);
            } else {
                iv_selected.setVisibility(View.GONE);
            }
        } else {
            iv_selected.setVisibility(View.GONE);
        }
        // tv_status is hidden for status 1 and shown again in cases 0 and 2; other values change
        // nothing.
        switch (item.getReview_status()) {
            // Status 0 shows the label with its fixed pending text and keeps the reason view
            // hidden.
            case 0:
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("正在审核…");
                tv_reason.setVisibility(View.GONE);
                break;
            // Status 1 hides both the label and the reason view, leaving only the cover and check
            // mark.
            case 1:
                tv_status.setVisibility(View.GONE);
                tv_reason.setVisibility(View.GONE);
                break;
            // Status 2 is the only case that makes tv_reason visible, alongside the label with its
            // second fixed text.
            case 2:
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("审核不通过");
                tv_reason.setVisibility(View.VISIBLE);
                break;
        }
        // BaseQuickAdapter reports taps on this child id through its OnItemChildClickListener with
        // the item position; the view is made visible only in case 2, so those rows are the usual
        // source.
        helper.addOnClickListener(R.id.tv_reason);

        // The rounded outline uses the current size of rl_content and a 5 dp radius converted to
        // pixels, and it is applied once clipping is switched on below.
        rl_content.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0,
                        view.getWidth(), view.getHeight(), SizeUtils.dp2px(5));
            }
        });
        rl_content.setClipToOutline(true);
    }
}
