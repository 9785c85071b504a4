/*
 * Binds friend suggestions from the contact list. Each row shows the nickname and the source text,
 * each passed through StringUtils.isEmptyString, and an avatar with icon_def_cate as its fallback.
 * The caller supplies the row layout and the initial list.
 */
package dream.style.miaoy.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.RecommendFriendListBean;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

/**
 * 通讯录适配器
 */
public class MailFriendAdapter extends BaseQuickAdapter<RecommendFriendListBean.DataBean.ListBean, BaseViewHolder> {

    public MailFriendAdapter(int layoutResId, @Nullable List<RecommendFriendListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendFriendListBean.DataBean.ListBean item) {
        TextView tvName=helper.getView(R.id.tv_name);
        TextView tvDesc=helper.getView(R.id.tv_desc);
        TextView tvConfirm=helper.getView(R.id.tv_confirm);
        ImageView iconView=helper.getView(R.id.iv_icon);
        ImageView closeView=helper.getView(R.id.iv_close);
        tvName.setText(StringUtils.isEmptyString(item.getNickname()));
        tvDesc.setText(StringUtils.isEmptyString(item.getSource()));

        GlideUtil.loadPhoto(mContext,iconView,item.getHead_pic(),R.drawable.icon_def_cate);
        // Only the confirm view is registered as a child click, so its taps reach the adapter's
        // OnItemChildClickListener, which the hosting screen sets.
        helper.addOnClickListener(R.id.tv_confirm);
    }
}
