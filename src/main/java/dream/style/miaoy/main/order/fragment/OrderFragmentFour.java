/*
 * Shows one tab of a paged order list in a pull-to-refresh RecyclerView and sends taps on each
 * order to payment, receipt confirmation, review, logistics, sharing or detail screens. The list
 * is filtered by type and one of two status fields. getData requests the current Page. setData
 * either replaces the rows (page 1) or appends them, then sets a load-more listener again that
 * increments Page and calls getData. undoFailedLoad steps Page back after a failed request. datas
 * mirrors the adapter's rows so that a deleted order can be removed by index. Any screen started
 * with request code 1000 makes onActivityResult reload from page 1. A pending payment goes through
 * getOrderDetail, which either opens a password dialog that calls OrderPay and then pay, or opens
 * PaymentActivity.
 */
package dream.style.miaoy.main.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.OrderBean;
import dream.style.miaoy.bean.OrderDetailBean;
import dream.style.miaoy.bean.OrderPayBean;
import dream.style.miaoy.bean.ShareProductBean;
import dream.style.miaoy.dialog.BankCardUnbindPwdDialog;
import dream.style.miaoy.dialog.CommodityShareDialog;
import dream.style.miaoy.dialog.MyCommonDialog;
import dream.style.miaoy.event.SearchEvent;
import dream.style.miaoy.login.LoginHelper;
import dream.style.miaoy.main.assemble.assemble_result.AssembleResultActivity;
import dream.style.miaoy.main.bus.ForgotPasswordActivity;
import dream.style.miaoy.main.classification.PaymentActivity;
import dream.style.miaoy.main.classification.PaymentResultsActivity;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.main.order.CommodityEvaluationActivity;
import dream.style.miaoy.main.order.OrderDetailActivity;
import dream.style.miaoy.main.order.adapter.OrderAdapter;
import dream.style.miaoy.main.order.logistics.CheckLogisticsActvity;
import dream.style.miaoy.user.pro.PayResultGiftActivity;
import dream.style.miaoy.user.pro.PaymentProResultsActivity;
import dream.style.miaoy.util.ToastUtil;
import dream.style.miaoy.util.play.EncryptUtils;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Holds the view references, the list filter, the paging counter and the fields of the order being
 * paid. onClickItem writes those payment fields, and the network callbacks in getOrderDetail and
 * pay read them later.
 */
public class OrderFragmentFour extends BaseFragment {
    /**
     * Shown in place of the RecyclerView when datas is empty after a successful load; only setData
     * toggles it.
     */
    private LinearLayout nodata_layout;
    RecyclerView recyclerView;
    private SwipeRefreshLayout refresh;

    private static final int PAGE_SIZE = 10; //  每页加载数据的大小
    /**
     * Page counter of this instance; each instance pages independently.
     */
    private int Page = 1;

    /**
     * The filter of this instance, set by its constructor or setStatus.
     */
    public String type;
    /**
     * For a known type, the constructor and setStatus set only one of the two statuses:
     * group_order fills group_status, while normal_order and all fill normal_status. getOrderLists
     * receives both as they are, nulls included.
     */
    public String group_status;
    public String normal_status;

    OrderAdapter adapter;
    /**
     * Rows currently shown. setData keeps it in step by clearing or appending, and removeData by
     * removing. Its size decides whether the empty layout shows.
     */
    List<OrderBean.DataBean.ListBean> datas = new ArrayList<>();

    /**
     * Server detail of the order being paid. getOrderDetail fills it; the password callback and
     * pay read it to build the request and pick the result screen.
     */
    OrderDetailBean orderBean;
    BankCardUnbindPwdDialog unbindPwdDialog; //支付密码弹窗
    LoadingDialog loadingDialog;
    /**
     * Identify the pending order last tapped in onClickItem. pay passes order_id on to the result
     * screen, and is_group is 1 when that row had group info, else 0.
     */
    String order_id,master_order_sn;
    int is_group;

    /**
     * Sets the filter from the tab's type. An unrecognised type leaves both statuses null, so the
     * list is requested with the type alone, and a null type throws NullPointerException. Also
     * registers this fragment with EventBus; onDestroy undoes that.
     */
    public OrderFragmentFour(String type,String status_type){
        this.type = type;
        if (type.equals("normal_order")){
            normal_status = status_type;
            group_status = null;
        }else if (type.equals("group_order")){
            group_status = status_type;
            normal_status = null;
        }else if (type.equals("all")){
            normal_status = status_type;
            group_status = null;
        }
        EventBus.getDefault().register(this); // 注册EventBus广播

    }

    /**
     * The system uses this form when it recreates the fragment. The filter stays null here until
     * onCreate reads it back from the saved state.
     */
    public OrderFragmentFour() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment restored by the system keeps the filter of its tab.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
            normal_status = savedInstanceState.getString("normal_status");
            group_status = savedInstanceState.getString("group_status");
        }
    }

    /**
     * Stores the three filter fields under the keys that onCreate reads. A fragment rebuilt
     * through the no-argument constructor then asks for the same list.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
        outState.putString("normal_status", normal_status);
        outState.putString("group_status", group_status);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Creates the adapter, sends the first page request and wires every row callback.
     * onViewCreated attaches this adapter to the RecyclerView.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new OrderAdapter();
        // Loading starts at page 1 whenever the data is initialised, because Page may still hold
        // a later page from an earlier load.
        Page = 1;
        getData();
        adapter.setOnViewClickListener(new OrderAdapter.OnViewClickListener() {
            @Override
            public void onClickItem(OrderBean.DataBean.ListBean orderBean) {
                // The row's status chooses the action: 1 fetches fresh details before paying, 3
                // asks to confirm receipt, 4 opens the review screen and any other value opens the
                // detail screen. For example, status 1 on a row without group info stores is_group
                // 0, which later sends pay to one of the non-group result screens.
                if (orderBean.getStatus() == 1){
                    order_id = orderBean.getId()+"";
                    master_order_sn = orderBean.getMaster_order_sn();
                    if (orderBean.getGroup_info() == null){
                        is_group = 0;
                    }else {
                        is_group = 1;
                    }
                    getOrderDetail(orderBean);
                }else if (orderBean.getStatus() == 3){
                    //确认收货
                    MyCommonDialog orderConfirmReceiptDialog = new MyCommonDialog(getFragmentManager());
                    orderConfirmReceiptDialog.setTile(getResources().getString(R.string.title55));
                    orderConfirmReceiptDialog.show();
                    orderConfirmReceiptDialog.setOnViewClickListener(new MyCommonDialog.OnViewClickListener() {
                        @Override
                        public void onLefBtn() {
                            HttpUtil.receiptOrder(orderBean.getId(),null,new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                    try {
                                        JSONObject jsonObject = new JSONObject(body);
                                        int status =jsonObject.getInt("status");
                                        // Only status 200 closes the dialog and opens the detail
                                        // screen with finishFlag 1. Code 1000 makes the list
                                        // reload on return. Any other status toasts the server's
                                        // msg and leaves the dialog open.
                                        if (status == 200) {
                                            toast(getResources().getString(R.string.receiptOrderSuccess));
                                            orderConfirmReceiptDialog.dismiss();
                                            startActivityForResult(new Intent(getActivity(),
                                                    OrderDetailActivity.class).putExtra("orderId",
                                                    orderBean.getId()+"").putExtra("master_order_sn",orderBean.getMaster_order_sn()).putExtra("finishFlag",1),1000);
                                        }
                                        else {
                                            toast(jsonObject.getString("msg"));
                                        }
                                    }
                                    catch (Exception exception)
                                    {

                                    }
                                }
                            });

                        }

                        @Override
                        public void onRightBrn() {

                        }
                    });
                }
                else if (orderBean.getStatus() == 4)
                {
                    //去评价
                    Intent intent = new Intent(getActivity(), CommodityEvaluationActivity.class)
                            .putExtra("orderBean",new Gson().toJson(orderBean));
                    // The whole row travels as Gson JSON under the orderBean extra. Since no
                    // request code is used, coming back from the review screen does not reload the
                    // list.
                    startActivity(intent);
                }
                else {
                    startActivityForResult(new Intent(getActivity(),
                            OrderDetailActivity.class).putExtra("orderId",
                            orderBean.getId()+"").putExtra("master_order_sn",orderBean.getMaster_order_sn()),1000);
                }
            }

            @Override
            public void onClickRecyView(OrderBean.DataBean.ListBean orderBean) {
                // Opens the detail screen with code 1000 so the list reloads on return.
                // onClickProduct, the default branch of onClickItem and the row click listener use
                // the same launch.
                startActivityForResult(new Intent(getActivity(),
                        OrderDetailActivity.class).putExtra("orderId",
                        orderBean.getId()+"").putExtra("master_order_sn",orderBean.getMaster_order_sn()),1000);
            }

            @Override
            public void onReminderShipment(OrderBean.DataBean.ListBean orderBean) {
                // Only shows a toast; no request is sent.
                ToastUtil.showSuccessShortToastCenter(getResources().getString(R.string.title22));
            }

            @Override
            public void onDeleteOrder(OrderBean.DataBean.ListBean item,int position) {
                // Asks for confirmation first. The row leaves the list only after the server
                // answers status 200, and the page is not fetched again.
                MyCommonDialog orderConfirmReceiptDialog = new MyCommonDialog(getFragmentManager());
                orderConfirmReceiptDialog.setTile(getResources().getString(R.string.title27));
                orderConfirmReceiptDialog.show();
                orderConfirmReceiptDialog.setOnViewClickListener(new MyCommonDialog.OnViewClickListener() {
                    @Override
                    public void onLefBtn() {
                        HttpUtil.deleteOrder(item.getMaster_order_sn(),item.getId(), new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String body = response.body();
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    int status =jsonObject.getInt("status");
                                    // Any other status, or a body that cannot be parsed, leaves
                                    // the screen unchanged.
                                    if (status == 200)
                                    {
                                        removeData(item);
                                    }
                                }
                                catch (Exception exception)
                                {

                                }
                            }
                        });
                    }

                    @Override
                    public void onRightBrn() {

                    }
                });
            }

            // Expects at least one product group holding at least one product, and opens the goods
            // page of the first product of the first group.
            @Override
            public void onAgainBuy(OrderBean.DataBean.ListBean orderBean) {
                //再来一次
                GoodsHelper.launch(getActivity(), orderBean.getProduct_info().get(0).getOrder_product().get(0).getProduct_id());
            }

            @Override
            public void inviteFriend(OrderBean.DataBean.ListBean item) {
                 // Fetches share data for that same first product. Status 200 opens the share
                 // dialog in the NiceDialog style, 40001 sends the user to SMS login, and anything
                 // else toasts msg.
                 HttpUtil.shareProductInfo(item.getProduct_info().get(0).getOrder_product().get(0).getProduct_id(), new StringCallback() {
                     @Override
                     public void onSuccess(Response<String> response) {
                         String body = response.body();
                         try {
                             JSONObject jsonObject = new JSONObject(body);
                             int status = jsonObject.getInt("status");
                             if (status == 200) {
                                 ShareProductBean data = new Gson().fromJson(body, ShareProductBean.class);
                                 CommodityShareDialog commodityShareDialog = new CommodityShareDialog(getChildFragmentManager(),
                                         item.getProduct_info().get(0).getOrder_product().get(0).getProduct_id(), data);
                                 commodityShareDialog.setStyle(0, R.style.NiceDialog);
                                 commodityShareDialog.show();
                             } else if (status == 40001) {
                                 LoginHelper.gotoSmsLogin();
                             } else {
                                 toast(jsonObject.getString("msg"));
                             }
                         } catch (Exception exception) {

                         }
                     }

                     @Override
                     public void onError(Response<String> response) {
                         super.onError(response);
                     }
                 });
            }

            @Override
            public void checklogisics(OrderBean.DataBean.ListBean orderBean) {
                //查看物流
                Intent intent = new Intent(getContext(), CheckLogisticsActvity.class).putExtra("orderId",orderBean.getId()+"");
                // Opens logistics with only the order id. No request code is used, so the list is
                // not reloaded afterwards.
                startActivity(intent);
            }

            @Override
            public void onClickProduct(OrderBean.DataBean.ListBean orderBean) {
                startActivityForResult(new Intent(getActivity(),
                        OrderDetailActivity.class).putExtra("orderId",
                        orderBean.getId()+"").putExtra("master_order_sn",orderBean.getMaster_order_sn()),1000);
            }
        });
        // A tap on the row outside the views the callbacks above handle also opens the detail
        // screen. The row is read from the adapter's data by position.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean.DataBean.ListBean orderBean = (OrderBean.DataBean.ListBean) adapter.getData().get(position);
                startActivityForResult(new Intent(getActivity(),
                        OrderDetailActivity.class).putExtra("orderId",
                        orderBean.getId()+"").putExtra("master_order_sn",orderBean.getMaster_order_sn()),1000);
            }
        });
    }

    /**
     * Scans datas for the row with the same id; if several rows share it, the last match wins.
     * That index is then removed from both datas and the adapter. For example, deleting id 7 from
     * rows with ids 5, 7 and 9 finds index 1.
     */
    private void removeData(OrderBean.DataBean.ListBean item) {
        int Index = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getId() == item.getId())
            {
                Index = i;
            }
        }
        // Both lists lose the row, so later deletes find their rows at the same index.
        datas.remove(Index);
        adapter.remove(Index);
    }
    //获取订单详情后去支付
    private void getOrderDetail(OrderBean.DataBean.ListBean item) {
        // Looks the order up by master_order_sn so the choice rests on the server's current
        // status, not the row's. Status 1 with pay_type 3 pays by password in this fragment, and
        // status 1 with any other pay_type opens PaymentActivity. Status 6 shows a notice and
        // reloads page 1, and any other status does nothing.
        HttpUtil.GetOrderDetail(null,item.getMaster_order_sn(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject= new JSONObject(body);
                    int status =jsonObject.getInt("status");
                    if (status == 200)
                    {
                        orderBean = new Gson().fromJson(body,OrderDetailBean.class);
                        if (orderBean.getData().getStatus() == 1)
                        {
                            // For pay_type 3 the payment is made here through the password dialog
                            // rather than through PaymentActivity.
                            if (orderBean.getData().getPay_type() == 3)
                            {
                                //输入支付密码支付
                                unbindPwdDialog = BankCardUnbindPwdDialog.init(getFragmentManager())
                                        .setOnCompletedListener(new BankCardUnbindPwdDialog.OnCompletedListener() {

                                            @Override
                                            public void onCompleted(String password) {
                                                // A new loading dialog is made for each attempt. pay
                                                // closes it after a 200, and this callback closes it
                                                // on other statuses, on request errors and when the
                                                // body cannot be parsed.
                                                loadingDialog = new LoadingDialog(getActivity());
                                                loadingDialog.setLoadingText("请等待");
                                                loadingDialog.show();
                                                // The password is RSA-encrypted by EncryptUtils
                                                // before it is put into the JSON request body, which
                                                // also carries paytype ppay and from android.
                                                String pay_password = EncryptUtils.toRSA(password);
                                                OrderPayBean payBean = new OrderPayBean();
                                                payBean.setFrom("android");
                                                payBean.setMaster_order_sn(orderBean.getData().getMaster_order_sn());
                                                payBean.setPay_password(pay_password);
                                                payBean.setPaytype("ppay");
                                                HttpUtil.OrderPay(new Gson().toJson(payBean),new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        String body = response.body();
                                                        try{
                                                            JSONObject jsonObject= new JSONObject(body);
                                                            int status =jsonObject.getInt("status");
                                                            if (status == 200)
                                                            {
                                                                // On 200 the personal-centre info is refreshed, and
                                                                // pay parses the same response again to choose the
                                                                // result screen.
                                                                SuperNet.updatePersonalCenterInfo(net());
                                                                pay(response);
                                                            }else {
                                                                loadingDialog.close();
                                                                // A rejected payment clears the typed password so
                                                                // the user can retry in the same dialog.
                                                                unbindPwdDialog.clearPassword();
                                                            }
                                                        }catch (Exception e){
                                                            loadingDialog.close();
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Response<String> response) {
                                                        super.onError(response);
                                                        loadingDialog.close();
                                                        unbindPwdDialog.clearPassword();
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onForget() {
                                                // Forgot-password uses code 2000, which
                                                // onActivityResult ignores, so the list is not
                                                // reloaded when it returns.
                                                startActivityForResult(new Intent(getContext(), ForgotPasswordActivity.class),2000);
                                            }

                                            @Override
                                            public void onDismiss() {

                                            }
                                        });
                                unbindPwdDialog.show();
                            }else {
                                //去支付
                                SuperNet.updatePersonalCenterInfo(net());
                                // The personal-centre info is refreshed before PaymentActivity
                                // opens. The tapped row goes along as the orderBean extra, and
                                // code 1000 reloads the list afterwards.
                                startActivityForResult(new Intent(getActivity(), PaymentActivity.class)
                                        .putExtra("master_order_sn",orderBean.getData().getMaster_order_sn()).putExtra("orderBean",item),1000);
                            }

                        }else if (orderBean.getData().getStatus() == 6){
                            toast(getResources().getString(R.string.title95));
                            Page = 1;
                            getData();
                        }

                    }

                }catch (Exception e){

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Parses the payment response a second time and picks the result screen on 200. Group orders
     * (is_group 1) go to AssembleResultActivity with groupFlag 2 and no request code. For the
     * rest, type 2 goes to PaymentProResultsActivity, is_enterprise_upgrade 1 to
     * PayResultGiftActivity and anything else to PaymentResultsActivity, each with code 1000. For
     * example, a non-group order of type 1 with is_enterprise_upgrade 1 gets the gift screen.
     */
    private void pay(Response<String> response) {
        String body = response.body();
        try{
            JSONObject jsonObject= new JSONObject(body);
            // Closed before the status is checked, so the dialog goes away on success and on
            // failure alike.
            loadingDialog.close();
            int status =jsonObject.getInt("status");
            if (status == 200)
            {
                toast(getResources().getString(R.string.pay_result));
                if (is_group ==1){
                    //参团
                    startActivity(new Intent(getContext(),AssembleResultActivity.class).putExtra("orderId",order_id).putExtra("groupFlag",2));
                }else {
                    if (orderBean.getData().getType() == 2){
                        startActivityForResult(new Intent(getContext(), PaymentProResultsActivity.class).putExtra("master_order_sn",orderBean.getData().getMaster_order_sn()).putExtra("orderId",order_id),1000);
                    }else if (orderBean.getData().getIs_enterprise_upgrade() == 1){
                        startActivityForResult(new Intent(getContext(), PayResultGiftActivity.class).putExtra("master_order_sn",orderBean.getData().getMaster_order_sn()).putExtra("orderId",order_id),1000);
                    }
                    else {
                        startActivityForResult(new Intent(getContext(), PaymentResultsActivity.class).putExtra("master_order_sn",orderBean.getData().getMaster_order_sn()).putExtra("orderId",order_id),1000);
                    }
                }
            }
            else {
                toast(jsonObject.getString("msg"));
            }
        }catch (Exception e){

        }
    }

    /**
     * Only request code 1000 reloads, and resultCode is ignored. Coming back from a detail or
     * result screen by any route therefore fetches page 1 again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000){
            //刷新数据
            Page = 1;
            getData();
        }
    }

    /**
     * Requests page Page, ten rows per page, with the current filter. A 200 answer goes to
     * setData. A non-200 answer or a network error keeps the rows and undoes the page step.
     */
    private void getData() {
        HttpUtil.getOrderLists(Page,10,type,normal_status,group_status,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try{
                    JSONObject jsonObject= new JSONObject(body);
                    int status =jsonObject.getInt("status");
                    if (status == 200){
                        OrderBean orderBean = new Gson().fromJson(body,OrderBean.class);
                        setData(orderBean.getData().getList());

                    }else {
                        // A non-200 answer ends the spinners and steps the page counter back; the
                        // list stays as it is.
                        if (adapter != null){
                            adapter.loadMoreComplete();
                        }
                        undoFailedLoad();
                    }
                }catch (Exception e){
                    // A body that cannot be parsed empties the list on page 1; on a later page the
                    // rows already shown stay. In both cases loadMoreEnd tells the adapter there
                    // is no more data.
                    if (Page == 1)
                    {
                        if (adapter != null){
                            if (null != datas){
                                datas.clear();
                                adapter.setNewData(datas);
                            }
                        }
                    }

                    if (adapter != null)
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (adapter != null){
                    adapter.loadMoreComplete();
                }
                undoFailedLoad();
            }
        });
    }

    /**
     * Undoes the increment the load-more listener made before the request, so the next attempt
     * asks for the same page; page 1 is never decremented. For example, if page 3 fails, Page
     * returns to 2 and the next scroll to the end asks for 3 again. It also stops the refresh
     * spinner.
     */
    private void undoFailedLoad() {
        if (Page > 1) {
            Page--;
        }
        refresh.setRefreshing(false);
    }

    /**
     * On page 1, datas and the adapter are replaced by the new list even when that list is empty.
     * On a later page, an empty list ends load-more and returns before the listener, spinner and
     * empty view are touched. Otherwise the rows are appended to both.
     */
    private void setData(List<OrderBean.DataBean.ListBean> list) {
        if (Page == 1){
            datas.clear();
            datas.addAll(list);
            adapter.setNewData(list);
        }else {
            if (list.size()==0){
                adapter.loadMoreEnd();
                return;
            }
            datas.addAll(list);
            adapter.addData(list);
        }
        // The load-more listener is set again after every successful load. Each request advances
        // Page by one before fetching, e.g. page 2 after the first load.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                Page++;
                getData();
            }
        },recyclerView);

        if (adapter != null)
        adapter.loadMoreComplete();
        refresh.setRefreshing(false);
        // The empty layout follows datas, so a page-1 answer with no rows shows it and hides the
        // list.
        if (datas.size() > 0) {
            nodata_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            nodata_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
    /**
     * Binds the views, attaches the adapter created in initData and sets up pull-to-refresh.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nodata_layout = view.findViewById(R.id.nodata_layout);
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //关闭item刷新时的变更动画
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);

        refresh = view.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){

            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from page 1, which replaces the rows instead of
                // appending.
                Page = 1;
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is enabled only when the list has no children or its first
                // attached child's top is at or below the top edge. A downward swipe inside a
                // scrolled list therefore scrolls it rather than refreshing.
                refresh.setEnabled(recyclerView.getChildCount() == 0 || recyclerView.getChildAt(0).getTop() >= 0);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchEvent searchEvent)
    {
    }

    /**
     * 更新状态内容
     * @param type
     * @param status_type
     */
    public void setStatus(String type,String status_type) {
        // Follows the constructor's filter rules, except that an unrecognised type keeps the
        // earlier statuses. Then reloads from page 1 with the new filter.
        this.type = type;
        if (type.equals("normal_order")){
            normal_status = status_type;
            group_status = null;
        }else if (type.equals("group_order")){
            group_status = status_type;
            normal_status = null;
        }else if (type.equals("all")){
            normal_status = status_type;
            group_status = null;
        }
        Page = 1;
        getData();
    }

    /**
     * Unregisters the subscriber added in the constructor, so EventBus stops delivering events to
     * this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
