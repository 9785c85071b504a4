/*
 * Runs the broadcaster's side of a live room: once permissions are granted it shows a loading
 * dialog, starts a 20-second watchdog thread, asks WxLive to create the room into the full-screen
 * video view, and builds the comment list. WxLive answers through the RoomEvent callbacks below.
 * initRoomOk sets isInitRoomOk, which gates every button action and every incoming viewer-list or
 * comment update. Closing a room that is already running calls wxLive.onDestroy() and then waits
 * for onExitRoom, which opens the end page, goes home after a forced logout, or just finishes.
 * Choices made in LiveManListDialog are forwarded to WxLive.
 */
package dream.style.miaoy.main.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.Lin;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.SpGo;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.club.miaoy.view.LinDialog;
import dream.style.club.miaoy.view.LinInputer;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.LiveMemberList;
import dream.style.miaoy.bean.VideoDetailBean;
import dream.style.miaoy.dialog.ShareToWeChatDialog;
import dream.style.miaoy.main.MainActivity;
import dream.style.miaoy.util.play.LogUtils;
import dream.style.miaoy.wxapi.WxTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播端直播界面主界面
 */
public class AnchorActivity extends BaseActivity implements WxLive.RoomEvent,
        LiveManListDialog.DataHandleListener {
    @BindView(R.id.fr_close_left)
    FrameLayout frCloseLeft;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_bottom_send)
    LinearLayout llBottomSend;
    @BindView(R.id.l2)
    LinearLayout goodsLayout;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.et_show_input)
    EditText etShowInput;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_close_right)
    TextView tvCloseRight;
    @BindView(R.id.tv_live_state)
    TextView tvLiveState;
    @BindView(R.id.v_bottom)
    LinearLayout vBottom;
    @BindView(R.id.iv_show_video)
    ImageView ivShowVideo;
    @BindView(R.id.fr_reverse)
    FrameLayout frReverse;
    @BindView(R.id.fr_msg)
    FrameLayout frMsg;
    @BindView(R.id.fr_send)
    FrameLayout frSend;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.ll_bottom_right)
    LinearLayout llBottomRight;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_man)
    ImageView ivMan;
    @BindView(R.id.fr_show_video)
    FrameLayout frShowVideo;
    @BindView(R.id.fr_man)
    FrameLayout frMan;
    @BindView(R.id.tv_reverse)
    TextView tvReverse;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.fr_love)
    FrameLayout frLove;
    @BindView(R.id.v_bg_top)
    View vBgTop;
    @BindView(R.id.video_view_full_screen)
    TXCloudVideoView videoViewFullScreen;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.fr_main)
    FrameLayout frMain;
    @BindView(R.id.fr_goods)
    FrameLayout frGoods;
    @BindView(R.id.fr_msg2)
    FrameLayout frMsg2;
    @BindView(R.id.fr_share)
    FrameLayout frShare;
    @BindView(R.id.fr_close_right)
    FrameLayout frCloseRight;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.iv_love)
    ImageView ivLove;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.ll_live_top_show)
    LinearLayout llLiveTopShow;
    @BindView(R.id.tv_close_left)
    TextView tvCloseLeft;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_top)
    TextView tvTop;
    private long startLiveTime;
    //房间id
    private String roomId;
    private boolean isLike;
    /**
     * Shared room controller, created in getLiveData. It stays null until the permission request
     * succeeds, which is why handleClose and onError check it before use.
     */
    private WxLive wxLive;
    /**
     * Set only by initRoomOk and cleared on every exit path. All reads happen on the main thread,
     * including the watchdog's posted runnables.
     */
    private boolean isInitRoomOk;
    //是否使用后置摄像头
    private boolean isInBack;
    private RvAdapter commentAdapter;
    /**
     * Backing list for commentAdapter. onMsgBack replaces its contents wholesale, so the adapter's
     * item count must be updated together with it.
     */
    private ArrayList<WxLive.PeopleMsg> msgList;
    private LinInputer linInputer;
    private LiveManListDialog userDialog;

    private View.OnClickListener oldOnClicker;
    /**
     * Shown while the room is being created and again while it is being closed. It is closed by
     * initRoomOk or onExitRoom.
     */
    private LoadingDialog loadDialog;
    /**
     * Read by onExitRoom to send the user home instead of to the live end page.
     */
    private boolean isForcedToLogOut;
    private boolean onProgressShow = false;
    /**
     * Poster image URL taken from the intent. The share listener loads it as the bitmap to attach.
     */
    private String shaUrl;
    private ShareToWeChatDialog wxDialog;
    private boolean hasPermission = false;
    private int videoId;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_live_anchor;
    }

    @Override
    protected boolean adjust_status_bar() {
        return true;
    }

    @Override
    protected boolean keep_full_screen() {
        return true;
    }

    @Override
    protected boolean keep_screen_on() {
        return true;
    }

    /**
     * Nothing else is set up until the permission request resolves. A denial toasts and closes the
     * screen while wxLive is still null.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //权限请求
        SuperNet.questPermission(new SuperNet.Result() {
            @Override
            protected void onError(Exception error) {
                toast("请授予直播需要的权限");
                finishAc();
            }

            @Override
            protected void onSuccess(Object result) {
                todoSomeThing();
            }
        }, My.permission.zhibo);
    }

    /**
     * Order matters: setDialog shows the loader and starts the watchdog before initLiveRoom asks
     * WxLive to create the room.
     */
    private void todoSomeThing() {
        setDialog();
        initLiveRoom();
        setAd();
    }

    /**
     * The finishing check stops a dialog from being shown on a dying window. The watchdog starts
     * only when loadDialog is first created, so repeat calls start no extra threads.
     */
    private void setDialog() {
        if (loadDialog == null) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            loadDialog = new LoadingDialog(this);
            loadDialog.setLoadingText("请稍等...");
            loadDialog.show();
            checkNet();
        }

        if (userDialog == null) {
            userDialog = LiveManListDialog.init(getSupportFragmentManager()).addListener(this);
        }
        if (wxDialog == null) {
            wxDialog = ShareToWeChatDialog.init(getSupportFragmentManager());
            // Loads the poster bitmap asynchronously. A null bitmap only toasts the failure text;
            // otherwise title, content, link and bitmap go to WxTool, and isFriend passes straight
            // through.
            wxDialog.setListener(new ShareToWeChatDialog.WxListener() {
                @Override
                public void shareToWxFriends(boolean isFriend) {
                    String title = getString(R.string.live_share);
                    String content = getString(R.string.share_content);
                    String toastStr = getString(R.string.share_failed);
                    // roomId is assigned in getLiveData, after setDialog has run. The link is only
                    // built on a share tap, and share taps are gated on isInitRoomOk.
                    String url = "http://m.live-share.example/#/pages/live/live-swiper?id=" + roomId;
                    RvHolder.loadBitmap3(AnchorActivity.this, shaUrl, new Lin.Result<Bitmap>() {
                        @Override
                        public void back(Bitmap bitmap) {
                            if (null == bitmap) {
                                toast(toastStr);
                                return;
                            }
                            WxTool.shareTextBitmap(title, content, url, bitmap, isFriend);
                        }
                    });
                }
            });
        }
    }

    //检测网络状态
    private void checkNet() {
        // Watchdog: the loop body runs with countdown at 19, 18, … 0 and sleeps about one second
        // each time, roughly 20 seconds in all. If the room is still not ready after that, it
        // closes it.
        new Thread(new Runnable() {
            int countdown = 20;

            @Override
            public void run() {
                while (countdown-- > 0) {
                    try {
                        // The body sees 3 on its 17th pass, after about 16 seconds of sleeping. If
                        // the room is not ready by then, the user is warned about 4 seconds before
                        // the close.
                        if (countdown == 3) {
                            new Handler(getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isInitRoomOk) {
                                        toast(R.string.the_network_is_not_smooth_and_will_exit_soon);
                                    }
                                }
                            });
                        }
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                //关闭直播
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The watchdog only closes the room if initRoomOk never arrived within the
                        // wait and this activity is still open.
                        if (isInitRoomOk || isFinishing() || isDestroyed()) {
                            //如果直播初始化成功了就不通知了
                            return;
                        }
                        // The final failed check of 0 > 0 still decrements, so this always logs
                        // -1.
                        LogUtils.e("打印经过时间：" + countdown);
                        // Leads to onExitRoom. Because isInitRoomOk is still false there, the
                        // activity finishes without opening the end page.
                        wxLive.onDestroy();
                    }
                });

            }
        }).start();
    }

    /**
     * 底部评论
     */
    private void setAd() {
        // The adapter starts with 0 items. onMsgBack later sets its count with updateItemCount
        // after refilling msgList.
        msgList = new ArrayList<>();
        rvComment.setOverScrollMode(View.OVER_SCROLL_NEVER);

        RvAdapter rvAdapter = new RvAdapter(rvComment, R.layout.layout_item_live_comment_tv_tv, msgList.size()) {
            @Override
            protected void showView(RvHolder holder, int position) {
                holder.setItemMarginsVertical(5, 5);
                holder.setText(R.id.tv1, msgList.get(position).getName());
                holder.setText(R.id.tv2, msgList.get(position).getMsg());
                // Tapping any comment only dismisses the soft keyboard if it is open.
                holder.setItemAntiQuickClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //隐藏软键盘
                        if (null != linInputer && linInputer.isShow()) {
                            linInputer.hide();
                        }
                    }
                });
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManagerAutoToLast(200);
            }
        };
        // The adapter returned by this chain is the one kept, and onMsgBack updates it.
        commentAdapter = rvAdapter.openRvEdgeBlurEffect(100).show();
    }


    /**
     * Only receives touches that no child view consumed. A press while the keyboard is open hides
     * it and consumes the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && null != linInputer && linInputer.isShow()) {
            linInputer.hide();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 进入直播间,初始化相关的
     */
    private void initLiveRoom() {
        // Stops parent views of frMain from intercepting its touch events.
        frMain.requestDisallowInterceptTouchEvent(true);
        //键盘隐藏的监听
        linInputer = LinInputer.addSoftKeyboardStateListener(this, new LinInputer.Helper() {
            @Override
            protected void hideInput() {
                super.hideInput();
                llBottomSend.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
            }

            @Override
            protected void showInput(int inputHeight) {
                super.showInput(inputHeight);
                llBottom.setVisibility(View.GONE);
                llBottomSend.setVisibility(View.VISIBLE);
                // Moves focus to etInput so typed text lands in the send box. This only focuses;
                // the keyboard is already showing at this point.
                showSoftInputFromWindow(etInput);
            }
        });

        getLiveData();
    }

    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    private void getLiveData() {
        // The instance and listener are set only once, so re-entry does not register this activity
        // twice.
        if (null == wxLive) {
            wxLive = WxLive.sharedInstance(this);
            wxLive.setListener(this);
        }

        boolean isInBack = getIntent().getBooleanExtra("room_camera_on_back", false);
        this.isInBack = isInBack;

        // setTheCameraInBack is called only for true; otherwise the camera choice is left as
        // WxLive has it.
        if (isInBack) {
            wxLive.setTheCameraInBack(isInBack);//设置前后摄像头
        }
        // The integer extra becomes a string id, e.g. 123 gives "123". A missing extra gives "0".
        roomId = getIntent().getIntExtra("room_id", 0) + "";
        shaUrl = getIntent().getStringExtra("room_poster");
        // The result arrives asynchronously through initRoomOk on success or onError on failure.
        wxLive.anchorCreateRoom(net(), roomId, videoViewFullScreen);
    }

    @Override
    public void onBackPressed() {
        handleClose();
    }

    /**
     * Before the room is ready it leaves at once, tearing down any half-created room. Once live it
     * asks for confirmation, and the activity only finishes later in onExitRoom.
     */
    private void handleClose() {
        if (null == wxLive || !isInitRoomOk) {
            if (null != wxLive) {
                wxLive.onDestroy();
            }
            isInitRoomOk = false;
            super.onBackPressed();
            return;
        }

        LinDialog.showDialog2(this, R.string.close_live_room, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认关闭直播
                if (null != loadDialog) {
                    // The loader stays up until onExitRoom closes it.
                    loadDialog.show();
                }
                wxLive.onDestroy();
            }
        });
    }

    //发送消息
    private void sendMessage(String msg) {
        // Trimming makes input made only of spaces count as empty, so it is rejected with a toast.
        msg = msg.trim();
        if (TextUtils.isEmpty(msg)) {
            toast(R.string.send_message_cannot_be_empty);
            return;
        }
        String content = msg;
        wxLive.sendRoomTextMsg(content, new WxLive.StandardCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                LogUtils.e(errCode + ":" + errInfo);
                // Only this error code clears the input box, alongside the silenced toast. Other
                // errors are only logged and the text stays for another try.
                if (errCode == 10017) {
                    toast(R.string.you_have_been_silenced);//你被禁言了
                    etInput.setText("");
                }
            }

            @Override
            public void onSuccess() {
                etInput.setText("");
            }
        });
    }

    @OnClick({R.id.fr_send, R.id.fr_msg, R.id.fr_reverse, R.id.iv_play, R.id.fr_man, R.id.v_bg_top, R.id.fr_close_left, R.id.fr_close_right,
            R.id.fr_goods, R.id.fr_share, R.id.fr_love, R.id.tv_attention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fr_goods:
                // fr_goods slides the goods panel in and the dim top area v_bg_top slides it back
                // out.
                My.anim.bottomIn(goodsLayout, vBottom);
                break;
            case R.id.v_bg_top:
                My.anim.bottomOut(goodsLayout, vBottom);
                break;
            case R.id.fr_close_left:
            case R.id.fr_close_right:
                handleClose();
                break;
            case R.id.fr_msg:
                // Every room action below is ignored until initRoomOk has run.
                if (isInitRoomOk) {
                    llBottom.setVisibility(View.GONE);
                    llBottomSend.setVisibility(View.VISIBLE);
                    LinInputer.showInput(etInput);
                }
                break;
            case R.id.fr_reverse:
                if (isInitRoomOk) {
                    wxLive.turnTheCamera();
                }
                break;
            case R.id.fr_send:
                if (isInitRoomOk) {
                    sendMessage(etInput.getText().toString());
                }
                break;
            case R.id.fr_share:
                if (isInitRoomOk) {
                    shareToWx();
                }

                break;
            case R.id.fr_man:
                if (isInitRoomOk) {
                    // The button stays disabled until LiveManListDialog reports onDismiss. The
                    // fetched list arrives through onUserBack.
                    frMan.setEnabled(false);
                    wxLive.updateUserList(true);
                }
                break;
        }
    }

    /**
     * setDialog creates wxDialog with the real share listener before the room is created, so by
     * the time sharing is enabled it normally already exists.
     */
    private void shareToWx() {
        if (wxDialog == null) {
            wxDialog = ShareToWeChatDialog.init(getSupportFragmentManager())
                    .setListener(new ShareToWeChatDialog.WxListener() {
                        @Override
                        public void shareToWxFriends(boolean isFriend) {
                        }
                    });
        }
        wxDialog.show();
    }

    //用户列表
    @Override
    public void onUserBack(int type, List<LiveMemberList.DataBean.ListBean> data) {
        if (!isInitRoomOk) {
            return;
        }
        String people = data.size() + getString(R.string.man_watch);
        tvPeople.setText(people);

        if (null == userDialog) {
            userDialog = LiveManListDialog.init(getSupportFragmentManager()).addListener(this);
        }
        userDialog.updateUserData(data);

        if (type == WxLive.TYPE.UPDATE_UI_AND_SHOW) {
            userDialog.show();
        }
    }

    @Override
    public void onExitRoom(Bundle data) {
        if (null != loadDialog) {
            loadDialog.close();
        }
        if (isForcedToLogOut) {
            MainActivity.gotoHomeIfForcedOffline(this);//退出登录
            return;
        }
        if (isInitRoomOk) {
            //直播结束页
            startActivity(myIntent(LiveEndActivity.class).putExtra("live_end_info",
                    data));
        }

        finish();
        isInitRoomOk = false;
    }

    @Override
    public void initRoomOk(Bundle data) {
        // Duplicate success callbacks are ignored, so the controls are revealed only once.
        if (isInitRoomOk) {
            return;
        }
        isInitRoomOk = true;

        rlTop.setVisibility(View.VISIBLE);
        frCloseLeft.setVisibility(View.VISIBLE);
        tvLiveState.setVisibility(View.VISIBLE);
        frReverse.setVisibility(View.VISIBLE);
        frMsg.setVisibility(View.VISIBLE);
        frSend.setVisibility(View.VISIBLE);
        frMan.setVisibility(View.VISIBLE);
        frShare.setVisibility(View.VISIBLE);
        etShowInput.setVisibility(View.GONE);
        etInput.setHint(R.string.chat_with_fans);

        String anchorPortrait = data.getString("anchor_avatar");
        String anchorNick = data.getString("anchor_name");

        // The header shows the logged-in user's avatar and name from SpGo.
        RvHolder.loadCircleImg(this, SpGo.user().getUserPortrait(), ivIcon);
        tvName.setText(SpGo.user().getUserName());
        if (null != loadDialog) {
            loadDialog.close();
        }
    }

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;

    @Override
    public void onMemberChange(String actionType) {
        switch (actionType) {
            case "modifyMemberAdmin"://设置管理员成功
                toast("设置成功");
                break;
            case "modifyMemberExit"://移出成功
                toast("已被移除出群");
                break;
            case "modifyMemberMuted"://禁言
                toast("设置成功");
                break;
        }
    }

    @Override//人数改变
    public void onDataBack(int type, Bundle data) {
        if (type == WxLive.TYPE.DATA_PEOPLE_CHANGE) {
            String people = data.get("live_people_num") + getString(R.string.man_watch);
            tvPeople.setText(people);
        } else if (type == WxLive.TYPE.DATA_TOAST_INFO) {
            toast(data.getString("live_toast"));
        }
    }

    @Override
    public void onError(int type, String error, Bundle data) {
        if (type == WxLive.TYPE.ERROR_EXIT_LIVE_ROOM) {
            if (null != wxLive) {
                isInitRoomOk = false;
                toast(data.getString("live_toast"));
                wxLive.onDestroy();
            }
            finishAc();
        } else if (type == WxLive.TYPE.ERROR_EXIT_LIVE_ROOM_BY_LOGIN) {
            isForcedToLogOut = true;
            if (null != wxLive) {
                toast(data.getString("live_toast"));
                if (null != loadDialog) {
                    loadDialog.show();
                }
                wxLive.onDestroy();
            }
        } else if (!TextUtils.isEmpty(error)) {
            toast(error);
        }
    }


    @Override//评论信息
    public void onMsgBack(List<WxLive.PeopleMsg> data) {
        if (isInitRoomOk) {
            msgList.clear();
            msgList.addAll(data);
            commentAdapter.updateItemCount(data.size());
        }
    }

    @Override
    public void modifyMemberAdmin(String userId, boolean isAdmin) {
        wxLive.modifyMemberAdmin(userId, isAdmin);
    }

    @Override
    public void modifyMemberMuted(String userId, boolean isMuted) {
        wxLive.modifyMemberMuted(userId, isMuted);
    }

    @Override
    public void modifyMemberExit(String userId) {
        wxLive.modifyMemberExit(userId);
    }

    @Override
    public void onDismiss() {
        frMan.setEnabled(true);
    }

    @Override
    public void onDebugLog(String log) {

    }

    @Override
    public void onSuccess(int msg) {
    }

    private List<VideoDetailBean.DataBean.ProductListBean.ListBean> productList;
}
