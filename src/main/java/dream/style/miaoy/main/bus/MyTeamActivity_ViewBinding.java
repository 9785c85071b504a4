/*
 * Looks up each of MyTeamActivity's view fields by resource id in a given root view, casts it to
 * the field's widget type and stores it on the activity. Clicks on the back row, the title and the
 * iv_top image all go to the activity's single onViewClicked(View) handler, which has to tell them
 * apart by the clicked view's id. The constructor must run once the activity's layout is in place,
 * because a missing id or a wrong widget type throws during lookup. unbind() undoes both halves:
 * it nulls every field and detaches the three click listeners, and it may be called only once.
 */
package dream.style.miaoy.main.bus;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import dream.style.miaoy.R;

public class MyTeamActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets this to null and then treats null as the
   * sign that the bindings were already cleared.
   */
  private MyTeamActivity target;

  /**
   * The three clickable views are also kept here, not only on the activity, so that unbind() can
   * still remove their listeners after it has nulled the activity's fields.
   */
  private View llTopBackView;

  private View tvTopTitleView;

  private View ivTopView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise every required lookup below fails.
   */
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what a failed lookup reports. findRequiredView throws rather than
    // returning null when the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'll_top_back' and method 'onViewClicked'");
    target.ll_top_back = Utils.castView(view, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    llTopBackView = view;
    // DebouncingOnClickListener drops clicks that follow the first one too quickly, so a fast
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title is clickable too and goes to the same handler as the back row, so onViewClicked
    // must switch on the view id.
    view = Utils.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle' and method 'onViewClicked'");
    target.tvTopTitle = Utils.castView(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    tvTopTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field names do not always match their ids: tv_reg_time fills registration_time, iv_icon
    // fills iv_my_parent, and frst_recyclerview fills first_recyclerview. Trace a view in the
    // layout by its id, not by the field name.
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.registration_time = Utils.findRequiredViewAsType(source, R.id.tv_reg_time, "field 'registration_time'", TextView.class);
    // The view with id iv_icon must be a RoundedImageView in the layout; findRequiredViewAsType
    // throws if the view it finds has another type.
    target.iv_my_parent = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_my_parent'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_is_enterprise = Utils.findRequiredViewAsType(source, R.id.iv_is_enterprise, "field 'iv_is_enterprise'", ImageView.class);
    target.first_recyclerview = Utils.findRequiredViewAsType(source, R.id.frst_recyclerview, "field 'first_recyclerview'", RecyclerView.class);
    target.tv_first_title = Utils.findRequiredViewAsType(source, R.id.tv_first_title, "field 'tv_first_title'", TextView.class);
    target.second_recyclerview = Utils.findRequiredViewAsType(source, R.id.second_recyclerview, "field 'second_recyclerview'", RecyclerView.class);
    target.tv_second_title = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tv_second_title'", TextView.class);
    target.tv_level_name = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tv_level_name'", TextView.class);
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", LinearLayout.class);
    target.first_team_layout = Utils.findRequiredViewAsType(source, R.id.first_team_layout, "field 'first_team_layout'", LinearLayout.class);
    target.second_team_layout = Utils.findRequiredViewAsType(source, R.id.second_team_layout, "field 'second_team_layout'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // This is the third and last clickable view. Like the other two, it is stored on the activity
    // and also kept in ivTopView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.tvTeamAchievement = Utils.findRequiredViewAsType(source, R.id.tv_team_achievement, "field 'tvTeamAchievement'", TextView.class);
    target.ivLevelIcon = Utils.findRequiredViewAsType(source, R.id.iv_level_icon, "field 'ivLevelIcon'", ImageView.class);
    target.lLevel = Utils.findRequiredViewAsType(source, R.id.l_level, "field 'lLevel'", LinearLayout.class);
    target.ivIdentityIcon = Utils.findRequiredViewAsType(source, R.id.iv_identity_icon, "field 'ivIdentityIcon'", ImageView.class);
    target.tvIdentityName = Utils.findRequiredViewAsType(source, R.id.tv_identity_name, "field 'tvIdentityName'", TextView.class);
    target.lIdentity = Utils.findRequiredViewAsType(source, R.id.l_identity, "field 'lIdentity'", LinearLayout.class);
    target.ivAgentIcon = Utils.findRequiredViewAsType(source, R.id.iv_agent_icon, "field 'ivAgentIcon'", ImageView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.lAgent = Utils.findRequiredViewAsType(source, R.id.l_agent, "field 'lAgent'", LinearLayout.class);
    target.llLevelInformation = Utils.findRequiredViewAsType(source, R.id.ll_level_information, "field 'llLevelInformation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyTeamActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released while the activity object lives on. Any use
    // of these fields after unbind() sees null.
    target.ll_top_back = null;
    target.tvTopTitle = null;
    target.tv_tel = null;
    target.registration_time = null;
    target.iv_my_parent = null;
    target.tv_name = null;
    target.iv_is_enterprise = null;
    target.first_recyclerview = null;
    target.tv_first_title = null;
    target.second_recyclerview = null;
    target.tv_second_title = null;
    target.tv_level_name = null;
    target.parent_layout = null;
    target.first_team_layout = null;
    target.second_team_layout = null;
    target.et_search = null;
    target.ivTop = null;
    target.commonTop = null;
    target.tvTeamAchievement = null;
    target.ivLevelIcon = null;
    target.lLevel = null;
    target.ivIdentityIcon = null;
    target.tvIdentityName = null;
    target.lIdentity = null;
    target.ivAgentIcon = null;
    target.tvAgentName = null;
    target.lAgent = null;
    target.llLevelInformation = null;

    // Clearing the listeners cuts the link from each view back to the activity through the
    // anonymous handlers. The local references to the views are dropped right after.
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
    tvTopTitleView.setOnClickListener(null);
    tvTopTitleView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
  }
}
