/*
 * Renders circle friend-request messages: the nickname, a description chosen by request type, the
 * applicant's remark and an avatar. Depending on status, the row also shows either a confirm
 * button or a status label. The confirm view is registered as a child click, so the hosting screen
 * handles accepting.
 */
package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.CircleMessageListBean;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

public class MessageApplyAdapter extends BaseQuickAdapter<CircleMessageListBean.DataBean.ListBean.ApplyBean, BaseViewHolder> {

    public MessageApplyAdapter(int layoutResId, @Nullable List<CircleMessageListBean.DataBean.ListBean.ApplyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleMessageListBean.DataBean.ListBean.ApplyBean item) {
        TextView tvName=helper.getView(R.id.tv_name);
        TextView tvDesc=helper.getView(R.id.tv_desc);
        TextView tvRemark=helper.getView(R.id.tv_remark);
        TextView tvConfirm=helper.getView(R.id.tv_confirm);
        TextView tvStatus=helper.getView(R.id.tv_status);
        ImageView iconView=helper.getView(R.id.iv_icon);

        tvName.setText(StringUtils.isEmptyString(item.getNickname()));
        // Type 1 shows the friend-recommendation text, and types 2 and 3 both show the add-friend
        // request text. Any other type leaves tvDesc unchanged.
        switch (item.getType()){
            case 1:
                tvDesc.setText("通过好友推荐你");
                break;
            case 2:
                tvDesc.setText("申请添加好友");
                break;
            case 3:
                tvDesc.setText("申请添加好友");
                break;
        }
        tvRemark.setText(StringUtils.isEmptyString(item.getApply_remark()));

        GlideUtil.loadPhoto(mContext,iconView,item.getHead_pic(),R.drawable.icon_def_cate);
        //状态0：待接受，1，已同意，2，已拒绝
        switch (item.getStatus()){
            // A pending request shows only the confirm button; the status label is hidden so the
            // two never appear together.
            case 0:
                tvStatus.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.VISIBLE);
                break;
            // Accepted and rejected requests hide the confirm button and show a fixed label in its
            // place.
            case 1:
                tvStatus.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.GONE);
                tvStatus.setText("已是好友");
                break;
            case 2:
                tvStatus.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.GONE);
                tvStatus.setText("已拒绝");
                break;
        }

        // Registered on every bind, but tv_confirm is hidden for statuses 1 and 2, so only pending
        // rows offer it to tap.
        helper.addOnClickListener(R.id.tv_confirm);
    }
}
