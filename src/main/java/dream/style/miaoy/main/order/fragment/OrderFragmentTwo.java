/*
 * Shows one filtered, paged list of the user's orders and sends taps on each order to payment,
 * receipt confirmation, review, deletion, sharing, logistics or the detail screen. getData asks
 * HttpUtil.getOrderLists for page Page of PAGE_SIZE rows filtered by type, normal_status and
 * group_status. setData then either replaces the rows (page 1) or appends them, in both datas and
 * the adapter, and wires load-more to advance Page. Pull-to-refresh, setStatus, any return under
 * request code 1000 and a cancelled order found while paying all reset Page to 1 and reload.
 * Paying a pending order runs getOrderDetail, then either the password dialog with OrderPay or
 * PaymentActivity, and pay then picks the result screen, with fields such as order_id, is_group
 * and orderBean carrying state between these asynchronous callbacks.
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
import dream.style.miaoy.util.play.EncryptUtils;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Fragment whose list request is set by type plus at most one status field; the constructor and
 * setStatus keep the other status null, so a request carries only one status filter.
 */
public class OrderFragmentTwo extends BaseFragment {
    /**
     * These filters and type belong to this instance; building or retargeting one instance leaves
     * the query of the others as it was.
     */
    public String normal_status;
    public String group_status;

    public String type;
    private LinearLayout nodata_layout;
    RecyclerView recyclerView;
    OrderAdapter adapter;
    /**
     * Local mirror of the rows shown by the adapter: setData clears or extends it and removeData
     * deletes from it, and its size decides whether the empty view or the list is visible.
     */
    List<OrderBean.DataBean.ListBean> datas = new ArrayList<>();
    private static final int PAGE_SIZE = 10;
    /**
     * One-based page index sent with each list request; load-more increments it before requesting,
     * undoFailedLoad steps it back after a failure, and every full reload sets it to 1.
     */
    private int Page = 1;
    private SwipeRefreshLayout refresh;
    /**
     * order_id, is_group and master_order_sn are filled when a status-1 row is tapped and read
     * later by pay, after the payment round trip, to choose and fill the result screen.
     */
    String order_id;
    /**
     * Detail of the order being paid, set from the getOrderDetail response and read again inside
     * the password callback and in pay.
     */
    OrderDetailBean orderBean;
    int is_group;
    LoadingDialog loadingDialog;
    BankCardUnbindPwdDialog unbindPwdDialog;
    String master_order_sn;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Each constructor registers with EventBus and onDestroy unregisters, so each instance
     * receives SearchEvent from construction until it is destroyed.
     */
    public OrderFragmentTwo() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the fragment is recreated the framework uses the no-argument constructor, which
        // sets no filters, so they are restored here from the bundle written by
        // onSaveInstanceState; this happens before super.onCreate, so anything the base class runs
        // from onCreate already sees them.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
            normal_status = savedInstanceState.getString("normal_status");
            group_status = savedInstanceState.getString("group_status");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putString("type", type);
        outState.putString("normal_status", normal_status);
        outState.putString("group_status", group_status);
    }

    /**
     * type must not be null because equals is called on it. "all" is handled like "normal_order",
     * with the status going into normal_status. Any other type leaves both status fields null. For
     * example, ("group_order", "2") gives group_status "2" and normal_status null.
     */
    public OrderFragmentTwo(String type, String status) {
        this.type = type;
        if (type.equals("normal_order")) {
            normal_status = status;
            group_status = null;
        } else if (type.equals("group_order")) {
            group_status = status;
            normal_status = null;
        } else if (type.equals("all")) {
            normal_status = status;
            group_status = null;

        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }



    /**
     * Creates the adapter and starts the page-1 request before the listeners are set;
     * onViewCreated attaches whatever adapter this field holds at that moment to the RecyclerView.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new OrderAdapter();
        Page = 1;
        getData();
        adapter.setOnViewClickListener(new OrderAdapter.OnViewClickListener() {
            @Override
            public void onClickItem(OrderBean.DataBean.ListBean bean) {
                // Status 1 starts payment. The row's id, master order number and group flag (1
                // only when group info is present) are stored for pay, and the order is then
                // re-read from the server.
                if (bean.getStatus() == 1) {
                    order_id = bean.getId() + "";
                    master_order_sn = bean.getMaster_order_sn();
                    if (bean.getGroup_info() == null) {
                        is_group = 0;//不是拼团订单
                    } else {
                        is_group = 1;//是拼团订单
                    }
               getOrderDetail(bean);
                } else if (bean.getStatus() == 3) {
                    MyCommonDialog deleteOrderDialog = new MyCommonDialog(getFragmentManager());
                    deleteOrderDialog.setTile(getResources().getString(R.string.title55));
                    deleteOrderDialog.show();
                    deleteOrderDialog.setOnViewClickListener(new MyCommonDialog.OnViewClickListener() {
                        @Override
                        public void onLefBtn() {
                            HttpUtil.receiptOrder(bean.getId(),null, new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                    try {
                                        JSONObject jsonObject = new JSONObject(body);
                                        int status = jsonObject.getInt("status");
                                        if (status == 200) {
                                            toast((getResources().getString(R.string.receiptOrderSuccess)));
                                            deleteOrderDialog.dismiss();


                                            startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class)
                                                            .putExtra("master_order_sn",bean.getMaster_order_sn())
                                                            .putExtra("orderId", bean.getId() + "")
                                                            .putExtra("finishFlag", 1)
                                                    , 1000);
                                        } else {
                                            // A non-200 reply shows the server's msg text and
                                            // leaves the dialog open.
                                            toast(jsonObject.getString("msg"));
                                        }
                                    } catch (Exception e) {

                                    }

                                }

                            });
                        }

                        @Override
                        public void onRightBrn() {

                        }
                    });
                } else if(bean.getStatus() == 4){
                    // Status 4 opens the review screen with the whole row serialized to JSON by
                    // Gson.
                    Intent intent = new Intent(getActivity(), CommodityEvaluationActivity.class).putExtra("orderBean", new Gson().toJson(bean));
                    startActivity(intent);
                }else {
                    // Every other status opens the detail screen under code 1000, so returning
                    // reloads the list.
                    startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class)
                            .putExtra("orderId", bean.getId() + "")
                            .putExtra("master_order_sn",bean.getMaster_order_sn())
                        , 1000);
                }
            }

            @Override
            public void onClickRecyView(OrderBean.DataBean.ListBean bean) {
                startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class)
                                .putExtra("orderId", bean.getId() + "")
                                .putExtra("master_order_sn",bean.getMaster_order_sn())

                        , 1000);
            }

            @Override
            public void onReminderShipment(OrderBean.DataBean.ListBean bean) {
                // Only shows a toast; no request is sent.
                toast(getResources().getString(R.string.title22));
            }

            @Override
            public void onDeleteOrder(OrderBean.DataBean.ListBean bean, int position) {
                MyCommonDialog deleteOrderDialog = new MyCommonDialog(getFragmentManager());
                deleteOrderDialog.setTile(getResources().getString(R.string.title27));
                deleteOrderDialog.show();
                deleteOrderDialog.setOnViewClickListener(new MyCommonDialog.OnViewClickListener() {
                    @Override
                    public void onLefBtn() {
                        // Deletion is confirmed by the left dialog button. On status 200 the row
                        // is removed locally through removeData instead of reloading the page, and
                        // other replies are ignored.
                        HttpUtil.deleteOrder(bean.getMaster_order_sn(), bean.getId(),new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String body = response.body();
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    int status = jsonObject.getInt("status");
                                    if (status == 200) removeData(bean);
                                } catch (Exception e) {

                                }

                            }

                        });
                    }

                    @Override
                    public void onRightBrn() {

                    }
                });
            }

            @Override
            public void onAgainBuy(OrderBean.DataBean.ListBean bean) {
                // Uses the first product of the first product_info entry, so both lists must be
                // non-empty for this row.
                GoodsHelper.launch(getActivity(), bean.getProduct_info().get(0).getOrder_product().get(0).getProduct_id());
            }

            @Override
            public void inviteFriend(OrderBean.DataBean.ListBean bean) {
                // Fetches share data for the same first product. A 200 reply opens the share
                // dialog, 40001 sends the user to SMS login, and any other status shows msg.
                HttpUtil.shareProductInfo(bean.getProduct_info().get(0).getOrder_product().get(0).getProduct_id(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                ShareProductBean shareProductBean = new Gson().fromJson(body, ShareProductBean.class);
                                CommodityShareDialog commodityShareDialog = new CommodityShareDialog(getChildFragmentManager(), bean.getProduct_info().get(0).getOrder_product().get(0).getProduct_id(), shareProductBean);
                                // 设置样式
                                commodityShareDialog.setStyle(0, R.style.NiceDialog);
                                commodityShareDialog.show();
                            } else if(status == 40001){
                                LoginHelper.gotoSmsLogin();
                            }else{
                                toast(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
            }

            @Override
            public void checklogisics(OrderBean.DataBean.ListBean bean) {

                // Started without a request code, so returning from logistics does not reload the
                // list.
                Intent logisics =new Intent(getContext(), CheckLogisticsActvity.class).putExtra("orderId",bean.getId()+"");
                startActivity(logisics);


            }

            @Override
            public void onClickProduct(OrderBean.DataBean.ListBean bean) {
                startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class)
                                .putExtra("orderId", bean.getId() + "")
                                .putExtra("master_order_sn",bean.getMaster_order_sn())
                        , 1000);
            }
        });
        // A tap on the row outside its buttons opens the detail screen under code 1000.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean.DataBean.ListBean item = (OrderBean.DataBean.ListBean) adapter.getData().get(position);
                startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class)
                        .putExtra("orderId", item.getId() + "")
                        .putExtra("master_order_sn",item.getMaster_order_sn())
                , 1000);

            }
        });




    }



    /**
     * Scans datas for rows whose id matches the given row, keeping the last matching index, and
     * removes that index from both datas and the adapter so the two lists keep the same order.
     */
    private void removeData(OrderBean.DataBean.ListBean item) {
        int position = 0;
        for(int i=0 ; i<datas.size();i++){
            OrderBean.DataBean.ListBean bean = datas.get(i);
            if(bean.getId() == item.getId()){
                position = i;
            }
        }
        // keep the local copy in step with the adapter's rows
        if (position < datas.size()) {
            datas.remove(position);
        }
        adapter.remove(position);
    }
    /**
     * Re-reads the order by master order number before paying. If it is still status 1, pay_type 3
     * opens the password dialog and any other pay_type opens PaymentActivity. Status 6 shows a
     * toast and reloads page 1. Other statuses, non-200 replies and parse errors do nothing.
     */
    private void getOrderDetail(OrderBean.DataBean.ListBean bean) {
        HttpUtil.GetOrderDetail(null, bean.getMaster_order_sn(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        orderBean = new Gson().fromJson(body, OrderDetailBean.class);
                        if (orderBean.getData().getStatus() == 1) {
                            if (orderBean.getData().getPay_type() == 3) {
                                // The dialog is kept in unbindPwdDialog so the pay callbacks can
                                // clear the entered password after a failure.
                                unbindPwdDialog = BankCardUnbindPwdDialog.init(getFragmentManager()).setOnCompletedListener(new BankCardUnbindPwdDialog.OnCompletedListener() {
                                    @Override
                                    public void onCompleted(String password) {
                                        loadingDialog = new LoadingDialog(getActivity());
                                        loadingDialog.setLoadingText("请等待");
                                        loadingDialog.show();
                                        // The plain password is RSA-encrypted with EncryptUtils
                                        // before being put in the request body, which is
                                        // OrderPayBean as JSON with paytype "ppay" and from
                                        // "android".
                                        String reller_rsa = EncryptUtils.toRSA(password);
                                        OrderPayBean payBean = new OrderPayBean();
                                        payBean.setFrom("android");
                                        payBean.setMaster_order_sn(orderBean.getData().getMaster_order_sn());
                                        payBean.setPay_password(reller_rsa);
                                        payBean.setPaytype("ppay");
                                        HttpUtil.OrderPay(new Gson().toJson(payBean), new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                String body = response.body();
                                                try {
                                                    JSONObject jsonObject = new JSONObject(body);
                                                    int status = jsonObject.getInt("status");
                                                    if (status == 200) {
                                                        // On 200 the personal-center data is refreshed and
                                                        // the same response is passed to pay, which closes
                                                        // the loading dialog and navigates.
                                                        SuperNet.updatePersonalCenterInfo(net());
                                                        pay(response);
                                                    } else {
                                                        // On a rejected payment the loading dialog closes
                                                        // and the password field is cleared so the user can
                                                        // type again in the still-open dialog.
                                                        loadingDialog.close();
                                                        unbindPwdDialog.clearPassword();
                                                    }
                                                } catch (Exception e) {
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
                                        // Code 2000 is not handled in onActivityResult, so
                                        // returning from password recovery does not reload the
                                        // list.
                                        startActivityForResult(new Intent(getContext(), ForgotPasswordActivity.class), 2000);

                                    }

                                    @Override
                                    public void onDismiss() {

                                    }
                                });
                                unbindPwdDialog.show();
                            } else {
                                // Passes the tapped list row, not the fetched detail, as the
                                // orderBean extra; code 1000 makes the return reload page 1.
                                startActivityForResult(new Intent(getContext(), PaymentActivity.class).
                                        putExtra("master_order_sn", orderBean.getData().getMaster_order_sn())
                                        .putExtra("orderBean", bean)
                                        , 1000);
                            }

                        } else if (orderBean.getData().getStatus() == 6) {
                            toast(getResources().getString(R.string.title95));
                            Page = 1;

                            getData();
                        }
                    }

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
     * Reads status from the payment response again and closes the loading dialog before branching,
     * so any reply that parses dismisses it. A group order opens the group result screen without a
     * request code. Otherwise detail type 2 goes to PaymentProResultsActivity,
     * is_enterprise_upgrade 1 goes to PayResultGiftActivity, and anything else goes to
     * PaymentResultsActivity. For example, is_group 0, type 1 and upgrade 1 opens
     * PayResultGiftActivity.
     */
    private void pay(Response<String> response) {
        String body = response.body();
        try {
            JSONObject jsonObject = new JSONObject(body);
            int status = jsonObject.getInt("status");
            loadingDialog.close();
            if (status == 200) {
                toast(getResources().getString(R.string.pay_result));


                if (is_group == 1) {
                    startActivity(new Intent(getContext(), AssembleResultActivity.class).putExtra("orderId", order_id).putExtra("groupFlag", 2));
                }  else {
                    if (orderBean.getData().getType() == 2) {
                        startActivityForResult(new Intent(getContext(), PaymentProResultsActivity.class)
                                .putExtra("master_order_sn",orderBean.getData().getMaster_order_sn())
                                .putExtra("orderId",order_id), 1000);
                    }else if(orderBean.getData().getIs_enterprise_upgrade() == 1){
                        startActivityForResult(new Intent(getContext(), PayResultGiftActivity.class)
                                .putExtra("master_order_sn",orderBean.getData().getMaster_order_sn())
                                .putExtra("orderId",order_id), 1000);
                    }else {
                        startActivityForResult(new Intent(getContext(), PaymentResultsActivity.class).putExtra("master_order_sn",orderBean.getData().getMaster_order_sn()).putExtra("orderId",order_id), 1000);
                    }
                }
            } else {
                toast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only code 1000, used by the detail, payment and result screens, triggers a reload, and it
     * does so whatever resultCode is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            Page = 1;
            getData();
        }
    }

    /**
     * Requests the current Page with the instance's filters. A 200 reply goes to setData. A
     * non-200 reply or network error ends the load-more spinner and rolls Page back. refresh is
     * assigned in onViewCreated, so these callbacks rely on the view existing when the reply
     * arrives.
     */
    private void getData() {
        HttpUtil.getOrderLists(Page, PAGE_SIZE, type, normal_status,group_status, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        OrderBean orderBean = new Gson().fromJson(body, OrderBean.class);
                        setData(orderBean.getData().getList());

                    } else {
                        if (adapter != null) {
                            adapter.loadMoreComplete();
                        }
                        undoFailedLoad();
                    }
                } catch (Exception e) {
                    // If the body cannot be parsed, page 1 is shown empty and loadMoreEnd stops
                    // further load-more requests, while a later page keeps the rows already shown.
                    if (Page == 1) {
                        if (adapter != null && datas != null) {
                            datas.clear();
                            adapter.setNewData(datas);
                        }
                    }
                    if (adapter != null) {
                        adapter.loadMoreEnd();
                    }
                    refresh.setRefreshing(false);


                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (adapter != null) {
                    adapter.loadMoreComplete();
                }
                undoFailedLoad();
            }


        });
    }

    /**
     * Undoes the increment made by load-more so the next attempt asks for the same page. For
     * example, a failed request for page 3 sets Page back to 2, and the next scroll requests 3
     * again; page 1 is never lowered.
     */
    private void undoFailedLoad() {
        if (Page > 1) {
            Page--;
        }
        refresh.setRefreshing(false);
    }

    /**
     * Page 1 replaces the contents of datas and gives the adapter the received list. A later page
     * appends the rows to both lists. An empty later page calls loadMoreEnd and returns before the
     * listener, spinner and empty-view steps below.
     */
    private void setData(List<OrderBean.DataBean.ListBean> data) {
        if (Page == 1) {
            datas.clear();
            datas.addAll(data);
            adapter.setNewData(data);

        } else {
            if (data.size() == 0) {
                adapter.loadMoreEnd();
                return;
            } else {
                datas.addAll(data);
                adapter.addData(data);
            }

        }
        // Re-set after each successful load. Each load-more first increments Page and then
        // requests it, with results coming back through setData.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page++;
                getData();
            }
        }, recyclerView);
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
        refresh.setRefreshing(false);
        // The empty view replaces the list whenever datas is empty, for example when page 1
        // returns zero rows.
        if (datas.size() > 0) {
            nodata_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            nodata_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nodata_layout = (LinearLayout) view.findViewById(R.id.nodata_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        // Change animations are turned off on the next line, so updating a row does not play the
        // default change animation.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Attaches the adapter built in initData, whose data setData fills when the first response
        // arrives.
        recyclerView.setAdapter(adapter);
        refresh = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        // Pull-to-refresh restarts from page 1, so setData replaces the rows instead of appending.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Page = 1;
                getData();
            }
        });


        // Pull-to-refresh is enabled only while the list has no children or its first visible
        // child's top is at or below the top edge, so a downward drag in the middle of the list
        // scrolls rather than refreshing.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //边界判断
                refresh.setEnabled((recyclerView.getChildCount() == 0) ? true : (recyclerView.getChildAt(0).getTop() >= 0));
            }
        });
    }

    /**
     * Applies the same filter rules as the constructor and then reloads page 1 of this instance.
     */
    public void setStatus(String type, String status) {
        this.type = type;
        if (type.equals("normal_order")) {
            normal_status = status;
            group_status = null;
        } else if (type.equals("group_order")) {
            group_status = status;
            normal_status = null;
        } else if (type.equals("all")) {
            normal_status = status;
            group_status = null;

        }
        // Resetting Page makes setData replace the current rows with the newly filtered first
        // page.
        Page = 1;
        getData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchEvent event) {



    }


}
