/*
 * Shows a paged, pull-to-refresh list of orders filtered by a kind (type) and one status, and
 * routes taps on an order to payment, receipt confirmation, evaluation, sharing, logistics or the
 * detail screen. getData sends the current Page and filter to HttpUtil.getOrderLists. setData
 * replaces the list on page 1 and appends on later pages, keeping datas and the adapter's list in
 * step, while undoFailedLoad steps Page back after a failed load. Swipe refresh, setStatus, a
 * returned request code 1000 and a status-6 detail reply each reset Page to 1 and reload. Paying a
 * status-1 order fetches its detail first, and pay then picks the result screen from is_group,
 * type and the enterprise-upgrade flag, using the fields set when the row was tapped.
 */
package dream.style.miaoy.main.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import dream.style.miaoy.main.assemble.assemble_result.GroupResultActivity;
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
 * Fragment listing one filtered set of orders. Each instance keeps its own Page, type,
 * group_status and normal_status, set by its constructor or setStatus.
 */
public class OrderFragmentThree extends BaseFragment {

    RecyclerView recyclerView;
    OrderAdapter adapter;
    private LinearLayout nodata_layout;
    private SwipeRefreshLayout refresh;
    /**
     * Local copy of every loaded order, used for the empty-view check and to find an index in
     * removeData; cleared and refilled on page 1 and extended on later pages.
     */
    List<OrderBean.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * Number of orders requested per page, sent with every getOrderLists call.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 1-based page number. The load-more listener increments it before a request, and
     * undoFailedLoad decrements it when that request fails, so the next scroll retries the same
     * page. For example, Page 3 fails, drops back to 2, and the next load-more asks for 3 again.
     */
    private int Page = 1;
    /**
     * Filter kind sent to the server. For the kinds "normal_order", "group_order" and "all", the
     * constructor and setStatus set one status and null the other.
     */
    public String type;
    public String group_status;
    public String normal_status;


    /**
     * "normal_order" and "all" put s in normal_status, and "group_order" puts it in group_status,
     * nulling the other field. Any other m leaves both statuses untouched but still becomes type.
     * m must be non-null. This constructor registers with EventBus, which onDestroy balances.
     */
    public OrderFragmentThree(String m, String s) {
        if (m.equals("normal_order")) {
            normal_status = s;
            group_status = null;
        } else if (m.equals("group_order")) {
            group_status = s;
            normal_status = null;
        } else if (m.equals("all")) {
            normal_status = s;
            group_status = null;
        }
        type = m;
        EventBus.getDefault().register(this);
    }

    /**
     * Android needs a public no-argument constructor to recreate a fragment. The filter then comes
     * from the saved state read in onCreate.
     */
    public OrderFragmentThree() {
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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the three filter fields under the same keys onCreate reads back, so a recreated
        // instance requests the same orders.
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
        outState.putString("normal_status", normal_status);
        outState.putString("group_status", group_status);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call made in either constructor.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. The body is empty, so a SearchEvent changes nothing in this
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchEvent event) {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        adapter = new OrderAdapter();
        // Resetting to page 1 makes the first reply replace the list instead of appending to it.
        Page = 1;
        getData();
        adapter.setOnViewClickListener(new OrderAdapter.OnViewClickListener() {
            @Override
            public void onClickItem(OrderBean.DataBean.ListBean orderBean) {
                // The order status decides the action: 1 starts payment, 3 asks to confirm
                // receipt, 4 opens evaluation, and any other status opens the detail screen.
                if (orderBean.getStatus() == 1) {
                    // pay reads order_id, master_order_sn and is_group after the payment call
                    // returns. is_group is 1 only when the order carries group info.
                    order_id = orderBean.getId() + "";
                    master_order_sn = orderBean.getMaster_order_sn();
                    if (orderBean.getGroup_info() == null) {
                        is_group = 0;
                    } else is_group = 1;
                    getOrderDetail(orderBean);
                } else if (orderBean.getStatus() == 3) {
                    MyCommonDialog deleteOrderDialog = new MyCommonDialog(getFragmentManager());
                    deleteOrderDialog.setTile(getResources().getString(R.string.title55));
                    deleteOrderDialog.show();
                    deleteOrderDialog.setOnViewClickListener(new MyCommonDialog.OnViewClickListener() {
                        @Override
                        public void onLefBtn() {
                            // The left button confirms receipt. On status 200 the dialog closes
                            // and the detail screen opens with finishFlag 1 under code 1000, so
                            // returning reloads page 1. Other statuses show the server message,
                            // and parse errors are dropped.
                            HttpUtil.receiptOrder(orderBean.getId(), null, new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String t = response.body();
                                    try {
                                        JSONObject jsonObject = new JSONObject(t);
                                        if (jsonObject.getInt("status") == 200) {
                                            toast(getResources().getString(R.string.receiptOrderSuccess));
                                            deleteOrderDialog.dismiss();
                                            startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class).putExtra("orderId", orderBean.getId() + "").putExtra("master_order_sn", orderBean.getMaster_order_sn()).putExtra("finishFlag", 1), 1000);
                                        } else toast(jsonObject.getString("msg"));
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        }

                        @Override
                        public void onRightBrn() {

                        }
                    });
                } else if (orderBean.getStatus() == 4) {
                    // The whole row is passed as JSON for the evaluation screen to rebuild.
                    Intent intent = new Intent(getActivity(), CommodityEvaluationActivity.class).putExtra("orderBean", new Gson().toJson(orderBean));
                    startActivity(intent);
                } else {
                    // With request code 1000, onActivityResult reloads the first page when the
                    // detail screen returns.
                    startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class).putExtra("orderId", orderBean.getId() + "").putExtra("master_order_sn", orderBean.getMaster_order_sn()), 1000);
                }

            }

            @Override
            public void onClickRecyView(OrderBean.DataBean.ListBean orderBean) {
                startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class).putExtra("orderId", orderBean.getId() + "").putExtra("master_order_sn", orderBean.getMaster_order_sn()), 1000);
            }

            @Override
            public void onReminderShipment(OrderBean.DataBean.ListBean item) {
                // Only shows a message; no request is sent.
                toast(getResources().getString(R.string.title22));
            }

            @Override
            public void onDeleteOrder(OrderBean.DataBean.ListBean item, int p) {
                MyCommonDialog deleteOrderDialog = new MyCommonDialog(getFragmentManager());
                deleteOrderDialog.setTile(getResources().getString(R.string.title27));
                deleteOrderDialog.show();
                deleteOrderDialog.setOnViewClickListener(new MyCommonDialog.OnViewClickListener() {
                    @Override
                    public void onLefBtn() {

                        // On status 200 the row is removed locally rather than reloading the page.
                        // Other replies leave the list unchanged.
                        HttpUtil.deleteOrder(item.getMaster_order_sn(), item.getId(), new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String t = response.body();
                                try {
                                    JSONObject jsonObject = new JSONObject(t);
                                    if (jsonObject.getInt("status") == 200) {
                                        removeData(item);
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

            }

            @Override
            public void onAgainBuy(OrderBean.DataBean.ListBean item) {
                // Opens the first product of the first product group. Both lists must be
                // non-empty, or get(0) throws.
                GoodsHelper.launch(getActivity(), item.getProduct_info().get(0).getOrder_product().get(0).getProduct_id());
            }

            @Override
            public void inviteFriend(OrderBean.DataBean.ListBean item) {
                // Fetches share data for the same first product. Status 200 opens the share
                // dialog, 40001 sends the user to SMS login, and any other status shows the server
                // message.
                HttpUtil.shareProductInfo(item.getProduct_info().get(0).getOrder_product().get(0).getProduct_id(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String t = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            if (jsonObject.getInt("status") == 200) {
                                ShareProductBean shareProductBean = new Gson().fromJson(t, ShareProductBean.class);
                                CommodityShareDialog commodityShareDialog = new CommodityShareDialog(getChildFragmentManager(), item.getProduct_info().get(0).getOrder_product().get(0).getProduct_id(), shareProductBean);
                                commodityShareDialog.setStyle(0, R.style.NiceDialog);
                                commodityShareDialog.show();
                            } else if (jsonObject.getInt("status") == 40001) {
                                LoginHelper.gotoSmsLogin();
                            } else toast(jsonObject.getString("msg"));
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
            public void checklogisics(OrderBean.DataBean.ListBean item) {
                Intent intent = new Intent(getContext(), CheckLogisticsActvity.class).putExtra("orderId", item.getId() + "").putExtra("master_order_sn", item.getMaster_order_sn());
                startActivity(intent);
            }

            @Override
            public void onClickProduct(OrderBean.DataBean.ListBean orderBean) {
                startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class).putExtra("orderId", orderBean.getId() + "").putExtra("master_order_sn", orderBean.getMaster_order_sn()), 1000);
            }
        });
        // A tap on the row itself opens the detail screen with code 1000, the same as
        // onClickRecyView and onClickProduct.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean.DataBean.ListBean orderBean = (OrderBean.DataBean.ListBean) adapter.getData().get(position);
                startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class).putExtra("orderId", orderBean.getId() + "").putExtra("master_order_sn", orderBean.getMaster_order_sn()), 1000);
            }
        });
    }

    /**
     * Finds the index by comparing ids, and the last match wins. The same index is removed from
     * datas and from the adapter, which relies on both lists holding the same orders in the same
     * order.
     */
    private void removeData(OrderBean.DataBean.ListBean item) {
        int p = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getId() == item.getId())
                p = i;
        }
        // keep the local copy in step with the adapter's list
        datas.remove(p);
        adapter.remove(p);
    }

    /**
     * Detail of the order being paid. getOrderDetail sets it, and the payment callbacks and pay
     * read it.
     */
    OrderDetailBean orderBean;
    LoadingDialog loadingDialog;

    String master_order_sn;
    String order_id;
    int is_group;

    private void getOrderDetail(OrderBean.DataBean.ListBean itemBean) {
        // The detail call passes only master_order_sn. Status 1 with pay type 3 asks for the
        // payment password, and status 1 with any other pay type opens PaymentActivity under code
        // 1000. Status 6 shows a notice and reloads page 1, and other statuses do nothing.
        HttpUtil.GetOrderDetail(null, itemBean.getMaster_order_sn(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObjec = new JSONObject(s);
                    if (jsonObjec.getInt("status") == 200) {
                        orderBean = new Gson().fromJson(s, OrderDetailBean.class);
                        if (orderBean.getData().getStatus() == 1) {
                            if (orderBean.getData().getPay_type() == 3) {
                                unbindPwdDialog = BankCardUnbindPwdDialog.init(getFragmentManager()).setOnCompletedListener(new BankCardUnbindPwdDialog.OnCompletedListener() {
                                    @Override
                                    public void onCompleted(String password) {
                                        loadingDialog = new LoadingDialog(getActivity());
                                        loadingDialog.setLoadingText("请等待");
                                        loadingDialog.show();
                                        // The password is RSA-encrypted before it goes into the
                                        // request body.
                                        String psw = EncryptUtils.toRSA(password);

                                        // Builds the JSON body for OrderPay from the order's
                                        // master_order_sn, the encrypted password and fixed from
                                        // and paytype values.
                                        OrderPayBean payBean = new OrderPayBean();
                                        payBean.setFrom("android");
                                        payBean.setMaster_order_sn(orderBean.getData().getMaster_order_sn());
                                        payBean.setPay_password(psw);
                                        payBean.setPaytype("ppay");
                                        HttpUtil.OrderPay(new Gson().toJson(payBean), new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                String s = response.body();
                                                try {
                                                    JSONObject jsonObjec = new JSONObject(s);
                                                    // On 200 the personal centre info is refreshed and
                                                    // pay routes to a result screen. Otherwise the
                                                    // loading dialog closes and the password field is
                                                    // cleared for another try.
                                                    if (jsonObjec.getInt("status") == 200) {
                                                        SuperNet.updatePersonalCenterInfo(net());
                                                        // pay parses the same response again and closes
                                                        // loadingDialog itself.
                                                        pay(response, orderBean.getData().getProduct_info().get(0).getOrder_product().get(0).getProduct_id());
                                                    } else {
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
                                        // onActivityResult does not handle code 2000, so returning
                                        // from password reset does not reload the list.
                                        startActivityForResult(new Intent(getContext(), ForgotPasswordActivity.class), 2000);
                                    }

                                    @Override
                                    public void onDismiss() {

                                    }
                                });
                                unbindPwdDialog.show();
                            } else {
                                SuperNet.updatePersonalCenterInfo(net());
                                // The list row is passed as the orderBean extra. Code 1000 reloads
                                // page 1 on return.
                                startActivityForResult(new Intent(getActivity(), PaymentActivity.class).putExtra("master_order_sn", orderBean.getData().getMaster_order_sn()).putExtra("orderBean", itemBean), 1000);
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

    BankCardUnbindPwdDialog unbindPwdDialog;

    private void pay(Response<String> response, int product_id) {
        String s = response.body();
        try {
            JSONObject jsonObjec = new JSONObject(s);
            // The loading dialog is closed before the status check, so it goes away on any reply
            // that parses.
            loadingDialog.close();
            if (jsonObjec.getInt("status") == 200) {
                toast( getResources().getString(R.string.pay_result));
                // Result screens are chosen in this order: group orders, then type 2 orders, then
                // enterprise-upgrade orders, else the plain result screen. For example, is_group 0
                // with type 2 gives PaymentProResultsActivity whatever the upgrade flag is.
                if (is_group == 1) {
                    GroupResultActivity.newInstance(getActivity(), product_id, 3, orderBean.getData().getMaster_order_sn());
                } else if (orderBean.getData().getType() == 2)
                    startActivityForResult(new Intent(getContext(), PaymentProResultsActivity.class).putExtra("master_order_sn", orderBean.getData().getMaster_order_sn()).putExtra("orderId", order_id), 1000);
                else {
                    if (orderBean.getData().getIs_enterprise_upgrade() == 1) {
                        startActivityForResult(new Intent(getContext(), PayResultGiftActivity.class).putExtra("master_order_sn", orderBean.getData().getMaster_order_sn()).putExtra("orderId", order_id), 1000);
                    } else {
                        startActivityForResult(new Intent(getContext(), PaymentResultsActivity.class).putExtra("master_order_sn", orderBean.getData().getMaster_order_sn()).putExtra("orderId", order_id), 1000);
                    }
                }
            } else {
                toast(jsonObjec.getString("msg"));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every screen started with code 1000 reloads from page 1 on return, whatever the
        // resultCode.
        if (requestCode == 1000) {
            Page = 1;
            getData();
        }
    }

    /*
    获取订单列表
     */
    private void getData() {
        // Sends this instance's Page, type and statuses. One of the two statuses is normally
        // null, depending on which kind of order is selected.
        HttpUtil.getOrderLists(Page, PAGE_SIZE, type, normal_status, group_status, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObjec = new JSONObject(s);
                    if (jsonObjec.getInt("status") == 200) {
                        OrderBean orderBean = new Gson().fromJson(s, OrderBean.class);
                        setData(orderBean.getData().getList());
                    } else {
                        // A non-200 reply ends the load-more spinner and undoes the page step
                        // taken by the load-more listener.
                        if (adapter != null)
                            adapter.loadMoreComplete();
                        undoFailedLoad();
                    }

                } catch (Exception e) {
                    // A reply that fails to parse empties the list when it was the first page. On
                    // any page it marks load-more as ended, so no further pages are requested.
                    if (Page == 1) {
                        if (adapter != null && datas != null) {
                            datas.clear();
                            adapter.setNewData(datas);
                        }
                    }
                    if (adapter != null) {
                        adapter.loadMoreEnd();
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (adapter != null)
                    adapter.loadMoreComplete();
                undoFailedLoad();
            }
        });
    }

    private void undoFailedLoad() {
        // Only pages above 1 are stepped back, so Page never drops below 1.
        if (Page > 1) {
            Page--;
        }
        // Requires onViewCreated to have run, since refresh is assigned there.
        refresh.setRefreshing(false);
    }

    private void setData(List<OrderBean.DataBean.ListBean> list) {
        // On page 1 both datas and the adapter get the new list. On later pages an empty list ends
        // load-more and returns early, leaving the refresh spinner and the empty view as they
        // were.
        if (Page == 1) {
            datas.clear();
            datas.addAll(list);
            adapter.setNewData(list);
        } else {
            if (list.size() == 0) {
                adapter.loadMoreEnd();
                return;
            } else {
                datas.addAll(list);
                adapter.addData(list);
            }
        }
        // The listener is set again after each successful page. It moves Page forward before
        // requesting, which undoFailedLoad reverses on failure.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page++;
                getData();
            }
        }, recyclerView);
        if (adapter != null)
            adapter.loadMoreComplete();
        // The refresh spinner is stopped here when a page has loaded, and in undoFailedLoad when
        // a load fails.
        refresh.setRefreshing(false);
        // The empty view shows only when no orders are held across all loaded pages.
        if (datas.size() > 0) {
            nodata_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            nodata_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nodata_layout = view.findViewById(R.id.nodata_layout);
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Attaches the adapter built in initData.
        recyclerView.setAdapter(adapter);
        refresh = view.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe restarts from the first page, so setData replaces the whole list.
                Page = 1;
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // pull-to-refresh only when the list is scrolled to the top
                boolean enable = recyclerView.getChildCount() == 0 || recyclerView.getChildAt(0).getTop() >= 0;
                refresh.setEnabled(enable);
            }
        });
    }


    /**
     * Changes the filter on an existing instance with the same rules as the constructor, then
     * reloads from page 1 so the new filter replaces the old rows.
     */
    public void setStatus(String m, String s) {
        if (m.equals("normal_order")) {
            normal_status = s;
            group_status = null;
        } else if (m.equals("group_order")) {
            group_status = s;
            normal_status = null;
        } else if (m.equals("all")) {
            normal_status = s;
            group_status = null;
        }
        type = m;
        Page = 1;
        getData();
    }

}
