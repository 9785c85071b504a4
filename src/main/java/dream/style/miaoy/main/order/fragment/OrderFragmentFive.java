/*
 * Shows one tab of a paged order list and sends taps on each order to payment, receipt
 * confirmation, review, deletion, sharing or logistics screens. getData asks the server for the
 * current Page with this instance's type and status filters. setData then replaces the rows on
 * page 1 or appends them for later pages, and re-arms load-more, which raises Page before the next
 * getData. Failed loads step Page back through undoFailedLoad, and screens started with request
 * code 1000 reload page 1 when they return. Paying for an order goes through getOrderDetail, which
 * either collects a password and posts the payment here or hands off to PaymentActivity; pay then
 * picks the result screen.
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

public class OrderFragmentFive extends BaseFragment {
    private LinearLayout nodata_layout;
    private SwipeRefreshLayout refresh;
    /**
     * Holds the same rows as the adapter in the same order, as separate lists. setData and
     * removeData change both together, and removeData relies on their indices matching. Page 1
     * replaces the contents and later pages append to them.
     */
    List<OrderBean.DataBean.ListBean> datas = new ArrayList<>();
    RecyclerView recyclerView;
    OrderAdapter adapter;

    /**
     * Page and the filter fields belong to each instance, so every tab pages and filters on its
     * own.
     */
    private int Page = 1;
    /**
     * Sent as the page size with every request. A later page that comes back with zero rows ends
     * load-more in setData.
     */
    private static final int PAGE_SIZE = 10;
    public String type;//normal_order, group_order or all
    /**
     * After the constructor or setStatus runs with a recognised type, at most one of the two
     * status fields is non-null. "all" and "normal_order" fill normal_status, and "group_order"
     * fills group_status.
     */
    public String normal_status;
    public String group_status;

    /**
     * Stores the tab's filter by putting the status into the one field its type uses. For example,
     * ("group_order", s) leaves normal_status null and group_status s. With an unrecognised type,
     * both status fields stay null, and a null type throws on equals. The EventBus registration
     * made here lasts until onDestroy.
     */
    public OrderFragmentFive(String type, String status) {
        this.type = type;
        if (type.equals("normal_order")) {
            normal_status = status;
            group_status = null;
        } else if (type.equals("group_order")) {
            normal_status = null;
            group_status = status;
        } else if (type.equals("all")) {
            normal_status = status;
            group_status = null;
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Leaves type and both status fields null until onCreate restores them from saved state or
     * setStatus sets them. Like the other constructor, it registers with EventBus.
     */
    public OrderFragmentFive() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment restored by the system keeps the filter of its tab.
        if (savedInstanceState != null) {
            // These keys must match the ones written in onSaveInstanceState.
            type = savedInstanceState.getString("type");
            normal_status = savedInstanceState.getString("normal_status");
            group_status = savedInstanceState.getString("group_status");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written here so that onCreate can read back the same three keys after the fragment is
        // recreated.
        outState.putString("type", type);
        outState.putString("normal_status", normal_status);
        outState.putString("group_status", group_status);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in either constructor. Without it, the bus would keep
        // delivering SearchEvent to a destroyed fragment and keep it reachable.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchEvent event) {
    }

    /**
     * loadingDialog and unbindPwdDialog are created during a password payment. The success and
     * error callbacks of OrderPay and pay close or clear them later.
     */
    LoadingDialog loadingDialog;
    BankCardUnbindPwdDialog unbindPwdDialog;
    /**
     * Set in onClickItem just before getOrderDetail runs. pay passes order_id to the result screen
     * and reads is_group to choose that screen.
     */
    String order_id;
    String master_order_sn;
    int is_group;

    /**
     * The last detail fetched by getOrderDetail. The password callback and pay read its serial
     * number, type and upgrade flag after the network round trip.
     */
    OrderDetailBean orderBean;

    /**
     * Builds the adapter, resets to page 1 and fetches it at once, then attaches the row and
     * button listeners. Each listener launches a screen or sends a request for the tapped order.
     */
    @Override
    protected void initData(Bundle data) {
        adapter = new OrderAdapter();
        Page = 1;
        getData();
        adapter.setOnViewClickListener(new OrderAdapter.OnViewClickListener() {
            @Override
            public void onClickItem(OrderBean.DataBean.ListBean bean) {
                // Chooses an action by the row's status code. Status 1 fetches the detail to start
                // payment, 3 asks to confirm receipt, and 4 opens the review screen. Any other
                // code opens the order detail.
                if (bean.getStatus() == 1) {
                    order_id = bean.getId() + "";
                    master_order_sn = bean.getMaster_order_sn();
                    // is_group becomes 1 exactly when the row carries group info. pay later sends
                    // such orders to AssembleResultActivity.
                    if (bean.getGroup_info() == null) {
                        is_group = 0;
                    } else {
                        is_group = 1;
                    }
                    getOrderDetail(bean);
                } else if (bean.getStatus() == 3) {
                    MyCommonDialog deleteOrderDialog = new MyCommonDialog(getFragmentManager());
                    deleteOrderDialog.setTile(getResources().getString(R.string.title55));
                    deleteOrderDialog.show();
                    deleteOrderDialog.setOnViewClickListener(new MyCommonDialog.OnViewClickListener() {
                        @Override
                        public void onLefBtn() {
                            // The left button posts the receipt with null as the second argument.
                            // On status 200 it dismisses the dialog and opens the detail with
                            // finishFlag 1 under request 1000, so the list reloads page 1 on
                            // return. Other statuses show the server's msg.
                            HttpUtil.receiptOrder(bean.getId(), null, new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String s = response.body();
                                    try {
                                        org.json.JSONObject json = new org.json.JSONObject(s);
                                        int status = json.getInt("status");

                                        if (status == 200) {
                                            toast(getResources().getString(R.string.receiptOrderSuccess));
                                            deleteOrderDialog.dismiss();
                                            startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class).putExtra("orderId", bean.getId() + "").putExtra("master_order_sn", bean.getMaster_order_sn()).putExtra("finishFlag", 1), 1000);
                                        } else {
                                            toast(json.getString("msg"));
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

                } else if (bean.getStatus() == 4) {
                    // The whole row is sent to the review screen as Gson JSON under "orderBean".
                    // Nothing reloads on return because it uses startActivity.
                    Intent intent = new Intent(getActivity(), CommodityEvaluationActivity.class).putExtra("orderBean",
                            new Gson().toJson(bean));
                    startActivity(intent);
                } else {
                    // Request code 1000 makes onActivityResult reload page 1 when the detail
                    // screen closes. Every launch of OrderDetailActivity in this fragment uses it.
                    startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class)
                            .putExtra("orderId", bean.getId() + "")
                            .putExtra("master_order_sn", bean.getMaster_order_sn())
                            , 1000
                    );
                }
            }

            @Override
            public void onClickRecyView(OrderBean.DataBean.ListBean bean) {
                startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class)
                        .putExtra("orderId", bean.getId() + "")
                        .putExtra("master_order_sn", bean.getMaster_order_sn())
                        , 1000
                );
            }

            @Override
            public void onReminderShipment(OrderBean.DataBean.ListBean bean) {
                // Only shows a toast and sends no request.
                toast(getResources().getString(R.string.title22));

            }

            @Override
            public void onDeleteOrder(OrderBean.DataBean.ListBean item, int position) {
                MyCommonDialog dialog = new MyCommonDialog(getFragmentManager());
                dialog.setTile(getResources().getString(R.string.title27));
                dialog.show();
                dialog.setOnViewClickListener(new MyCommonDialog.OnViewClickListener() {
                    @Override
                    public void onLefBtn() {
                        // Deletes the order by master order serial number and id. On status 200
                        // the row is removed locally rather than by refetching, so Page and the
                        // rows already loaded stay as they are.
                        HttpUtil.deleteOrder(item.getMaster_order_sn(), item.getId(), new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String s = response.body();
                                try {
                                    org.json.JSONObject json = new org.json.JSONObject(s);
                                    int status = json.getInt("status");
                                    if (status == 200) {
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
            public void onAgainBuy(OrderBean.DataBean.ListBean bean) {
                // Uses the product id of the first product in the first product_info entry, so
                // both lists must be non-empty or get(0) throws.
                GoodsHelper.launch(getActivity(), bean.getProduct_info().get(0).getOrder_product().get(0).getProduct_id());
            }

            @Override
            public void inviteFriend(OrderBean.DataBean.ListBean item) {
                // Fetches share data for the same first product. Status 200 parses
                // ShareProductBean and shows the share dialog through the child fragment manager,
                // 40001 opens SMS login, and any other status shows the server's msg.
                HttpUtil.shareProductInfo(item.getProduct_info().get(0).getOrder_product().get(0).getProduct_id(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        try {
                            JSONObject json = new JSONObject(s);
                            int status = json.getInt("status");
                            if (status == 200) {
                                ShareProductBean bean1 = new Gson().fromJson(s, ShareProductBean.class);
                                CommodityShareDialog dialog = new CommodityShareDialog(getChildFragmentManager(), item.getProduct_info().get(0).getOrder_product().get(0).getProduct_id(), bean1);
                                dialog.setStyle(0, R.style.NiceDialog);
                                dialog.show();
                            } else if (status == 40001) {
                                LoginHelper.gotoSmsLogin();
                            } else {
                                toast(json.getString("msg"));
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
                Intent intent = new Intent(getContext(), CheckLogisticsActvity.class).putExtra("orderId", bean.getId() + "");
                startActivity(intent);
            }

            @Override
            public void onClickProduct(OrderBean.DataBean.ListBean bean) {
                startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class)
                        .putExtra("orderId", bean.getId() + "")
                        .putExtra("master_order_sn", bean.getMaster_order_sn())
                        , 1000
                );
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own data list, which holds the same rows as
                // datas.
                OrderBean.DataBean.ListBean bean = (OrderBean.DataBean.ListBean) adapter.getData().get(position);

                startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class)
                        .putExtra("orderId", bean.getId() + "")
                        .putExtra("master_order_sn", bean.getMaster_order_sn())
                        , 1000
                );
            }
        });
    }

    /**
     * Scans the whole list and keeps the last index whose id matches. It then removes that index
     * from both datas and the adapter so the two stay aligned.
     */
    private void removeData(OrderBean.DataBean.ListBean bean) {
        int p = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getId() == bean.getId()) {
                p = i;
            }
        }
        // keep the local copy in step with the adapter's list
        datas.remove(p);
        adapter.remove(p);
    }


    /**
     * Fetches the detail by master order serial number. If the detail status is 1, pay type 3
     * collects a password and pays here, and any other pay type opens PaymentActivity. Status 6
     * shows a toast and reloads page 1, and any other status does nothing.
     */
    private void getOrderDetail(OrderBean.DataBean.ListBean bean) {
        HttpUtil.GetOrderDetail(null, bean.getMaster_order_sn(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject json = new JSONObject(s);
                    int status = json.getInt("status");

                    if (status == 200) {
                        orderBean = new Gson().fromJson(s, OrderDetailBean.class);
                        if (orderBean.getData().getStatus() == 1) {

                            if (orderBean.getData().getPay_type() == 3) {
                                // The password dialog's completion callback runs the whole in-app
                                // payment. A loading dialog is shown until the OrderPay reply
                                // arrives.
                                unbindPwdDialog = BankCardUnbindPwdDialog.init(getFragmentManager()).setOnCompletedListener(new BankCardUnbindPwdDialog.OnCompletedListener() {
                                    @Override
                                    public void onCompleted(String password) {

                                        loadingDialog = new LoadingDialog(getActivity());
                                        loadingDialog.setLoadingText("请等待");
                                        loadingDialog.show();

                                        // The typed password is passed through EncryptUtils.toRSA,
                                        // and only that result goes into pay_password in the body.
                                        String s = EncryptUtils.toRSA(password);

                                        // The JSON body holds from "android", the master order
                                        // serial number from the fetched detail, the converted
                                        // password and paytype "ppay".
                                        OrderPayBean bean = new OrderPayBean();
                                        bean.setFrom("android");
                                        bean.setMaster_order_sn(orderBean.getData().getMaster_order_sn());
                                        bean.setPay_password(s);
                                        bean.setPaytype("ppay");

                                        HttpUtil.OrderPay(new Gson().toJson(bean), new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                String s = response.body();
                                                try {
                                                    org.json.JSONObject json = new org.json.JSONObject(s);
                                                    int status = json.getInt("status");
                                                    // On status 200 the personal-center info is
                                                    // refreshed, then pay parses the same response again
                                                    // to close the loader and choose a screen. On other
                                                    // statuses the loader closes and the typed password
                                                    // is cleared so it can be entered again.
                                                    if (status == 200) {
                                                        SuperNet.updatePersonalCenterInfo(net());
                                                        pay(response);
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
                                        // Request code 2000 matches nothing in onActivityResult,
                                        // so returning from ForgotPasswordActivity does not reload
                                        // the list.
                                        startActivityForResult(new Intent(getContext(), ForgotPasswordActivity.class), 2000);
                                    }

                                    @Override
                                    public void onDismiss() {

                                    }
                                });
                                unbindPwdDialog.show();
                            } else {
                                // For other pay types, payment is handed to PaymentActivity with
                                // the serial number and the original list row. Request 1000
                                // reloads page 1 when it returns.
                                SuperNet.updatePersonalCenterInfo(net());

                                startActivityForResult(new Intent(getActivity(), PaymentActivity.class)
                                                .putExtra("master_order_sn", orderBean.getData().getMaster_order_sn())
                                                .putExtra("orderBean", bean)
                                        , 1000);
                            }
                        } else if (orderBean.getData().getStatus() == 6) {
                            // The fetched detail shows status 6, so a toast is shown and page 1 is
                            // reloaded to bring the list in line with the server.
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
     * Runs only after OrderPay has already answered 200, then checks the status again and closes
     * the loader first. A group order opens AssembleResultActivity with groupFlag 2 and no reload
     * on return. Otherwise, detail type 2 opens PaymentProResultsActivity, is_enterprise_upgrade 1
     * opens PayResultGiftActivity, and anything else opens PaymentResultsActivity. For example,
     * is_group 0, type 1 and upgrade 1 lead to PayResultGiftActivity.
     */
    private void pay(Response<String> response) {
        String s = response.body();
        try {
            JSONObject json = new JSONObject(s);
            int status = json.getInt("status");
            loadingDialog.close();

            if (status == 200) {
                toast(getResources().getString(R.string.pay_result));

                if (is_group == 1) {//是拼团订单
                    startActivity(new Intent(getContext(), AssembleResultActivity.class).putExtra("orderId", order_id).putExtra("groupFlag", 2));
                } else {
                    if (orderBean.getData().getType() == 2) {
                        startActivityForResult(new Intent(getContext(), PaymentProResultsActivity.class).putExtra("master_order_sn", orderBean.getData().getMaster_order_sn())
                                .putExtra("orderId", order_id), 1000);
                    } else {
                        if (orderBean.getData().getIs_enterprise_upgrade() == 1) {
                            startActivityForResult(new Intent(getContext(), PayResultGiftActivity.class).putExtra("master_order_sn", orderBean.getData().getMaster_order_sn())
                                    .putExtra("orderId", order_id), 1000);
                        } else {
                            startActivityForResult(new Intent(getContext(), PaymentResultsActivity.class).putExtra("master_order_sn", orderBean.getData().getMaster_order_sn())
                                    .putExtra("orderId", order_id), 1000);
                        }

                    }
                }

            } else {
                toast(json.getString("msg"));
            }

        } catch (Exception e) {

        }


    }


    /**
     * Only request 1000 triggers a reload, and resultCode and data are ignored. A cancelled return
     * therefore still refetches page 1 and replaces all rows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000) {
            Page = 1;
            getData();

        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nodata_layout = view.findViewById(R.id.nodata_layout);
        recyclerView = view.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        refresh = view.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Page = 1;
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // pull-to-refresh only while the list is scrolled to the top
                boolean isTop;
                // With no children the list counts as being at the top, so an empty list can still
                // be pulled to refresh.
                if (view.getChildCount() == 0) {
                    isTop = true;
                } else {
                    isTop = view.getChildAt(0).getTop() >= 0;
                }
                refresh.setEnabled(isTop);
            }
        });
    }

    private void getData() {
        // The request carries this instance's page and filters, so any change to them before the
        // call alters what is fetched.
        HttpUtil.getOrderLists(Page,PAGE_SIZE, type, normal_status, group_status, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject json = new JSONObject(s);
                    int status = json.getInt("status");
                    if (status == 200) {//加载数据

                        // The whole body is parsed with Gson, and only the rows of the current
                        // page go on to setData.
                        OrderBean bean = new Gson().fromJson(s, OrderBean.class);
                        setData(bean.getData().getList());
                    } else {
                        // A non-200 answer ends the spinners and steps the page back; the current
                        // rows stay and the next scroll asks for the same page again.
                        if (adapter != null) {
                            adapter.loadMoreComplete();
                        }
                        undoFailedLoad();
                    }
                } catch (Exception e) {
                    // When the body cannot be parsed, page 1 is cleared to an empty list, and
                    // load-more is ended for any page so that no further pages are requested.
                    if (Page == 1 && adapter != null&&datas!=null) {
                        datas.clear();
                        adapter.setNewData(datas);
                    }


                    if (adapter != null) {
                        adapter.loadMoreEnd();
                    }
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
     * Never lowers Page below 1. For example, if load-more raised Page from 2 to 3 and the request
     * fails, Page goes back to 2 so the next request for 3 is not skipped.
     */
    private void undoFailedLoad() {
        if (Page > 1) {
            Page--;
        }
        refresh.setRefreshing(false);
    }

    /**
     * On page 1 the rows are replaced. On a later page, an empty result ends load-more and returns
     * early, so the listener, the refresh indicator and the empty view are left as they were and
     * Page keeps its raised value.
     */
    private void setData(List<OrderBean.DataBean.ListBean> list) {
        if (Page == 1) {
            datas.clear();
            datas.addAll(list);
            // The adapter takes the server's list itself, while datas keeps its own copy. Later
            // pages are added to both lists.
            adapter.setNewData(list);
        } else {
            if (list.size() == 0) {
                adapter.loadMoreEnd();
                return;
            }
            datas.addAll(list);
            adapter.addData(list);
        }
        // The listener is set again after every successful load; Page is incremented before the
        // request, and undoFailedLoad steps it back if the request fails.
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
        // Stops the refresh indicator started by a swipe; a failed load stops it in undoFailedLoad.
        refresh.setRefreshing(false);
        // The empty view is chosen from datas, so after page 1 comes back empty only the
        // placeholder is shown.
        if (datas.size() > 0) {
            nodata_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            nodata_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same type-to-field mapping as the constructor, then resets to page 1 and fetches at
     * once. An unrecognised type keeps the previous status fields. Its results reach setData,
     * which needs the views from onViewCreated.
     */
    public void setStatus(String type, String status) {
        this.type = type;
        if (type.equals("normal_order")) {
            normal_status = status;
            group_status = null;
        } else if (type.equals("group_order")) {
            normal_status = null;
            group_status = status;
        } else if (type.equals("all")) {
            normal_status = status;
            group_status = null;
        }
        Page = 1;
        getData();
    }
}
