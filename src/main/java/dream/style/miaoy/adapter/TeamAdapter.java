/*
 * Binds team member rows: a round avatar, nickname, phone number and registration time, followed
 * by up to three badges for level, identity and agent. Each badge is a group inside
 * ll_level_information that holds an icon and a name, and the RvHolder wrapper either hides the
 * group or fills its icon and text. Each badge is decided separately, so any mix of the three can
 * appear on a row.
 */
package dream.style.miaoy.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.TeamListBean;
import dream.style.miaoy.util.play.ImageViewUtils;

/**
 * 我的团队
 */
public class TeamAdapter extends BaseQuickAdapter<TeamListBean, BaseViewHolder> {
  public TeamAdapter() {
    super(R.layout.layout_item_team);
  }

  @Override
  protected void convert(BaseViewHolder helper, TeamListBean item) {
    ImageView iv_icon = helper.getView(R.id.iv_icon);

    ImageViewUtils.loadCircleImage(iv_icon, item.getHead_pic(), mContext);
    helper.setText(R.id.tv_name, item.getNickname());
    helper.setText(R.id.tv_tel, item.getMobile());
    helper.setText(R.id.tv_reg_time, item.getReg_time());

    // A new wrapper is made on each bind around this row's badge container, so it always addresses
    // the current row's views.
    RvHolder holder = new RvHolder(helper.getView(R.id.ll_level_information));

    // A badge is hidden only when both its icon and its name are empty; otherwise it is made
    // visible again, so a reused row does not keep a badge hidden by an earlier item.
    if (TextUtils.isEmpty(item.getLevel_icon()) && TextUtils.isEmpty(item.getLevel_name())) {
      holder.gone(R.id.l_level);
    } else {
      // The group is made visible through the row helper, while hiding goes through the wrapper;
      // both act on views in this same row.
      helper.getView(R.id.l_level).setVisibility(View.VISIBLE);
      holder.loadImage(R.id.iv_level_icon, item.getLevel_icon());
      holder.setText(R.id.tv_level_name, item.getLevel_name());
    }
    if (TextUtils.isEmpty(item.getIdentity_icon()) && TextUtils.isEmpty(item.getIdentity_name())) {
      holder.gone(R.id.l_identity);
    } else {
      helper.getView(R.id.l_identity).setVisibility(View.VISIBLE);
      holder.loadImage(R.id.iv_identity_icon, item.getIdentity_icon());
      holder.setText(R.id.tv_identity_name, item.getIdentity_name());
    }

    if (TextUtils.isEmpty(item.getAgent_icon()) && TextUtils.isEmpty(item.getAgent_name())) {
      holder.gone(R.id.l_agent);
    } else {
      helper.getView(R.id.l_agent).setVisibility(View.VISIBLE);
      holder.loadImage(R.id.iv_agent_icon, item.getAgent_icon());
      holder.setText(R.id.tv_agent_name, item.getAgent_name());
    }
  }
}
