/*
 * Offers a WeChat share sheet with three targets and a cancel row, and hands the chosen target
 * back to a caller-supplied WxListener. Callers build it through init, can attach a listener with
 * the chaining setListener, and BaseDialog inflates the layout from setLayoutId and then calls
 * convertView. Each target click first checks that WeChat is installed and shows a toast instead
 * of calling the listener when it is not. Every click, target or cancel, ends by dismissing the
 * dialog.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.wxapi.WxTool;

public class ShareToWeChatDialog extends BaseDialog {
    /**
     * Display mode fixed at construction; only the value 3 changes anything, by hiding the third
     * row in convertView.
     */
    private final int type;
    private WxListener listener;
    @BindView(R.id.iv_good_friend)
    ImageView ivGoodFriend;
    @BindView(R.id.ll_l1)
    LinearLayout llL1;
    @BindView(R.id.iv_friend_ring)
    ImageView ivFriendRing;
    @BindView(R.id.ll_l2)
    LinearLayout llL2;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.ll_l3)
    LinearLayout llL3;
    @BindView(R.id.tv_cancel1)
    TextView tvCancel1;
    @BindView(R.id.ll_bottom1)
    LinearLayout llBottom1;
    @BindView(R.id.ll_share_to)
    LinearLayout llShareTo;

    public ShareToWeChatDialog setListener(WxListener listener) {
        this.listener = listener;
        return this;
    }

    private ShareToWeChatDialog(FragmentManager manager, int type) {
        super(manager);
        this.type = type;
    }

    public static ShareToWeChatDialog init(FragmentManager manager, int type) {
        return new ShareToWeChatDialog(manager, type);
    }

    /**
     * Shorthand that passes mode 2, which is not 3, so all three rows stay visible.
     */
    public static ShareToWeChatDialog init(FragmentManager manager) {
        return init(manager, 2);
    }

    /**
     * Called once the annotated view fields are bound, so llL3 can be used here.
     */
    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        if (type == 3) {
            llL3.setVisibility(View.GONE);
        }


    }


    @Override
    public int setLayoutId() {
        return R.layout.layout_choose_share_to;
    }

    /**
     * All four click targets route here; with no listener set, a target click only checks
     * installation and dismisses.
     */
    @OnClick({R.id.ll_l1, R.id.ll_l2, R.id.ll_l3, R.id.tv_cancel1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_l1:
                // ll_l1 passes true to shareToWxFriends and ll_l2 passes false; the listener
                // decides what each flag means.
                if (WxTool.isWXAppInstalled()) {
                    if (listener != null)
                        listener.shareToWxFriends(true);
                } else {
                    WxTool.toastNoInstallWeChatMessage();
                }

                dismiss();
                break;
            case R.id.ll_l2:
                if (WxTool.isWXAppInstalled()) {
                    if (listener != null)
                        listener.shareToWxFriends(false);
                } else {
                    WxTool.toastNoInstallWeChatMessage();
                }

                dismiss();
                break;
            case R.id.ll_l3:
                if (WxTool.isWXAppInstalled()) {
                    if (listener != null)
                        listener.shareVideo();
                } else {
                    WxTool.toastNoInstallWeChatMessage();
                }

                dismiss();
                break;
            case R.id.tv_cancel1:
                dismiss();
                break;
        }
    }

    /**
     * Subclasses must implement shareToWxFriends, while shareVideo has an empty default, so a
     * listener that never sees the third row need not override it.
     */
    public static abstract class WxListener {
        public abstract void shareToWxFriends(boolean toFriends);

        void shareVideo() {}
    }
}
