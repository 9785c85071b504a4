/*
 * Share menu offering WeChat targets, built only through the static init factories. convertView
 * shows the video entry only for type 3. onViewClicked maps each entry to a WxListener call after
 * checking that WeChat is installed, and shows a toast otherwise. Every entry, cancel included,
 * closes the dialog afterwards.
 */
package dream.style.miaoy.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.wxapi.WxTool;

public class ShareGroupDialog extends BaseDialog {
    @BindView(R.id.iv_friend_ring)
    ImageView ivFriendRing;
    @BindView(R.id.iv_good_friend)
    ImageView ivGoodFriend;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_cancel1)
    ImageView tvCancel1;
    /**
     * Chooses which entries are shown; fixed at construction.
     */
    private final int type;

    @BindView(R.id.ll_bottom1)
    LinearLayout llBottom1;
    @BindView(R.id.ll_l1)
    LinearLayout llL1;
    @BindView(R.id.ll_l2)
    LinearLayout llL2;
    @BindView(R.id.ll_share_to)
    LinearLayout llShareTo;
    @BindView(R.id.ll_l3)
    LinearLayout llL3;
    /**
     * Optional; when it is null, taps still close the dialog without sharing anything.
     */
    private WxListener listener;

    public ShareGroupDialog setListener(WxListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Private so that instances come only from init.
     */
    private ShareGroupDialog(FragmentManager manager, int type) {
        super(manager);
        this.type = type;
    }

    /**
     * 分享类型  为 3 时显示视频分享入口
     *
     * @param type
     */
    public static ShareGroupDialog init(FragmentManager manager, int type) {
        return new ShareGroupDialog(manager, type);
    }

    /**
     * Defaults to type 2, which leaves the video entry with whatever visibility the layout gives
     * it.
     */
    public static ShareGroupDialog init(FragmentManager manager) {
        return init(manager, 2);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_share_group;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        if (type == 3) {
            llL3.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ll_l1, R.id.ll_l2, R.id.ll_l3, R.id.tv_cancel1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // ll_l1 passes true and ll_l2 passes false to shareToWxFriends; dismiss runs whether
            // or not WeChat is installed.
            case R.id.ll_l1:
                if (WxTool.isWXAppInstalled()) {
                    if (null != listener) {
                        listener.shareToWxFriends(true);
                    }
                } else {
                    WxTool.toastNoInstallWeChatMessage();
                }
                dismiss();
                break;
            case R.id.ll_l2:
                if (WxTool.isWXAppInstalled()) {
                    if (null != listener) {
                        listener.shareToWxFriends(false);
                    }
                } else {
                    WxTool.toastNoInstallWeChatMessage();
                }
                dismiss();
                break;
            case R.id.ll_l3:
                if (WxTool.isWXAppInstalled()) {
                    if (null != listener) {
                        listener.shareVideo();
                    }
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
     * Subclasses must implement shareToWxFriends. shareVideo is a package-private no-op, so only
     * subclasses in this package can override it.
     */
    public static abstract class WxListener {
        public abstract void shareToWxFriends(boolean isFriend);


        void shareVideo() {
        }
    }

}
