/*
 * Lets the user pick between two after-sale paths for one ordered product and passes the choice on
 * to ReturnActivity. initData reads three serialized beans from the intent and fills the product
 * card (image, name, count, price) and the order card (number, time, payment method). A click on
 * either option starts ReturnActivity with flag "1" or "2", plus the product, the return detail
 * bean and the return_id extra. When that screen comes back with data, this one closes with result
 * code 1000, handing the result up to its own caller.
 */
package dream.style.miaoy.main.aftersale.aftermarket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.AfterSaleApplyBean;
import dream.style.miaoy.bean.OrderDetailBean;
import dream.style.miaoy.bean.ReturnUpdateDetailBean;

/**
 * 选择售后类型
 */
public class SelectAftermarketTypeActivity extends BaseActivity {
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tv_order_sn)
    TextView tv_order_sn;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    /**
     * Only forwarded to ReturnActivity; this screen never reads its contents.
     */
    ReturnUpdateDetailBean updateDetailBean;
    OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean orderProductBean;
    AfterSaleApplyBean.DataBean.ListBean applyBeanListBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_select_aftermarket_type;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText("选择售后类型");
        updateDetailBean = (ReturnUpdateDetailBean) getIntent().getSerializableExtra("returnOrderDetailBean");
        orderProductBean = (OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean) getIntent().getSerializableExtra("product");
        applyBeanListBean = (AfterSaleApplyBean.DataBean.ListBean) getIntent().getSerializableExtra("AfterSaleApplyBeanListBean");
        // Glide shows the app logo as a placeholder while the product image loads.
        Glide.with(getApplicationContext()).load(orderProductBean.getProduct_image()).apply(new RequestOptions().placeholder(R.drawable.ic_logo_launcher)).into(image);
        name.setText(orderProductBean.getProduct_name());
        // Prefixing an empty string turns the count into a String, so setText shows it as text.
        number.setText("" + orderProductBean.getNum());
        price.setText("\u00a5" + orderProductBean.getItem_price());
        tv_create_time.setText(getResources().getString(R.string.order_time) + applyBeanListBean.getAdd_time());
        tv_order_sn.setText(getResources().getString(R.string.order_number) + applyBeanListBean.getOrder_sn());
        // Payment codes "1", "2" and "3" select the wechat_payment, alipay_payment and p_payment
        // labels; any other code leaves the field as the layout set it.
        if (applyBeanListBean.getPay_type() != null) {
            switch (applyBeanListBean.getPay_type()) {
                case "1":
                    tv_pay_type.setText(getResources().getString(R.string.pay_type) + getResources().getString(R.string.wechat_payment));
                    break;
                case "2":
                    tv_pay_type.setText(getResources().getString(R.string.pay_type) + getResources().getString(R.string.alipay_payment));
                    break;
                case "3":
                    tv_pay_type.setText(getResources().getString(R.string.pay_type) + getResources().getString(R.string.p_payment));
                    break;
            }
        }
    }


    @OnClick({R.id.ll_top_back, R.id.return_good_layout, R.id.return_money_layout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
            case R.id.return_good_layout:
                // Flag "1" marks the return_good_layout option. Both options use request code
                // 1000, so onActivityResult does not tell them apart.
                startActivityForResult(new Intent(getApplicationContext(), ReturnActivity.class)
                        .putExtra("flag", "1")
                        .putExtra("orderProductBean", orderProductBean)
                        .putExtra("returnOrderDetailBean", updateDetailBean)
                        .putExtra("return_id", getIntent().getStringExtra("return_id")), 1000);
                break;
            case R.id.return_money_layout:
                // Flag "2" marks the return_money_layout option; the other extras match the option
                // above.
                startActivityForResult(new Intent(getApplicationContext(), ReturnActivity.class)
                        .putExtra("flag", "2")
                        .putExtra("orderProductBean", orderProductBean)
                        .putExtra("returnOrderDetailBean", updateDetailBean)
                        .putExtra("return_id", getIntent().getStringExtra("return_id")), 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result data closes this screen, whatever its request or result code; a
        // result delivered with null data keeps it open.
        if (data != null) {
            // The activity's own launch intent is sent back with all its original extras, plus
            // flag "1" and result code 1000.
            Intent intent = getIntent();
            intent.putExtra("flag", "1");
            setResult(1000, intent);
            finish();
        }
    }
}
