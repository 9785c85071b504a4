package dream.style.miaoy.main.live;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.LiveMemberList;
import dream.style.miaoy.bean.LiveRoomProductsBean;
import dream.style.miaoy.dialog.ShareToWeChatDialog;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.util.play.ImageViewUtils;
import dream.style.miaoy.util.play.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements WxLive.RoomEvent so that room callbacks (init, messages, member changes, exit) arrive
 * here; several of those callbacks have empty bodies.
 */
public class LiveReplayActivity extends BaseActivity implements WxLive.RoomEvent {
    /**
     * ButterKnife.bind in onCreate fills these view fields; tvCloseRight, tvLiveState, layout,
     * image and ic_head are changed only after the video list response arrives.
     */
    @BindView(R.id.nvp)
    NiceVideoPlayer nvp;
    @BindView(R.id.tv_close_left)
    TextView tvCloseLeft;
    @BindView(R.id.tv_live_state)
    TextView tvLiveState;
    @BindView(R.id.tv_close_right)
    TextView tvCloseRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.fr_goods)
    FrameLayout frGoods;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_love)
    ImageView ivLove;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.fr_main)
    FrameLayout frMain;
    @BindView(R.id.v_bg_top)
    View vBgTop;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.v_bottom)
    LinearLayout vBottom;
    @BindView(R.id.l2)
    LinearLayout l2;
    @BindView(R.id.layout)
    FrameLayout layout;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.ic_head)
    ImageView ic_head;

    /**
     * Room client used by sendMessage, changeLove, onMemberChange and onBackPressed; onBackPressed
     * takes the teardown path only when it is non-null.
     */
    private WxLive wxLive;
    /**
     * Chat messages from onMsgBack; setAd creates the list and each callback replaces its
     * contents.
     */
    private List<WxLive.PeopleMsg> msgList;
    /**
     * Products drawn by adGoods; the adapter reads rows by position from this list, so its size
     * has to match the count passed to updateItemCount.
     */
    private List<LiveRoomProductsBean.DataBean.ListBean> productList;
    private RvAdapter adComment, adGoods;

    /**
     * Created once by setDialog; the null check keeps a repeated call from making a second dialog.
     */
    private ShareToWeChatDialog wxDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_live_replay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window; they stay null until this runs.
        ButterKnife.bind(this);

    }

    @Override
    protected boolean keep_screen_on() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Nothing else starts until the live permission set is granted; a refusal shows a toast
        // and closes the screen.
        SuperNet.questPermission(new SuperNet.Result() {
            @Override
            protected void onError(Exception e) {
                toast(R.string.please_grant_the_permissions_required_for_the_broadcast);
                finishAc();
            }

            @Override
            protected void onSuccess(Object o) {
                toast("进入直播间...");
                todoSomeThing();
            }
        }, My.permission.zhibo);

    }

    /**
     * Order matters: initLiveRoom starts the product request, and setAd then creates productList
     * and adGoods, which that response writes into, so both must exist before it comes back.
     */
    private void todoSomeThing() {
        initLiveRoom();
        setAd();
        setDialog();
    }

    private void getGoodsData() {
        // Requests one page of the room's products using roomId with the page and size values;
        // only a LiveRoomProductsBean.DataBean result is used, and any other result is ignored.
        net().get(My.net.liveRoomProducts, LiveRoomProductsBean.class, NetGo.Param.apply().add("roomId", roomId).add("page", page + "").add("limit", size + ""), new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if (data instanceof LiveRoomProductsBean.DataBean) {
                    LiveRoomProductsBean.DataBean b = (LiveRoomProductsBean.DataBean) data;
                    b.getList();
                    // Replaces the list instead of appending, so only the latest page is shown;
                    // updateItemCount then redraws the adapter at the new size, e.g. 3 products
                    // give 3 rows.
                    productList.clear();
                    productList.addAll(b.getList());
                    adGoods.updateItemCount(productList.size());
                }
            }
        });
    }

    private void setDialog() {
        if (wxDialog == null) {
            wxDialog = ShareToWeChatDialog.init(getSupportFragmentManager());
            // The share callback has an empty body, so choosing a share target does nothing here.
            wxDialog.setListener(new ShareToWeChatDialog.WxListener() {
                @Override
                public void shareToWxFriends(boolean isTimeline) {

                }
            });
        }


    }


    private void setAd() {
        msgList = new ArrayList<>();
        productList = new ArrayList<>();
        // Starts with 0 items; rows appear only once getGoodsData calls updateItemCount.
        adGoods = new RvAdapter(rv, R.layout.layout_item_goods_4, 0) {


            @Override
            protected void showView(RvHolder holder, int position) {
                LiveRoomProductsBean.DataBean.ListBean entity = productList.get(position);
                holder.loadFilletCenterCropImage(R.id.iv_icon, entity.getImage(), 5);
                holder.setText(R.id.tv_content, entity.getName());
                holder.setText(R.id.tv_price, entity.getMarket_price());

                holder.setItemClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a row opens that product's detail page by its id.
                        GoodsHelper.launch(LiveReplayActivity.this, entity.getId());
                    }
                });
            }

            @Override
            protected void showEmptyDataUi() {
                super.showEmptyDataUi();
                frGoods.setVisibility(View.GONE);
                frGoods.setEnabled(false);
                tvNum.setText("");
            }

            @Override
            protected void showDataBefore() {
                super.showDataBefore();
                frGoods.setEnabled(true);
                frGoods.setVisibility(View.VISIBLE);
                int size = productList.size();
                tvNum.setText("" + size);
                tvTop.setText(getString(R.string.all_products) + size);
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager();
            }
        };

    }

    /**
     * Room id as text, from the "room_id" intent extra; shared by the product, video and like
     * requests.
     */
    private String roomId;
    /**
     * Like state: initRoomOk sets it first, and changeLove flips it after each answered request.
     */
    private boolean isLike;

    private void initLiveRoom() {
        frMain.setBackgroundColor(My.color.black);
        // Tells frMain's parent chain not to intercept the current touch gesture.
        frMain.requestDisallowInterceptTouchEvent(true);
        getLiveData();


    }

    private void sendMessage(String message) {

        // The message is trimmed first, so text made only of spaces counts as empty and is
        // rejected.
        message = message.trim();
        if (TextUtils.isEmpty(message)) {
            toast(R.string.send_message_cannot_be_empty);
            return;
        }
        wxLive.sendRoomTextMsg(message, new WxLive.StandardCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String info) {
                LogUtils.e(code + ":" + info);
                // Error code 10017 is shown to the user as being silenced; any other error is only
                // logged.
                if (code == 10017) {
                    toast(R.string.you_have_been_silenced);
                }
            }
        });

    }

    /**
     * Set to true once initRoomOk has run.
     */
    private boolean isInitRoomOk;

    private void getLiveData() {
        // A missing extra gives 0, so roomId becomes "0" and every request is made for that id.
        int room_id = getIntent().getIntExtra("room_id", 0);
        roomId = room_id + "";
        getGoodsData();
        getVideoData();
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open bottom panel; otherwise an existing room client is torn down
        // instead of finishing directly, and only without one does the screen close normally.
        if (l2.getVisibility() == View.VISIBLE) {
            My.anim.bottomOut(l2, vBottom);
        } else if (wxLive != null) {
            wxLive.onDestroy();
        } else {
            super.onBackPressed();
        }
    }

    private void changeLove() {
        // Uses the unlike endpoint when already liked and the like endpoint otherwise; the state
        // and icon change only after the server answers.
        String url = isLike ? My.net.liveRoomUnlike : My.net.liveRoomLike;
        net().post(url, NullBean.class, NetGo.Param.apply("roomId", roomId), new NetGo.Listener() {
            @Override
            public void back(Object data) {
                isLike = !isLike;
                wxLive.playerIsLike(isLike);
                if (isLike) {
                    ivLove.setImageResource(R.drawable.xin2);
                    My.anim.zoomInAndOut(ivLove);
                } else {
                    ivLove.setImageResource(R.drawable.xin3);
                }
            }
        });


    }

    @Override
    public void onMemberChange(String name) {
        // Any member change refreshes the user list, whatever name is passed.
        wxLive.updateUserList(false);
    }

    @Override
    public void onExitRoom(Bundle bundle) {
        // Leaving the room closes this screen.
        finishAc();
    }


    @Override
    public void onDebugLog(String content) {

    }

    @Override
    public void onSuccess(int requestCode) {

    }

    @Override
    public void onError(int requestCode, String errorInfo, Bundle extraInfo) {

    }

    @Override
    public void initRoomOk(Bundle roomInfo) {
        isInitRoomOk = true;
        rlTop.setVisibility(View.VISIBLE);

        // Reads the anchor avatar, like state and anchor name from the room bundle; if the
        // "is_like" key is missing, Bundle.getBoolean returns false and the screen shows not
        // liked.
        String avatar = roomInfo.getString("anchor_avatar");
        RvHolder.loadCircleImg(this, avatar, ivIcon);
        isLike = roomInfo.getBoolean("is_like");
        if (isLike) {
            ivLove.setImageResource(R.drawable.xin2);
            My.anim.zoomInAndOut(ivLove);
        } else {
            ivLove.setImageResource(R.drawable.xin3);
        }
        String anchor_name = roomInfo.getString("anchor_name");
        tvName.setText(anchor_name);

    }

    @Override
    public void onMsgBack(List<WxLive.PeopleMsg> dataList) {
        // Replaces the held messages with the new list; nothing here redraws any view.
        msgList.clear();
        msgList.addAll(dataList);

    }

    @Override
    public void onUserBack(int total, List<LiveMemberList.DataBean.ListBean> userList) {

    }

    @Override
    public void onDataBack(int type, Bundle bundle) {

    }

    private void getVideoData() {
        // The response body maps to NullBean and is not read; only its arrival matters, and the
        // callback then switches the screen to its replay look.
        net().get(My.net.liveRoomVideoList, NullBean.class, NetGo.Param
                .apply().add("roomId", roomId).add("page", page + "").add("limit", size + ""), new
                                  NetGo.Listener() {
            @Override
            public void back(Object o) {
                // The right close button calls finish directly, without going through
                // onBackPressed.
                tvCloseRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                tvCloseRight.setVisibility(View.VISIBLE);
                tvLiveState.setText(getResources().getString(R.string.huifang));
                tvLiveState.setBackgroundResource(R.drawable.bg_live_state_left_2);
                tvLiveState.setVisibility(View.VISIBLE);
                layout.setVisibility(View.VISIBLE);
                // The poster and head image URLs come from the "Poster" and "head_pic" intent
                // extras; Glide cross-fades the poster in.
                Glide.with(getApplicationContext()).load(getIntent().getStringExtra("Poster")).transition
                        (DrawableTransitionOptions.withCrossFade()).into(image);
                ImageViewUtils.loadCircleImage(ic_head, getIntent().getStringExtra("head_pic"),
                        getApplicationContext());
            }
        });
    }






}
