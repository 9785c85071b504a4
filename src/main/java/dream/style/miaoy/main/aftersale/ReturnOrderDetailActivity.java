/*
 * Shows one after-sale return request. It reads "orderId" from the launching intent, fetches the
 * return detail with HttpUtil.returnDetail, maps a status-200 reply with Gson into a
 * ReturnOrderDetailBean and fills the bound views. The same callback picks the status text and
 * which action buttons are shown (cancel, edit, add waybill, view logistics, back to home) from
 * the flags is_finish, return_status, apply_status and show_add_express. The parsed bean is kept
 * in a field and shared with onClick, which builds the cancel request and the extras for the
 * follow-up screens from it, so those actions depend on the detail reply having arrived first.
 */
package dream.style.miaoy.main.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.AfterSaleApplyBean;
import dream.style.miaoy.bean.OrderDetailBean;
import dream.style.miaoy.bean.ReturnOrderDetailBean;
import dream.style.miaoy.dialog.MyCommonDialog;
import dream.style.miaoy.event.ChangeMainTabToOneEvent;
import dream.style.miaoy.main.aftersale.aftermarket.AddExpressActivity2;
import dream.style.miaoy.main.aftersale.aftermarket.SelectAftermarketTypeActivity;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.play.ImageViewUtils;
import dream.style.club.miaoy.view.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 退货订单详情
 */
public class ReturnOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    @BindView(R.id.tv_apply_reason)
    TextView tv_apply_reason;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.product_name)
    TextView product_name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_return_home)
    TextView tv_return_home;
    @BindView(R.id.tv_waybill)
    TextView tv_waybill;
    @BindView(R.id.tv_see_exp)
    TextView tv_see_exp;
    @BindView(R.id.tv_return_sn)
    TextView tv_return_sn;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.tv_addtime)
    TextView tv_addtime;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_attr)
    TextView tvAttr;
    @BindView(R.id.back_layout)
    RelativeLayout back_layout;
    @BindView(R.id.ll_express)
    LinearLayout ll_express;
    @BindView(R.id.tv_return_num)
    TextView tvReturnNum;
    @BindView(R.id.tv_waybill_num)
    TextView tvWaybillNum;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    /**
     * Parsed detail reply. It stays null until the callback maps a status-200 body, and onClick
     * reads ids and extras from it.
     */
    ReturnOrderDetailBean returnOrderDetailBean;


    /**
     * Sets up the status bar and header, then registers listeners and starts the asynchronous
     * detail request. The views are filled only later, inside the request callback.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTextColorWhite(ReturnOrderDetailActivity.this, true);
        StatusBarUtil.immersive(ReturnOrderDetailActivity.this);
        // The common header gets the main colour and top padding for the immersive status bar.
        // When hasNotchAtHuawei reports true, an extra margin is added as well.
        LinearLayout layout = findViewById(R.id.common_top);
        layout.setBackgroundResource(R.color.main_color);
        StatusBarUtil.setPadding(ReturnOrderDetailActivity.this, layout);
        if (StatusBarUtil.hasNotchAtHuawei(ReturnOrderDetailActivity.this)) {
            StatusBarUtil.setMargin20(ReturnOrderDetailActivity.this, layout);
        }
        //返回首页
        tv_return_home.setOnClickListener(this);
        // The value under "orderId" is passed unchanged to returnDetail. It is null if the
        // launching intent did not carry that key.
        String id = getIntent().getStringExtra("orderId");
        //退货订单详情
        HttpUtil.returnDetail(id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // Any JSON, Gson or missing-field exception in this block is caught below, and the
                // views then keep whatever was set before the failure.
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // Only a body whose status field is 200 is mapped into the bean. Any other
                    // status leaves the screen as laid out.
                    if (jsonObject.getInt("status") == 200) {
                        returnOrderDetailBean = new Gson().fromJson(body, ReturnOrderDetailBean.class);
                        ImageViewUtils.filletImage(image, returnOrderDetailBean.getData().getOrder_product().getProduct_image(), 5, getApplicationContext());
                        product_name.setText(returnOrderDetailBean.getData().getOrder_product().getProduct_name());
                        // The price row shows deduction_price. The edit action instead forwards
                        // pay_price as the item price.
                        price.setText("￥" + returnOrderDetailBean.getData().getOrder_product().getDeduction_price());
                        tvNum.setText("购买数量: " + returnOrderDetailBean.getData().getOrder_product().getNum());
                        tvReturnNum.setText("售后数量: " + returnOrderDetailBean.getData().getReturn_num());
                        tvAttr.setText("规格: " + returnOrderDetailBean.getData().getOrder_product().getProduct_attr_value());
                        //售后类型,1为 退货退款 2 为 换货，3 为 仅退款
                        if (returnOrderDetailBean.getData().getReturn_type() == 1) {
                            tv_service_type.setText("退货退款");
                        } else if (returnOrderDetailBean.getData().getReturn_type() == 2) {
                            tv_service_type.setText("换货");
                        } else if (returnOrderDetailBean.getData().getReturn_type() == 3) {
                            tv_service_type.setText("仅退款");
                        }
                        //申请结束，退款成功
                        ReturnOrderDetailBean.DataBean dataBean = returnOrderDetailBean.getData();
                        // The state blocks from here on are separate ifs, not else-ifs, and they
                        // run in order. A later match therefore overwrites the state text and
                        // button visibility set by an earlier one. For example, show_add_express
                        // == 1 hides the home button even after a finished-state block has shown
                        // it.
                        if (dataBean.getIs_finish() == 1 && dataBean.getReturn_status() == 1 && dataBean.getApply_status() == 1) {
                            //退货退款
                            if (returnOrderDetailBean.getData().getReturn_type() == 1) {
                                tv_state.setText(getResources().getString(R.string.refund_succeeded));
                            } else {
                                tv_state.setText(getResources().getString(R.string.refund_successful));
                            }
                            //返回首页
                            tv_return_home.setVisibility(View.VISIBLE);
                        }
                        //退款失败
                        if (dataBean.getIs_finish() == 1 && dataBean.getReturn_status() == 2) {
                            if (returnOrderDetailBean.getData().getReturn_type() == 1) {
                                tv_state.setText(getResources().getString(R.string.return_refund_failed));
                            } else {
                                tv_state.setText(getResources().getString(R.string.refund_failed));
                            }
                            //返回首页
                            tv_return_home.setVisibility(View.VISIBLE);
                        }
                        //订单取消
                        if (dataBean.getIs_finish() == 1 && dataBean.getReturn_status() == 3) {
                            // A cancelled request hides both the refusal row and the reason row,
                            // and leaves only the way back home.
                            tv_state.setText(getResources().getString(R.string.order_cancel));
                            //返回首页
                            tv_return_home.setVisibility(View.VISIBLE);
                            tv_refuse.setVisibility(View.GONE);
                            tv_apply_reason.setVisibility(View.GONE);
                        }
                        //未完成状态
                        if (dataBean.getReturn_status() == 0 && dataBean.getIs_finish() == 0) {
                            //审核中
                            if (dataBean.getApply_status() == 0) {
                                //取消售后
                                tv_cancel.setVisibility(View.VISIBLE);
                                //编辑
                                tv_edit.setVisibility(View.VISIBLE);
                                //审核中
                                tv_state.setText(getResources().getString(R.string.checking));
                            } else {
                                //返回首页
                                tv_return_home.setVisibility(View.VISIBLE);
                                tv_state.setText("正在审核");
                            }
                        }

                        //显示添加物流信息
                        if (dataBean.getShow_add_express() == 1) {
                            //取消售后
                            tv_cancel.setVisibility(View.GONE);
                            //编辑
                            tv_edit.setVisibility(View.GONE);
                            //返回首页
                            tv_return_home.setVisibility(View.GONE);
                            //return_waybill_number为空表示等待填写物流信息
                            if (StringUtils.isEmpty(dataBean.getReturn_waybill_number())) {
                                // The request is approved and still waiting for the waybill, so
                                // the add-waybill button is shown, which opens
                                // AddExpressActivity2.
                                tv_state.setText("审核通过");
                                tv_desc.setText("请填写退货的物流信息");

                                tv_waybill.setVisibility(View.VISIBLE);
                                tv_desc.setVisibility(View.VISIBLE);
                            } else {
                                // A waybill number is already present. The logistics row shows
                                // that number and the courier name, and the view-logistics button
                                // becomes visible.
                                tv_state.setText("退款处理中");
                                tv_see_exp.setVisibility(View.VISIBLE);
                                ll_express.setVisibility(View.VISIBLE);
                                tvWaybillNum.setText(StringUtils.isEmptyString(dataBean.getReturn_waybill_number()));
                                tvExpressName.setText(StringUtils.isEmptyString(dataBean.getExpress_name()));
                            }
                        }

                        // Prefixing an empty string turns the value into text, whatever its
                        // declared type.
                        tv_return_sn.setText("" + returnOrderDetailBean.getData().getReturn_sn());

                        //申请审核不通过，拒绝的原因
                        if (returnOrderDetailBean.getData().getApply_status() == 2) {
                            tv_refuse.setText(getResources().getString(R.string.audit_reason) + "      " + returnOrderDetailBean.getData().getApply_remark());
                        }
                        //退货物流审核不通过拒绝
                        if (returnOrderDetailBean.getData().getReceipt_status() == 2) {
                            tv_refuse.setText(getResources().getString(R.string.audit_reason) + "      " + returnOrderDetailBean.getData().getReceipt_admin_remark());
                        }
                        //退款审核不通过拒绝原因
                        if (returnOrderDetailBean.getData().getFinance_status() == 2) {
                            tv_refuse.setText(getResources().getString(R.string.audit_reason) + "      " + returnOrderDetailBean.getData().getFinanace_remark());
                        }

                        // The add time is shown as returned by the server, without any formatting.
                        tv_addtime.setText("" + returnOrderDetailBean.getData().getAdd_time());
                    }
                } catch (Exception e) {

                }
            }
        });
        // These listeners are attached while the detail request is still pending. Their handlers
        // read returnOrderDetailBean.
        tv_cancel.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
        tv_return_home.setOnClickListener(this);
        back_layout.setOnClickListener(this);
        tv_see_exp.setOnClickListener(this);
        tv_waybill.setOnClickListener(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_return_order_detail;
    }

    @Override
    protected boolean adjust_status_bar() {
        return false;
    }

    /**
     * Dispatches on the clicked view id. Every branch except back and home reads
     * returnOrderDetailBean.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_return_home:
                //返回首页
                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                break;
            case R.id.tv_see_exp:
                //查看物流信息
                startActivity(new Intent(mContext, ReturnInformationActivity.class).putExtra("id", returnOrderDetailBean.getData().getId()));
                break;
            case R.id.tv_waybill:
                //添加物流信息
                startActivityForResult(new Intent(mContext, AddExpressActivity2.class).putExtra("flag", "1").putExtra("type", "1").putExtra("returnBean", returnOrderDetailBean.getData()).putExtra("return_id", getIntent().getStringExtra("return_id")), 1000);
                break;
            //取消售后
            case R.id.tv_cancel:
                // The left button, labelled sure, sends the cancel request. The right button,
                // labelled cancel, has an empty handler.
                MyCommonDialog dialog = new MyCommonDialog(getSupportFragmentManager());
                dialog.setLeftTitle(getResources().getString(R.string.sure));
                dialog.setRightTitle(getResources().getString(R.string.cancel));
                dialog.setTile(getResources().getString(R.string.cancel_apply_sale));
                dialog.setOnViewClickListener(new MyCommonDialog.OnViewClickListener() {
                    @Override
                    public void onLefBtn() {
                        //取消售后
                        HttpUtil.returnCancel(returnOrderDetailBean.getData().getId(), new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String body = response.body();
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    // On status 200 the activity closes. Any other status shows
                                    // the server's msg as a toast.
                                    if (jsonObject.getInt("status") == 200) {
                                        finish();
                                    } else {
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
                dialog.show();
                break;

            //编辑
            case R.id.tv_edit:
                // Rebuilds the two beans that SelectAftermarketTypeActivity takes from this
                // return. The list item gets the original order's add time, sn and pay type. The
                // order product gets id, image, count, name, and pay_price as its item price.
                AfterSaleApplyBean.DataBean.ListBean listBean = new AfterSaleApplyBean.DataBean.ListBean();
                listBean.setAdd_time(returnOrderDetailBean.getData().getOrder_add_time());
                listBean.setOrder_sn(returnOrderDetailBean.getData().getOrder_sn());
                listBean.setPay_type(returnOrderDetailBean.getData().getPay_type());

                OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean orderProductBean = new OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean();
                orderProductBean.setId(returnOrderDetailBean.getData().getOrder_product().getId());
                orderProductBean.setProduct_image(returnOrderDetailBean.getData().getOrder_product().getProduct_image());
                orderProductBean.setNum(returnOrderDetailBean.getData().getOrder_product().getNum());
                orderProductBean.setItem_price(returnOrderDetailBean.getData().getOrder_product().getPay_price());
                orderProductBean.setProduct_name(returnOrderDetailBean.getData().getOrder_product().getProduct_name());
                // return_id carries this return's id, converted to a string. The request code is
                // 1000, the same as for the waybill screen.
                startActivityForResult(new Intent(getApplicationContext(), SelectAftermarketTypeActivity.class).putExtra("product", orderProductBean).putExtra("AfterSaleApplyBeanListBean", listBean).putExtra("return_id", returnOrderDetailBean.getData().getId() + ""), 1000);
                finishAc();
                break;
            //返回
            case R.id.back_layout:
                // Closes only this screen, without posting any event.
                finish();
                break;
        }
    }
}
