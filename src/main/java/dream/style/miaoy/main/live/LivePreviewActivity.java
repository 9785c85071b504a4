/*
 * Shows a camera preview before going live. Once the live-streaming permission is granted, it
 * fetches the user's room, fills the title field and cover image, attaches the camera to the
 * full-screen view and reveals the start button. Title edits and cover picks both go through
 * changeAnchorInfo. That method validates the input and posts an update only when the URL or title
 * differs from the last saved pair, then stores the new pair. Starting the live passes the cover
 * URL and the active camera side to AnchorActivity and closes this screen, and onDestroy releases
 * the WxLive instance.
 */
package dream.style.miaoy.main.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.rtmp.ui.TXCloudVideoView;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.com.Sim;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.club.miaoy.view.LinInputer;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.LiveMyRoomBean;

public class LivePreviewActivity extends BaseActivity {
    @BindView(R.id.video_view_full_screen)
    TXCloudVideoView videoViewFullScreen;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_reverse)
    TextView tvReverse;
    @BindView(R.id.anchor_top_1)
    LinearLayout anchorTop1;
    @BindView(R.id.tv_icon_tip)
    TextView tvIconTip;
    @BindView(R.id.anchor_top_2)
    LinearLayout anchorTop2;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.fr_close)
    FrameLayout frClose;
    @BindView(R.id.fr_reverse)
    FrameLayout frReverse;
    @BindView(R.id.fr_main)
    FrameLayout frMain;

    /**
     * Set true once the camera preview has been attached to the video view after the room loads.
     */
    private boolean startShowCamera;
    /**
     * Camera side, flipped on each reverse tap and starting false; it is handed to AnchorActivity,
     * so it must change in step with turnTheCamera.
     */
    private boolean isInBack;
    /**
     * roomId comes from the loaded room; oldUrl and oldTitle hold the last cover and title known
     * to the server, used to skip repeat updates and as fallbacks.
     */
    private String roomId, oldUrl, oldTitle;
    LiveMyRoomBean.DataBean d;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_live_preview;
    }

    private WxLive wxLive;


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Hidden until the room has loaded, so a live cannot start before roomId and the cover are
        // known.
        btnMain.setVisibility(View.GONE);
        //权限
        SuperNet.questPermission(new SuperNet.Result() {
            @Override
            protected void onError(Exception e) {
                toast(R.string.please_grant_the_permissions_required_for_the_broadcast);
                finishAc();
            }

            @Override
            protected void onSuccess(Object object) {
                toast("欢迎回来!");
                todoSomeThing();
            }
        }, My.permission.zhibo);

    }

    private void todoSomeThing() {

        etTitle.setHint(R.string.click_to_edit_live_title);
        // Kept disabled while the room request is pending and re-enabled in its callback.
        anchorTop2.setEnabled(false);

        frMain.requestDisallowInterceptTouchEvent(true);

        if (wxLive == null) {
            wxLive = WxLive.sharedInstance(this);
        }
        // The callback only acts when the result is a DataBean; any other result leaves the start
        // button hidden and the header disabled.
        net().get(My.net.myRoom, LiveMyRoomBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object o) {
                if (o instanceof LiveMyRoomBean.DataBean) {
                    d = (LiveMyRoomBean.DataBean) o;
                    if (d == null) {
                        toast(R.string.room_does_not_exist);
                        finishAc();
                    }
                    // Stored as a string because it is sent as the roomId parameter of the update
                    // request.
                    roomId = "" + d.getRoomInfo().getId();
                    String title = d.getRoomInfo().getTitle();
                    etTitle.setText(title);
                    // Places the cursor after the loaded title.
                    etTitle.setSelection(title.length());
                    oldUrl = d.getRoomInfo().getPoster();
                    RvHolder.loadImage(LivePreviewActivity.this, oldUrl, ivIcon);

                    anchorTop2.setEnabled(true);
                    wxLive.showCameraView(videoViewFullScreen);
                    startShowCamera = true;
                    // Sets the button text only the first time it becomes visible.
                    if (btnMain.getVisibility() == View.GONE) {
                        btnMain.setVisibility(View.VISIBLE);
                        btnMain.setText(R.string.start_live);
                    }
                }
            }
        });
        // Pressing enter submits the typed title together with the current cover URL.
        LinInputer.setEnterAndHideInputCursor(etTitle, s -> changeAnchorInfo(oldUrl, s));
    }


    @OnClick({R.id.fr_close, R.id.fr_reverse, R.id.iv_icon, R.id.btn_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //关闭预览
            case R.id.fr_close:
                finishAc();
                break;
            //切换镜头
            case R.id.fr_reverse:
                isInBack = !isInBack;
                wxLive.turnTheCamera();
                break;
            //点击封面
            case R.id.iv_icon:
                // The title is read at tap time so the uploaded cover is saved together with that
                // title.
                final String title = etTitle.getText().toString();
                SuperNet.changeAnchorImage(net(), 1, new SuperNet.Back<String>() {
                    @Override
                    protected void updateUi(String url) {
                        changeAnchorInfo(url, title);
                    }
                });
                break;
            //开始直播
            case R.id.btn_main:
                // oldUrl is non-empty only after the room supplied a poster or a cover update
                // succeeded.
                if (TextUtils.isEmpty(etTitle.getText().toString())) {
                    toast(R.string.live_title_cannot_be_empty);
                    return;
                }
                if (TextUtils.isEmpty(oldUrl)) {
                    toast(R.string.please_select_the_anchor_cover);
                    return;
                }

                startActivity(myIntent(AnchorActivity.class)
                        .putExtra("room_poster", oldUrl)
                        .putExtra("room_camera_on_back", isInBack))
                ;
                // Closing here means going back from the live screen does not return to this
                // preview; onDestroy then releases the camera.
                finishAc();

                break;
        }
    }

    /**
     * 修改主播信息
     *
     * @param url   封面图
     * @param title 标题
     */
    private void changeAnchorInfo(String url, String title) {
        // Checks run in order: an empty title, then a title whose Sim.getWordCount exceeds 20, are
        // rejected before any request.
        if (TextUtils.isEmpty(title)) {
            toast(R.string.live_title_cannot_be_empty);
            return;
        }
        if (Sim.getWordCount(title) > 20) {
            toast(R.string.enter_up_to_10_chinese);
            return;
        }
        // A null URL falls back to the last saved cover, or to an empty string if none is saved
        // yet.
        if (url == null) url = oldUrl == null ? "" : oldUrl;
        if (title == null) title = oldTitle == null ? "" : oldTitle;

        // Example: oldUrl "u" and oldTitle "abc", with enter pressed on "abc", returns here with
        // no request; oldTitle is set only after a successful update, so the first submission
        // always posts.
        if (url.equals(oldUrl) && title.equals(oldTitle)) return;
        // Final copies for use inside the callback.
        final String finalUrl = url, finalTitle = title;
        net().post(My.net.updateRoom,
                NullBean.class,
                NetGo.Param.apply()
                        .add("roomId", roomId)
                        .add("poster", url)
                        .add("title", title),

                new NetGo.Listener() {
                    @Override
                    public void back(Object o) {
                        // Only a String result counts as success; any other result keeps the
                        // previous URL, title and field contents.
                        if ((o instanceof String)) {
                            toast(R.string.successfully_modified);
                            oldUrl = finalUrl;
                            oldTitle = finalTitle;
                            etTitle.setText(finalTitle);
                            etTitle.setSelection(finalTitle.length());
                            RvHolder.loadImage(LivePreviewActivity.this, finalUrl, ivIcon);
                        }

                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (wxLive != null) {
            wxLive.onDestroy();
        }
        super.onDestroy();
    }
}
