/*
 * Binds the live-streaming screen's views from a layout root into fields of an AnchorActivity and
 * routes taps on twelve of those views to the activity's onViewClicked method. The constructor
 * looks up each view by resource id and casts it to the declared field type. For each clickable
 * view it also installs a debouncing listener and remembers the view in a private field. unbind()
 * reverses all of this: it clears the activity's view fields, then detaches each stored listener.
 * An instance is single-use, since a second unbind() call throws.
 */
package dream.style.miaoy.main.live;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import dream.style.miaoy.R;

/**
 * Implements Unbinder so the owner can release every bound view reference and every click listener
 * through the single unbind() call.
 */
public class AnchorActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets this to null, and that null is also how a
   * repeated unbind() is detected.
   */
  private AnchorActivity target;

  // Views with a click listener, kept so unbind() can detach them.
  private View viewFrCloseLeft;

  private View viewFrCloseRight;

  private View viewFrReverse;

  private View viewTvAttention;

  private View viewIvPlay;

  private View viewFrGoods;

  private View viewFrMsg;

  private View viewFrSend;

  private View viewFrMan;

  private View viewFrShare;

  private View viewFrLove;

  /**
   * Unlike the other eleven clickable views, this one is stored and assigned as a plain View,
   * never cast to a subclass.
   */
  private View viewVBgTop;

  /**
   * Uses the window's decor view as the root, so lookups search the whole window. The activity's
   * content view must already be in place, or the first required lookup throws.
   */
  public AnchorActivity_ViewBinding(AnchorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, naming the field from its description
   * string, when the id is absent under source. castView throws likewise when the view has another
   * type. Because assignments run in order, a failure stops binding part-way with the earlier
   * fields already set.
   */
  public AnchorActivity_ViewBinding(final AnchorActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found once as a plain View, then cast
    // for the activity field and kept uncast in a private field for unbind().
    View view;
    target.videoViewFullScreen = Utils.findRequiredViewAsType(source, R.id.video_view_full_screen, "field 'videoViewFullScreen'", TXCloudVideoView.class);
    target.tvCloseLeft = Utils.findRequiredViewAsType(source, R.id.tv_close_left, "field 'tvCloseLeft'", TextView.class);
    // The description names both the field and onViewClicked, so a missing view's error message
    // reports both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.fr_close_left, "field 'frCloseLeft' and method 'onViewClicked'");
    target.frCloseLeft = Utils.castView(view, R.id.fr_close_left, "field 'frCloseLeft'", FrameLayout.class);
    viewFrCloseLeft = view;
    // The anonymous listener captures the final parameter target rather than this.target, so it
    // keeps calling the activity even after unbind() nulls the field. That is why unbind() must
    // also remove the listener. DebouncingOnClickListener drops repeated clicks that arrive before
    // it re-enables itself, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view itself, which is the only thing that distinguishes the twelve
        // click sources for onViewClicked.
        target.onViewClicked(v);
      }
    });
    target.tvLiveState = Utils.findRequiredViewAsType(source, R.id.tv_live_state, "field 'tvLiveState'", TextView.class);
    target.tvCloseRight = Utils.findRequiredViewAsType(source, R.id.tv_close_right, "field 'tvCloseRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fr_close_right, "field 'frCloseRight' and method 'onViewClicked'");
    target.frCloseRight = Utils.castView(view, R.id.fr_close_right, "field 'frCloseRight'", FrameLayout.class);
    viewFrCloseRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReverse = Utils.findRequiredViewAsType(source, R.id.tv_reverse, "field 'tvReverse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fr_reverse, "field 'frReverse' and method 'onViewClicked'");
    target.frReverse = Utils.castView(view, R.id.fr_reverse, "field 'frReverse'", FrameLayout.class);
    viewFrReverse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    // tvAttention is cast to TextView, so the layout element with this id must be a TextView or a
    // subclass; anything else makes castView throw.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    viewTvAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.llLiveTopShow = Utils.findRequiredViewAsType(source, R.id.ll_live_top_show, "field 'llLiveTopShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the reference is stored here. This class sets no adapter or layout manager on rvComment
    // or on the later rv.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fr_goods, "field 'frGoods' and method 'onViewClicked'");
    target.frGoods = Utils.castView(view, R.id.fr_goods, "field 'frGoods'", FrameLayout.class);
    viewFrGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fr_msg, "field 'frMsg' and method 'onViewClicked'");
    target.frMsg = Utils.castView(view, R.id.fr_msg, "field 'frMsg'", FrameLayout.class);
    viewFrMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etInput and the later etShowInput are separate EditText fields bound from different ids.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fr_send, "field 'frSend' and method 'onViewClicked'");
    target.frSend = Utils.castView(view, R.id.fr_send, "field 'frSend'", FrameLayout.class);
    viewFrSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivShowVideo = Utils.findRequiredViewAsType(source, R.id.iv_show_video, "field 'ivShowVideo'", ImageView.class);
    target.frShowVideo = Utils.findRequiredViewAsType(source, R.id.fr_show_video, "field 'frShowVideo'", FrameLayout.class);
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'ivMan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fr_man, "field 'frMan' and method 'onViewClicked'");
    target.frMan = Utils.castView(view, R.id.fr_man, "field 'frMan'", FrameLayout.class);
    viewFrMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fr_share, "field 'frShare' and method 'onViewClicked'");
    target.frShare = Utils.castView(view, R.id.fr_share, "field 'frShare'", FrameLayout.class);
    viewFrShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLove = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivLove'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fr_love, "field 'frLove' and method 'onViewClicked'");
    target.frLove = Utils.castView(view, R.id.fr_love, "field 'frLove'", FrameLayout.class);
    viewFrLove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llBottomSend = Utils.findRequiredViewAsType(source, R.id.ll_bottom_send, "field 'llBottomSend'", LinearLayout.class);
    target.frMain = Utils.findRequiredViewAsType(source, R.id.fr_main, "field 'frMain'", FrameLayout.class);
    // With no cast, vBgTop accepts whatever view type sits at v_bg_top, while still receiving the
    // same click forwarding as the others.
    view = Utils.findRequiredView(source, R.id.v_bg_top, "field 'vBgTop' and method 'onViewClicked'");
    target.vBgTop = view;
    viewVBgTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", LinearLayout.class);
    // goodsLayout is filled from the view with id l2. A missing or mistyped view there is reported
    // under the name 'l2', not goodsLayout.
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.l2, "field 'l2'", LinearLayout.class);
    target.llBottomRight = Utils.findRequiredViewAsType(source, R.id.ll_bottom_right, "field 'llBottomRight'", LinearLayout.class);
    target.etShowInput = Utils.findRequiredViewAsType(source, R.id.et_show_input, "field 'etShowInput'", EditText.class);
    // frMsg2 gets no listener, unlike frMsg, so taps on it are not forwarded to onViewClicked by
    // this class.
    target.frMsg2 = Utils.findRequiredViewAsType(source, R.id.fr_msg2, "field 'frMsg2'", FrameLayout.class);
  }

  /**
   * Reads target into a local so the instance field can be cleared before any work begins. After
   * that, any second call sees null and throws.
   */
  @Override
  public void unbind() {
    AnchorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 45 fields the constructor set, so the activity no longer holds references
    // into the view tree.
    target.videoViewFullScreen = null;
    target.tvCloseLeft = null;
    target.frCloseLeft = null;
    target.tvLiveState = null;
    target.tvCloseRight = null;
    target.frCloseRight = null;
    target.tvReverse = null;
    target.frReverse = null;
    target.llTop = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvPeople = null;
    target.llName = null;
    target.tvAttention = null;
    target.rlTop = null;
    target.llLiveTopShow = null;
    target.ivPlay = null;
    target.rvComment = null;
    target.ivGoods = null;
    target.tvNum = null;
    target.frGoods = null;
    target.ivMsg = null;
    target.frMsg = null;
    target.etInput = null;
    target.ivSend = null;
    target.frSend = null;
    target.ivShowVideo = null;
    target.frShowVideo = null;
    target.ivMan = null;
    target.frMan = null;
    target.ivShare = null;
    target.frShare = null;
    target.ivLove = null;
    target.frLove = null;
    target.llBottom = null;
    target.llBottomSend = null;
    target.frMain = null;
    target.vBgTop = null;
    target.tvTop = null;
    target.rv = null;
    target.vBottom = null;
    target.goodsLayout = null;
    target.llBottomRight = null;
    target.etShowInput = null;
    target.frMsg2 = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through its
    // captured target, to the activity. Each private field is nulled right after, so this instance
    // holds no views either.
    viewFrCloseLeft.setOnClickListener(null);
    viewFrCloseLeft = null;
    viewFrCloseRight.setOnClickListener(null);
    viewFrCloseRight = null;
    viewFrReverse.setOnClickListener(null);
    viewFrReverse = null;
    viewTvAttention.setOnClickListener(null);
    viewTvAttention = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewFrGoods.setOnClickListener(null);
    viewFrGoods = null;
    viewFrMsg.setOnClickListener(null);
    viewFrMsg = null;
    viewFrSend.setOnClickListener(null);
    viewFrSend = null;
    viewFrMan.setOnClickListener(null);
    viewFrMan = null;
    viewFrShare.setOnClickListener(null);
    viewFrShare = null;
    viewFrLove.setOnClickListener(null);
    viewFrLove = null;
    // The background view's listener is removed last. The order of removals does not matter,
    // because no listener depends on another.
    viewVBgTop.setOnClickListener(null);
    viewVBgTop = null;
  }
}
