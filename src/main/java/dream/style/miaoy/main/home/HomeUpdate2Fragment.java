/*
 * Runs the shop's home screen. It loads the home layout data, the banner slides and recommended
 * goods, then shows them in a slide banner, an ad strip, a block list driven by HomeBaseTopAdapter
 * and a two-column recommend grid. Each tap is routed to the matching screen. initView looks up
 * the views, then calls initBanner, setData, setListener and the first loads in that order,
 * because the listeners attach to the adapters that setData creates. Pull-to-refresh reloads
 * everything, onResume refreshes the circle count and unread badge, and load-more pages through
 * recommended goods using recommendGoodsPage. Notices reach the marquee through the HomeUpdateView
 * callback onGetMessageSuccess.
 */
package dream.style.miaoy.main.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lishide.recyclerview.scroll.ScrollRecyclerView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.base.BaseFragment;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.HomeBean;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.HomeAllKindsOfAdvAdapter;
import dream.style.miaoy.adapter.HomeBaseTopAdapter;
import dream.style.miaoy.adapter.HomeRecommendListAdapter;
import dream.style.miaoy.bean.EchantSignBean;
import dream.style.miaoy.bean.HomeCircleMsgBean;
import dream.style.miaoy.bean.MessagesGetListBean;
import dream.style.miaoy.bean.MessagesTypeGetListBean;
import dream.style.miaoy.bean.ProductChannelListBean;
import dream.style.miaoy.bean.SecKillGoodsListBean;
import dream.style.miaoy.bean.SecKillTimeListBean;
import dream.style.miaoy.listener.OnItemClickListener;
import dream.style.miaoy.login.HelloActivity;
import dream.style.miaoy.login.LoginHelper;
import dream.style.miaoy.main.MainActivity;
import dream.style.miaoy.main.activity_zone.ActivityGroupActivity;
import dream.style.miaoy.main.activity_zone.ActivityZoneActivity;
import dream.style.miaoy.main.classification.search.SearchActivity;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.main.live.LiveActivity;
import dream.style.miaoy.main.order.OrderDetailActivity;
import dream.style.miaoy.main.seckill.SeckillGoodsActivity;
import dream.style.miaoy.main.video.MiaoYVideoActivity;
import dream.style.miaoy.main.video.VideoListActivity;
import dream.style.miaoy.mvp.presenter.HomeUpdatePresenter;
import dream.style.miaoy.mvp.view.HomeUpdateView;
import dream.style.miaoy.user.EChatActivity;
import dream.style.miaoy.user.MyPrivilegeActivity;
import dream.style.miaoy.user.PrivilegeDetailActivity;
import dream.style.miaoy.user.msg.MessageCenterActivity;
import dream.style.miaoy.util.CommonUtils;
import dream.style.club.miaoy.utils.FastClickUtils;
import dream.style.miaoy.util.SPUtils;
import dream.style.miaoy.util.ToastUtil;
import dream.style.miaoy.util.play.GlideUtil;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.play.LogUtils;
import dream.style.club.miaoy.view.StatusBarUtil;
import dream.style.miaoy.util.view.ShopItemDecoration;
import dream.style.miaoy.wxapi.WxTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页更新Fragment
 */
public class HomeUpdate2Fragment extends BaseFragment<HomeUpdatePresenter> implements HomeUpdateView{

    @BindView(R.id.recycler_product_cate)
    ScrollRecyclerView recycler_product_cate;//分类商品专区
    @BindView(R.id.iv_home_en_arrow_bg)
    ImageView iv_home_en_arrow_bg;//返回顶部
    /**
     * Outer scroll container of the page. Its vertical offset drives the header restyle and the
     * back-to-top arrow in setListener, and the arrow's click scrolls it back to the top.
     */
    @BindView(R.id.scrollable)
    NestedScrollView scrollview;

    private LinearLayout mLlSearch;
    private ImageView mIvScan, mIvService, mIvNotice, mSearchIcon;
    private TextView mNoticeCount, mEtSearchInput;
    private MarqueeView mNoticeMv;
    private RelativeLayout mNoticeRl;
    /**
     * Hosts pull-to-refresh and load-more. Refresh is finished in gotoGetHomeData's callback, and
     * load-more is finished in every getGoodsData2 callback path.
     */
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Built once in initData. The type, page and size entries put there overwrite any same-named
     * entries already in the map returned by CommonUtils.
     */
    private HashMap<String, Object> mRequestHashMap;
    /**
     * Last unread-count reply parsed by getData. It is replaced on each reply whose status is 200.
     */
    private MessagesTypeGetListBean messagesTypeGetListBean;
    /**
     * Kept index-aligned with mMessageStrList: onGetMessageSuccess fills both from the same list
     * in the same order, so a marquee position picks the matching message here.
     */
    private List<MessagesGetListBean.DataBean.ListBean> mMessageList = new ArrayList<>();
    private List<String> mMessageStrList = new ArrayList<>();

    private int lastPosition = 0;
    /**
     * The scroll listener reads this flag only at offsets of 70 or less, where false means the
     * translucent header is showing and must be swapped back once. Above 70 the listener forces it
     * true, repaints, then leaves it false.
     */
    private boolean mIsUpdateTopInfo;
    @Override
    protected int setLayoutId() {
        // The layout must contain every id looked up in initView and the three @BindView ids, or
        // those views come back null.
        return R.layout.fragment_home_update2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Seeds the request map with type 0, page 1 and size 5, on top of whatever
        // CommonUtils.getObjectRequestHashMap returns.
        mRequestHashMap = CommonUtils.getObjectRequestHashMap();
        mRequestHashMap.put("type", 0);
        mRequestHashMap.put("page", 1);
        mRequestHashMap.put("size", 5);
    }

    @Override
    protected HomeUpdatePresenter createPresenter() {
        // The presenter is handed this fragment as its HomeUpdateView; onGetMessageSuccess is the
        // callback implemented here.
        return new HomeUpdatePresenter(this);
    }

    //获取秒杀时间数据
    private void getSecKill(int position) {
        net().get(My.net.seckill_time_list, SecKillTimeListBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if (data instanceof SecKillTimeListBean.DataBean) {
                    killTimeBean = (SecKillTimeListBean.DataBean) data;
                    List<SecKillTimeListBean.DataBean.SeckillSectionBean> seckill_section = killTimeBean.getSeckill_section();
                    int seckill_selected_index = killTimeBean.getSeckill_selected_index();
                    LogUtils.e("打印秒杀选中坐标：" + seckill_selected_index);
                    if (seckill_section.size() > 0) {
                        if (seckill_selected_index < seckill_section.size()) {
                            seckill_section.get(seckill_selected_index).setChoose(true);
                        }
                        mHomeBaseTopAdapter.setKillTimeBean(killTimeBean);
                        mHomeBaseTopAdapter.notifyItemChanged(position);
                        int id = seckill_section.get(seckill_selected_index).getId();
                        int statusX = seckill_section.get(seckill_selected_index).getStatusX();
                        getSecKillGoodsData(id, statusX, position);
                    } else {
                        mHomeBaseTopAdapter.setKillTimeBean(killTimeBean);
                        mHomeBaseTopAdapter.notifyItemChanged(position);
                    }
                }
            }

            @Override
            public void error() {
                super.error();
            }
        });
    }

    //获取秒杀商品数据
    private void getSecKillGoodsData(int kill_selectId, int kill_statusId, int position) {
        this.kill_selectId = kill_selectId;
        this.kill_statusId = kill_statusId;
        NetGo.Param param = NetGo.Param.apply();
        net().get(My.net.seckill_goods_list, SecKillGoodsListBean.class, param.add("seckill_id", "" + kill_selectId), new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if (data instanceof List) {
                    if (killGoodsListBeanList == null) {
                        killGoodsListBeanList = new ArrayList<>();
                    }
                    killGoodsListBeanList.clear();
                    killGoodsListBeanList.addAll((List) data);
                    mHomeBaseTopAdapter.setKill_statusId(HomeUpdate2Fragment.this.kill_statusId);
                    mHomeBaseTopAdapter.setKillGoodsListBeanList(killGoodsListBeanList);
                    mHomeBaseTopAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mLlSv = view.findViewById(R.id.ll_sv);
        mRecommendRv = view.findViewById(R.id.recommend_rv);
        // Two columns stacked vertically, so cards of different heights pack without row gaps.
        // invalidateSpanAssignments drops any cached column choices before the manager is
        // attached.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        manager.invalidateSpanAssignments();
        mRecommendRv.setLayoutManager(manager);

        // Spaces the cards by 6dp, converted to pixels for the current density and drawn in
        // transparent so only the gap shows.
        mRecommendRv.addItemDecoration(new ShopItemDecoration(mContext, AutoSizeUtils.dp2px(mContext, 6), getResources().getColor(R.color.transparent)));
        mNoticeMv = view.findViewById(R.id.notice_mv);
        mSmartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);// 智能刷新控件
        mLlSearch = view.findViewById(R.id.ll_search);//搜索
        mIvScan = view.findViewById(R.id.iv_scan);//扫描
        mIvService = view.findViewById(R.id.iv_service);//客服
        mIvNotice = view.findViewById(R.id.iv_notice);//消息
        mNoticeCount = view.findViewById(R.id.notice_count);//消息数
        mEtSearchInput = view.findViewById(R.id.et_search_input);//搜索框
        mSearchIcon = view.findViewById(R.id.search_iocn);//搜索icon
        mNoticeRl = view.findViewById(R.id.notice_rl);//消息
        mMainTopLayout = view.findViewById(R.id.main_top_layout);

        // Pushes the top bar, refresh layout and header clear of the status bar. The ...20 helpers
        // are chosen when StatusBarUtil reports a Huawei notch; the top bar gets padding while the
        // other two get margins.
        if (StatusBarUtil.hasNotchAtHuawei(getActivity())) {
            StatusBarUtil.setPadding20(getActivity(), mMainTopLayout);
            StatusBarUtil.setMargin20(getActivity(),mSmartRefreshLayout);
            StatusBarUtil.setMargin20(getActivity(),view.findViewById(R.id.header));
        } else {
            StatusBarUtil.setPadding(getActivity(), mMainTopLayout);
            StatusBarUtil.setMargin(getActivity(),mSmartRefreshLayout);
            StatusBarUtil.setMargin(getActivity(),view.findViewById(R.id.header));
        }

        mHomeBaseRv = view.findViewById(R.id.home_base_rv);
        mHomeBaseRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        ((SimpleItemAnimator) mHomeBaseRv.getItemAnimator()).setSupportsChangeAnimations(false); // 关闭item变化动画
        // The block list and the ad list sit inside the outer NestedScrollView, so nested
        // scrolling is turned off and they move with the page instead of scrolling on their own.
        mHomeBaseRv.setNestedScrollingEnabled(false);
        mHomeBanner = view.findViewById(R.id.home_banner);
        mBannerAdvRv = view.findViewById(R.id.banner_adv);
        mBannerAdvRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        mBannerAdvRv.setNestedScrollingEnabled(false);

        // The scan icon is only offered to signed-out users. onResume repeats this check so the
        // icon follows login changes made on other screens.
        if (isLogin()) {
            mIvScan.setVisibility(View.GONE);
        } else {
            mIvScan.setVisibility(View.VISIBLE);
        }

        // Order matters: setData creates the adapters that setListener registers click listeners
        // on, and the banner's loader must be in place before gotoGetHomeData hands it images.
        initBanner();
        setData();
        setListener();
        // First load asks for the home blocks and page 1 of recommended goods. Later loads come
        // from refresh, load-more and onResume.
        gotoGetHomeData();
        getGoodsData2();
    }
    @Override
    public void onStart() {
        super.onStart();
        // The marquee flips only while the fragment is started; onStop halts it again.
        mNoticeMv.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        mNoticeMv.stopFlipping();
    }

    /**
     * Fetches the circle message count for signed-in users, stores it in SPUtils and makes the
     * home blocks rebind so they show it.
     */
    private void getMsg() {
        // Signed-out users skip the request, so the stored count and the blocks stay as they were.
        if (!My.is.login()) return;
        net().get(My.net.circleMsg, HomeCircleMsgBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if (data instanceof HomeCircleMsgBean.DataBean) {
                    HomeCircleMsgBean.DataBean dataBean = (HomeCircleMsgBean.DataBean) data;
                    // The count is stored under circle_message_num before the blocks are notified,
                    // so the new value is in place when they rebind.
                    SPUtils.put("circle_message_num", dataBean.getNum());
                    // the blocks read the count when they bind: those already shown bind again, in place
                    if (mHomeBaseTopAdapter != null) mHomeBaseTopAdapter.notifyItemRangeChanged(0, mHomeBaseTopAdapter.getItemCount());
                }
            }
        });

    }
    private void gotoWho(HomeBean.DataBean.ProductCateBean list) {
        // Category id 2 opens the group activity screen. Every other id opens the zone screen with
        // the id, banner and name as extras.
        if (list.getId() != 2) {
            startActivity(new Intent(getContext(), ActivityZoneActivity.class)
                    .putExtra("type_id", list.getId())
                    .putExtra("banner", list.getBanner())
                    .putExtra("title", list.getName())
            );
        } else {
            ActivityGroupActivity.newInstance(getActivity());
        }
    }
    /**
     * Mirrors the category overload for activity beans: id 2 goes to the group screen, and any
     * other id goes to the zone screen with the same three extras.
     */
    private void gotoWho(HomeBean.DataBean.ActivityBean list) {
        LogUtils.e("点击活动专区打印："+list);
        if (list.getId() == 2) {
            ActivityGroupActivity.newInstance(getActivity());
        } else {
            startActivity(new Intent(getContext(), ActivityZoneActivity.class)
                    .putExtra("type_id", list.getId())
                    .putExtra("banner", list.getBanner())
                    .putExtra("title", list.getName())
            );
        }
    }

    private void handlerItem(MessagesGetListBean.DataBean.ListBean bean) throws JSONException {
        // Marks the message read before parsing, so it is reported read even if the extra JSON
        // below fails to parse.
        messageRead(bean.getId());
        // A malformed extra or a missing key throws JSONException to the caller. The marquee click
        // handler catches it, and the tap then leads nowhere.
        JSONObject jsonObject = new JSONObject(bean.getExtra());
        if (bean.getType() == 0) {
            if (bean.getSec_type() == 1) {//秒杀通知
                String seckill_id = jsonObject.getString("seckill_id");
                String product_id = jsonObject.getString("product_id");
                // Both ids arrive as strings in extra and are converted with Integer.valueOf. A
                // non-numeric value throws NumberFormatException, which the click handler also
                // catches.
                GoodsHelper.launch(getActivity(), Integer.valueOf(product_id), Integer.valueOf(seckill_id));
            }
            // Sub-types 2 and 3 share the order screen. The non-short-circuit | evaluates both
            // sides, so sec_type 3 gives false | true and still matches.
            if (bean.getSec_type() == 2 | bean.getSec_type() == 3) {//订单通知
                String order_id = jsonObject.getString("order_id");
                startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("orderId", "" + order_id));
            }
        }
    }

    private void messageRead(int id) {
        // The second argument is 1 only when id is 0, and 0 otherwise; id itself is passed through
        // as the third argument.
        HttpUtil.MessageRead(0, id == 0 ? 1 : 0, id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject object = new JSONObject(body);
                    object.getInt("status");
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Wires every tap, scroll, refresh and banner handler. It must run after setData because it
     * registers on the adapters created there.
     */
    private void setListener() {
        mLlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap handler here returns early when FastClickUtils reports a repeated tap,
                // so a double tap doesn't run the action twice.
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                launch(SearchActivity.class);
            }
        });

        mHomeRecommendListAdapter.setOnItemClickListener(new HomeRecommendListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }


                // position indexes recommendGoodsList, the same list handed to the recommend
                // adapter in setData.
                ProductChannelListBean.DataBean.ListBean nearBean = recommendGoodsList.get(position);
                GoodsHelper.launch(mContext, nearBean.getId());
            }
        });


        mNoticeMv.setOnItemClickListener(new MarqueeView.OnItemClickListener() {

            @Override
            public void onItemClick(int position, TextView textView) {
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }

                // Marquee positions line up with mMessageList (see onGetMessageSuccess). Any JSON
                // or number error inside handlerItem is caught here, and the tap is dropped.
                try {
                    handlerItem(mMessageList.get(position));
                } catch (Exception e) {

                }

            }
        });

        mIvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                // openService asks for the camera permission first and opens the chat only once it
                // is granted.
                openService();
            }
        });
        // Load-more requests the next recommended page. Refresh re-enables load-more, then reloads
        // the circle count and the home blocks before fetching recommended goods.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getGoodsData2();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mSmartRefreshLayout.setEnableLoadMore(true);
                getMsg();
                gotoGetHomeData();
                // The page is reset before getGoodsData2, so the request asks for page 1 and its
                // reply replaces the list instead of appending.
                recommendGoodsPage = 1;
                getGoodsData2();
            }
        });


        // Registered for refresh alone; it repeats the reload sequence without calling
        // setEnableLoadMore.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMsg();
                gotoGetHomeData();
                recommendGoodsPage = 1;
                getGoodsData2();


            }
        });

        mIvNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                // Signed-in users go to the message centre, while others are sent to
                // HelloActivity. That call needs the host activity to be a BaseActivity for the
                // cast.
                if (isLogin()) {
                    launch(MessageCenterActivity.class);
                } else {
                    HelloActivity.launch((BaseActivity) getActivity());
                }
            }
        });

        mIvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                getRuntimePermission();//首页顶部的扫一扫
            }
        });


        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 70 px of scroll is the switch point. Scrolling from 40 to 120 applies the
                // translucent header and shows the arrow; scrolling back to 30 restores the light
                // header once, because the flag was left false.
                if (scrollY > 70) {
                    mIsUpdateTopInfo = true;


                    if (mIsUpdateTopInfo) {
                        mIvScan.setImageResource(R.drawable.scan_white);
                        mIvService.setImageResource(R.drawable.service_white);
                        mIvNotice.setImageResource(R.drawable.notice_white);
                        // 0x40000000 is ARGB black with alpha 0x40 of 0xFF, roughly a quarter
                        // opacity.
                        mMainTopLayout.setBackgroundColor(0x40000000);
                        mLlSearch.setBackgroundResource(R.drawable.bg_main_top_search1);
                        mEtSearchInput.setTextColor(getResources().getColor(R.color.white));
                        mSearchIcon.setImageResource(R.drawable.search_white);

                        mIsUpdateTopInfo = false;
                        iv_home_en_arrow_bg.setVisibility(View.VISIBLE);

                    }
                } else if (scrollY <= 70) {
                    // Repaints only when the flag is false, that is, on the first event at or
                    // below 70 after the translucent style was drawn.
                    if (!mIsUpdateTopInfo) {
                        mMainTopLayout.setBackgroundColor(getResources().getColor(R.color.white));
                        mLlSearch.setBackgroundResource(R.drawable.bg_r15_f3f3f3);
                        mIvScan.setImageResource(R.drawable.scan_black);
                        mIvService.setImageResource(R.drawable.service_black);
                        mIvNotice.setImageResource(R.drawable.peroson_notice);
                        mEtSearchInput.setTextColor(getResources().getColor(R.color.color_9999));
                        mSearchIcon.setImageResource(R.drawable.search_gray);
                        mIsUpdateTopInfo = true;
                    }
                }
                // The arrow stays visible between 1 and 70 px and hides only at the very top.
                if (scrollY == 0) {
                    iv_home_en_arrow_bg.setVisibility(View.GONE);
                }
            }
        });

        mHomeBanner.setOnBannerListener((int position) -> {
            // position indexes mBannerList, the list given to setImages in gotoGetHomeData, so the
            // slide tapped and the bean read here match.
            if (mBannerList.size() > 0) {
                switch (mBannerList.get(position).getType()) {
                    case 1:        //type：1跳转到商品   需要product_id,
                        if (!mBannerList.get(position).getParam().getProduct_id().equals("")) {
                            GoodsHelper.launch(mContext, Integer.valueOf(mBannerList.get(position).getParam().getProduct_id()));
                        }
                        break;
                    case 2:        //2跳转到品类  需要product_cate_id
                        if (!mBannerList.get(position).getParam().getProduct_cate_id().equals("")) {
                            startActivity(new Intent(getContext(), SearchActivity.class).putExtra("cid", Integer.valueOf(mBannerList.get(position).getParam().getProduct_cate_id())).putExtra("flag", 1));
                        }
                        break;
                    case 3:        //type：3跳转到第三方  需要third_part_id
                        if (!mBannerList.get(position).getParam().getThird_part_id().equals("")) {
                            startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", mBannerList.get(position).getParam().getThird_part_id()));
                        }
                        break;
                    case 4:        //type：4跳转到活动首页   需要product_type_id
                        // Type 4 uses TextUtils.isEmpty, so a null product_type_id is skipped as
                        // well. Otherwise it opens the zone screen with an empty banner and title.
                        if (!TextUtils.isEmpty(mBannerList.get(position).getParam().getProduct_type_id())) {
                            startActivity(new Intent(getContext(), ActivityZoneActivity.class).putExtra("type_id",
                                    Integer.parseInt(mBannerList.get(position).getParam().getProduct_type_id())).putExtra("banner", "").putExtra("title", ""));
                        }
                        break;
                    case 5:        //跳转到特权列表页面
                        PrivilegeDetailActivity.newInstance(getActivity());
                        break;
                    case 6:        //跳转到我的特权页面
                        MyPrivilegeActivity.newInstance(getActivity());
                        break;
                    case 7:        //小程序
                        // Without WeChat installed, a toast is shown and the listener returns
                        // before any SDK call.
                        if (!WxTool.isWXAppInstalled()) {
                            WxTool.toastNoInstallWeChatMessage();
                            return;
                        }
                        String appId = mBannerList.get(position).getParam().getMini_appid();
                        //通过appId得到IWXAPI这个对象
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
                        //填充数据
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        //小程序原始id
                        req.userName = mBannerList.get(position).getParam().getMini_username();
                        // userName and path come straight from the banner param; mini_appid is
                        // used only to create the IWXAPI instance.
                        req.path = mBannerList.get(position).getParam().getMini_live_path();
                        //0表示正式版，1表示测试版，2表示体验版
                        req.miniprogramType = mBannerList.get(position).getParam().getMini_type() == 1 ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                        api.sendReq(req);
                        break;
                }

            }
        });

        mBannerAdvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes mBannerAdv, the list the ad adapter was built over in setData.
                HomeBean.DataBean.PlateSortingBean itemBean = mBannerAdv.get(position);
                advItemClick(itemBean);
            }
        });

        iv_home_en_arrow_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FOCUS_UP scrolls the outer view to its top, where the scroll listener then hides
                // the arrow at offset 0.
                scrollview.fullScroll(NestedScrollView.FOCUS_UP);
            }
        });

    }

    private void advItemClick(HomeBean.DataBean.PlateSortingBean contentBean) {
        // Uses the same type table as the banner listener and is shared by the ad strip and the
        // block adapter's onAdvClick. Types outside 1 to 7 match no case and do nothing.
        switch (contentBean.getType()) {
            case 1:        //type：1跳转到商品   需要product_id,
                if (!contentBean.getParam().getProduct_id().equals("")) {
                    GoodsHelper.launch(mContext, Integer.valueOf(contentBean.getParam().getProduct_id()));
                }
                break;
            case 2:        //2跳转到品类  需要product_cate_id
                if (!contentBean.getParam().getProduct_cate_id().equals("")) {
                    startActivity(new Intent(getContext(), SearchActivity.class).putExtra("cid", Integer.valueOf(contentBean.getParam().getProduct_cate_id())).putExtra("flag", 1));
                }
                break;
            case 3:        //type：3跳转到第三方  需要third_part_id
                if (!contentBean.getParam().getThird_part_id().equals("")) {
                    startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", contentBean.getParam().getThird_part_id()));
                }
                break;
            case 4:        //type：4跳转到活动首页   需要product_type_id
                if (!TextUtils.isEmpty(contentBean.getParam().getProduct_type_id())) {
                    startActivity(new Intent(getContext(), ActivityZoneActivity.class).putExtra("type_id",
                            Integer.parseInt(contentBean.getParam().getProduct_type_id())).putExtra("banner", "").putExtra("title", ""));
                }
                break;
            case 5:        //跳转到特权列表页面
                PrivilegeDetailActivity.newInstance(getActivity());
                break;
            case 6:        //跳转到我的特权页面
                MyPrivilegeActivity.newInstance(getActivity());
                break;
            case 7:        //小程序
                // Checks installation with if/else instead of the early return used in the banner
                // branch; the outcome is the same.
                if (WxTool.isWXAppInstalled()) {
                    String appId = contentBean.getParam().getMini_appid();
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = contentBean.getParam().getMini_username();
                    req.path = contentBean.getParam().getMini_live_path();
                    req.miniprogramType = contentBean.getParam().getMini_type() == 1 ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                    api.sendReq(req);
                } else {
                    WxTool.toastNoInstallWeChatMessage();
                }
                break;
        }
    }

    private void setData() {
        // The adapters are created over mBannerAdv and recommendGoodsList. Later code only clears
        // and refills those same list objects before notifying, and never reassigns them.
        mBannerAdvAdapter = new HomeAllKindsOfAdvAdapter(getActivity(), mBannerAdv);
        mBannerAdvRv.setAdapter(mBannerAdvAdapter);

        mHomeRecommendListAdapter = new HomeRecommendListAdapter(getActivity(), recommendGoodsList);
        mRecommendRv.setAdapter(mHomeRecommendListAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen refreshes the circle count and the unread badge; the home
        // blocks and recommended goods are not reloaded here.
        getMsg();
        getData();
        // is_show_customer_service defaults to 0 when nothing is stored, so the service icon stays
        // hidden until a nonzero value is saved.
        if ((int) SPUtils.get("is_show_customer_service",0)==0){
            mIvService.setVisibility(View.GONE);
        }else {
            mIvService.setVisibility(View.VISIBLE);
        }

        if (isLogin()) {
            mIvScan.setVisibility(View.GONE);
        } else {
            mIvScan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the unread message total and shows it on the notice badge.
     */
    private void getData() {
        // The reply body is parsed twice: first as a JSONObject to check status, then with Gson
        // into the bean. Any parse failure is swallowed, and the badge keeps its previous state.
        HttpUtil.MessagesTypeGetList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject object = new JSONObject(body);
                    int status = object.getInt("status");
                    if (status == 200) {
                        messagesTypeGetListBean = new Gson().fromJson(body, MessagesTypeGetListBean.class);
                        // For example, no_read 3 shows the badge with "3", while 0 or less hides
                        // it.
                        if (messagesTypeGetListBean.getData().getNo_read() > 0) {
                            mNoticeCount.setVisibility(View.VISIBLE);
                            mNoticeCount.setText(messagesTypeGetListBean.getData().getNo_read() + "");
                        } else {
                            mNoticeCount.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * Next recommended page to request. It starts at 1, is reset to 1 by refresh and by a reply
     * with no pages, and is advanced after each reply that adds goods.
     */
    private int recommendGoodsPage = 1;

    /**
     * Requests one page of recommended goods, appends it to recommendGoodsList and switches
     * between the grid and the empty-state view.
     */
    private void getGoodsData2() {
        NetGo.Param param = NetGo.Param.apply().add("type", "is_recommend");
        net().get(My.net.product_channel_list, ProductChannelListBean.class, param.add("page", recommendGoodsPage + ""), new NetGo.Listener() {
            @Override
            public void back(Object data) {
                // finishLoadMore runs at the start of back and again in error, handle and ending,
                // so the footer stops however the request completes.
                mSmartRefreshLayout.finishLoadMore();
                if (data instanceof ProductChannelListBean.DataBean) {
                    ProductChannelListBean.DataBean dataList = (ProductChannelListBean.DataBean) data;
                    // A reply with no pages means there are no recommended goods: the list is
                    // cleared, the page goes back to 1 and the empty-state view mLlSv replaces the
                    // grid.
                    if (dataList.getPages() <= 0) {
                        recommendGoodsList.clear();
                        recommendGoodsPage = 1;
                        mRecommendRv.setVisibility(View.GONE);
                        mLlSv.setVisibility(View.VISIBLE);
                    } else {
                        mRecommendRv.setVisibility(View.VISIBLE);
                        mLlSv.setVisibility(View.GONE);
                        // Pages are appended only while fewer goods are held than the server
                        // total. With a total of 25 and 10 per page: page 1 brings the list to 10,
                        // page 2 to 20, page 3 to 25 (leaving recommendGoodsPage at 4), and later
                        // loads add nothing.
                        if (recommendGoodsList.size() < dataList.getTotal()) {
                            // A first-page reply replaces the list instead of appending, which is
                            // how a refresh discards the items it held.
                            if (recommendGoodsPage == 1) recommendGoodsList.clear();
                            recommendGoodsPage++;
                            recommendGoodsList.addAll(dataList.getList());
                        }
                        mHomeRecommendListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void error() {
                super.error();
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            protected void handle(String data) {
                super.handle(data);
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            protected void ending() {
                super.ending();
                mSmartRefreshLayout.finishLoadMore();
            }
        });

    }


    /**
     * Empty-state view, shown instead of the recommend grid when the goods reply has no pages.
     */
    private NestedScrollView mLlSv;
    private RecyclerView mRecommendRv;
    private int mLastWidth;
    //最新的首页
    private RecyclerView mHomeBaseRv;
    private Banner mHomeBanner;
    private RecyclerView mBannerAdvRv;
    private HomeRecommendListAdapter mHomeRecommendListAdapter;
    private LinearLayout mMainTopLayout;
    //秒杀倒计时数据
    private SecKillTimeListBean.DataBean killTimeBean;
    //秒杀商品数据
    private List<SecKillGoodsListBean.DataBean> killGoodsListBeanList = new ArrayList<>();
    //秒杀状态
    private int kill_statusId;
    private int kill_selectId;
    /**
     * Latest home payload. It is replaced on each successful load and handed to the block adapter.
     */
    private HomeBean.DataBean mBean;
    private HomeAllKindsOfAdvAdapter mBannerAdvAdapter;
    /**
     * Created on the first successful home load and reused afterwards; later loads push new data
     * through setData instead of building a new adapter.
     */
    private HomeBaseTopAdapter mHomeBaseTopAdapter;
    //推荐商品
    private List<ProductChannelListBean.DataBean.ListBean> recommendGoodsList = new ArrayList<>();


    /**
     * Loads the home payload through SuperNet, refreshes the top banner from it and creates or
     * updates the block adapter.
     */
    private void gotoGetHomeData() {
        isLogin();
        SuperNet.updateHomeData(net(), new SuperNet.Back<HomeBean.DataBean>() {
            @Override
            protected void updateUi(HomeBean.DataBean data) {
                // The refresh spinner is finished before any other check, so it stops even when
                // the reply is null or the activity is closing.
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishRefresh();
                }
                // mContext is treated as an activity here; no UI work is done once it is
                // finishing.
                if (mContext != null && !mContext.isFinishing()) {
                    if (data == null) return;
                    mBean = data;
                    List<HomeBean.DataBean.PlateSortingBean> plate_sorting = mBean.getPlate_sorting();
                    if (plate_sorting != null) {
                        for (int i = 0; i < plate_sorting.size(); i++) {
                            HomeBean.DataBean.PlateSortingBean plateSortingBean = plate_sorting.get(i);
                            String code = plateSortingBean.getCode();
                            boolean is_show = plateSortingBean.getIs_show() == 1;
                            // Plates whose is_show is not 1 are skipped, so a hidden index_banner
                            // plate leaves the banner showing its previous slides.
                            if (!is_show) continue;
                            boolean is_adv = "banner".equals(plateSortingBean.getCode());


                            List<HomeBean.DataBean.PlateSortingBean> listAdv = new ArrayList<>();
                            listAdv.clear();
                            listAdv.add(plateSortingBean);
                            // Only the index_banner code is handled in this loop. Every other
                            // plate code matches the default case, and the block adapter receives
                            // the whole bean below.
                            switch (code) {
                                //获取首页Banner图片
                                case "index_banner":
                                    // The banner list is refilled in place and the banner
                                    // restarted with it, which keeps the listener's position
                                    // lookups in line with the slides shown.
                                    mBannerList.clear();
                                    mBannerList.addAll(mBean.getIndex_banner());
                                    mHomeBanner.setImages(mBannerList);
                                    mHomeBanner.start();

                                    if (is_adv) {
                                        mBannerAdvRv.setVisibility(View.VISIBLE);
                                        mBannerAdv.clear();
                                        mBannerAdv.addAll(listAdv);
                                        mBannerAdvAdapter.notifyDataSetChanged();
                                    } else {
                                        mBannerAdvRv.setVisibility(View.GONE);
                                    }

                                    break;

                                default:
                                    break;
                            }
                        }
                    }



                    // The first load creates the adapter and wires its callbacks once. The
                    // callbacks read fields and helpers of this fragment, so they keep working
                    // across later reloads.
                    if (mHomeBaseTopAdapter == null) {
                        mHomeBaseTopAdapter = new HomeBaseTopAdapter(getActivity(), mBean);
                        mHomeBaseRv.setAdapter(mHomeBaseTopAdapter);

                        mHomeBaseTopAdapter.setOnItemClickListener(new HomeBaseTopAdapter.OnItemClickListener() {


                            //秒杀广告图片跳转
                            @Override
                            public void onKillAdvClick() {
                                startActivity(new Intent(mContext, SeckillGoodsActivity.class));
                            }


                            //活动广告图片跳转
                            @Override
                            public void onActivityAdvClick(HomeBean.DataBean.ActivityBean data) {
                                if (FastClickUtils.getInstance().isFastClick()) {
                                    return;
                                }
                                gotoWho(data);
                            }

                            //活动广告图片跳转
                            @Override
                            public void onActivityBannerClick(HomeBean.DataBean.ActivityBean data) {
                                if (FastClickUtils.getInstance().isFastClick()) {
                                    return;
                                }
                                gotoWho(data);
                            }

                            //活动专区商品页跳转
                            @Override
                            public void onActivityGoodsClick(HomeBean.DataBean.ActivityBean.ListBeanX data) {
                                if (FastClickUtils.getInstance().isFastClick()) {
                                    return;
                                }
                                GoodsHelper.launch(getActivity(), data.getId());
                            }

                            //获取秒杀时间数据
                            @Override
                            public void getSecKillTimeData(int position) {
                                if (FastClickUtils.getInstance().isFastClick()) {
                                    return;
                                }
                            }

                            //获取秒杀商品数据
                            @Override
                            public void getSeckillGoods(int position, int kill_selectId, int kill_statusId) {
                                if (FastClickUtils.getInstance().isFastClick()) {
                                    return;
                                }
                            }


                            //秒杀商品跳转
                            @Override
                            public void onkillGoodsClick(HomeBean.DataBean.SeckillBean.ListBean killGoods) {
                                if (FastClickUtils.getInstance().isFastClick()) {
                                    return;
                                }
                                killGoods.getSales();
                                startActivity(new Intent(mContext, SeckillGoodsActivity.class));
                            }

                            //广告点击回调事件
                            @Override
                            public void onAdvClick(HomeBean.DataBean.PlateSortingBean data) {
                                if (FastClickUtils.getInstance().isFastClick()) {
                                    return;
                                }
                                advItemClick(data);

                            }

                            //导航活动区
                            @Override
                            public void onNavigationClick(HomeBean.DataBean.ProductCateBean productCateBean) {
                                if (FastClickUtils.getInstance().isFastClick()) {
                                    return;
                                }
                                gotoWho(productCateBean);

                            }

                            //四导航点击回调事件 如：品类id、商品id、第三方链接、活动id
                            @Override
                            public void on4TabClick(HomeBean.DataBean.IndexBannerBean indexBanner) {
                                if (FastClickUtils.getInstance().isFastClick()) {
                                    return;
                                }
                                // Fields are tried in order, and the category id and product id
                                // each return as soon as one is non-empty. After those, a
                                // third-party link and an activity type id are checked in turn.
                                if (!indexBanner.getParam().getProduct_cate_id().equals("")) {
                                    Intent intent = new Intent(getContext(), SearchActivity.class).putExtra("cid", Integer.valueOf(indexBanner.getParam().getProduct_cate_id())).putExtra("flag", 1);
                                    startActivity(intent);
                                    return;
                                }
                                if (!indexBanner.getParam().getProduct_id().equals("")) {
                                    GoodsHelper.launch(mContext, Integer.valueOf(indexBanner.getParam().getProduct_id()));
                                    return;
                                }

                                if (!indexBanner.getParam().getThird_part_id().equals("")) {
                                    // Only links that CommonUtils accepts as http are opened,
                                    // through an ACTION_VIEW intent handled by the system;
                                    // anything else shows a toast.
                                    if (CommonUtils.isHttpUrl(indexBanner.getParam().getThird_part_id())) {

                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_url = Uri.parse(indexBanner.getParam().getThird_part_id());
                                        intent.setData(content_url);
                                        startActivity(intent);

                                    } else {
                                        ToastUtil.showFaildShortToastCenter("这不是一个有效网址");
                                    }
                                }
                                if (!TextUtils.isEmpty(indexBanner.getParam().getProduct_type_id())) {
                                    startActivity(new Intent(getContext(), ActivityZoneActivity.class)
                                            .putExtra("type_id", Integer.parseInt(indexBanner.getParam().getProduct_type_id()))
                                            .putExtra("banner", "")
                                            .putExtra("title", "")
                                    );
                                }

                            }

                            //热卖榜跳转
                            @Override
                            public void onRankingClick(String begin, String end) {
                                if (FastClickUtils.getInstance().isFastClick()) {
                                    return;
                                }
                                // begin and end are passed through to RankingActivity unchanged.
                                RankingActivity.newInstance(getActivity(), begin, end);

                            }

                            //热卖榜商品跳转
                            @Override
                            public void onRankingGoodsClick(int id) {
                                if (FastClickUtils.getInstance().isFastClick()) {
                                    return;
                                }
                                GoodsHelper.launch(mContext, id);
                            }

                            //点播视频跳转
                            @Override
                            public void onPvVideoClick(HomeBean.DataBean.PvVideoBean homeBannerVideo) {
                                if (FastClickUtils.getInstance().isFastClick()) {
                                    return;
                                }
                                // Opens the video list at the clicked video's id, tagged with type
                                // pv.
                                startActivity(myIntent(VideoListActivity.class)
                                        .putExtra("video_id", homeBannerVideo.getId())
                                       .putExtra("type", "pv"));
                            }

                            //普通视频跳转
                            @Override
                            public void onNormalVideoClick(HomeBean.DataBean.NormalVideoBean normalVideoBean) {
                                if (FastClickUtils.getInstance().isFastClick()) {
                                    return;
                                }
                                startActivity(MiaoYVideoActivity.class);
                            }

                            //处理直播间逻辑
                            @Override
                            public void onLiveClick(HomeBean.DataBean.LiveRoomBean.ListBean liveBean) {
                                if (FastClickUtils.getInstance().isFastClick()) {
                                    return;
                                }
                                //登录拦截
                                LoginHelper.gotoLoginIfNoLogin(isLoggedIn -> {
                                    if (!isLoggedIn) {
                                        return;
                                    }
                                    int status  = liveBean.getStatusX();
                                    Intent mIntent = myIntent(LiveActivity.class);
                                    // Pending (0) and closed (2) rooms also carry the host's
                                    // avatar and nickname, while live (1) rooms carry only id and
                                    // poster. Any other status launches with no extras.
                                    switch (status){
                                        case 0://待开播
                                            mIntent.putExtra("room_id", liveBean.getId())
                                                    .putExtra("room_poster", liveBean.getPoster())
                                                    .putExtra("head_pic", liveBean.getHead_pic())
                                                    .putExtra("anchor_name", liveBean.getNickname());
                                            break;
                                        case 1://直播中
                                            mIntent.putExtra("room_id", liveBean.getId())
                                                    .putExtra("room_poster", liveBean.getPoster());
                                            break;
                                        case 2://已关播
                                            mIntent.putExtra("room_id", liveBean.getId())
                                                    .putExtra("room_poster", liveBean.getPoster())
                                                    .putExtra("head_pic", liveBean.getHead_pic())
                                                    .putExtra("anchor_name", liveBean.getNickname());
                                            break;
                                    }
                                    //执行操作
                                    LiveActivity.launchMe((MainActivity)getActivity(),mIntent);
                                });
                            }

                        });
                    } else {
                        // Later loads clear the cached seckill time data and hand the adapter the
                        // fresh bean.
                        mHomeBaseTopAdapter.setKillTimeBean(null);
                        mHomeBaseTopAdapter.setData(mBean);
                    }

                }
            }
        });

    }

    /**
     * Slides for the top banner, refilled from index_banner on every home load. The banner
     * listener indexes this list, and the image loader casts its entries.
     */
    private List<HomeBean.DataBean.IndexBannerBean> mBannerList = new ArrayList<>();
    /*
    * 广告banner
    * */
    private List<HomeBean.DataBean.PlateSortingBean> mBannerAdv = new ArrayList<>();

    /**
     * Configures the top banner once: five seconds between slides, and a loader that builds
     * rounded slide views and loads each slide's image with Glide.
     */
    private void initBanner() {
        mHomeBanner.setBannerStyle(1);
        mHomeBanner.setIndicatorGravity(6);
        mHomeBanner.setDelayTime(5000);
        //设置图片加载器
        mHomeBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The cast requires every image passed to setImages to be an IndexBannerBean,
                // which holds because only mBannerList is passed.
                HomeBean.DataBean.IndexBannerBean indexBannerBean = (HomeBean.DataBean.IndexBannerBean) path;
                GlideUtil.loadPhoto(mContext, imageView, indexBannerBean.getImage_url());
            }

            @Override
            public ImageView createImageView(Context context) {
                // Each slide is a rounded image with 10dp corners, stretched to fill, with 12dp of
                // padding on each side.
                RoundedImageView imageView = new RoundedImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setCornerRadius(AutoSizeUtils.dp2px(mContext, 10));
                imageView.setPadding(AutoSizeUtils.dp2px(mContext, 12), 0, AutoSizeUtils.dp2px(mContext, 12), 0);
                return imageView;
            }

        });
    }

    /**
     * Fills the notice marquee from the message list reported through the HomeUpdateView callback.
     */
    @Override
    public void onGetMessageSuccess(boolean isSuccess, MessagesGetListBean messagesGetListBean) {
        if (isSuccess) {
            // Only a successful result replaces the notices; on failure the marquee keeps its
            // previous messages.
            mMessageStrList.clear();
            List<MessagesGetListBean.DataBean.ListBean> list = messagesGetListBean.getData().getList();
            for (MessagesGetListBean.DataBean.ListBean listBean : list) {
                mMessageStrList.add(listBean.getMessage());
            }
            mMessageList.clear();
            mMessageList.addAll(list);
            if (mMessageStrList.size() > 0) {
                mNoticeRl.setVisibility(View.VISIBLE);
                mNoticeMv.startWithText("");//启动文字
                mNoticeMv.startWithList(mMessageStrList);//启动多条文字
            } else {
                // INVISIBLE rather than GONE keeps the notice row's space in the layout when there
                // are no messages.
                mNoticeRl.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Request code 200 ties this request to onRequestPermissionsResult, which opens the scanner
     * once permission is granted.
     */
    private void getRuntimePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permission = {Manifest.permission.CAMERA};
            // If the permission is already granted, the scanner opens at once; if it is denied,
            // the system dialog is requested.
            boolean mPermission = getActivity().checkSelfPermission(permission[0]) == PackageManager.PERMISSION_DENIED;
            if (mPermission) {
                requestPermissions(permission, 200);
            } else {
                launch(CaptureActivity.class);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 200) {
            // Any denied entry ends the handling; the scanner opens only when every result is
            // granted.
            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_DENIED) {
                    //当拒绝了某个权限时，直接返回，不再继续进行下一步操作
                    return;
                }
            }
            launch(CaptureActivity.class);
        }
    }

    private void openService() {
        // Camera permission is requested through XXPermissions before the chat opens. On a full
        // grant, a sign request is made and its metadata is passed to EChatActivity.openChat.
        XXPermissions.with(mContext)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> grantedList, boolean isAll) {
                        if (isAll) {
                            HttpUtil.echatSign(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    EchantSignBean signBean = new Gson().fromJson(response.body(), EchantSignBean.class);
                                    EChatActivity.openChat(getContext(), "YOUR_ECHAT_COMPANY_ID", "", signBean.getData().getMetadata(), null, "", "YOUR_ECHAT_SERVICE_ID");
                                }
                            });
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // When quick is set, the user is told the camera is needed and taken to
                        // the app's permission settings; otherwise only a console line is printed.
                        if (quick) {
                            toast("秒丫需要照相机权限,请开启权限");
                            XXPermissions.gotoPermissionSettings(mContext);
                        } else {
                            System.out.println("测试失败了");
                        }
                    }
                });
    }
}
