/*
 * Connects LiveReplayActivity's view fields to views in its layout, and clears them again. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * searches any given root, assigning each field by resource id and throwing if a required view is
 * absent or has the wrong type. unbind may be called only once: it drops the target and sets every
 * bound field to null.
 */
package dream.style.miaoy.main.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

import dream.style.miaoy.R;

public class LiveReplayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private LiveReplayActivity target;

  public LiveReplayActivity_ViewBinding(LiveReplayActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public LiveReplayActivity_ViewBinding(LiveReplayActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description that goes into the error message when the view is
    // missing or has another type.
    target.nvp = Utils.findRequiredViewAsType(source, R.id.nvp, "field 'nvp'", NiceVideoPlayer.class);
    target.tvCloseLeft = Utils.findRequiredViewAsType(source, R.id.tv_close_left, "field 'tvCloseLeft'", TextView.class);
    target.tvLiveState = Utils.findRequiredViewAsType(source, R.id.tv_live_state, "field 'tvLiveState'", TextView.class);
    target.tvCloseRight = Utils.findRequiredViewAsType(source, R.id.tv_close_right, "field 'tvCloseRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.frGoods = Utils.findRequiredViewAsType(source, R.id.fr_goods, "field 'frGoods'", FrameLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivLove = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivLove'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.frMain = Utils.findRequiredViewAsType(source, R.id.fr_main, "field 'frMain'", FrameLayout.class);
    // vBgTop is declared as a plain View, so it is looked up without a type check.
    target.vBgTop = Utils.findRequiredView(source, R.id.v_bg_top, "field 'vBgTop'");
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", LinearLayout.class);
    target.l2 = Utils.findRequiredViewAsType(source, R.id.l2, "field 'l2'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ic_head = Utils.findRequiredViewAsType(source, R.id.ic_head, "field 'ic_head'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveReplayActivity target = this.target;
    // A second call finds the target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared first, so the binding counts as spent while the field
    // clearing goes on through the local copy.
    this.target = null;

    // After this, any use of these view fields in the activity reads null.
    target.nvp = null;
    target.tvCloseLeft = null;
    target.tvLiveState = null;
    target.tvCloseRight = null;
    target.llTop = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvPeople = null;
    target.tvAttention = null;
    target.rlTop = null;
    target.ivPlay = null;
    target.ivGoods = null;
    target.tvNum = null;
    target.frGoods = null;
    target.ivShare = null;
    target.ivLove = null;
    target.llBottom = null;
    target.frMain = null;
    target.vBgTop = null;
    target.tvTop = null;
    target.rv = null;
    target.vBottom = null;
    target.l2 = null;
    target.layout = null;
    target.image = null;
    target.ic_head = null;
  }
}
