/*
 * Shows the user's saved stores and saved products in two tabs. Each tab has its own RecyclerView,
 * adapter, row list and saved page number, and these sit in parallel lists indexed by the current
 * tab value held in type. Loading starts in the refresh helper's listener, which calls
 * getListData; the server reply is wrapped row by row into BoolBean entries and handed to the
 * current tab's adapter by updateAdapterAllData. Manage mode adds checkboxes and a bottom bar for
 * batch removal, while swipe menus give single-row removal; both call the delete endpoint and then
 * update or reload the list. Switching tabs through action saves and restores paging, slides the
 * underline and fetches data when the tab's list is empty.
 */
package dream.style.miaoy.user.com;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.base.BaseFragment;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.BoolBean;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.club.miaoy.view.SwipeMenuLayout;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.CollectListBean;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.main.store.StoreActivity;
import dream.style.miaoy.util.play.LogUtils;
import dream.style.miaoy.util.play.SrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 我的收藏界面
 */
public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.ll_titles) LinearLayout llTitles;
    @BindView(R.id.tv_top_right) TextView tvTopRight;
    @BindView(R.id.ll_top_right) LinearLayout llTopRight;
    @BindView(R.id.ll_top_back) LinearLayout ll_top_back;
    @BindView(R.id.rv1) RecyclerView rv1;
    @BindView(R.id.rv2) RecyclerView rv2;
    @BindView(R.id.ll_empty) LinearLayout llEmpty;
    @BindView(R.id.ll_2) LinearLayout ll2;
    @BindView(R.id.tv1) TextView tv1;
    @BindView(R.id.tv2) TextView tv2;
    @BindView(R.id.v_line) View vLine;
    @BindView(R.id.cancel_collect_layout) LinearLayout cancel_collect_layout;
    @BindView(R.id.tv_all_select) TextView tvAllSelect;
    @BindView(R.id.manage_layout) LinearLayout manageLayout;
    @BindView(R.id.cb_is_select) ImageView cbIsSelect;
    @BindView(R.id.common_top) LinearLayout commonTop;
    @BindView(R.id.tv_top_title) TextView tvTopTitle;
    @BindView(R.id.srl) SmartRefreshLayout srl;
    @BindView(R.id.iv_icon) ImageView ivIcon;
    @BindView(R.id.tv_empty) TextView tvEmpty;
    @BindView(R.id.tv_empty_1) TextView tvEmpty1;

    /**
     * Slides the underline horizontally between tab titles; it is created only in the two-tab
     * branch of initView.
     */
    private ObjectAnimator lineAnimator;
    /**
     * Tab title views, index-aligned with rvs, ads, lists and pages: index 0 is saved stores,
     * index 1 saved products.
     */
    private ArrayList<TextView> tvs;
    private ArrayList<RecyclerView> rvs;
    private List<RvAdapter> ads;
    /**
     * Row data per tab; each BoolBean wraps one ListBean and carries the row's checked flag used
     * in manage mode.
     */
    private List<List<BoolBean>> lists;
    /**
     * Last refresh-helper page number per tab, saved and restored by action so each tab resumes
     * its own paging; every entry starts at 1.
     */
    private List<Integer> pages;
    private SrlUtil srlUtil;
    /**
     * 是否处于管理状态
     */
    private boolean isManage;
    /**
     * 是否全选
     */
    private boolean isSelectAll;
    /**
     * Reused buffer for building comma-separated id strings; it is cleared with setLength(0)
     * before each use.
     */
    private StringBuffer sb = new StringBuffer();
    /**
     * Tab that the underline is placed under through its left margin; later moves are translations
     * relative to this tab.
     */
    private int defaultPos;
    /**
     * Current tab index (0 stores, 1 products); selects the entry in every per-tab list and the
     * type parameter sent to the server.
     */
    private int type;
    /**
     * Horizontal start of the underline for each tab, cached by getViewPos and read by action.
     */
    private int[] poss;


    /**
     * Opens this screen from a fragment for a result, turning the string type into the starting
     * tab index stored under tab_type.
     */
    public static void launchTabIndexForResult(BaseFragment fragment, String type,int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), MyCollectionActivity.class);
        intent.putExtra("tab_type", setCollectType(type));
        fragment.startActivityForResult(intent, requestCode);
    }
    /**
     * Maps "merchant" to tab 0 and "product" to tab 1; any other value, including null, falls back
     * to tab 0 because equals is called on the literal.
     */
    private static int setCollectType(String type) {
        if ("merchant".equals(type)) {
            return 0;
        } else if ("product".equals(type)) {
            return 1;
        }
        return 0;
    }

    @Override protected int setLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override protected void initData(Bundle savedInstanceState) {
        //底部点击位置
        type = defaultPos = getIntent().getIntExtra("tab_type", 0);

        // setAd runs first so lists and ads exist before any load started through the refresh
        // helper writes into them by tab index.
        setAd();

        // Pull-to-refresh reloads the current tab through getListData; load-more is also enabled,
        // with the page counter kept by srlUtil.
        srlUtil = SrlUtil.init(srl, 1).canRefreshData(new SrlUtil.RefreshListener() {
            @Override protected void refresh() {
                getListData();
            }
        }).canLoadMoreData();
        srlUtil.momoRefresh();

        // initView runs after srlUtil is assigned because both of its layout branches call into
        // it.
        initView();
    }

    /**
     * Builds the tab title and list registries and wires tab clicks. It then picks a single-list
     * layout or a two-tab layout from the config flags.
     */
    private void initView() {
        pages = new ArrayList<>();

        //标题所在的Layout
        tvs = new ArrayList<>();
        tvs.add(tv1);
        tvs.add(tv2);
        // Adds one starting page of 1 per tab so pages stays the same size as tvs.
        for (TextView ignored : tvs) {
            pages.add(1);
        }

        //获取所有的控件
        View[] views = new View[tvs.size()];
        tvs.toArray(views);
        //给所有的控件控件设置点击事件
        addViewEvent(views);

        //处理RecyclerView
        rvs = new ArrayList<>();
        rvs.add(rv1);
        rvs.add(rv2);

        //根据渠道切换UI
        if (My.config.isV1() || My.config.isV2()) {
            ll2.setVisibility(View.GONE);
            tvTopTitle.setVisibility(View.VISIBLE);
            tvTopTitle.setText(R.string.favorites);
            srlUtil.autoRefresh();
        } else if (My.config.isV3()) {
            llTopRight.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vLine.getLayoutParams();
            // Positions are read inside post so the tab views and the underline have been laid out
            // and report real widths and left edges; before layout getWidth and getLeft return
            // zero.
            vLine.post(() -> {
                //横线默认放在哪个点击的位置下面
                int left = getViewPos(views)[defaultPos];
                //设置left属性
                lp.leftMargin = left;
                //更新布局
                vLine.setLayoutParams(lp);
                // The animator starts at translation 0 and gets its end value in action, since the
                // left margin already places the line under defaultPos.
                lineAnimator = ObjectAnimator.ofFloat(vLine, "translationX", 0.0F);
                lineAnimator.setDuration(300);

                srlUtil.momoRefresh();
                // Selects the starting tab, which also fetches its data when that tab's list is
                // empty.
                action(type);
            });
        }
    }

    /**
     * Each title click switches to the tab with the same index; finalI copies the loop counter so
     * the listener can capture it.
     */
    private void addViewEvent(View[] views) {
        for (int i = 0; i < views.length; i++) {
            int finalI = i;
            views[i].setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    action(finalI);
                }
            });
        }
    }

    /**
     * Fetches one page of the current tab: page and size come from the refresh helper, and type is
     * "merchant" or "product" from getCollectType(type).
     */
    private void getListData() {
        String page = srlUtil.page() + "";
        net().get(My.net.collectList, CollectListBean.class,
                NetGo.Param.apply().add("page", "" + page)
                        .add("size", "" + srlUtil.size())
                        .add("type",getCollectType(type))
                ,
                new NetGo.Listener() {
                    // Only a CollectListBean.DataBean reply is applied; its list and total page
                    // count go to updateAdapterAllData for the tab selected when the reply
                    // arrives.
                    @Override public void back(Object bean) {
                        if (bean instanceof CollectListBean.DataBean) {
                            CollectListBean.DataBean bean2 = (CollectListBean.DataBean) bean;
                            updateAdapterAllData(bean2.getList(),bean2.getPages());
                        }
                    }

                    // Network absence and request errors both put the refresh or load-more into
                    // its error state.
                    @Override protected void noNetwork() {
                        super.noNetwork();
                        srlUtil.netLoadError();
                    }

                    @Override public void error() {
                        super.error();
                        srlUtil.netLoadError();
                    }

                    @Override protected void ending() {
                        super.ending();
                    }
                });
    }

    //根据多个模块设置对应条数的RecyclerView
    private void setAd() {
        //拿到数据集合
        lists = new ArrayList<>();

        //拿到所有的适配器
        ads = new ArrayList<>();
        //商圈适配器
        adStore();
        //商品适配器
        adGoods();
    }

    /**
     * 商圈适配器
     */
    private void adStore() {
        //首先拿到数据集合
        List<BoolBean> storeList = new ArrayList<>();
        // Added first, so the store list sits at index 0 of lists, matching rv1 and the merchant
        // type.
        lists.add(storeList);
        //适配  封装在父类
        ads.add(new RvAdapter(rv1, R.layout.layout_item_collect_store, storeList.size()) {

            // Binds one store row from the current tab's list: name, follower count and a rounded
            // image. Depending on manage mode it then shows either a checkbox or a swipe menu that
            // offers removal.
            @Override protected void showView(RvHolder holder, int pos) {
                List<BoolBean> result = lists.get(type);
                //拿到集合中每一个数据
                CollectListBean.DataBean.ListBean bean = (CollectListBean.DataBean.ListBean) result.get(pos).getData();
                holder.setText(R.id.tv_detail, bean.getName());
                holder.setText(R.id.tv_attention, bean.getAttention_num()+getString(R.string.people_follow));
                holder.loadFilletCenterCropImage(R.id.iv_icon, bean.getImage(), 5);


                SwipeMenuLayout sml = (SwipeMenuLayout) holder.get(R.id.sml);
                // A refresh closes any swipe menu left open on a recycled row.
                if (srlUtil.isRefresh()) sml.smoothClose();


                //根据管理状态设置是否显示侧滑菜单
                sml.setSwipeEnable(!isManage);
                //根据管理状态设置是否显示checkBox
                holder.setVisible(R.id.iv_choose, isManage);

                //是否显示选中按钮
                if (isManage) {
                    //设置check按钮
                    holder.setImageResource(R.id.iv_choose, result.get(pos).isChoose() ? R.drawable.icon_select_fontprint : R.drawable.ic_is_kong);
                } else {
                    ((TextView) holder.get(R.id.menu_tv1)).setVisibility(View.GONE);

                    // menu_tv2 becomes the remove button; pos and the merchant id are captured at
                    // bind time and passed to cancelCollect.
                    holder.setVisible(R.id.menu_tv2, true);
                    holder.setText(R.id.menu_tv2, R.string.cancel_collection);
                    //取消
                    holder.setViewOnclickListener(R.id.menu_tv2, v -> cancelCollect(pos,bean.getMerchant_id()));
                }
                //条目设置点击事件
                holder.setMyFirstItemClick(new View.OnClickListener() {
                    // In manage mode a tap flips this row's checked flag, redraws its icon and
                    // recomputes the select-all icon over the whole tab; for example, checking the
                    // last unchecked row of 3 turns select-all on. Outside manage mode the tap
                    // opens the store page for this merchant.
                    @Override public void onClick(View v) {
                        if (isManage) {
                            //是否选中
                            BoolBean boolBean = result.get(pos);
                            boolean isChoose = !boolBean.isChoose();
                            boolBean.setChoose(isChoose);
                            holder.setImageResource(R.id.iv_choose, isChoose ? R.drawable.icon_select_fontprint : R.drawable.ic_is_kong);

                            //检查是否全选
                            isSelectAll = checkIsAllGoodsSelect();
                            cbIsSelect.setBackgroundResource((isSelectAll) ? R.drawable.icon_select_fontprint : R.drawable.ic_is_kong);
                        } else {
                            //点击跳转店铺
                            Intent intent = new Intent(MyCollectionActivity.this, StoreActivity.class);
                            intent.putExtra("merchant_id", bean.getMerchant_id());
                            startActivity(intent);
                        }
                    }
                });
            }
            @Override protected RecyclerView.ItemAnimator addItemAnimator() {
                return super.addItemAnimator();
            }
            // Both hooks route to showRvDataBefore, which shows either the current tab's list or
            // the empty view.
            @Override protected void showDataBefore() {
                showRvDataBefore(true);
            }

            @Override protected void showEmptyDataUi() {
                showRvDataBefore(false);
            }


            @Override protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager();
            }
        });
    }

    /**
     * 商品适配器
     */
    private void adGoods() {
        //首先拿到数据集合
        List<BoolBean> storeList = new ArrayList<>();
        // Added second, so the product list sits at index 1 of lists, matching rv2 and the product
        // type.
        lists.add(storeList);
        //适配  封装在父类
        ads.add(new RvAdapter(rv2, R.layout.layout_item_collect_goods, storeList.size()) {
            // Binds one product row: name, price with a yuan sign, an extra view made visible, and
            // a rounded image. It reuses the store rows' logic for the manage-mode checkbox or the
            // swipe menu.
            @Override protected void showView(RvHolder holder, int pos) {
                List<BoolBean> result = lists.get(type);
                //拿到集合中每一个数据
                CollectListBean.DataBean.ListBean bean = (CollectListBean.DataBean.ListBean) result.get(pos).getData();
                holder.setText(R.id.tv_detail, bean.getName());
                holder.setText(R.id.tv_price, "￥" + bean.getPrice());
                holder.get(R.id.view1).setVisibility(View.VISIBLE);
                holder.loadFilletCenterCropImage(R.id.iv_icon, bean.getImage(), 5);


                SwipeMenuLayout sml = (SwipeMenuLayout) holder.get(R.id.sml);
                if (srlUtil.isRefresh()) {
                    sml.smoothClose();
                }

                //根据管理状态设置是否显示侧滑菜单
                sml.setSwipeEnable(!isManage);
                //根据管理状态设置是否显示checkBox
                holder.setVisible(R.id.iv_choose, isManage);

                //是否显示选中按钮
                if (isManage) {
                    //设置check按钮
                    holder.setImageResource(R.id.iv_choose, result.get(pos).isChoose() ? R.drawable.icon_select_fontprint : R.drawable.ic_is_kong);
                } else {
                    // Product rows get a second swipe button that opens the product's store, while
                    // menu_tv2 removes the product by its product id.
                    TextView menuTv1 = (TextView) holder.get(R.id.menu_tv1);
                    menuTv1.setText(R.string.go_to_the_store);
                    menuTv1.setBackgroundColor(0xFFFE682D);
                    menuTv1.setOnClickListener((v)->{
                        //点击跳转店铺
                        Intent intent = new Intent(MyCollectionActivity.this, StoreActivity.class);
                        intent.putExtra("merchant_id", bean.getMerchant_id());
                        startActivity(intent);
                    });

                    holder.setVisible(R.id.menu_tv2, true);
                    holder.setText(R.id.menu_tv2, R.string.cancel_collection);
                    //取消
                    holder.setViewOnclickListener(R.id.menu_tv2, v -> cancelCollect(pos,bean.getProduct_id()));
                }
                //条目设置点击事件
                holder.setMyFirstItemClick(new View.OnClickListener() {
                    // Outside manage mode a tap opens the product detail page for this product id.
                    @Override public void onClick(View v) {
                        if (isManage) {
                            //是否选中
                            BoolBean boolBean = result.get(pos);
                            boolean isChoose = !boolBean.isChoose();
                            boolBean.setChoose(isChoose);
                            holder.setImageResource(R.id.iv_choose, isChoose ? R.drawable.icon_select_fontprint : R.drawable.ic_is_kong);

                            //检查是否全选
                            isSelectAll = checkIsAllGoodsSelect();
                            cbIsSelect.setBackgroundResource((isSelectAll) ? R.drawable.icon_select_fontprint : R.drawable.ic_is_kong);
                        } else {
                            //点击跳转详情
                            GoodsHelper.launch(MyCollectionActivity.this,bean.getProduct_id());
                        }
                    }
                });
            }
            @Override protected void showDataBefore() {
                showRvDataBefore(true);
            }

            @Override protected void showEmptyDataUi() {
                showRvDataBefore(false);
            }

            @Override protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager();
            }
        });
    }


    /**
     * Shows only the current tab's RecyclerView when there is data. Otherwise it shows the empty
     * view with tab-specific text and drops manage mode.
     */
    private void showRvDataBefore(boolean isShowList) {
        int size = rvs.size();
        //先全部隐藏
        for (int i = 0; i < size; i++) {
            rvs.get(i).setVisibility(View.GONE);
        }
        if (isShowList) {
            llEmpty.setVisibility(View.GONE);
            rvs.get(type).setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            ivIcon.setImageDrawable(getDrawable(R.drawable.ic_rv_empty_4));
            // Tab 0 gets the no-saved-store text and tab 1 the no-saved-item text; other values
            // leave the previous text.
            switch (type){
                case 0:
                    tvEmpty.setText(R.string.no_favorite_store);
                    break;
                case 1:
                    tvEmpty.setText(R.string.no_favorite_items);
                    break;
                default:break;
            }
            tvEmpty1.setText(R.string.hurry_and_add_it);
            // Only the flag and the top-right label are reset here.
            isManage = false;

            tvTopRight.setText(R.string.management);
        }
    }

    /**
     * 取消收藏单一商品
     */
    private void cancelCollect(int pos,int id) {
        // Removes one saved store or product by id, sending the current tab's type. On success the
        // row at pos is dropped locally instead of reloading the whole list.
        net().del(My.net.delCollect, NullBean.class
                , NetGo.Param.apply("member_collect_ids", "" + id).add("type",getCollectType(type))
                , new NetGo.Listener() {
                    @Override public void back(Object bean) {
                        toast(R.string.cancel_collection_success);
                        //更新数据
                        List<BoolBean> result = lists.get(type);
                        RvAdapter adapter = ads.get(type);
                        if (result != null) {
                            // pos was captured when the row was bound, so the bounds check skips
                            // positions past the end; with 3 rows, pos 2 removes the last one and
                            // pos 3 is ignored.
                            if (pos<result.size()) {
                                result.remove(pos);
                                // When the last row goes, the manage entry in the top bar is
                                // hidden.
                                if(result.size()==0)llTopRight.setVisibility(View.GONE);
                                if (adapter != null) adapter.removePosAndUpdateUi(pos);
                            }
                        }

                    }
                });
    }

    /**
     * 取消多个商品的收藏  在管理状态下
     */
    private void cancelCollect(String id) {
        // Sends a comma-separated id list, such as "12,15", with the current tab's type, then
        // reloads the tab from the server through getListData.
        net().del(My.net.delCollect, NullBean.class
                , NetGo.Param.apply("member_collect_ids", id)
                        .add("type", getCollectType(type))
                , new NetGo.Listener() {
                    @Override public void back(Object bean) {
                        toast(R.string.cancel_collection_success);
                        //刷新
                        getListData();
                    }
                });
    }

    /**
     * 检查是否全部选中
     */
    private boolean checkIsAllGoodsSelect() {
        // Returns true only when every row in the current tab is checked; an empty list counts as
        // all checked.
        List<BoolBean> result = lists.get(type);
        for (int i = 0; i < result.size(); i++) {
            if (!result.get(i).isChoose()) return false;
        }
        return true;
    }

    /**
     * 获取各个条目定位下来的位置
     */
    private int[] getViewPos(View... views) {
        int[] poss = new int[views.length];
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            // Centres the underline under each title: a title at left 100 and width 200 with a
            // 40-wide line gives 100 + (200 - 40) / 2 = 180.
            int left = view.getLeft() + (view.getWidth() - vLine.getWidth()) / 2;
            poss[i] = left;
        }
        // The result is also cached in poss for action.
        return this.poss = poss;
    }

    @OnClick({
            R.id.ll_top_back
            , R.id.tv_top_right
            , R.id.tv_all_select, R.id.cb_is_select, R.id.ll_top_right, R.id.cancel_collect_layout})
    public void onViewClicked(View v) {
        // Both the top-right text and its container toggle manage mode; the two select-all views
        // flip every row's checked flag together.
        switch (v.getId()) {
            case R.id.tv_top_right:
                //处于管理状态，改为取消
                managerRefresh(!isManage);
                break;
            case R.id.ll_top_right:
                managerRefresh(!isManage);
                break;
            case R.id.tv_all_select:
            case R.id.cb_is_select:
                updateAdapterAllUi(!isSelectAll);
                break;
            case R.id.cancel_collect_layout:
                // Collects the checked rows of the current tab into ids: merchant ids on tab 0,
                // product ids on tab 1.
                List<BoolBean> result = lists.get(type);
                sb.setLength(0);
                //删除选中的商品
                switch (type) {
                    case 0:
                        for (int i = 0; i < result.size(); i++) {
                            if (result.get(i).isChoose()) {
                                BoolBean boolBean = result.get(i);
                                if (boolBean == null) continue;
                                CollectListBean.DataBean.ListBean bean = (CollectListBean.DataBean.ListBean) boolBean.getData();
                                sb.append(bean.getMerchant_id()).append(",");
                            }
                        }
                        break;
                    case 1:
                        for (int i = 0; i < result.size(); i++) {
                            if (result.get(i).isChoose()) {
                                BoolBean boolBean = result.get(i);
                                if (boolBean == null) continue;
                                CollectListBean.DataBean.ListBean bean = (CollectListBean.DataBean.ListBean) boolBean.getData();
                                sb.append(bean.getProduct_id()).append(",");
                            }
                        }
                        break;
                }

                // Drops the trailing comma, so "3,7," becomes "3,7"; with nothing checked the
                // string stays empty and is still sent.
                if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
                cancelCollect(sb.toString());
                break;
            case R.id.ll_top_back:
                finishAc();
                break;
        }
    }

    /**
     * 当前为全部数据
     */
    private void updateAdapterAllData(List<CollectListBean.DataBean.ListBean> datas,int pages) {
        // Applies one page of server rows to the current tab.
        List<BoolBean> result = lists.get(type);

        // A refresh replaces the list, while a load-more keeps existing rows and appends the new
        // page. pages is the server's total page count, which the helper uses to decide whether
        // load-more stays available.
        if (srlUtil.isRefresh()) result.clear();

        //处理加载- 设置了加载之后 这个就是必须的方法
        srlUtil.checkIfCanLoadMore(pages);

        RvAdapter adapter = ads.get(type);
        if (result != null) {
            for (int i = 0; i < datas.size(); i++) {
                // Items are appended, so a new page goes after the items already in the list.
                result.add(new BoolBean(datas.get(i)));
            }

            //是否还有数据
            if (result.size() > 0) {
                // With rows present, the manage button is shown and usable.
                tvTopRight.setVisibility(View.VISIBLE);
                tvTopRight.setEnabled(true);
            } else {
                //没有数据  本身就是重新刷新加载的
                tvTopRight.setEnabled(false);
                // An empty result hides the manage controls and re-enables refresh. It also clears
                // the manage and select-all flags so the next data starts in normal mode.
                tvTopRight.setVisibility(View.GONE);
                manageLayout.setVisibility(View.GONE);
                srlUtil.setEnable(true);
                //重置状态
                isManage = false;
                //重置状态
                isSelectAll = false;
            }
            //刷新数据
            if (adapter != null) adapter.updateItemCount(result.size());
        }
    }

    /**
     * 全选按钮改变的时候 刷新条目
     */
    private void updateAdapterAllUi(boolean isSelectAllGoods) {
        // Sets every row in the current tab to the same checked value and rebinds the adapter so
        // the row icons follow; the bottom icon reflects the new value.
        isSelectAll = isSelectAllGoods;
        cbIsSelect.setBackgroundResource((isSelectAll) ? R.drawable.icon_select_fontprint : R.drawable.ic_is_kong);
        List<BoolBean> result = lists.get(type);
        RvAdapter adapter = ads.get(type);
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                result.get(i).setChoose(isSelectAllGoods);
            }
            // The top-right container is enabled only when the tab has rows.
            llTopRight.setEnabled(result.size() > 0);

            //刷新数据
            if (adapter != null) adapter.updateItemCount(result.size());
        }
    }

    /**
     * 是否处于管理状态  刷新条目UI
     */
    private void managerRefresh(boolean isManage) {
        // Logs the flag before it changes, since this.isManage is assigned below.
        LogUtils.e("打印是否处于管理：" + this.isManage);

        // Pull-to-refresh and load-more are off in manage mode and back on when leaving it.
        srlUtil.setEnable(!isManage);

        //是否处于管理状态
        this.isManage = isManage;
        // Entering manage mode relabels the button and shows the bottom bar. It also rebinds rows
        // so the checkboxes appear and the swipe menus are disabled.
        if (isManage) {
            tvTopRight.setText(R.string.finish);

            manageLayout.setVisibility(View.VISIBLE);

            //更新列表---显示check布局
            List<BoolBean> result = lists.get(type);
            llTopRight.setEnabled(result.size() > 0);
            ads.get(type).updateItemCount(result.size());
        } else {
            // Leaving clears every checked flag through updateAdapterAllUi(false), which also
            // rebinds the rows back to swipe mode.
            tvTopRight.setText(R.string.management);
            //更新列表---显示check布局
            updateAdapterAllUi(false);
            //重置
            manageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 取消收藏商品  在管理状态下
     */
    private void cancelCollectGoods(final boolean isManageTv) {
        // Batch-deletes the checked rows by their record id (getId) rather than by merchant or
        // product id, and sends no type parameter.
        List<BoolBean> result = lists.get(type);
        RvAdapter adapter = ads.get(type);
        if (isManage && result.size() > 0) {
            sb.setLength(0);
            //删除选中的商品
            for (int i = result.size() - 1; i >= 0; i--) {
                BoolBean boolBean = result.get(i);
                if (boolBean.isChoose()) {
                    CollectListBean.DataBean.ListBean bean = (CollectListBean.DataBean.ListBean) boolBean.getData();
                    sb.append(bean.getId()).append(",");
                }
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
                //删除我的收藏
                net().del(My.net.delCollect, NullBean.class
                        , NetGo.Param.apply("member_collect_ids", "" + sb.toString())
                        , new NetGo.Listener() {
                            @Override public void back(Object bean) {
                                toast(R.string.cancel_collection_success);
                                getListData();
                            }

                            // When isManageTv is set, manage mode is flipped once the request
                            // ends, and the button label follows the new state.
                            @Override protected void ending() {
                                super.ending();
                                if (isManageTv) {
                                    isManage = !isManage;
                                    tvTopRight.setText(isManage ? R.string.finish : R.string.management);
                                }
                            }
                        });
            }
            // Outside manage mode, or with no rows, the adapter is simply rebound.
            return;
        }
        //不是管理状态或没有数据时刷新
        adapter.updateItemCount(result.size());
    }

    /**
     * Switches to tab type. It ends manage mode, stores the old tab's page, moves the underline,
     * recolours the titles, shows the matching list and restores that tab's page.
     */
    private void action(int type) {
        //重置
        managerRefresh(false);
        // this.type still holds the previous tab here, so its page is saved before type is
        // overwritten.
        pages.set(this.type, srlUtil.page());
        //更改位置
        this.type = type;
        // The translation is relative to defaultPos because the left margin already sits there;
        // with poss {30, 210} and defaultPos 0, tab 1 gets 180 and tab 0 gets 0.
        lineAnimator.setFloatValues(poss[type] - poss[defaultPos]);
        lineAnimator.start();
        //重置
        int size = tvs.size();
        for (int i = 0; i < size; i++) {
            // Unselected titles turn grey and their lists are hidden; the chosen tab then gets the
            // highlight colour.
            tvs.get(i).setTextColor(0xFF666666);
            rvs.get(i).setVisibility(View.GONE);
        }
        //重置当前的
        tvs.get(type).setTextColor(0xFFE81758);
        rvs.get(type).setVisibility(View.VISIBLE);

        List<BoolBean> result = lists.get(type);
        RvAdapter adapter = ads.get(type);

        //更新页
        srlUtil.updatePage(pages.get(this.type));
        // An empty tab is fetched from the server; a tab that already has rows is shown from
        // memory with its manage button visible.
        int count = result.size();
        //如果是第一次点击当前 先去请求数据
        if (count == 0) {
            getListData();
        }else if (adapter != null){
            tvTopRight.setVisibility(View.VISIBLE);
            adapter.updateItemCount(count);
        }
    }

    /**
     * Maps the tab index to the type string sent to the server; indices other than 0 and 1 give an
     * empty string.
     */
    private static String getCollectType(int type) {
        switch (type){
            case 0:
                return "merchant";
            case 1:
                return "product";
        }
        return "";
    }
}
