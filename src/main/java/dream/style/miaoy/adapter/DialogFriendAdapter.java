package dream.style.miaoy.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.RecommendFriendListBean;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

/**
 * Rows of recommended friends with a checkbox bound to the item's selected flag.
 */
public class DialogFriendAdapter extends BaseQuickAdapter<RecommendFriendListBean.DataBean.ListBean, BaseViewHolder> {

    public DialogFriendAdapter(int layoutResId, List<RecommendFriendListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendFriendListBean.DataBean.ListBean item) {
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        CheckBox cb = helper.getView(R.id.cb_select);

        // The nickname goes through StringUtils.isEmptyString before display, the same as the hint
        // adapter's fields.
        tvName.setText(StringUtils.isEmptyString(item.getNickname()));
        tvDesc.setText(item.getSource());

        GlideUtil.loadPhoto(mContext, ivIcon, item.getHead_pic(), R.drawable.icon_def_cate);

        // The listener from a recycled row is cleared before this is set, so it cannot fire for
        // the new item.
        cb.setOnCheckedChangeListener(null);
        cb.setChecked(item.isSelected());

        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any checkbox change, on or off, stores the checked state in the item's selected flag.
                item.setSelected(isChecked);
            }
        });


    }

}
