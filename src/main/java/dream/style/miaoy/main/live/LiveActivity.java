/*
 * Runs the viewer side of a live-stream room. After the live permission is granted it builds the
 * dialogs, reads the room extras from the intent, joins the room through WxLive and sets up the
 * comment list. WxLive's RoomEvent callbacks then move the screen between a live layout
 * (isInitRoomOk) and a waiting or replay layout (isShowHuiBo, entered on ERROR_CHANGE_TO_WAIT).
 * These two flags gate most buttons. isBackPressed makes most callbacks and clicks do nothing
 * while the screen is closing. Product and video lists are fetched with roomId and passed into
 * their bottom dialogs, which also report back through dialogBack.
 */
package dream.style.miaoy.main.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.club.miaoy.com.Lin;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.club.miaoy.view.LinInputer;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.LiveMemberList;
import dream.style.miaoy.bean.LiveRoomProductsBean;
import dream.style.miaoy.bean.LiveVideoBean;
import dream.style.miaoy.dialog.ShareToWeChatDialog;
import dream.style.miaoy.main.MainActivity;
import dream.style.miaoy.util.play.LogUtils;
import dream.style.miaoy.wxapi.WxTool;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance per room. The launching intent must carry room_id, and may carry room_poster,
 * head_pic and anchor_name. The class also receives member actions from LiveManListDialog and
 * show/hide reports from the goods dialog.
 */
public class LiveActivity extends BaseActivity implements WxLive.RoomEvent, LiveManListDialog.DataHandleListener, BaseDialog.DialogCallBack {
    @BindView(R.id.fr_close_left)
    FrameLayout frCloseLeft;
    @BindView(R.id.video_view_full_screen)
    TXCloudVideoView videoViewFullScreen;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.fr_msg)
    FrameLayout frMsg;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_live_state)
    TextView tvLiveState;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.fr_msg2)
    FrameLayout frMsg2;
    @BindView(R.id.ll_live_top_show)
    LinearLayout llLiveTopShow;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.fr_main)
    FrameLayout frMain;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.fr_show_video)
    FrameLayout frShowVideo;
    @BindView(R.id.iv_show_video)
    ImageView ivShowVideo;
    @BindView(R.id.fr_goods)
    FrameLayout frGoods;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_close_left)
    TextView tvCloseLeft;
    @BindView(R.id.tv_close_right)
    TextView tvCloseRight;
    @BindView(R.id.fr_close_right)
    FrameLayout frCloseRight;
    @BindView(R.id.ll_bottom_right)
    LinearLayout llBottomRight;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.fr_send)
    FrameLayout frSend;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.v_bg_top)
    View vBgTop;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.fr_man)
    FrameLayout frMan;
    @BindView(R.id.iv_man)
    ImageView ivMan;
    @BindView(R.id.fr_reverse)
    FrameLayout frReverse;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_reverse)
    TextView tvReverse;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.fr_love)
    FrameLayout frLove;
    @BindView(R.id.iv_love)
    ImageView ivLove;
    @BindView(R.id.l2)
    LinearLayout l2;
    @BindView(R.id.et_show_input)
    EditText etShowInput;
    @BindView(R.id.ll_bottom_send)
    LinearLayout llBottomSend;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.v_bottom)
    LinearLayout vBottom;
    @BindView(R.id.fr_share)
    FrameLayout frShare;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Shown when first created in setDialog. It is closed by initRoomOk, by any onError, or by the
     * first back press.
     */
    private LoadingDialog loadDialog;
    /**
     * Set once in getLiveData, so it stays null if permission is refused. onDestroy relies on that
     * to skip teardown.
     */
    private WxLive wxLive;
    /**
     * Backs the comment adapter. onMsgBack replaces its whole content each time.
     */
    private List<WxLive.PeopleMsg> msgList;
    private List<LiveRoomProductsBean.DataBean.ListBean> productList;
    private RvAdapter ad, adGoods, adVideos;
    /**
     * isInitRoomOk becomes true in initRoomOk and false on the switch to waiting. isShowHuiBo is
     * true only in the waiting layout. Share, like and video need one of the two; send, input and
     * member list need isInitRoomOk.
     */
    private boolean isInitRoomOk, isShowHuiBo;
    /**
     * roomId is the integer extra turned to text, so a missing extra gives "0".
     */
    private String roomId, shaUrl, headPic, nickName;
    /**
     * Semi-transparent black layer put over the poster in the waiting layout; touming is fully
     * transparent and clears it once live.
     */
    private Drawable zhezhao = new ColorDrawable(0xA0000000);
    private Drawable touming = new ColorDrawable(0x00000000);
    /**
     * Set by the first back press to stop repeated exits. It is cleared again when back only
     * closes a dialog, and in onExitRoom.
     */
    private boolean isBackPressed;
    /**
     * Flipped only after a like or unlike request succeeds, and also reset from room bundles.
     */
    private boolean isLike;
    private LiveGoodsDialog goodsDialog;
    private LiveVideoDialog videoDialog;
    private LiveManListDialog userDialog;
    private LinInputer linInputer;
    private ShareToWeChatDialog wxDialog;

    /**
     * Only starts the given intent, so the caller must already have put the room extras into it.
     */
    public static void launchMe(MainActivity act, Intent intent) {
        act.startActivity(intent);
    }

    @Override
    protected boolean keep_full_screen() {
        return true;
    }

    @Override
    protected boolean keep_screen_on() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_live_player;
    }


    @Override
    protected void initData(Bundle b) {
        SuperNet.questPermission(new SuperNet.Result() {
            @Override
            protected void onError(Exception e) {
                toast("请授予直播需要的权限");
                finishAc();
            }

            @Override
            protected void onSuccess(Object o) {
                todoSomeThing();
            }
        }, My.permission.zhibo);
    }

    private void todoSomeThing() {
        // setDialog runs first so the loading dialog and all dialogs exist before initLiveRoom
        // starts requests whose callbacks use them. msgList and ad, used by onMsgBack, exist only
        // once setAd has run.
        setDialog();
        initLiveRoom();
        setAd();
    }

    /**
     * Returns true when the text parses as a JSON object, or failing that as an array. It returns
     * false only when both attempts throw JSONException; other exception types are not caught.
     */
    public static final boolean isJSONValid(String json) {
        try {
            JSONObject.parseObject(json);
        } catch (JSONException e) {
            try {
                JSONObject.parseArray(json);
            } catch (JSONException ex) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取直播商品
     */
    private void getGoodsData(final boolean show) {
        net().get(My.net.liveRoomProducts, LiveRoomProductsBean.class, NetGo.Param.apply()
                .add("roomId", roomId)
                .add("page", page + "")
                .add("limit", size + ""), new NetGo.Listener() {
            @Override
            public void back(Object o) {
                if (o instanceof LiveRoomProductsBean.DataBean) {
                    List<LiveRoomProductsBean.DataBean.ListBean> list = ((LiveRoomProductsBean.DataBean) o).getList();
                    // This local size is the number of products returned; it shadows the size sent
                    // as limit.
                    int size = list.size();
                    tvNum.setText(size + "");
                    // The goods button shows only for a non-empty list, so an empty room hides it
                    // and the count reads "0".
                    if (size > 0) {
                        frGoods.setVisibility(View.VISIBLE);
                    } else {
                        frGoods.setVisibility(View.GONE);
                    }
                    if (goodsDialog == null) {
                        goodsDialog = LiveGoodsDialog.init(getSupportFragmentManager());
                    }
                    goodsDialog.updateData(list, show);
                }
            }
        });
    }

    /**
     * Each dialog is created only when still null, so repeated calls are harmless. The loading
     * dialog is shown only on its first creation.
     */
    private void setDialog() {
        if (loadDialog == null) {
            loadDialog = new LoadingDialog(this);
            loadDialog.setLoadingText("请稍等...");
            loadDialog.show();
        }
        if (goodsDialog == null) {
            goodsDialog = LiveGoodsDialog.init(getSupportFragmentManager());
        }
        if (videoDialog == null) {
            videoDialog = LiveVideoDialog.init(getSupportFragmentManager());
        }
        if (userDialog == null) {
            userDialog = LiveManListDialog.init(getSupportFragmentManager()).addListener(this);
        }
        if (wxDialog == null) {
            wxDialog = ShareToWeChatDialog.init(getSupportFragmentManager());
            wxDialog.setListener(new ShareToWeChatDialog.WxListener() {
                @Override
                public void shareToWxFriends(final boolean b) {
                    final String t = getString(R.string.live_share);
                    final String t1 = getString(R.string.share_content);
                    final String t2 = getString(R.string.share_failed);
                    // The shared link carries roomId as its id parameter.
                    final String url = "http://m.live-shop.example/#/pages/live/live-swiper?id=" + roomId;
                    RvHolder.loadBitmap3(LiveActivity.this, shaUrl, new Lin.Result<Bitmap>() {
                        @Override
                        public void back(Bitmap bitmap) {
                            if (bitmap == null) {
                                toast(t2);
                                return;
                            }
                            WxTool.shareTextBitmap(t, t1, url, bitmap, b);
                        }
                    });
                }
            });
        }
    }

    /**
     * 评论区适配器
     */
    private void setAd() {
        productList = new ArrayList<>();
        msgList = new ArrayList<>();
        rvComment.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter starts with msgList.size(), which is 0 here; onMsgBack updates the count
        // later.
        ad = new RvAdapter(rvComment, R.layout.layout_item_live_comment_tv_tv, msgList.size()) {


            @Override
            protected void showView(RvHolder holder, int position) {
                holder.setItemMarginsVertical(5, 5);
                holder.setText(R.id.tv1, msgList.get(position).getName() + ":");
                holder.setText(R.id.tv2, msgList.get(position).getMsg());
                // Tapping any comment closes the open keyboard panel instead of doing anything
                // else.
                holder.setItemAntiQuickClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (linInputer != null) {
                            if (linInputer.isShow()) {
                                linInputer.hide();
                            }
                        }
                    }
                });
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManagerAutoToLast(200);
            }
        }.openRvEdgeBlurEffect(100).show();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (linInputer != null) {
                if (linInputer.isShow()) {
                    linInputer.hide();
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 初始化聊天室
     */
    private void initLiveRoom() {
        frMain.setBackgroundColor(My.color.black);
        // Asks parents not to intercept touches on the main frame.
        frMain.requestDisallowInterceptTouchEvent(true);
        getLiveData();
        (linInputer = LinInputer.addSoftKeyboardStateListener(this, new LinInputer.Helper() {
            @Override
            protected void hideInput() {
                super.hideInput();
                llBottomSend.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
            }

            @Override
            protected void showInput(int softKeyboardHeight) {
                super.showInput(softKeyboardHeight);
                llBottom.setVisibility(View.GONE);
                llBottomSend.setVisibility(View.VISIBLE);
            }
        }).setTopView(llBottomSend)).setEditInput(etShowInput).noEditButCanClick();
        etInput.setHint(R.string.say_something_to_the_anchor);
    }

    private void sendMessage(String msg) {
        // The send button stays disabled while a send is in flight, and every exit path enables it
        // again.
        frSend.setEnabled(false);
        msg = msg.trim();
        // Whitespace-only text is rejected after trimming, so "   " never reaches the room.
        if (TextUtils.isEmpty(msg)) {
            toast(R.string.send_message_cannot_be_empty);
            frSend.setEnabled(true);
            return;
        }

        wxLive.sendRoomTextMsg(msg, new WxLive.StandardCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                LogUtils.e(errCode + ":" + errInfo);
                // When the user is muted the typed text is cleared. On other errors it is kept so
                // the user can resend.
                if (errCode == WxLive.TYPE.ERROR_SEND_BANNED) {
                    toast(R.string.you_have_been_silenced);
                    etInput.setText("");
                } else {
                    toast(R.string.failed_to_send);
                }
                frSend.setEnabled(true);
            }

            @Override
            public void onSuccess() {
                etInput.setText("");
                frSend.setEnabled(true);
            }
        });
    }

    /**
     * 获取直播间相关参数，并登入房间
     */
    private void getLiveData() {
        // The WxLive instance and its listener are set only once, even if this method runs again.
        if (wxLive == null) {
            wxLive = WxLive.sharedInstance(this);
            wxLive.setListener(this);
        }

        roomId = getIntent().getIntExtra("room_id", 0) + "";
        shaUrl = getIntent().getStringExtra("room_poster");
        headPic = getIntent().getStringExtra("head_pic");
        nickName = getIntent().getStringExtra("anchor_name");
        // Without head_pic curPlayStatue is 1; with it the value is 2 and the video list is
        // fetched at once with show true, so the video dialog opens on entry.
        if (TextUtils.isEmpty(headPic)) {
            curPlayStatue = 1;
        } else {
            curPlayStatue = 2;
        }
        // Products are fetched without opening the dialog, only to set the goods button and count.
        getGoodsData(false);


        if (curPlayStatue == 2) {
            getVideoData(true);
        }
        // Entering the room comes last, after roomId and the other extras are read. Its result
        // arrives as initRoomOk or onError.
        wxLive.playerEnterRoom(net(), roomId, videoViewFullScreen);


    }

    private void getVideoData(final boolean b) {
        net().get(My.net.liveRoomVideoList, LiveVideoBean.class, NetGo.Param.apply()
                .add("roomId", roomId)
                .add("page", page + "")
                .add("limit", size + ""), new NetGo.Listener() {
            @Override
            public void back(Object o) {
                if (o instanceof LiveVideoBean.DataBean) {
                    List<LiveVideoBean.DataBean.ListBean> list = ((LiveVideoBean.DataBean) o).getList();
                    // The video button shows only when the room has videos.
                    if (list.size() > 0) {
                        frShowVideo.setVisibility(View.VISIBLE);
                    } else {
                        frShowVideo.setVisibility(View.GONE);
                    }
                    if (videoDialog == null) {
                        videoDialog = LiveVideoDialog.init(getSupportFragmentManager());
                    }
                    videoDialog.updateData(list, b);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The first press sets isBackPressed. If it only closes the goods or share dialog the flag
        // is cleared again; otherwise it stays set while the screen closes, so later callbacks and
        // clicks are ignored.
        if (isBackPressed) {
            return;
        } else {
            isBackPressed = true;
        }
        if (loadDialog != null) {
            loadDialog.close();
        }

        if (this.goodsDialog.isShow()) {
            this.goodsDialog.dismiss();
            isBackPressed = false;
            return;
        }

        if (this.wxDialog != null && this.wxDialog.isShow()) {
            this.wxDialog.dismiss();
            isBackPressed = false;
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The room is torn down whenever it was created, whatever state it reached.
        if (wxLive != null) {
            // The loading dialog is shown during teardown only while the window is neither
            // finishing nor destroyed.
            if (loadDialog != null) {
                if (!isFinishing()) {
                    if (!isDestroyed()) {
                        loadDialog.show();
                    }
                }
            }
            wxLive.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.fr_close_left, R.id.fr_close_right, R.id.fr_send, R.id.fr_goods, R.id.fr_share, R.id.fr_love,
            R.id.fr_man, R.id.et_show_input, R.id.fr_show_video, R.id.iv_play, R.id.v_bg_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fr_show_video:
                if (isBackPressed) {
                    return;
                }
                if (!isInitRoomOk && !isShowHuiBo) {
                    break;
                }
                getVideoData(true);
                break;
            case R.id.fr_share:
                if (isBackPressed) {
                    return;
                }
                if (!isInitRoomOk && !isShowHuiBo) {
                    break;
                }
                if (this.wxDialog != null) {
                    this.wxDialog.show();
                }
                break;
            case R.id.et_show_input:
                if (isBackPressed) {
                    return;
                }
                if (isInitRoomOk) {
                    llBottom.setVisibility(View.GONE);
                    llBottomSend.setVisibility(View.VISIBLE);
                    LinInputer.showInput(etInput);
                }
                break;

            case R.id.fr_man://查看
                if (isBackPressed) {
                    return;
                }
                if (isInitRoomOk) {
                    wxLive.updateUserList(true);
                }
                break;
            case R.id.fr_love:
                if (isBackPressed) {
                    return;
                }
                if (!isInitRoomOk && !isShowHuiBo) {
                    break;
                }
                changeLove();
                break;
            case R.id.fr_goods:
                if (isBackPressed) {
                    return;
                }
                getGoodsData(true);
                break;
            case R.id.fr_close_left:
                if (isBackPressed) {
                    return;
                }
                // The close button is disabled to block a second tap. Before the room is ready it
                // finishes directly, skipping the dialog checks in onBackPressed.
                frCloseLeft.setEnabled(false);
                if (isInitRoomOk) {
                    onBackPressed();
                } else {
                    finishAc();
                }
                break;
            case R.id.fr_close_right:
                if (isBackPressed) {
                    return;
                }
                frCloseRight.setEnabled(false);
                if (isInitRoomOk) {
                    onBackPressed();
                } else {
                    finishAc();
                }
                break;
            case R.id.fr_send:
                if (isBackPressed) {
                    return;
                }
                if (isInitRoomOk) {
                    sendMessage(etInput.getText().toString());
                }
                break;
        }
    }

    /**
     * 1 or 2, set in getLiveData from whether head_pic is present; only 2 triggers the early video
     * fetch.
     */
    private int curPlayStatue;

    @Override
    public void onUserBack(int nowStatue, List<LiveMemberList.DataBean.ListBean> list) {
        if (isBackPressed) {
            return;
        }
        String peopleStr;
        if (isInitRoomOk) {
            peopleStr = list.size() + getString(R.string.man_watch);
            tvPeople.setText(peopleStr);
            if (userDialog == null) {
                userDialog = LiveManListDialog.init(getSupportFragmentManager());
            }
            userDialog.updateUserData(list);
            if (nowStatue == WxLive.TYPE.UPDATE_UI_AND_SHOW) {
                userDialog.show();
            }
        } else {
            peopleStr = list.size() + getString(R.string.man_watch);
            tvPeople.setText(peopleStr);
        }
    }

    @Override
    public void onExitRoom(Bundle bundle) {
        if (bundle == null) {
            toast(R.string.no_live_broadcast);
        } else {
            int type = bundle.getInt("live_exit_type");
            if (type == 0) {
                finishAc();
            }
        }
        isBackPressed = false;
    }

    @Override
    public void initRoomOk(Bundle bundle) {
        if (isBackPressed) {
            return;
        }
        isShowHuiBo = false;
        isInitRoomOk = true;
        if (frMan != null) {
            frMain.setBackgroundColor(My.color.black);
        }
        rlTop.setVisibility(View.VISIBLE);
        frCloseRight.setVisibility(View.VISIBLE);
        tvLiveState.setVisibility(View.VISIBLE);
        tvLiveState.setText(R.string.living);
        videoViewFullScreen.setForeground(touming);
        tvLiveState.setBackgroundResource(R.drawable.bg_live_state);
        llLiveTopShow.setVisibility(View.GONE);
        frShowVideo.setVisibility(View.GONE);
        frSend.setVisibility(View.VISIBLE);
        frMan.setVisibility(View.VISIBLE);
        rvComment.setVisibility(View.VISIBLE);
        frShare.setVisibility(View.VISIBLE);
        frLove.setVisibility(View.VISIBLE);
        frMsg2.setVisibility(View.VISIBLE);

        RvHolder.loadCircleImg(this, bundle.getString("anchor_avatar"), ivIcon);
        // The like state comes from the room bundle; a liked room shows the filled heart with a
        // zoom animation.
        isLike = bundle.getBoolean("is_like");
        frLove.setEnabled(true);
        if (isLike) {
            ivLove.setImageResource(R.drawable.xin2);
            My.anim.zoomInAndOut(ivLove);
        } else {
            ivLove.setImageResource(R.drawable.xin3);
        }
        tvName.setText(bundle.getString("anchor_name"));
        if (loadDialog != null) {
            loadDialog.close();
        }

    }

    @Override
    public void onMemberChange(String name) {
        if (isBackPressed) {
            return;
        }
        wxLive.updateUserList(false);
    }

    @Override
    public void onDataBack(int type, Bundle bundle) {
        if (isBackPressed) {
            return;
        }
        if (isInitRoomOk) {
            if (type == WxLive.TYPE.DATA_PEOPLE_CHANGE) {
                String p = bundle.get("live_people_num") + getString(R.string.man_watch);
                tvPeople.setText(p);
            } else if (type == WxLive.TYPE.DATA_TOAST_INFO) {
                String s = bundle.getString("live_toast");
                toast(s);
            }
        }
    }

    @Override
    public void onError(final int errCode, final String errMsg, Bundle bundle) {
        // The switch to waiting runs only once, because isShowHuiBo stops repeats. The avatar
        // falls back to head_pic when the bundle has none. Liking is disabled, and the poster is
        // drawn under the dark layer.
        if (bundle != null && errCode == WxLive.TYPE.ERROR_CHANGE_TO_WAIT) {//主播退出进入等待状态
            if (isShowHuiBo) {//已经是等待状态
                return;
            }
            String url = bundle.getString("anchor_avatar");
            if (url == null) {
                url = headPic;
            }
            RvHolder.loadCircleImg(this, url, ivIcon);
            isLike = bundle.getBoolean("is_like");
            if (isLike) {
                ivLove.setImageResource(R.drawable.xin2);
                My.anim.zoomInAndOut(ivLove);
            } else {
                ivLove.setImageResource(R.drawable.xin3);
            }
            frLove.setEnabled(false);
            rlTop.setVisibility(View.VISIBLE);
            frCloseRight.setVisibility(View.VISIBLE);
            tvLiveState.setVisibility(View.VISIBLE);
            tvLiveState.setText(R.string.replay1);
            tvLiveState.setBackgroundResource(R.drawable.bg_live_state2);
            llLiveTopShow.setVisibility(View.VISIBLE);
            frMsg2.setVisibility(View.INVISIBLE);
            frSend.setVisibility(View.GONE);
            rvComment.setVisibility(View.GONE);
            tvName.setText(R.string.on_the_way);
            tvPeople.setVisibility(View.GONE);
            frShare.setVisibility(View.VISIBLE);
            frLove.setVisibility(View.VISIBLE);
            frShowVideo.setVisibility(View.VISIBLE);
            RvHolder.loadDrawable(this, shaUrl, new Lin.Result<Drawable>() {
                @Override
                public void back(Drawable bitmapDrawable) {
                    videoViewFullScreen.setForeground(zhezhao);
                    videoViewFullScreen.setBackgroundDrawable(bitmapDrawable);
                }
            });
            isShowHuiBo = true;
            isInitRoomOk = false;
        } else if (errCode == WxLive.TYPE.ROOM_DISBAND) {//房间解散
            toast(R.string.room_does_not_exist);
            onBackPressed();
        }
        // The loading dialog closes for every error, including codes that change nothing else.
        if (loadDialog != null) {
            loadDialog.close();
        }

    }

    @Override
    public void onMsgBack(List<WxLive.PeopleMsg> list) {
        if (isBackPressed) {
            return;
        }
        msgList.clear();
        msgList.addAll(list);
        ad.updateItemCount(list.size());
    }

    @Override
    public void modifyMemberMuted(String name, boolean state) {
        if (isBackPressed) {
            return;
        }
        wxLive.modifyMemberMuted(name, state);
    }

    @Override
    public void modifyMemberExit(String name) {
        if (isBackPressed) {
            return;
        }
        wxLive.modifyMemberExit(name);
    }

    @Override
    public void modifyMemberAdmin(String name, boolean state) {

    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onSuccess(int code) {
    }

    @Override
    public void onDebugLog(String log) {
    }

    /**
     * The endpoint is picked from the current state. For example, with isLike false it calls the
     * like URL; on success it shows like_success, sets isLike true, tells the room and shows the
     * filled heart. ending re-enables the button whether or not the call succeeded.
     */
    private void changeLove() {
        frLove.setEnabled(false);
        String url;
        final int toastId;
        if (isLike) {
            url = My.net.liveRoomUnlike;
            toastId = R.string.cancel_like_success;
        } else {
            url = My.net.liveRoomLike;
            toastId = R.string.like_success;
        }
        net().post(url, NullBean.class, NetGo.Param.apply("roomId", roomId), new NetGo.Listener() {
            @Override
            public void back(Object o) {
                toast(toastId);
                isLike = !isLike;
                wxLive.playerIsLike(isLike);
                if (isLike) {
                    ivLove.setImageResource(R.drawable.xin2);
                    My.anim.zoomInAndOut(ivLove);
                } else {
                    ivLove.setImageResource(R.drawable.xin3);
                }
            }

            @Override
            protected void ending() {
                super.ending();
                frLove.setEnabled(true);
            }
        });
    }

    @Override
    public void dialogBack(int type, int status, Bundle bundle) {
        if (type == LiveGoodsDialog.me()) {
            if (status == LiveGoodsDialog.HIDE) {
                frGoods.setVisibility(View.GONE);
                frGoods.setEnabled(false);
                tvNum.setText("");
            } else if (status == LiveGoodsDialog.SHOW) {
                String numS = bundle.getString("number");
                frGoods.setEnabled(true);
                frGoods.setVisibility(View.VISIBLE);
                tvNum.setText(numS + "");
                tvTop.setText(getString(R.string.all_products) + numS);
            }
        }
    }
}
