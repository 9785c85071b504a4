/*
 * Binds recommended-friend entries, showing each nickname, passed through
 * StringUtils.isEmptyString, and an avatar loaded with icon_def_cate as the drawable argument. The
 * caller's layout must hold tv_name and iv_icon.
 */
package dream.style.miaoy.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.RecommendFriendListBean;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

public class MyFriendAdapter extends BaseQuickAdapter<RecommendFriendListBean.DataBean.ListBean, BaseViewHolder> {
    public MyFriendAdapter(int layoutResId, @Nullable List<RecommendFriendListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecommendFriendListBean.DataBean.ListBean item) {
        TextView nickname = helper.getView(R.id.tv_name);
        ImageView head_pic = helper.getView(R.id.iv_icon);
        nickname.setText(StringUtils.isEmptyString(item.getNickname()));
        // The avatar uses the plain loader rather than the circle one, so any rounding comes from
        // the layout itself.
        GlideUtil.loadPhoto(mContext,
                head_pic,
                item.getHead_pic(), R.drawable.icon_def_cate);
    }
}
