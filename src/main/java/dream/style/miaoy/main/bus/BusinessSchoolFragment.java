/*
 * Builds a dashboard screen from stacked sections in a single RecyclerView: account balances, team
 * members, daily articles, and today's flash-sale time slots with their goods. initData registers
 * for EventBus, creates the AdMan that owns rvData, and registers every section adapter once
 * through setAdData. When school data reaches updateBusinessSchoolIndexUi (via getSchoolData's
 * callback), the lists are refilled, the sections are re-added in display order, and a request for
 * sale time slots starts. That request in turn loads goods for the server-selected slot. Adapters
 * read the fragment's fields at bind time, so each field is written before updateAdUi or a notify
 * call triggers a rebind. A top-right popup menu leads to pay-password and bank-card screens.
 */
package dream.style.miaoy.main.bus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.LayoutHelper;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.miaoy.ad.AdMan;
import dream.style.club.miaoy.ad.DvAdapter;
import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.club.miaoy.base.BaseFragment;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.BusinessSchoolIndexBean;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.club.miaoy.view.LinPopWin;
import dream.style.club.miaoy.view.LinProBar;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.ArticleCateBean;
import dream.style.miaoy.bean.LevelSettingBean;
import dream.style.miaoy.bean.SecKillGoodsListBean;
import dream.style.miaoy.bean.SecKillTimeListBean;
import dream.style.miaoy.event.UpdateBusinessEvent;
import dream.style.miaoy.main.bus.bankcardDetail.BankCardDetail2Activity;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.util.play.DisplayUtil;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.play.LogUtils;
import dream.style.miaoy.util.play.SrlUtil;
import dream.style.miaoy.util.play.ViewUtil;
import dream.style.miaoy.wxapi.WxTool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 创业营地
 */
public class BusinessSchoolFragment extends BaseFragment {


    /**
     * ButterKnife fills the view fields below from fragment_business_school; initData and every
     * later callback use them, so they must be bound before initData runs.
     */
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_top_right_more)
    LinearLayout llTopRightMore;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_1)
    TextView tvEmpty1;
    @BindView(R.id.recyclerview_layout)
    View recyclerview_layout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    /**
     * Becomes true once updateBusinessSchoolIndexUi has rendered data; while it is false,
     * updateFragmentData asks for data again each time it runs.
     */
    private boolean updateUIOk;

    /**
     * Created in initData around rvData; sections are registered, ordered, counted and hidden
     * through it by keys that are either string resource ids or My.ad constants.
     */
    private AdMan adMan;
    /**
     * Cleared and refilled with the single latest school bean, so the account section binds
     * position 0 from it.
     */
    private List<BusinessSchoolIndexBean.DataBean> myAccountList = new ArrayList<>();
    /**
     * Refilled only when the response carries a non-empty team; an empty or null team in a later
     * response leaves the earlier members in place.
     */
    private List<BusinessSchoolIndexBean.DataBean.TeamBean> myTeamList = new ArrayList<>();
    /**
     * Filled by getArticleCate; the daily-info grid binds each position from it.
     */
    private List<ArticleCateBean.DataBean> articleList = new ArrayList<>();
    private DvAdapter myAccountAdapter;
    /**
     * Kept for LeftTitleAdapter, which builds the WeChat share dialog with it.
     */
    FragmentManager fm;
    /**
     * Created on the first share click by LeftTitleAdapter and reused on later clicks.
     */
    BaseDialog dialog;
    /**
     * Last time-slot response; the slot strip reads the section list and each slot's choose flag
     * from it, and clicks mutate those flags in place.
     */
    private SecKillTimeListBean.DataBean killTimeBean;
    private int secKillId;//秒杀id
    /**
     * Read by every goods row at bind time: 3 hides the progress bar and shows coming_soon, and 1
     * labels the button buy_now instead of snap_up_now.
     */
    private int kill_statusId;//状态id，若是预售，则隐藏进度条
    /**
     * Created lazily on the first goods response and then cleared and refilled, so the goods
     * adapter always reads the same list instance.
     */
    private List<SecKillGoodsListBean.DataBean> killGoodsListBeanList;
    BusinessSchoolIndexBean.DataBean bean;
    private boolean isClickToGetGoodsByTimeFirst = false;
    /**
     * Chooses both the text and icon of the menu's password item and which password screen it
     * opens.
     */
    private boolean hasSetPayPwd;//是否设置支付密码
    /*账户信息字段*/
    String balance = "0.00";
    /**
     * The four account strings start as "0.00", are overwritten whenever the account row binds,
     * and are passed as extras by gotoCurrencyPAccount.
     */
    String canWithDraw = "0.00";
    String cannotWithDraw = "0.00";
    String earnings = "0.00";

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_business_school;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Stored because LeftTitleAdapter needs a FragmentManager to create the share dialog.
        fm = getFragmentManager();
        tvTopTitle.setText(R.string.business_school);


        // Paired with the unregister in onDestroy so the bus does not keep this fragment after it
        // is destroyed.
        EventBus.getDefault().register(this);
        // Must exist before setAdData, which registers every section adapter into it.
        adMan = new AdMan(rvData, 0, 10);
        // Registers the adapters once; which sections are shown, and in what order, is decided
        // later by prepare/addAd in updateBusinessSchoolIndexUi.
        setAdData();
        // A pull on srl calls getData through this listener.
        SrlUtil.home(srl).canRefreshData(new SrlUtil.RefreshListener() {
            @Override
            protected void refresh() {
                getData();
            }
        }).momoRefresh();
    }

    LevelSettingBean levelSettingBean;

    /**
     * Fills levelSettingBean only when the body's "status" is 200; on any other status or a parse
     * exception the previous value is kept silently.
     */
    private void levelSetting() {
        HttpUtil.levelSetting(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String s = response.body();
                try {
                    JSONObject json = new JSONObject(s);
                    if (json.getInt("status") == 200) {
                        levelSettingBean = new Gson().fromJson(s, LevelSettingBean.class);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void getArticleCate() {
        // On success the NetGo listener hands back a List of article beans; other object types are
        // ignored.
        net().get(My.net.businessArticleCate, ArticleCateBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object object) {
                if (object instanceof List) {
                    List<ArticleCateBean.DataBean> data = (List<ArticleCateBean.DataBean>) object;
                    // Clearing before addAll keeps a repeated load from duplicating articles; the
                    // new size then becomes the daily_info item count.
                    articleList.clear();
                    articleList.addAll(data);
                    int hasItemCount = articleList.size();
                    adMan.updateAdUi(My.ad.daily_info, hasItemCount);
                }
            }
        });

    }

    private void getSchoolData() {
        // The refresh indicator is stopped first so it ends whether the bean is usable or not; a
        // null bean switches to the empty placeholder.
        SuperNet.updateSchoolData(net(), new SuperNet.Back<BusinessSchoolIndexBean.DataBean>() {
            @Override
            protected void updateUi(BusinessSchoolIndexBean.DataBean dataBean) {
                srl.finishRefresh();
                if (dataBean == null) showEmptyUi();
                else updateBusinessSchoolIndexUi(dataBean);
            }
        });
    }

    @Override
    protected void updateFragmentData() {
        super.updateFragmentData();
        // Reloads on each fragment update until the first successful render; after that, only a
        // refresh reloads.
        if (!updateUIOk) getData();
    }

    /**
     * 更新UI显示效果
     */
    private void updateBusinessSchoolIndexUi(BusinessSchoolIndexBean.DataBean bean) {
        this.bean = bean;
        rvData.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);

        // Clear-then-add keeps the account section at exactly one entry, read at position 0.
        myAccountList.clear();
        myAccountList.add(bean);

        //初始化付款密码是否存在
        if (bean.getHas_pay_pwd() == 1) hasSetPayPwd = true;
        else hasSetPayPwd = false;

        // The team count is pushed to the team section only when members exist; otherwise the
        // section keeps its placeholder row.
        if (bean.getTeam() != null && bean.getTeam().size() > 0) {
            myTeamList.clear();
            myTeamList.addAll(bean.getTeam());
            adMan.updateAdUi(My.ad.my_team_view, myTeamList.size());
        }

        // After prepare, the order of the addAd calls below is the on-screen order, each title
        // followed by its content; the time-slot strip and the goods list share the single
        // kill_today title.
        adMan.prepare();
        adMan.addAd(R.string.account_information);
        adMan.addAd(My.ad.account_view);

        adMan.addAd(R.string.my_team);
        adMan.addAd(My.ad.my_team_view);

        adMan.addAd(R.string.daily_information);
        adMan.addAd(My.ad.daily_info);

        adMan.addAd(R.string.kill_today);
        adMan.addAd(My.ad.today_kill_time);
        adMan.addAd(My.ad.today_kill_goods);


        // One notify after all additions rebinds the whole list at once, before scrolling back to
        // the top.
        adMan.notifyDataSetChanged();
        adMan.scrollToTop();
        //获取秒杀时间段，再根据选中的时间段获取秒杀商品
        getSecKillTimeData();
        // Set as soon as the time-slot request is sent, not when it returns, so a failed sale
        // request does not cause updateFragmentData to reload.
        updateUIOk = true;
    }

    private void showEmptyUi() {
        // Swaps the list for the placeholder; the placeholder's icon and texts are reset on every
        // call.
        rvData.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);

        ivIcon.setImageDrawable(getActivity().getDrawable(R.drawable.ic_rv_empty_6));
        tvEmpty.setText(R.string.signal_lost);
        tvEmpty1.setText(R.string.please_refresh_the_page);
    }

    //请求错误后，要结束刷新
    @Override
    public void onError(int tag, String msg) {
        super.onError(tag, msg);
        // A failed request still ends the pull-to-refresh animation; otherwise the spinner would
        // keep running.
        srl.finishRefresh();
    }

    private void getData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateBusinessEvent event) {
    }

    /*添加各个布局*/
    private void setAdData() {
        // Each call registers a title adapter and then its content adapter, except the goods list,
        // which sits under the kill_today title added by the time-slot builder.
        addMyAccountView();
        addMyTeamViewByLine();
        addDailyInfoView();
        addKillTodayTimeViewByRv();
        addKillTodayGoodsViewByLine();
    }


    /*获取今日秒杀时间*/
    private void getSecKillTimeData() {

        // Success yields a DataBean holding the slot list and the server-chosen index; other
        // object types change nothing.
        net().get(My.net.seckill_time_list, SecKillTimeListBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object object) {
                if (object instanceof SecKillTimeListBean.DataBean) {
                    killTimeBean = (SecKillTimeListBean.DataBean) object;

                    List<SecKillTimeListBean.DataBean.SeckillSectionBean> seckill_section = killTimeBean.getSeckill_section();
                    int seckill_selected_index = killTimeBean.getSeckill_selected_index();
                    LogUtils.e("打印秒杀选中坐标：" + seckill_selected_index);
                    // An empty slot list hides the title, the slot strip and the goods list
                    // together.
                    if (seckill_section.size() > 0) {
                        //更新时间段ui
                        if (seckill_selected_index < seckill_section.size())
                            seckill_section.get(seckill_selected_index).setChoose(true);
                        // The strip is one outer row holding a horizontal list, so its count is 1;
                        // the outer bind sets the inner count from seckill_section.
                        adMan.updateAdUi(My.ad.today_kill_time, 1);
                        // The slot at the server's selected index supplies the id and status for
                        // the first goods request.
                        int id = seckill_section.get(seckill_selected_index).getId();
                        int statusX = seckill_section.get(seckill_selected_index).getStatusX();
                        //获取秒杀商品，获取秒杀商品数量
                        getSecKillGoodsData(id, statusX);
                    } else {
                        //秒杀头部，时间段，商品全部隐藏
                        adMan.hideAd(R.string.kill_today);
                        adMan.hideAd(My.ad.today_kill_time);
                        adMan.hideAd(My.ad.today_kill_goods);
                    }

                }
            }

            @Override
            public void error() {
                super.error();
                //秒杀头部，时间段，商品全部隐藏
                adMan.hideAd(R.string.kill_today);
                adMan.hideAd(My.ad.today_kill_time);
                adMan.hideAd(My.ad.today_kill_goods);
            }

            @Override
            protected void ending() {
                // ending also stops the refresh indicator for the time-slot request.
                super.ending();
                srl.finishRefresh();
            }
        });
    }

    /*获取秒杀商品列表*/
    @SuppressLint("SetTextI18n")
    private void getSecKillGoodsData(int id, int statusId) {
        // The id and status are stored before the request is sent, so goods rows and their click
        // handlers use the slot most recently asked for, even while the response is pending.
        this.secKillId = id;
        this.kill_statusId = statusId;
        // The slot id is sent as the seckill_id parameter in string form.
        net().get(My.net.seckill_goods_list, SecKillGoodsListBean.class, NetGo.Param.apply().add("seckill_id", "" + secKillId), new NetGo.Listener() {
            @Override
            public void back(Object object) {
                if (object instanceof List) {
                    List<SecKillGoodsListBean.DataBean> data = (List<SecKillGoodsListBean.DataBean>) object;

                    // Lazy creation followed by clear-then-addAll replaces the previous slot's
                    // goods without changing the list instance.
                    if (killGoodsListBeanList == null)
                        killGoodsListBeanList = new ArrayList<>();
                    killGoodsListBeanList.clear();
                    killGoodsListBeanList.addAll(data);
                    int hasItemCount = killGoodsListBeanList.size();
                    LogUtils.e("请求秒杀商品成功：" + hasItemCount);
                    // Setting the goods section's count to the new size triggers the rebind of its
                    // rows.
                    adMan.updateAdUi(My.ad.today_kill_goods, hasItemCount);

                }
            }
        });
    }

    /*添加文字标题布局*/
    private void addLeftTitleView(int titleId, boolean showMore, int moreTextId) {
        // The title adapter is keyed by its own string resource id, the same key that addAd and
        // hideAd use for the title row, and it shows one item.
        adMan.addAdapter(titleId, "左边标题", new LeftTitleAdapter(this, R.layout.layout_item_left_title, 1, titleId, showMore, moreTextId));
    }

    /**
     * 分享网页到微信
     *
     * @param isFriends 分享目标
     */
    final void share(boolean isFriends) {
        // Fixed share text and a bitmap of the app logo are passed to WxTool; isFriends comes from
        // the share dialog's listener in LeftTitleAdapter.
        String name = "你好呀！", description = "我给你分享了一个图片！", url = "https://www.baidu.com";

        Bitmap bitmap = ViewUtil.drawableToBitmap(getResources().getDrawable(R.drawable.icon_logo));
        WxTool.shareTextBitmap(name, description, url, bitmap, isFriends);
    }

    /*今日秒杀时间段*/
    private void addKillTodayTimeViewByRv() {
        addLeftTitleView(R.string.kill_today, false, 0);
        // A single outer row whose layout holds a horizontal RecyclerView of time slots.
        adMan.addAdapter(My.ad.today_kill_time, "今日秒杀时间", new DvAdapter(R.layout.layout_item_rv_h) {
            @Override
            public LayoutHelper setLayoutHelper() {
                return getSingleLayoutHelper();
            }

            @Override
            protected void showView(RvHolder holder, int position) {
                //刷新秒杀头部，重新设置数量就行，具体设置在位置设置界面设置
                RecyclerView rv = holder.get(R.id.rv);
                // The outer bind only resizes the inner list; text and selection styling are set
                // by the inner adapter.
                if (killTimeBean != null) {
                    List<SecKillTimeListBean.DataBean.SeckillSectionBean> seckill_section = killTimeBean.getSeckill_section();
                    if (seckill_section != null)
                        getRvAdapter(rv, position).updateItemCount(seckill_section.size());
                }
            }

            @Override
            protected RvAdapter setRvAdapter(RecyclerView rv, int position) {
                rv.setItemAnimator(null);
                rv.setHasFixedSize(true);
                // The inner list starts with zero items until the outer bind supplies the slot
                // count.
                return new RvAdapter(rv, R.layout.layout_item_kill_today_time, 0) {

                    @Override
                    protected void showView(RvHolder holder, int position) {

                        boolean hasTime;
                        // Guards against positions beyond the current slot list, which can happen
                        // while counts and data are out of step.
                        hasTime = killTimeBean != null && killTimeBean.getSeckill_section() != null && position < killTimeBean.getSeckill_section().size();
                        if (hasTime) {
                            List<SecKillTimeListBean.DataBean.SeckillSectionBean> seckill_section = killTimeBean.getSeckill_section();
                            int size = seckill_section.size();
                            holder.setAllItemMargins(14, 0);
                            SecKillTimeListBean.DataBean.SeckillSectionBean seckillSectionBean = seckill_section.get(position);
                            String startTime = seckillSectionBean.getStart_time();
                            String[] split = startTime.split(" ");
                            // start_time must contain a space; the first five characters after it
                            // are shown, so a time part of "10:00:00" becomes "10:00".
                            String timeStr = new StringBuffer(split[1]).substring(0, 5);
                            LogUtils.e("秒杀剩余时间：" + seckillSectionBean.getRemaining_time());
                            int statusX = seckillSectionBean.getStatusX();
                            String tomorrow = "";
                            // Compares the start time in ms with My.time.tomorrow(); a slot
                            // starting at or after that value gets the tomorrow prefix, which is
                            // used only for status 3.
                            if (My.time.data2timeMs(startTime) - My.time.tomorrow() >= 0) {
                                tomorrow = getString(R.string.tomorrow);
                            }
                            // Status 1 shows over, 2 shows snapped_up, and 3 shows coming_soon
                            // with the possible prefix; any other status sets no text.
                            if (statusX == 1) {//已抢光
                                holder.setText(R.id.tv_time, timeStr);
                                holder.setText(R.id.tv_state, getString(R.string.over));
                            } else if (statusX == 2) {//抢购中
                                holder.setText(R.id.tv_time, timeStr);
                                holder.setText(R.id.tv_state, getString(R.string.snapped_up));
                            } else if (statusX == 3) {//即将开始
                                holder.setText(R.id.tv_time, tomorrow + timeStr);
                                holder.setText(R.id.tv_state, getString(R.string.coming_soon));
                            }
                            //设置选中或者未选中样式
                            if (seckillSectionBean.isChoose()) {
                                holder.setTextColor(R.id.tv_time, 0xffe81758);
                                holder.setTextColor(R.id.tv_state, 0xffffffff);
                                holder.setBackgroundRes(R.id.tv_state, R.drawable.bg_kill_today);
                            } else {
                                holder.setTextColor(R.id.tv_time, Color.parseColor("#ff999999"));
                                holder.setTextColor(R.id.tv_state, Color.parseColor("#ff999999"));
                                holder.setBackgroundRes(R.id.tv_state, 0);
                            }

                            //点击事件
                            holder.setItemAntiQuickClick((v) -> {
                                //显示当前选中

                                SecKillTimeListBean.DataBean.SeckillSectionBean seckillSectionBean1 = seckill_section.get(position);
                                // Tapping the slot that is already selected does nothing, so no
                                // duplicate goods request is sent.
                                if (seckillSectionBean1.isChoose()) return;
                                // Clearing every flag before setting the tapped one keeps exactly
                                // one slot selected.
                                for (int i = 0; i < size; i++) {
                                    SecKillTimeListBean.DataBean.SeckillSectionBean sectionBean = seckill_section.get(i);
                                    sectionBean.setChoose(false);
                                }
                                seckillSectionBean1.setChoose(true);
                                //按点击的时间段重新获取秒杀商品
                                getSecKillGoodsData(seckillSectionBean.getId(), seckillSectionBean.getStatusX());
                                // Rebinds every inner row so the old and new selections are
                                // restyled.
                                notifyDataSetChanged();
                            });
                        }
                    }

                    @Override
                    protected RecyclerView.LayoutManager layoutManager(Context context) {
                        return horizontalLinearManagerCanSetScroll(true);
                    }
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }
        });
    }

    /*今日秒杀商品列表*/
    private void addKillTodayGoodsViewByLine() {
        // Starts with zero rows; getSecKillGoodsData sets the count after each goods response.
        adMan.addAdapter(My.ad.today_kill_goods, "今日秒杀商品", new DvAdapter(R.layout.layout_item_zone_kill_today, 0) {
            @Override
            public LayoutHelper setLayoutHelper() {
                return getVerticalLinearMarginTopHelper(10, 7);
            }

            @Override
            protected void showView(RvHolder holder, int position) {

                // Skips binding when the position is past the current goods list.
                if (killGoodsListBeanList != null && position < killGoodsListBeanList.size()) {
                    SecKillGoodsListBean.DataBean dataBean = killGoodsListBeanList.get(position);
                    LogUtils.e("今日秒杀商品：" + dataBean);
                    holder.loadFilletCenterCropImage(R.id.iv_icon, dataBean.getImage(), 5);
                    holder.setText(R.id.tv_detail, dataBean.getProduct_name());
                    // pv is parsed as a double; a positive value such as "5" selects points
                    // pricing, while "0" falls through to the VIP or normal price display.
                    boolean isScoreKill = Double.valueOf(dataBean.getPv()) > 0;
                    if (isScoreKill) {
                        //可以用积分秒杀
                        //获得预售价格
                        holder.setText(R.id.tv_presale_price, "￥" + dataBean.getSeckill_price());
                        // Points pricing shows the sale price and the integral label plus pv, and
                        // clears the preferential text.
                        holder.setTextStart(R.id.tv_original_price, getResources().getString(R.string.integral) + dataBean.getPv());
                        holder.setText(R.id.tv_preferential, "");
                    } else {
                        //不能用积分秒杀
                        if (My.level.isLargeVip()) {
                            //获得预售价格
                            holder.setText(R.id.tv_presale_price, "￥" + dataBean.getSeckill_price());
                            // A large-VIP user sees the sale price and an earn label plus the
                            // preferential price.
                            holder.setTextStart(R.id.tv_original_price, getResources().getString(R.string.earn_) + dataBean.getPreferential_price());
                            holder.setText(R.id.tv_preferential, "");
                        } else {
                            //原价
                            holder.setText(R.id.tv_presale_price, "￥" + dataBean.getSeckill_price());

                            // Other users see the market price struck through in grey.
                            TextView textView = holder.get(R.id.tv_original_price);
                            textView.setText("￥" + dataBean.getMarket_price());
                            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                            textView.setTextColor(Color.parseColor("#ff999999"));
                        }
                    }

                    //进度条
                    LinProBar lpb = holder.get(R.id.lpb);

                    // Status 3 (coming soon) hides the progress bar and shows a coming_soon button
                    // instead of sale progress.
                    if (kill_statusId == 3) {
                        lpb.setVisibility(View.GONE);
                        holder.setBackgroundRes(R.id.tv_buy_now, R.drawable.bg_r10_yellow_huiyuan);
                        holder.setText(R.id.tv_buy_now, R.string.coming_soon);
                    } else {
                        lpb.setVisibility(View.VISIBLE);
                        lpb.setProgressBackgroundColor(My.color.bg_progress);
                        lpb.setProgressBarColor(0xffe81758);
                        lpb.setBackgroundResource(R.drawable.bg_progress_r2);
                        //进度条
                        String percentSold = dataBean.getPercent_sold();
                        String[] split = percentSold.split("%");
                        // percent_sold is split on "%" and its first part parsed as an integer, so
                        // "85%" gives 85.
                        Integer number = Integer.valueOf(split[0]);
                        // 100 or more shows sold_out on both the label and the button; 90 to 99
                        // keeps selling with a red sold_out2 button; below 90 the button text
                        // depends on whether the status is 1.
                        if (number >= 100) {
                            //已售完
                            holder.setText(R.id.tv_process, R.string.sold_out);
                            holder.setBackgroundRes(R.id.tv_buy_now, R.drawable.bg_r10_fccc);
                            holder.setText(R.id.tv_buy_now, R.string.sold_out);
                        } else if (number >= 90) {
                            holder.setText(R.id.tv_process, getString(R.string.sold) + percentSold + "%");
                            holder.setBackgroundRes(R.id.tv_buy_now, R.drawable.bg_r10_red);
                            holder.setText(R.id.tv_buy_now, R.string.sold_out2);
                        } else {
                            holder.setText(R.id.tv_process, getString(R.string.sold) + percentSold + "%");
                            holder.setBackgroundRes(R.id.tv_buy_now, R.drawable.bg_r10_main1);
                            if (kill_statusId == 1) holder.setText(R.id.tv_buy_now, R.string.buy_now);
                            else holder.setText(R.id.tv_buy_now, R.string.snap_up_now);
                        }
                        // The parsed integer drives the bar, so a value above 100 is passed
                        // through unchanged.
                        lpb.updateProgress(number);
                    }


                    //跳转到商品详情页
                    holder.setItemClick((v) -> {
                        // secKillId is read at click time and, being set before each goods
                        // request, matches the slot whose goods are listed.
                        GoodsHelper.launch(getActivity(), dataBean.getProduct_id(), BusinessSchoolFragment.this.secKillId);
                    });

                }

            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }
        });
    }

    /*每日资讯*/
    private void addDailyInfoView() {
        addLeftTitleView(R.string.daily_information, false, 0);
        // Starts with zero cells; getArticleCate sets the count to the article list size.
        adMan.addAdapter(My.ad.daily_info, "表格图片", new DvAdapter(R.layout.layout_item_iv_tv_tv, 0) {
            @Override
            public LayoutHelper setLayoutHelper() {
                return getGridLayoutHelper(2, 15, 10, 14, 0, 14, 10);
            }

            @Override
            protected void showView(RvHolder holder, int position) {
                // Nothing is bound while no articles are loaded.
                if (articleList.size() == 0) {
                    return;
                }
                ImageView imageView = holder.get(R.id.iv_icon);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.loadFilletCenterCropImage(R.id.iv_icon, articleList.get(position).getImage(), 10);
                TextView tv_name_title = holder.get(R.id.tv_name);
                tv_name_title.setTextSize(12);
                tv_name_title.getPaint().setFakeBoldText(true);
                tv_name_title.setText(articleList.get(position).getTitle());
                TextView tv_name = holder.get(R.id.tv_name1);
                tv_name.setTextSize(10);
                tv_name.setText(articleList.get(position).getIntr());
                holder.setItemClick((v) -> {
                    // The detail screen receives the article id as a string plus its image and
                    // title.
                    Intent intent = myIntent(NewcomerGettingActivity.class);
                    intent.putExtra("id", "" + articleList.get(position).getId());
                    intent.putExtra("image", articleList.get(position).getImage());
                    intent.putExtra("title", articleList.get(position).getTitle());
                    startActivity(intent);
                });

            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }
        });
    }

    /*我的团队*/
    private void addMyTeamViewByLine() {

        addLeftTitleView(R.string.my_team, true, R.string.more);

        // One outer row whose inner RecyclerView is rebuilt with a new RvAdapter on every bind.
        adMan.addAdapter(My.ad.my_team_view, "线性图片", new DvAdapter(R.layout.layout_business_school_myteam) {
            @Override
            public LayoutHelper setLayoutHelper() {
                return getSingleLayoutHelper();
            }

            @Override
            protected void showView(RvHolder holder, int position) {
                // With members, each one becomes an item of a horizontal list with its avatar and
                // nickname, and tapping any of them opens MyTeamActivity.
                if (myTeamList.size() > 0) {
                    RecyclerView rv = holder.get(R.id.rv);
                    new RvAdapter(rv, R.layout.layout_item_iv_tv_warp, myTeamList.size()) {

                        @Override
                        protected void showView(RvHolder holder, int position) {

                            BusinessSchoolIndexBean.DataBean.TeamBean teamBean = myTeamList.get(position);
                            holder.itemView.setPadding(DisplayUtil.dp2px(5), 0, 0, 0);
                            holder.loadCircleImage(R.id.iv_icon, teamBean.getHead_pic(), R.drawable.ic_default_portrait);
                            TextView tv_name = holder.get(R.id.tv_name);
                            tv_name.setText(teamBean.getNickname());
                            tv_name.setTextSize(10);
                            tv_name.setTextColor(0xff333333);
                            holder.setItemClick((v) -> {
                                startActivity(myIntent(MyTeamActivity.class));
                            });
                        }

                        @Override
                        protected RecyclerView.LayoutManager layoutManager(Context context) {
                            return horizontalLinearManager(6);
                        }
                    }.show();
                } else {
                    // Without members, one placeholder item shows the default portrait and
                    // temporarily_no, and a tap opens MyTeamActivity with group_id 0.
                    RecyclerView rv = holder.get(R.id.rv);
                    new RvAdapter(rv, R.layout.layout_item_iv_tv_warp, 1) {

                        @Override
                        protected void showView(RvHolder holder, int position) {
                            holder.itemView.setPadding(DisplayUtil.dp2px(5), 0, 0, 0);
                            holder.loadCircleImage(R.id.iv_icon, R.drawable.ic_default_portrait);
                            TextView tv_name = holder.get(R.id.tv_name);
                            tv_name.setText(R.string.temporarily_no);
                            tv_name.setTextSize(10);
                            tv_name.setTextColor(0xff333333);
                            holder.setItemClick((v) -> {
                                startActivity(myIntent(MyTeamActivity.class).putExtra("group_id", 0));
                            });
                        }

                        @Override
                        protected RecyclerView.LayoutManager layoutManager(Context context) {
                            return verticalLinearManager(1);
                        }
                    }.show();
                }

            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }
        });
    }

    /**
     * 账户信息
     */
    @SuppressLint("SetTextI18n")
    private void addMyAccountView() {
        // The title row goes in before the account row is registered, so it appears above it.
        addLeftTitleView(R.string.account_information, false, 0);

        myAccountAdapter = new DvAdapter(R.layout.layout_item_pb_account) {
            @Override
            public LayoutHelper setLayoutHelper() {
                return getSingleLayoutHelperDefaultHor(15, 10);
            }

            @Override
            protected void showView(RvHolder holder, int position) {
                if (myAccountList.size() > 0) {
                    BusinessSchoolIndexBean.DataBean dataBean = myAccountList.get(position);
                    // Binding writes the shown values into the fragment fields, so
                    // gotoCurrencyPAccount passes the amounts on screen.
                    balance = dataBean.getBalance();
                    canWithDraw = dataBean.getCan_withdraw_balance();
                    cannotWithDraw = dataBean.getNo_withdraw_balance();
                    earnings = dataBean.getEarnings();
                    holder.setText(R.id.tv_balance, balance);
                    holder.setText(R.id.tv_can_withdraw, canWithDraw);
                    holder.setText(R.id.tv_cannot_withdraw, cannotWithDraw);
                    holder.setText(R.id.tv_cumulative_income, earnings);
                    holder.get(R.id.tv_can_withdraw).setOnClickListener((v) -> {
                        gotoCurrencyPAccount();
                    });
                    holder.get(R.id.tv_cannot_withdraw).setOnClickListener((v) -> {
                        gotoCurrencyPAccount();
                    });
                    //目前不跳转
                    holder.get(R.id.tv_cumulative_income).setOnClickListener((v) -> {
                    });
                    holder.get(R.id.tv_balance).setOnClickListener((v) -> {
                        gotoCurrencyPAccount();
                    });
                }

            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public int getItemViewType(int position) {
                // Every row of this section reports view type 1.
                return 1;
            }
        };
        adMan.addAdapter(My.ad.account_view, "账户信息", myAccountAdapter);
    }

    /**
     * 跳转到账户界面
     *
     */
    private void gotoCurrencyPAccount() {
        // The four amounts are passed as string extras under the keys balance, canWithDraw,
        // cannotWithDraw and earnings.
        Intent intent = myIntent(CurrencyPAccountActivity.class);

        intent.putExtra("balance", balance);
        intent.putExtra("canWithDraw", canWithDraw);
        intent.putExtra("cannotWithDraw", cannotWithDraw);
        intent.putExtra("earnings", earnings);
        startActivity(intent);
    }

    @OnClick({R.id.ll_top_right_more})
    public void onViewClicked(View view) {
        // Opens a popup built from layout_menu_right_top2 with two items: pay password and bank
        // card.
        int id = view.getId();
        if (id == R.id.ll_top_right_more) {
            new LinPopWin(view, R.layout.layout_menu_right_top2) {
                @SuppressLint("UseCompatLoadingForDrawables")
                @Override
                protected void showView(RvHolder holder) {
                    TextView pswBtn = holder.get(R.id.tv_menu_1);
                    // Hides the password item when the level setting reports is_set_paypwd as 0;
                    // while levelSettingBean is null the item stays visible.
                    if (levelSettingBean != null && levelSettingBean.getData().getIs_set_paypwd() == 0) {
                        pswBtn.setVisibility(View.GONE);
                    }
                    Drawable drawable;
                    // An existing pay password leads to the change screen, and no password leads
                    // to the set screen.
                    if (hasSetPayPwd) {
                        drawable = getResources().getDrawable(R.drawable.ic_change_psw);
                        pswBtn.setText(R.string.change_password);
                    } else {
                        drawable = getResources().getDrawable(R.drawable.ic_set_psw);
                        pswBtn.setText(R.string.password_setting);
                    }
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    pswBtn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    pswBtn.setOnClickListener((v) -> {
                        // The popup is dismissed before the next screen starts.
                        dismiss();
                        if (hasSetPayPwd) {
                            launch(ChangePayPswActivity.class);
                        } else {
                            launch(SetPayPswActivity.class);
                        }
                    });

                    TextView bankCard = holder.get(R.id.tv_menu_2);
                    bankCard.setText(R.string.bank_card);
                    Drawable drawableBank = getResources().getDrawable(R.drawable.ic_bank_card);
                    // setCompoundDrawables uses the drawable's current bounds, so they are set
                    // from its minimum size first.
                    drawableBank.setBounds(0, 0, drawableBank.getMinimumWidth(), drawableBank.getMinimumHeight());
                    bankCard.setCompoundDrawables(drawableBank, null, null, null);
                    bankCard.setOnClickListener((v) -> {
                        dismiss();
                        // Opens the bank card screen at position 0 with request code 1000.
                        startActivityForResult(new Intent(getContext(), BankCardDetail2Activity.class)
                                .putExtra("position", 0), 1000);
                    });


                }
            }.showAt();
        }
    }
}
