/*
 * Shows one tab of a paged order list fetched from the server and sends each order's action button
 * to payment, receipt confirmation, review, sharing, logistics or detail screens. The filter is
 * held in type, normal_status and group_status. getData asks for the current Page with that
 * filter, and setData either replaces the list for page 1 or appends a later page, then installs
 * the load-more listener that advances Page. Pull-to-refresh, setStatus, a detail showing a
 * cancelled order, and every return from a screen started with request code 1000 or 2000 reset
 * Page to 1 and reload. Paying runs item click, then getOrderDetail, then for wallet orders a
 * password dialog, OrderPay and pay, which share the order_id, is_group and orderBean fields set
 * along the way.
 */
package dream.style.miaoy.main.order.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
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
import dream.style.miaoy.dialog.MyCommonDialog;
import dream.style.miaoy.dialog.ShareGroupDialog;
import dream.style.miaoy.event.SearchEvent;
import dream.style.miaoy.login.LoginHelper;
import dream.style.miaoy.main.assemble.assemble_result.GroupResultActivity;
import dream.style.miaoy.main.bus.ForgotPasswordActivity;
import dream.style.miaoy.main.bus.SetPayPswActivity;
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
import dream.style.miaoy.util.play.ViewUtil;
import dream.style.miaoy.wxapi.WxTool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Both constructors register the instance with EventBus and onDestroy unregisters it, so each
 * registration is paired with exactly one teardown.
 */
public class OrderFragmentOne extends BaseFragment {
    private static final int PAGE_SIZE = 10;
    /**
     * Page counter of this instance; each live instance of this fragment pages independently.
     */
    private int Page = 1;
    /**
     * Local copy of the rows on screen, kept index-aligned with the adapter's list; the
     * empty-state view in setData and removeData both depend on that alignment.
     */
    List<OrderBean.DataBean.ListBean> datas = new ArrayList<>();
    OrderAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Set when a pending-payment row is clicked and read later by pay to build the result screen
     * intents, so they describe the order from the last such click.
     */
    String order_id, master_order_sn;
    /**
     * 1 when the clicked order carries group info, 0 otherwise; pay checks it first to choose the
     * group result screen.
     */
    int is_group;
    /**
     * Replaced on every successful list load; the confirm-receipt branch reads its has_pay_pwd
     * flag instead of asking the server again.
     */
    private OrderBean mBaseOrderBean;
    LoadingDialog loadingDialog;
    BankCardUnbindPwdDialog unbindPwdDialog;
    /**
     * Detail of the order being paid, filled by getOrderDetail and read by the password callback
     * and by pay after the payment response.
     */
    OrderDetailBean orderBean;
    private SwipeRefreshLayout refresh;
    /**
     * Filled on a background thread in inviteFriend; the share callback returns without sharing
     * while it is still null.
     */
    private Bitmap mShareBitmap;
    public String type;
    //正常订单的状态；为null，或0，全部，1-待支付 2-待发货 3-待收货 4-待评价 5-已取消
    public String normal_status;
    //拼团订单状态；为null，或0，全部，2-拼团中 3-待发货 4-待收货 5-待评价 6-已取消
    public String group_status;
    private LinearLayout nodata_layout;

    /**
     * Only type is stored here; the status filters come from setStatus or from saved state.
     */
    public OrderFragmentOne(String order_status, String type) {
        this.type = type;
        EventBus.getDefault().register(this);
    }

    public OrderFragmentOne() {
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
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
        outState.putString("normal_status", normal_status);
        outState.putString("group_status", group_status);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in the constructor; without it EventBus would keep a
        // reference to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The first request goes out right after the adapter is built; its success path in setData
        // also uses recyclerView, refresh and nodata_layout, which onViewCreated assigns.
        adapter = new OrderAdapter();
        Page = 1;
        getData();
        adapter.setOnViewClickListener(new OrderAdapter.OnViewClickListener() {
            @Override
            public void onClickItem(OrderBean.DataBean.ListBean bean) {
                // Status values follow the normal-order list above: 1 pending payment, 3 awaiting
                // receipt, 4 awaiting review; any other status opens the order detail.
                if (bean.getStatus() == 1) {
                    order_id = bean.getId() + "";
                    master_order_sn = bean.getMaster_order_sn();
                    // For example, an order whose group_info is present gives is_group 1, so a
                    // later successful wallet payment goes to the group result screen.
                    if (bean.getGroup_info() == null) {
                        is_group = 0;
                    } else {
                        is_group = 1;
                    }
                    getOrderDetail(bean);
                } else if (bean.getStatus() == 3) {//确认收货
                    // A value of 1 means a pay password exists, so the password dialog is shown;
                    // otherwise the user is sent to set one, and the 2000 request code reloads the
                    // list on return.
                    int hasPayPwd = mBaseOrderBean.getData().getHas_pay_pwd();
                    if (hasPayPwd == 1) {
                        unbindPwdDialog = BankCardUnbindPwdDialog.init(getFragmentManager())
                                .setOnCompletedListener(new BankCardUnbindPwdDialog.OnCompletedListener() {
                                    @Override
                                    public void onCompleted(String psw) {
                                        // The typed password is RSA-encrypted before it goes into
                                        // the receipt request.
                                        HttpUtil.receiptOrder(bean.getId(), EncryptUtils.toRSA(psw), new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                String body = response.body();
                                                try {
                                                    JSONObject jsonObject = new JSONObject(body);
                                                    int status = jsonObject.getInt("status");
                                                    // On success the dialog is closed and the detail
                                                    // opens with finishFlag 1 under code 1000, so coming
                                                    // back reloads page 1; on failure the dialog stays
                                                    // open with its input cleared for a retry.
                                                    if (status == 200) {
                                                        toast(getResources().getString(R.string.receiptOrderSuccess));
                                                        unbindPwdDialog.dismiss();
                                                        startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class)
                                                                .putExtra("orderId", bean.getId() + "")
                                                                .putExtra("master_order_sn", bean.getMaster_order_sn())
                                                                .putExtra("finishFlag", 1), 1000);
                                                    } else {
                                                        String msg = jsonObject.getString("msg");
                                                        toast(msg);
                                                        unbindPwdDialog.clearPassword();
                                                    }
                                                } catch (Exception e) {

                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onForget() {
                                        // Request code 2000 makes onActivityResult reload the list
                                        // when the password reset screen returns.
                                        startActivityForResult(new Intent(getContext(), ForgotPasswordActivity.class), 2000);
                                    }

                                    @Override
                                    public void onDismiss() {
                                    }
                                });
                        unbindPwdDialog.show();
                    } else {
                        startActivityForResult(new Intent(getActivity(), SetPayPswActivity.class), 2000);
                    }
                } else if (bean.getStatus() == 4) {
                    // The whole row is serialized to JSON with Gson and passed as a string extra
                    // to the review screen.
                    Intent intent = new Intent(getActivity(), CommodityEvaluationActivity.class).putExtra("orderBean", new Gson().toJson(bean));
                    startActivity(intent);
                } else {
                    // Started for result with 1000 so any change made in the detail shows after
                    // returning.
                    startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class)
                            .putExtra("orderId", bean.getId() + "")
                            .putExtra("master_order_sn", bean.getMaster_order_sn()), 1000);
                }
            }

            @Override
            public void onClickRecyView(OrderBean.DataBean.ListBean bean) {
                startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class)
                        .putExtra("orderId", bean.getId() + "")
                        .putExtra("master_order_sn", bean.getMaster_order_sn()), 1000);
            }

            @Override
            public void onReminderShipment(OrderBean.DataBean.ListBean bean) {
                // Only shows a message; no request is sent for this action.
                toast(getResources().getString(R.string.title22));
            }

            @Override
            public void onDeleteOrder(final OrderBean.DataBean.ListBean item, final int position) {
                // The left button confirms deletion and the right button does nothing, which
                // leaves the dialog's own behaviour to close it.
                final MyCommonDialog myCommonDialog = new MyCommonDialog(getFragmentManager());
                myCommonDialog.setTile(getResources().getString(R.string.title27));
                myCommonDialog.show();
                myCommonDialog.setOnViewClickListener(new MyCommonDialog.OnViewClickListener() {
                    @Override
                    public void onLefBtn() {
                        // The row is removed locally only after the server answers status 200,
                        // using the position captured when the button was pressed.
                        HttpUtil.deleteOrder(item.getMaster_order_sn(), item.getId(), new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String body = response.body();
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    int status = jsonObject.getInt("status");
                                    if (status == 200) {
                                        removeData(item, position);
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
                // The product id comes from the first order product of the first product_info
                // entry, so both lists need at least one element.
                GoodsHelper.launch(OrderFragmentOne.this.getActivity(), bean.getProduct_info().get(0).getOrder_product().get(0).getProduct_id());
            }

            @Override
            public void inviteFriend(OrderBean.DataBean.ListBean bean) {
                // Fetches share data for the same first product, then shows the share dialog right
                // away while the image downloads.
                HttpUtil.shareProductInfo(bean.getProduct_info().get(0).getOrder_product().get(0).getProduct_id(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {

                            JSONObject jsonObject = new JSONObject(body);
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                final ShareProductBean shareProductBean = new Gson().fromJson(body, ShareProductBean.class);
                                // The image is downloaded off the main thread; a share tap before
                                // the download finishes finds mShareBitmap null and does nothing.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mShareBitmap = ViewUtil.returnBitMap(shareProductBean.getData().getImage());
                                    }
                                }).start();
                                ShareGroupDialog.init(getChildFragmentManager())
                                        .setListener(new ShareGroupDialog.WxListener() {
                                            @Override
                                            public void shareToWxFriends(boolean inviteFriend) {
                                                if (mShareBitmap == null)
                                                    return;
                                                WxTool.shareTextBitmap(shareProductBean.getData().getProduct_name(), shareProductBean.getData().getProduct_name(),
                                                        shareProductBean.getData().getShare_url(), mShareBitmap, inviteFriend);
                                            }
                                        }).show();
                            } else if (status == 40001) {
                                LoginHelper.gotoSmsLogin();
                            } else {
                                String msg = jsonObject.getString("msg");
                                toast(msg);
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
                        .putExtra("master_order_sn", bean.getMaster_order_sn()), 1000);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean.DataBean.ListBean bean = (OrderBean.DataBean.ListBean) adapter.getData().get(position);
                startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class)
                        .putExtra("orderId", bean.getId() + "")
                        .putExtra("master_order_sn", bean.getMaster_order_sn()), 1000);
            }
        });
    }

    /**
     * Removes from datas and the adapter at the same index so the two lists stay aligned.
     */
    private void removeData(OrderBean.DataBean.ListBean item, int position) {
        datas.remove(position);
        adapter.remove(position);
    }

    private void getOrderDetail(final OrderBean.DataBean.ListBean bean) {
        // Reloads the order by master_order_sn so the payment decision uses the server's current
        // status, not the possibly stale row.
        HttpUtil.GetOrderDetail(null, bean.getMaster_order_sn(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject1 = new JSONObject(body);
                    int status1 = jsonObject1.getInt("status");
                    if (status1 == 200) {
                        orderBean = new Gson().fromJson(body, OrderDetailBean.class);
                        // Status 1 (still unpaid) continues to payment, 6 means it was cancelled
                        // and triggers a reload, and any other status does nothing.
                        if (orderBean.getData().getStatus() == 1) {
                            int payType = orderBean.getData().getPay_type();
                            // Pay type 3 pays from the wallet inside the app with a password;
                            // every other pay type hands the order to PaymentActivity.
                            if (payType == 3) { //钱包支付
                                int hasPayPwd = orderBean.getData().getHas_pay_pwd();
                                if (hasPayPwd == 1) {
                                    unbindPwdDialog = BankCardUnbindPwdDialog.init(getFragmentManager())
                                            .setOnCompletedListener(new BankCardUnbindPwdDialog.OnCompletedListener() {
                                                @Override
                                                public void onCompleted(String psw) {
                                                    // The loading dialog shown here is closed either in
                                                    // the failure branch below or by pay once it parses
                                                    // the response.
                                                    loadingDialog = new LoadingDialog(getActivity());
                                                    loadingDialog.setLoadingText("请等待");
                                                    loadingDialog.show();
                                                    String rsaPsw = EncryptUtils.toRSA(psw);
                                                    // Request body: source "android", the master order
                                                    // number, the RSA-encrypted password and pay type
                                                    // "ppay", serialized with Gson.
                                                    OrderPayBean module = new OrderPayBean();
                                                    module.setFrom("android");
                                                    module.setMaster_order_sn(orderBean.getData().getMaster_order_sn());
                                                    module.setPay_password(rsaPsw);
                                                    module.setPaytype("ppay");
                                                    HttpUtil.OrderPay(new Gson().toJson(module), new StringCallback() {
                                                        @Override
                                                        public void onSuccess(Response<String> response) {
                                                            String body = response.body();
                                                            try {
                                                                JSONObject jsonObject = new JSONObject(body);
                                                                int status = jsonObject.getInt("status");
                                                                if (status == 200) {
                                                                    // Refreshes the personal center data, then pay
                                                                    // parses the same response again to show the result
                                                                    // and open the matching screen.
                                                                    SuperNet.updatePersonalCenterInfo(net());
                                                                    //成功结果跳转
                                                                    pay(response, orderBean.getData().getProduct_info().get(0).getOrder_product().get(0).getProduct_id());
                                                                } else {
                                                                    loadingDialog.close();
                                                                    unbindPwdDialog.clearPassword();
                                                                    // optString falls back to the fixed message when the
                                                                    // response has no msg field.
                                                                    ToastUtil.showFaildShortToastCenter(jsonObject.optString("msg", "支付密码不正确"));
                                                                }
                                                            } catch (Exception e) {
                                                            }
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onForget() {
                                                    startActivityForResult(new Intent(getContext(), ForgotPasswordActivity.class), 2000);
                                                }

                                                @Override
                                                public void onDismiss() {

                                                }
                                            });
                                    unbindPwdDialog.show();
                                } else {
                                    startActivityForResult(new Intent(getActivity(), SetPayPswActivity.class), 2000);
                                }
                            } else {
                                // Personal center data is refreshed before leaving for the
                                // external payment screen; its 1000 code reloads the list on
                                // return.
                                SuperNet.updatePersonalCenterInfo(net());
                                startActivityForResult(new Intent(getActivity(), PaymentActivity.class)
                                        .putExtra("master_order_sn", orderBean.getData().getMaster_order_sn())
                                        .putExtra("orderBean", bean), 1000);
                            }
                        } else if (orderBean.getData().getStatus() == 6) {//说明订单取消了。
                            toast(getResources().getString(R.string.title95));
                            // The order was cancelled on the server, so the list is reloaded from
                            // page 1 to show its new state.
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
     * 支付成功提示，跳转等
     *
     * @param response
     */
    private void pay(Response<String> response, int product_id) {
        // The response here is the one already checked for 200 by the caller, so in that path the
        // else branch below is not reached.
        String body = response.body();
        try {
            JSONObject jsonObject3 = new JSONObject(body);
            // Closed before the status check so the spinner goes away whatever the result.
            loadingDialog.close();
            int status2 = jsonObject3.getInt("status");
            if (status2 == 200) {
                toast(getResources().getString(R.string.pay_result));
                // Checks run in order: group order first, then type 2, then is_enterprise_upgrade
                // 1, else the plain result screen; an order with is_group 1 and type 2 goes to the
                // group screen.
                if (is_group == 1) {
                    GroupResultActivity.newInstance(getActivity(), product_id, 3, orderBean.getData().getMaster_order_sn());
                } else if (orderBean.getData().getType() == 2) {//加盟商升级礼包
                    // Result screens are started with 1000 so the list reloads when the user comes
                    // back.
                    startActivityForResult(new Intent(getContext(), PaymentProResultsActivity.class).putExtra("master_order_sn", orderBean.getData().getMaster_order_sn()).putExtra("orderId", order_id), 1000);
                } else {
                    if (orderBean.getData().getIs_enterprise_upgrade() == 1) {//普通用户升级礼包
                        startActivityForResult(new Intent(getContext(), PayResultGiftActivity.class).putExtra("master_order_sn", orderBean.getData().getMaster_order_sn()).putExtra("orderId", order_id), 1000);
                    } else {//普通订单
                        startActivityForResult(new Intent(getContext(), PaymentResultsActivity.class).putExtra("master_order_sn", orderBean.getData().getMaster_order_sn()).putExtra("orderId", order_id), 1000);
                    }
                }
            } else {
                String msg = jsonObject3.getString("msg");
                toast(msg);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1000 comes from detail, payment and result screens and 2000 from password screens; the
        // list reloads for either, whatever the result code.
        if (requestCode == 1000 || requestCode == 2000) {
            Page = 1;
            getData();
        }
    }

    private void getData() {
        // Asks for Page with 10 rows per page; null status fields mean all statuses for that type.
        HttpUtil.getOrderLists(Page, 10, type, normal_status, group_status, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonOBject = new JSONObject(body);
                    int status = jsonOBject.getInt("status");
                    // A non-200 answer leaves the list as it is and only stops the load-more
                    // spinner.
                    if (status == 200) {
                        mBaseOrderBean = new Gson().fromJson(body, OrderBean.class);
                        setData(mBaseOrderBean.getData().getList());
                    } else {
                        if (adapter != null) {
                            adapter.loadMoreComplete();
                        }
                    }
                } catch (Exception e) {
                    // A parse failure on page 1 empties the list; on any page it marks load-more
                    // as finished so no further pages are requested.
                    if (Page == 1 && adapter != null && datas != null) {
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
                // Stepping back makes the next load-more ask for the same page again: a failed
                // request for page 3 sets Page to 2, and the next scroll asks for 3 again.
                if (Page > 1) {
                    Page--;
                }
                if (adapter != null) {
                    // Lets the adapter show its retry footer; the refresh spinner is also stopped
                    // since a pull-to-refresh may have started this request.
                    adapter.loadMoreFail();
                }
                if (refresh != null) {
                    refresh.setRefreshing(false);
                }
            }
        });
    }

    private void setData(List<OrderBean.DataBean.ListBean> list) {

        // Page 1 replaces everything; a later page appends, except that an empty later page ends
        // load-more and returns before the listener, spinner and empty view are touched.
        if (Page == 1) {
            datas.clear();
            datas.addAll(list);
            // The adapter gets the response list itself while datas holds its own copy of the same
            // elements.
            adapter.setNewData(list);
        } else {
            if (list.size() == 0) {
                adapter.loadMoreEnd();
                return;
            }
            datas.addAll(list);
            adapter.addData(list);
        }
        // The listener is set again after every successful load. Each load-more bumps Page
        // before fetching, and onError steps it back if that request fails on the network.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page++;
                getData();
            }
        }, recyclerView);
        // Clears the loading footer so the next scroll to the end can trigger another load.
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
        // refresh is assigned in onViewCreated and must exist by the time a response arrives.
        refresh.setRefreshing(false);
        // The empty view depends on datas, so after a page-1 load with no rows only the
        // placeholder is visible.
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
        nodata_layout = view.findViewById(R.id.nodata_layout);
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter built in initData is attached here, so its data and load-more listener carry
        // over to this view.
        recyclerView.setAdapter(adapter);
        refresh = view.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull starts again at page 1; setData or onError stops the spinner.
                Page = 1;
                getData();

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is allowed only when the list is empty or the first visible
                // child's top is at 0 or below the list's top edge; scrolled down with that child
                // at -40 px, the swipe is turned off.
                refresh.setEnabled(recyclerView.getChildCount() == 0 || recyclerView.getChildAt(0).getTop() >= 0);
            }
        });

    }

    /**
     * Handles SearchEvent on the main thread with an empty body; EventBus needs at least one
     * subscriber method for the register call in the constructors to succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchEvent searchEvent) {
    }

    /**
     * 设置类型
     *
     * @param type    all:全部    normal_order:正常订单    group_order:拼团订单
     * @param typenum 状态
     */
    public void setStatus(String type, String typenum) {
        // type must not be null, since equals is called on it. Example: setStatus("group_order",
        // "2") sets group_status to "2" and normal_status to null, then reloads page 1. "all"
        // stores the status in normal_status, and an unknown type keeps both previous status
        // values.
        this.type = type;
        //typenum 状态；为null，或0，全部，1-待支付 2-待发货 3-待收货 4-待评价 5-已取消 6拼团中（目前只有团购有拼团中显示）
        if (type.equals("normal_order")) {
            normal_status = typenum;
            group_status = null;
        } else if (type.equals("group_order")) {
            group_status = typenum;
            normal_status = null;
        } else if (type.equals("all")) {
            normal_status = typenum;
            group_status = null;
        }
        // A filter change always starts over from the first page.
        Page = 1;
        getData();
    }
}
