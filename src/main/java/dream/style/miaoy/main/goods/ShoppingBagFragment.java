/*
 * Shows the shopping cart screen: valid cart entries grouped by merchant, a swipe list of invalid
 * entries, and a paged two-column grid of recommended products. getDa loads the cart from the
 * server into cartListBan and pushes it to both cart adapters. The selection is held in two
 * places: carIds, and the choose and checkbox flags on the parsed beans. Every selection change
 * ends in changeTotalPriceAndNumberUi, which asks the presenter for a price that comes back
 * through onSuccess. The bottom bars turn the selected ids into a comma list for checkout, delete,
 * collect and share, and a successful delete reloads the cart.
 */
package dream.style.miaoy.main.goods;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.RecommendedForYouAdapter;
import dream.style.miaoy.adapter.ShoppingCardInvalidAdapter2;
import dream.style.miaoy.adapter.ShoppingMerchantAdapter;
import dream.style.miaoy.bean.ActivityShareInfoBean;
import dream.style.miaoy.bean.CartSettlementBean;
import dream.style.miaoy.bean.MemberCartListBan;
import dream.style.miaoy.bean.RecommendProductListBean;
import dream.style.miaoy.dialog.ShareToWeChatDialog;
import dream.style.miaoy.dialog.ShoppingBagFragmentCouponDialog;
import dream.style.miaoy.event.ShoppingCarEvent;
import dream.style.miaoy.login.LoginHelper;
import dream.style.miaoy.main.classification.FillOrderActivity;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.mvp.presenter.ShoppingBarPresenter;
import dream.style.miaoy.mvp.view.ShoppingBarView;
import dream.style.miaoy.util.CommonUtils;
import dream.style.miaoy.util.ToastUtil;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.play.LogUtils;
import dream.style.club.miaoy.view.StatusBarUtil;
import dream.style.miaoy.util.play.ViewUtil;
import dream.style.miaoy.util.view.ShopItemDecoration;
import dream.style.miaoy.util.view.swipelistview.OnSwipeListItemClickListener;
import dream.style.miaoy.util.view.swipelistview.SwipeListView;
import dream.style.miaoy.wxapi.WxTool;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ShoppingBagFragment extends BaseFragment<ShoppingBarPresenter> implements ShoppingBarView {

    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.cb_is_select)
    ImageView cb_is_select;
    @BindView(R.id.tv_clear_invalid)
    LinearLayout tv_clear_invalid;//清除失效商品
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.recyclerview_invalid)
    SwipeListView recyclerview_invalid;//无效失效商品
    @BindView(R.id.recyclerview_cart)
    RecyclerView recyclerview_cart;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.tv_invalid_number)
    TextView tv_invalid_number;

    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.layout_num)
    LinearLayout layoutNum;
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_1)
    TextView tvEmpty1;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.data_layout)
    LinearLayout data_layout;
    @BindView(R.id.invalid_layout)
    LinearLayout invalid_layout;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refresh;
    @BindView(R.id.recommend_recyclerview)
    RecyclerView recommend_recyclerview;
    private static final int PAGE_SIZE = 10;
    /**
     * Current recommendation page, starting at 1. It is static, so every instance of this fragment
     * shares it. It is rolled back by one when a load-more request fails.
     */
    private static int Page = 1;
    private RecommendedForYouAdapter adapter;
    /**
     * Mirror of the recommendation adapter's data, reassigned in setData, so that a click position
     * indexes the same list the grid shows.
     */
    List<RecommendProductListBean.DataBean.ListBean> datas;

    /**
     * Ids of the cart entries that are currently selected. This set drives the total price, the
     * count in brackets, and the id list sent on checkout, delete, collect and share. It is
     * cleared after each reload in getDa.
     */
    private Set<Integer> carIds = new HashSet<>();
    private int manager_flag = 0;     //顶部管理的控制  0表示没有编辑 1 表示编辑
    private int isshowLeftBack = 1; //是否显示 顶部的返回
    private List<MemberCartListBan.DataBean.InvalidBean> invalidList;
    /**
     * Is 1 while the select-all button is toggled on and 0 otherwise. It decides which way the
     * next tap on cb_is_select goes, and it is reset to 0 whenever the selection drops to nothing
     * or a single good is unselected.
     */
    int allcheck_flag = 0;
    /**
     * Last cart response that was parsed successfully. It stays null until the first status 200
     * arrives, which onResume uses to decide whether to retry loading. The selection handlers read
     * and write its choose and checkbox flags directly.
     */
    MemberCartListBan cartListBan;
    /**
     * Shared request map obtained once in initData. Each price request overwrites its cart_ids
     * entry before passing the map to the presenter.
     */
    private HashMap<String, String> mRequestHashMap;
    ShoppingMerchantAdapter shoppingMerchantAdapter;
    ShoppingCardInvalidAdapter2 shoppingCardInvalidAdapter;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;

    @BindView(R.id.setting_layout)
    LinearLayout setting_layout;
    @BindView(R.id.account_layout)
    LinearLayout account_layout;
    /**
     * Share image, written by a background thread in the share flow and read when the user picks a
     * WeChat target. It may still be null if the download has not finished.
     */
    private Bitmap mShareBitmap;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    /**
     * Leaves isshowLeftBack at 1 and does not register with EventBus. Only the other constructor
     * subscribes this fragment to ShoppingCarEvent.
     */
    public ShoppingBagFragment(){

    }
    /**
     * Loads the recommendations and the cart only while no cart response has been parsed yet. Once
     * cartListBan is set, resuming the fragment does not refetch; reloads then come from events,
     * deletions and the order screen result.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (cartListBan==null){
            getRecommendProductList();//获取推荐商品
            getDa();//购物车列表数据
        }

    }

    @Override
    protected ShoppingBarPresenter createPresenter() {
        return new ShoppingBarPresenter(this);
    }


    /**
     * A value of 1 hides the back button and pads the top bar for the status bar, while 0 shows
     * the back button. This constructor registers for ShoppingCarEvent, and onDestroy unregisters.
     */
    public ShoppingBagFragment(int isshowLeftBack){
        this.isshowLeftBack = isshowLeftBack;
        EventBus.getDefault().register(this);
    }


    /**
     * Builds both lists and wires the refresh and click listeners. addAd must run before getDa,
     * because getDa's callback writes into the adapters that addAd creates.
     */
    @Override
    protected void initData(Bundle bundle) {
        mRequestHashMap = CommonUtils.getRequestHashMap();
        // The top bar gets status-bar padding only when the back button is hidden. A notched
        // Huawei device in that mode also gets an extra margin.
        if (isshowLeftBack==1) {
            StatusBarUtil.setPadding(getActivity(), commonTop);
        }
        if (StatusBarUtil.hasNotchAtHuawei(getActivity())&&isshowLeftBack==1) {
            StatusBarUtil.setMargin20(getActivity(), commonTop);
        }
        tvTopTitle.setText(R.string.shopping_cart1);
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText(R.string.management);

        // The recommendations use a two-column vertical staggered grid with a 6dp transparent gap
        // between items.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recommend_recyclerview.setLayoutManager(staggeredGridLayoutManager);
        adapter = new RecommendedForYouAdapter();
        recommend_recyclerview.setAdapter(adapter);
        recommend_recyclerview.addItemDecoration(new ShopItemDecoration(getActivity(), AutoSizeUtils.dp2px(getActivity(),6),getResources().getColor(R.color.transparent)));
        addAd();
        getDa();//购物车列表数据

        // Restarts paging so that the first recommendation response replaces, rather than appends
        // to, whatever the grid holds.
        Page = 1;
        getRecommendProductList();      //商品推荐
        if (isshowLeftBack==1) {
            tvTopBack.setVisibility(View.GONE);
        } else if (isshowLeftBack==0) {
            tvTopBack.setVisibility(View.VISIBLE);
        }
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(2000);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
            }
        });
        // Pull-to-refresh restarts the recommendations at page 1. The cart itself is not refetched
        // here.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Page = 1;
                getRecommendProductList();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // datas is only assigned after a recommendation page arrives, and it is the
                // adapter's own list, so positions line up with the grid.
                GoodsHelper.launch(getActivity(),datas.get(position).getId());
            }
        });
        recyclerview_invalid.setNestedScrollingEnabled(false);
        recyclerview_cart.setNestedScrollingEnabled(false);
        recyclerview_cart.setHasFixedSize(false);
        // Each load-more request moves to the next page before fetching. onRecommendFailed undoes
        // the step if the request fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page++;
                getRecommendProductList();
            }
        }, recommend_recyclerview);


    }

    /**
     * Fetches one page of PAGE_SIZE recommendations for the current Page. Only a status of 200 is
     * parsed into the grid; any other status, or a parse exception, goes to onRecommendFailed.
     */
    private void getRecommendProductList() {
        HttpUtil.recommendProductList(Page,PAGE_SIZE,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("status")==200){
                        RecommendProductListBean recommendProductListBean = new Gson().fromJson(body, RecommendProductListBean.class);
                        setData(recommendProductListBean);
                    } else {
                        onRecommendFailed();
                    }
                } catch (Exception e){
                    onRecommendFailed();
                }
            }
        });
    }

    /**
     * On a later page it steps Page back, so the next load-more asks for the same page again, and
     * marks the load-more as failed. On page 1 it only stops the refresh spinner.
     */
    private void onRecommendFailed() {
        if (Page > 1) {
            Page--;
            adapter.loadMoreFail();
        }
        refresh.finishRefresh();
    }



    /**
     * Page 1 replaces the grid's data and later pages append to it. An empty later page ends
     * paging and returns early, without refreshing datas or finishing the pull-to-refresh.
     */
    private void setData(RecommendProductListBean recommendProductListBean) {
        if (Page==1){
            adapter.setNewData(recommendProductListBean.getData().getList());
        } else {
            if (recommendProductListBean.getData().getList().size()==0){
                adapter.loadMoreEnd();
                adapter.loadMoreEnd(true);
                return;
            }else {
                adapter.addData(recommendProductListBean.getData().getList());
            }
        }
        // Re-reads the adapter's list after every change, so the item click handler never indexes
        // a stale copy.
        datas = adapter.getData();
        if (adapter!=null){
            adapter.loadMoreComplete();
        }
        refresh.finishRefresh();
    }



    /**
     * Creates both cart adapters and wires their callbacks. Quantity, delete, collect and
     * selection callbacks all feed back into carIds, the flags on cartListBan, and getDa.
     */
    private void addAd() {
        shoppingMerchantAdapter = new ShoppingMerchantAdapter(getContext());
        recyclerview_cart.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview_cart.setAdapter(shoppingMerchantAdapter);
        shoppingMerchantAdapter.setOnViewClickListener(new ShoppingMerchantAdapter.OnViewClickListener() {
            @Override
            public void changeProductNumber(MemberCartListBan.DataBean.ValidBean.CartListBean cartBean, final int productId, final int num, final boolean isSelect) {
                int limit_purchase = cartBean.getProduct_info().getLimit_purchase();//限购数
                int buy_num = cartBean.getProduct_info().getBuy_num();//已购买数
                if (limit_purchase!=0) {
                    if (num>(limit_purchase-buy_num)){
                        toast("很抱歉，商品限购"+limit_purchase+"件");
                        cartBean.setCart_num(limit_purchase-buy_num);
                        shoppingMerchantAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                // A quantity of 0 is sent as 1, so this path never asks the server to store zero
                // of an item. The isSelect flag decides whether the total is recomputed after the
                // server replies.
                if (num == 0) {
                    updateProductsNumberToServer(productId,1,isSelect);
                } else {
                    updateProductsNumberToServer(productId,num,isSelect);
                }
            }

            @Override
            public void onDeteleGood(final int id) {
                HttpUtil.del_cart(id+"", new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject.getInt("status")==200){
                                carIds.remove(id);
                                toast("删除购物车商品成功");
                                getDa();
                            } else {
                                toast(jsonObject.getString("msg"));
                            }
                        } catch (Exception e){

                        }
                    }
                });


            }


            @Override
            public void onCollection(final int id, final int cart_id) {
                HttpUtil.addCollect(id+"", "product", new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject.getInt("status")==200){
                                ToastUtil.showSuccessShortToastCenter(getResources().getString(R.string.collection_success));

                                HttpUtil.del_cart(cart_id+"", new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String body = response.body();
                                        try {
                                            JSONObject jsonObject = new JSONObject(body);
                                            if (jsonObject.getInt("status")==200){
                                                carIds.remove(id);
                                                getDa();
                                            }
                                        } catch (Exception e){

                                        }
                                    }
                                });
                            } else {
                                ToastUtil.showFaildShortToastCenter(jsonObject.getString("msg"));
                            }
                        } catch (Exception e){

                        }

                    }
                });
            }

            @Override
            public void onSelectGood(boolean isSelect, int cartId, int merchantPosition, int cartPosition) {
                if (isSelect) {
                    carIds.add(cartId);
                } else {
                    carIds.remove(cartId);
                    allcheck_flag = 0;
                    cb_is_select.setImageResource(R.drawable.ic_is_kong);
                }
                changeTotalPriceAndNumberUi(carIds);
                shoppingMerchantAdapter.getData().get(merchantPosition).getCart_list().get(cartPosition).setChoose(isSelect);
                //改变商品选中的状态
                int count = 0;
                int count1 = 0;
                for (int i = 0; i < shoppingMerchantAdapter.getData().get(merchantPosition).getCart_list().size(); i++) {
                    if (shoppingMerchantAdapter.getData().get(merchantPosition).getCart_list().get(i).isChoose()) {
                        count++;
                    } else {
                        count1++;
                    }
                }

                // For example, with 3 goods of which 2 are chosen, count is 2 and count1 is 1.
                // Neither equals 3, so the merchant checkbox is cleared; only count == 3 sets it.
                if (shoppingMerchantAdapter.getData().get(merchantPosition).getCart_list().size() == count) {
                    //点击商品之后，这个商品所在的条目之中所有商品都被选中
                    cartListBan.getDataX().getValid().get(merchantPosition).setCheckbox(true);
                    shoppingMerchantAdapter.setData(merchantPosition, cartListBan.getDataX().getValid().get(merchantPosition));
                } else {
                    if (shoppingMerchantAdapter.getData().get(merchantPosition).getCart_list().size() == count1) {
                        //点击商品之后，这个商品所在的条目之中所有商品都被不选中
                        cartListBan.getDataX().getValid().get(merchantPosition).setCheckbox(false);
                        shoppingMerchantAdapter.setData(merchantPosition, cartListBan.getDataX().getValid().get(merchantPosition));
                    } else {
                        cartListBan.getDataX().getValid().get(merchantPosition).setCheckbox(false);
                        shoppingMerchantAdapter.setData(merchantPosition, cartListBan.getDataX().getValid().get(merchantPosition));
                    }
                }
                // Re-scans the whole cart so that the select-all icon matches the goods' flags
                // after this change.
                checkIsSelect();
            }

            @Override
            public void onSelectMerchant(final boolean isSelect,final int merchantId,final int position) {
                if (recyclerview_cart.isComputingLayout()){//如果此时recyclerView正在计算布局，延迟执行
                    recyclerview_cart.post(new Runnable() {
                        @Override
                        public void run() {
                            selectMerchant(isSelect,merchantId,position);
                        }
                    });
                } else {
                    selectMerchant(isSelect,merchantId,position);
                }
            }


            @Override
            public void onCouponDialogShow(MemberCartListBan.DataBean.ValidBean validBean) {
                ShoppingBagFragmentCouponDialog shoppingBagFragmentCouponDialog = new ShoppingBagFragmentCouponDialog(getFragmentManager(),validBean);
                shoppingBagFragmentCouponDialog.show();
                shoppingBagFragmentCouponDialog.setOnCompletedListener(new ShoppingBagFragmentCouponDialog.OnCompletedListener() {
                    @Override
                    public void onDismiss(MemberCartListBan b) {
                        //获取全局数据
                        if (b!=null){
                            //刷新UI
                            for (int i=0;i<cartListBan.getDataX().getValid().size();i++){//商家
                                // The copy matches by position, not by id. It therefore expects b
                                // to list merchants and goods in the same order and to hold at
                                // least as many of each as the current cart.
                                b.getDataX().getValid().get(i).setCheckbox(cartListBan.getDataX().getValid().get(i).isCheckbox());//商家选中状态改变
                                for (int j=0;j<cartListBan.getDataX().getValid().get(i).getCart_list().size();j++){//商品
                                    b.getDataX().getValid().get(i).getCart_list().get(j).setChoose(cartListBan.getDataX().getValid().get(i).getCart_list().get(j).isChoose());//商品选中状态改变
                                }
                            }
                            // carIds is left as it is, so the selected ids still line up with the
                            // choose flags that were copied over.
                            cartListBan = b;
                            shoppingMerchantAdapter.setNewData(cartListBan.getDataX().getValid());
                        }
                    }
                });
            }

            @Override
            public void onClick(int productId) {
                GoodsHelper.launch(getActivity(),productId);
            }
        });
        shoppingCardInvalidAdapter = new ShoppingCardInvalidAdapter2(getContext());
        recyclerview_invalid.setAdapter(shoppingCardInvalidAdapter);
        // Swipe rows for invalid entries expose a single menu control, menu_tv1. Long press and
        // plain click do nothing.
        recyclerview_invalid.setListener(new OnSwipeListItemClickListener() {
            @Override
            public boolean OnLongClick(View view, int position) {

                return false;
            }

            @Override
            public void OnControlClick(int controlId, View view, int position) {
                // Deletes the swiped invalid entry by its id and reloads the cart on status 200.
                if (controlId == R.id.menu_tv1) {
                    HttpUtil.del_cart(invalidList.get(position).getId()+"", new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                if (jsonObject.getInt("status")==200){
                                    toast("删除失效商品成功");
                                    getDa();
                                } else {
                                    toast(jsonObject.getString("msg"));
                                }
                            } catch (Exception e){

                            }
                        }
                    });

                }
            }

            @Override
            public void OnClick(View v, int position) {

            }
        }, new int[]{R.id.menu_tv1});

    }


    /**
     * Finds the merchant by merchantId and sets its checkbox and every good's choose flag, adding
     * or removing each good's id in carIds. Only the row at merchantPosition is redrawn, so that
     * position must point at the same merchant.
     */
    private void selectMerchant(boolean isSelect,int merchantId,int merchantPosition) {
        //改变cartListBean里面的数据
        for (int i=0;i<cartListBan.getDataX().getValid().size();i++){
            if (cartListBan.getDataX().getValid().get(i).getMerchant_info().getId()==merchantId){//找到对应商家条目，改变选中的状态，里面的商品也全部改变
                cartListBan.getDataX().getValid().get(i).setCheckbox(isSelect);
                for (int j=0;j<cartListBan.getDataX().getValid().get(i).getCart_list().size();j++){
                    if (isSelect){
                        cartListBan.getDataX().getValid().get(i).getCart_list().get(j).setChoose(isSelect);
                        carIds.add(cartListBan.getDataX().getValid().get(i).getCart_list().get(j).getId());
                    } else {
                        cartListBan.getDataX().getValid().get(i).getCart_list().get(j).setChoose(isSelect);
                        carIds.remove(cartListBan.getDataX().getValid().get(i).getCart_list().get(j).getId());
                    }

                }
            }
        }
        //更新adapter
        shoppingMerchantAdapter.setData(merchantPosition,cartListBan.getDataX().getValid().get(merchantPosition));
        // Recomputes the price for the updated selection, then refreshes the select-all icon.
        changeTotalPriceAndNumberUi(carIds);
        checkIsSelect();
    }

    /**
     * Shows the selected icon only when every valid good is chosen. With no valid goods the loops
     * never run, isAllSelect stays true, and the icon shows as selected.
     */
    private void checkIsSelect() {
        boolean isAllSelect = true;
        for (int i=0;i<cartListBan.getDataX().getValid().size();i++){
            for (int j=0;j<cartListBan.getDataX().getValid().get(i).getCart_list().size();j++){
                if (cartListBan.getDataX().getValid().get(i).getCart_list().get(j).isChoose() == false) {
                    isAllSelect = false;
                }
            }
        }
        //总的全选框
        if (isAllSelect) {
            cb_is_select.setImageResource(R.drawable.icon_select_fontprint);
        } else {
            cb_is_select.setImageResource(R.drawable.ic_is_kong);
        }
    }

    /**
     * Reloads the cart. On status 200 it swaps in the new response, clears the selection, fills
     * the invalid list and the merchant list, and resets the totals. Non-200 replies and parse
     * errors leave the screen as it was.
     */
    private void getDa() {
        HttpUtil.getCartList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("status")==200){
                        cartListBan = new Gson().fromJson(body, MemberCartListBan.class);
                        // The new beans come with their own choose flags, so any ids kept from the
                        // old selection could point at goods that are no longer there.
                        carIds.clear();
                        invalidList = cartListBan.getDataX().getInvalid();
                        shoppingCardInvalidAdapter.setData(invalidList);

                        setShopCarData();
                        // An empty set takes the zero branch of changeTotalPriceAndNumberUi. The
                        // bar then shows (0) and ￥0, checkout is disabled, and select-all is
                        // reset.
                        changeTotalPriceAndNumberUi(new HashSet<Integer>());

                    }
                } catch (Exception e){

                }
            }
        });
    }

    /**
     * Shows the empty placeholder and hides the manage button only when both lists are empty.
     * Otherwise it shows the data area and, if any invalid entries exist, the invalid section with
     * their count.
     */
    private void setShopCarData() {
        if (cartListBan.getDataX().getValid().size()==0&&cartListBan.getDataX().getInvalid().size()==0){
            llEmpty.setVisibility(View.VISIBLE);
            data_layout.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            tvTopRight.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            data_layout.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
            tvTopRight.setVisibility(View.VISIBLE);
            if (cartListBan.getDataX().getInvalid().size()>0){
                invalid_layout.setVisibility(View.VISIBLE);
                // The count is formatted into the item_has_expired_title string as text.
                tv_invalid_number.setText(String.format(getString(R.string.item_has_expired_title),cartListBan.getDataX().getInvalid().size()+""));
            } else {
                invalid_layout.setVisibility(View.GONE);
            }
        }
        // The valid list is always pushed to the adapter, so an empty list clears the previous
        // rows.
        shoppingMerchantAdapter.setNewData(cartListBan.getDataX().getValid());

    }

    /**
     * Joins the ids with commas and drops the trailing comma. For example, {3, 7} becomes "3,7"
     * (iteration order follows the HashSet), and an empty set gives "".
     */
    private String getCartIds(Set<Integer> ids) {
        StringBuffer cartIds = new StringBuffer();
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            cartIds.append(iterator.next() + ",");
        }
        if (cartIds.length() > 0) {
            cartIds.deleteCharAt(cartIds.length() - 1);
        }
        return cartIds.toString();
    }

    /**
     * Sends the new quantity with a PUT carrying id and number. When isChangeUI is true, the
     * selected total is re-priced after the server confirms, because a quantity change alters the
     * price of a selected good.
     */
    private void updateProductsNumberToServer(int productId,final int num,final boolean isChangeUI) {
        net().put(My.net.changeCartNum, NullBean.class, NetGo.Param.apply("id", productId+"").add("number", num+""), new NetGo.Listener() {
            @Override
            public void back(Object data) {
                LogUtils.e("服务器更新数量成功");
                if (isChangeUI) {
                    changeTotalPriceAndNumberUi(carIds);
                }
            }
        });
    }

    /**
     * 改变总价与商品数量UI
     */
    private void changeTotalPriceAndNumberUi(Set<Integer> list) {
        // The count is the number of selected cart entries, not the sum of their quantities.
        int cartNum = list.size();
        String cardIds = getCartIds(list);
        // With nothing selected, the bar is reset locally and no price request is made.
        if (cartNum == 0) {
            LogUtils.e("设置为不选中状态");
            tvNum.setText("(0)");
            tvTotal.setText("￥0");
            allcheck_flag = 0;
            cb_is_select.setImageResource(R.drawable.ic_is_kong);
            layoutNum.setPressed(false);
            layoutNum.setSelected(false);
            layoutNum.setEnabled(false);
        } else {
            /**
             * 计算当前选中的价格
             */
            mRequestHashMap.put("cart_ids", cardIds);
            // The price comes back asynchronously. The price label and checkout state change only
            // when onSuccess is called with isChangeUI true.
            getP().getCartPrice(mRequestHashMap,cartNum);
        }
    }



    /**
     * Shared click handler for the top bar, the select-all button, and both bottom bars. The
     * selection is turned into a comma list once, before the switch, so every branch uses the same
     * snapshot.
     */
    @OnClick({R.id.ll_top_back,R.id.cb_is_select,R.id.layout_num,R.id.tv_collect,R.id.tv_delete,R.id.tv_share,R.id.tv_top_right,R.id.tv_clear_invalid})
    public void onViewClicked(View view) {
        // Built the same way as getCartIds. An empty selection gives "", and the checkout, delete,
        // collect and share branches test for that.
        StringBuilder cartIds = new StringBuilder();
        Iterator iterator = carIds.iterator();
        while (iterator.hasNext()){
            cartIds.append((Integer) iterator.next() + ",");
        }

        if (cartIds.length() > 0) {
            cartIds.deleteCharAt(cartIds.length() - 1);
        }
        switch (view.getId()){
            case R.id.cb_is_select: //全选
                // Select-all rebuilds carIds from scratch. Toggling on adds every valid good, and
                // toggling off leaves the set empty.
                carIds.clear();
                if (allcheck_flag==0){
                    allcheck_flag=1;
                    cb_is_select.setImageResource(R.drawable.icon_select_fontprint);
                } else {
                    allcheck_flag=0;
                    cb_is_select.setImageResource(R.drawable.ic_is_kong);
                }
                // Both the merchant checkbox and each good's choose flag are set to this value, so
                // later single taps start from a consistent state.
                boolean isSelect = allcheck_flag==1?true:false;
                for (int i=0;i<cartListBan.getDataX().getValid().size();i++){ //商家
                    cartListBan.getDataX().getValid().get(i).setCheckbox(isSelect);
                    for (int j=0;j<cartListBan.getDataX().getValid().get(i).getCart_list().size();j++){//商品
                        cartListBan.getDataX().getValid().get(i).getCart_list().get(j).setChoose(isSelect);
                        if (isSelect) {
                            carIds.add(cartListBan.getDataX().getValid().get(i).getCart_list().get(j).getId());
                        }
                    }

                }
                changeTotalPriceAndNumberUi(carIds);
                // Every merchant row is pushed back to the adapter so the new flags are drawn.
                for (int i=0;i<cartListBan.getDataX().getValid().size();i++){
                    shoppingMerchantAdapter.setData(i, cartListBan.getDataX().getValid().get(i));
                }


                break;
            case R.id.tv_top_right:     //顶部管理
                // Manage mode swaps the checkout bar for the collect, delete and share bar, and
                // the button text switches between management and finish.
                if (manager_flag == 0) {
                    manager_flag = 1;
                    setting_layout.setVisibility(View.VISIBLE);
                    account_layout.setVisibility(View.GONE);
                    tvTopRight.setText(getResources().getString(R.string.finish));
                } else {
                    manager_flag = 0;
                    setting_layout.setVisibility(View.GONE);
                    account_layout.setVisibility(View.VISIBLE);
                    tvTopRight.setText(getResources().getString(R.string.management));
                }
                break;
            case R.id.ll_top_back:
                getActivity().finish();
                break;
            case R.id.layout_num:
                //跳转到订单填写界面
                if (cartIds.toString().equals("")){
                    toast(getResources().getString(R.string.please_select_a_product));
                } else {
                    // Opens the order screen with flag "0" and the selected ids. onActivityResult
                    // reloads the cart whatever the result code.
                    startActivityForResult(new Intent(getContext(),FillOrderActivity.class)
                            .putExtra("flag","0")
                            .putExtra("cart_ids",cartIds.toString()),1000);
                }


                break;
            case R.id.tv_delete://删除商品
                if (cartIds.toString().equals("")){
                    toast(getResources().getString(R.string.title20));
                } else {
                    // The same comma list is handed on. deleteCardGood removes those ids from
                    // carIds after the server confirms.
                    deleteCardGood(cartIds);
                }

                break;
            case R.id.tv_collect://收藏商品
                if (cartIds.toString().equals("")){
                    toast(getResources().getString(R.string.title20));
                } else {
                    // Collects the selected goods in one request. The cart is not reloaded and the
                    // selection is kept.
                    HttpUtil.addCartCollect(cartIds.toString(), "product", new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                if (jsonObject.getInt("status")==200){
                                    toast(getResources().getString(R.string.collection_success));
                                } else {
                                    toast(jsonObject.getString("msg"));
                                }
                            } catch (Exception e){

                            }

                        }
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);

                        }
                    });
                }

                break;
            case R.id.tv_share://分享商品
                if (cartIds.toString().equals("")){
                    toast(getResources().getString(R.string.title20));
                } else {
                    // Asks the server for share content for the selected goods, downloads the
                    // share image, and opens the WeChat share dialog.
                    HttpUtil.shareCart(cartIds.toString(), new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                if (jsonObject.getInt("status")==200){
                                    ActivityShareInfoBean activityShareInfoBean = new Gson().fromJson(body, ActivityShareInfoBean.class);
                                    // The image is fetched off the main thread while the dialog
                                    // opens. If the user shares before the download finishes, the
                                    // bitmap passed to WxTool is still null.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mShareBitmap = ViewUtil.returnBitMap(activityShareInfoBean.getData().getShare_img());
                                        }
                                    }).start();
                                    ShareToWeChatDialog.init(getActivity().getSupportFragmentManager()).setListener(new ShareToWeChatDialog.WxListener() {
                                        @Override
                                        public void shareToWxFriends(boolean isFriends) {
                                            WxTool.shareTextBitmap(
                                                    activityShareInfoBean.getData().getShare_title(),
                                                    activityShareInfoBean.getData().getShare_synopsis(),
                                                    activityShareInfoBean.getData().getShare_url(),
                                                    mShareBitmap, isFriends);
                                        }
                                    }).show();
                                } else if (jsonObject.getInt("status")==40001){
                                    // Status 40001 sends the user to SMS login instead of showing
                                    // a message.
                                    LoginHelper.gotoSmsLogin();
                                } else {
                                    toast(jsonObject.getString("msg"));
                                }

                            } catch (Exception e){

                            }

                        }
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);

                        }
                    });
                }

                break;
            case R.id.tv_clear_invalid://清除失效商品
                // Collects the ids of all invalid entries into a comma list. There is no empty
                // check here, so an empty invalid list sends "".
                StringBuilder invalidCartIds = new StringBuilder();
                for (int i = 0; i < invalidList.size(); i++) {
                    invalidCartIds.append(invalidList.get(i).getId() + ",");
                }
                if (invalidCartIds.length() > 0) {
                    invalidCartIds.deleteCharAt(invalidCartIds.length() - 1);
                }
                // Invalid ids are never in carIds, so on success the removeIf in deleteCardGood
                // has nothing to remove and only the reload matters.
                deleteCardGood(invalidCartIds);
                break;
        }
    }

    /**
     * Deletes the given comma-separated cart ids, then reloads the cart on status 200. The
     * deleted ids leave the selection set.
     */
    private void deleteCardGood(StringBuilder cartIds) {
        HttpUtil.del_cart(cartIds.toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("status")==200){
                        toast(getResources().getString(R.string.delete_success));
                        // Each id is wrapped in commas so that only whole ids match. For example,
                        // with cartIds "12,3", id 2 checks ",2," against ",12,3," and is kept,
                        // while id 3 matches ",3," and is removed.
                        carIds.removeIf(id -> ("," + cartIds + ",").contains("," + id + ","));
                        getDa();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e){

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }


    /**
     * Any return from a started activity, including the order screen opened with request 1000,
     * triggers a full cart reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getDa();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posted ShoppingCarEvents reload the cart on the main thread. Only an instance built with the
     * int constructor is registered to receive them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShoppingCarEvent shoppingCarEvent) {
        getDa();
    }

    /**
     * Receives the price for the current selection. When isChangeUI is true it shows the price,
     * enables the checkout bar, and shows size as the selected count.
     */
    @Override
    public void onSuccess(CartSettlementBean bean, int size, boolean isChangeUI) {
        if (isChangeUI) {
            //改变价格UI
            String price = bean.getData().getPrice();
            tvTotal.setText("￥"+price);
            layoutNum.setEnabled(true);
            layoutNum.setPressed(true);
            layoutNum.setSelected(true);
            // size is the cartNum that changeTotalPriceAndNumberUi passed with the request, so it
            // counts selected entries.
            tvNum.setText(My.symbol.brackets(size));
            LogUtils.e("改变UI成功：" + price);
        }
    }
}
