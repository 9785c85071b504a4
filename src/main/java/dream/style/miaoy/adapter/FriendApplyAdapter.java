/*
 * Lists friend requests. Each row shows the nickname, how the person reached you, the request
 * remark and the avatar. The request status decides between an accept button and a status label.
 * The type field, set through setType, makes a pending request show either a disabled waiting
 * label or an enabled accept button. Taps on that button reach the base adapter's child-click
 * listener.
 */
package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.ApplyFriendListBean;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

/**
 * 申请好友列表adapter
 */

public class FriendApplyAdapter extends BaseQuickAdapter<ApplyFriendListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * When this is 1, pending rows show a disabled waiting label. Any other value, including the
     * default 0, shows the enabled accept button.
     */
    private int type = 0;


    public FriendApplyAdapter(int layoutResId, List<ApplyFriendListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyFriendListBean.DataBean.ListBean item) {

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        TextView tv_remark = helper.getView(R.id.tv_remark);
        TextView tv_confirm = helper.getView(R.id.tv_confirm);
        TextView tv_status = helper.getView(R.id.tv_status);
        ImageView iv_icon = helper.getView(R.id.iv_icon);

        tv_name.setText(StringUtils.isEmptyString(item.getNickname()));//昵称

        //这个用户是如何与你建立关系的
        switch (item.getType()) {
            case 1:
                tv_desc.setText("通过好友推荐你");
                break;
            case 2:
                tv_desc.setText("申请添加好友");
                break;
            case 3:
                tv_desc.setText("申请添加好友");
                break;
        }
        tv_remark.setText(StringUtils.isEmptyString(item.getApply_remark()));//申请备注
        //加载头像
        GlideUtil.loadPhoto(mContext, iv_icon, item.getHead_pic(), R.drawable.icon_def_cate);


        // Status 0 is pending, 1 is already friends, 2 is rejected. Any other value changes
        // neither view's visibility.
        switch (item.getStatus()) {
            case 0://待回应
                tv_status.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.VISIBLE);

                if (type == 1) {
                    tv_confirm.setEnabled(false);
                    tv_confirm.setText("等待通过");
                } else {
                    tv_confirm.setEnabled(true);
                    tv_confirm.setText("通过申请");
                    // Only the enabled accept button is registered for child clicks, so the
                    // handler gets taps only on pending requests, and only when type is not 1.
                    helper.addOnClickListener(R.id.tv_confirm);
                }

                break;
            case 1://已是好友
                tv_status.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.GONE);
                tv_status.setText("已是好友");
                break;
            case 2://已拒绝
                tv_status.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.GONE);
                tv_status.setText("已拒绝");
                break;
        }


    }

    /**
     * Rows already bound keep their old look until they are bound again, so the caller must
     * refresh the list after changing this.
     */
    public void setType(int type) {
        this.type = type;
    }
}
