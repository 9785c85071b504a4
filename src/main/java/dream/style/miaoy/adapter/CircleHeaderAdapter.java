/*
 * Binds one recommended-friend entry: the nickname, a fixed line of text in tv_type, and the
 * avatar loaded into the view with id iv_arrow, falling back to icon_def_cate. The add and close
 * taps are not handled here. They are registered as child clicks, so the host reacts through
 * BaseQuickAdapter's child-click listener and receives the row position.
 */
package dream.style.miaoy.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.RecommendFriendListBean;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

public class CircleHeaderAdapter extends BaseQuickAdapter<RecommendFriendListBean.DataBean.ListBean, BaseViewHolder> {

    public CircleHeaderAdapter(int layoutResId, List<RecommendFriendListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendFriendListBean.DataBean.ListBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView type = helper.getView(R.id.tv_type);
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        ImageView iv_close = helper.getView(R.id.iv_close);
        tv_name.setText(StringUtils.isEmptyString(item.getNickname()));
        type.setText("通过好友推荐你");
        GlideUtil.loadPhoto(mContext, iv_arrow, item.getHead_pic(), R.drawable.icon_def_cate);
        helper.addOnClickListener(R.id.tv_add);
        helper.addOnClickListener(R.id.iv_close);
    }
}
