/*
 * Binds LiveActivity's view fields to views found by ID in a root view, and routes clicks on
 * eleven of them to the activity's single onViewClicked(View) handler. The constructor runs
 * lookups in a fixed order and fails on the first missing or wrongly typed view, so a layout
 * change must keep every ID listed here. Each clickable view is stored twice: in the activity
 * field and in a private field of this binding. unbind() later uses the private copies to detach
 * listeners after the activity fields are cleared. A binding is meant to be unbound once; a second
 * call throws.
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

public class LiveActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind(), which is how a repeated unbind is
     * detected.
     */
    private LiveActivity target;

    /**
     * Private copies of the clickable views, kept so unbind() can remove their listeners even
     * after the matching activity fields have been nulled.
     */
    private View viewFrCloseLeft;
    private View viewFrCloseRight;
    private View viewIvPlay;
    private View viewFrSend;
    private View viewFrGoods;
    private View viewFrShowVideo;
    private View viewFrMan;
    private View viewFrShare;
    private View viewFrLove;
    private View viewVBgTop;
    private View viewEtShowInput;

    /**
     * Searches the activity window's decor view, so the content view must already be set;
     * otherwise the first required lookup throws.
     */
    public LiveActivity_ViewBinding(LiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills every listed field from source in order; a missing ID or a view of the wrong class
     * throws IllegalStateException naming the field, and fields after it stay unset.
     */
    public LiveActivity_ViewBinding(final LiveActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType combines the lookup and the class check; a TXCloudVideoView ID
        // pointing at another view type fails here.
        target.videoViewFullScreen = Utils.findRequiredViewAsType(source, R.id.video_view_full_screen, "field 'videoViewFullScreen'", TXCloudVideoView.class);
        target.tvCloseLeft = Utils.findRequiredViewAsType(source, R.id.tv_close_left, "field 'tvCloseLeft'", TextView.class);
        // Clickable views are looked up untyped first, because the same view object is needed both
        // for the typed field and for the listener.
        view = Utils.findRequiredView(source, R.id.fr_close_left, "field 'frCloseLeft' and method 'onViewClicked'");
        target.frCloseLeft = Utils.castView(view, R.id.fr_close_left, "field 'frCloseLeft'", FrameLayout.class);
        // Stored so unbind() can reach this exact view without relying on target.frCloseLeft,
        // which it has cleared by then.
        viewFrCloseLeft = view;
        // DebouncingOnClickListener drops a further click that arrives while an earlier one is
        // still being handled, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same handler, so LiveActivity.onViewClicked must
                // tell them apart by v.getId(); adding a clickable view here without a matching
                // case leaves its taps doing nothing.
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
        target.frReverse = Utils.findRequiredViewAsType(source, R.id.fr_reverse, "field 'frReverse'", FrameLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.llLiveTopShow = Utils.findRequiredViewAsType(source, R.id.ll_live_top_show, "field 'llLiveTopShow'", LinearLayout.class);
        // The play button follows the same pattern: typed field, saved copy, debounced listener.
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        viewIvPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Comment list; only bound here, its adapter and contents are set by the activity.
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
        // The send button's container, not ivSend, receives the click, so taps anywhere in the
        // frame send.
        view = Utils.findRequiredView(source, R.id.fr_send, "field 'frSend' and method 'onViewClicked'");
        target.frSend = Utils.castView(view, R.id.fr_send, "field 'frSend'", FrameLayout.class);
        viewFrSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottomSend = Utils.findRequiredViewAsType(source, R.id.ll_bottom_send, "field 'llBottomSend'", LinearLayout.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        // Goods entry point; tvNum just above is a plain field and is not clickable.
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
        // frMsg and frMsg2 are bound as fields only, so taps on them never reach onViewClicked.
        target.frMsg = Utils.findRequiredViewAsType(source, R.id.fr_msg, "field 'frMsg'", FrameLayout.class);
        target.ivShowVideo = Utils.findRequiredViewAsType(source, R.id.iv_show_video, "field 'ivShowVideo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fr_show_video, "field 'frShowVideo' and method 'onViewClicked'");
        target.frShowVideo = Utils.castView(view, R.id.fr_show_video, "field 'frShowVideo'", FrameLayout.class);
        viewFrShowVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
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
        target.llBottomRight = Utils.findRequiredViewAsType(source, R.id.ll_bottom_right, "field 'llBottomRight'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.frMain = Utils.findRequiredViewAsType(source, R.id.fr_main, "field 'frMain'", FrameLayout.class);
        // vBgTop is declared as a plain View, so no castView step is needed and any view class at
        // this ID is accepted.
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
        // A second RecyclerView, distinct from rvComment; both must exist in the layout.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", LinearLayout.class);
        target.l2 = Utils.findRequiredViewAsType(source, R.id.l2, "field 'l2'", LinearLayout.class);
        target.frMsg2 = Utils.findRequiredViewAsType(source, R.id.fr_msg2, "field 'frMsg2'", FrameLayout.class);
        // An EditText that is click-bound, so a tap on it reaches onViewClicked as well as giving
        // the field focus.
        view = Utils.findRequiredView(source, R.id.et_show_input, "field 'etShowInput' and method 'onViewClicked'");
        target.etShowInput = Utils.castView(view, R.id.et_show_input, "field 'etShowInput'", EditText.class);
        viewEtShowInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called at most once, typically when the activity is being destroyed; after it, the
     * activity's view fields are null and must not be used.
     */
    @Override
    public void unbind() {
        LiveActivity target = this.target;
        // A second call finds target already null and throws, which makes a double unbind visible
        // instead of silent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so even if a later step fails, a retry reports the
        // bindings as already cleared.
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree so the views can be
        // collected after destruction.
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
        target.etInput = null;
        target.ivSend = null;
        target.frSend = null;
        target.llBottomSend = null;
        target.ivGoods = null;
        target.tvNum = null;
        target.frGoods = null;
        target.ivMsg = null;
        target.frMsg = null;
        target.ivShowVideo = null;
        target.frShowVideo = null;
        target.ivMan = null;
        target.frMan = null;
        target.ivShare = null;
        target.frShare = null;
        target.ivLove = null;
        target.frLove = null;
        target.llBottomRight = null;
        target.llBottom = null;
        target.frMain = null;
        target.vBgTop = null;
        target.tvTop = null;
        target.rv = null;
        target.vBottom = null;
        target.l2 = null;
        target.frMsg2 = null;
        target.etShowInput = null;

        // Each anonymous listener holds the final target reference, so it is removed here;
        // otherwise any view that outlives the activity would keep the activity reachable.
        viewFrCloseLeft.setOnClickListener(null);
        viewFrCloseLeft = null;
        viewFrCloseRight.setOnClickListener(null);
        viewFrCloseRight = null;
        viewIvPlay.setOnClickListener(null);
        viewIvPlay = null;
        viewFrSend.setOnClickListener(null);
        viewFrSend = null;
        viewFrGoods.setOnClickListener(null);
        viewFrGoods = null;
        viewFrShowVideo.setOnClickListener(null);
        viewFrShowVideo = null;
        viewFrMan.setOnClickListener(null);
        viewFrMan = null;
        viewFrShare.setOnClickListener(null);
        viewFrShare = null;
        viewFrLove.setOnClickListener(null);
        viewFrLove = null;
        viewVBgTop.setOnClickListener(null);
        viewVBgTop = null;
        // Last of the eleven saved views; the order of these detach steps does not matter, but
        // each one must be present or this call throws NullPointerException.
        viewEtShowInput.setOnClickListener(null);
        viewEtShowInput = null;
    }
}
