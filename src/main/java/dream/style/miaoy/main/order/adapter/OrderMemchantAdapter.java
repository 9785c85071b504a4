/*
 * Lays out one order as a list of merchant groups, each row showing the merchant name, a nested
 * product list and the order's status label. convert binds each group and hands its products, the
 * whole order and the countdown list to a fresh OrderProductAdapter. Clicks from the nested list
 * and the delete icon all go to the single listener set by setOnViewClickListener. The status
 * label comes from the order, not the row, so every merchant row of one order shows the same
 * status, and only the first row shows the top layout.
 */
package dream.style.miaoy.main.order.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.adapter.OrderProductAdapter;
import dream.style.miaoy.bean.OrderBean;
import dream.style.miaoy.bean.OrderTimeDownBean;

import java.util.List;

public class OrderMemchantAdapter extends BaseQuickAdapter<OrderBean.DataBean.ListBean.ProductInfoBean, BaseViewHolder> {
    /**
     * The order that owns every merchant group; convert reads its status for each row and passes
     * it on to each nested product adapter.
     */
    OrderBean.DataBean.ListBean  orderBean;
    public OrderMemchantAdapter(OrderBean.DataBean.ListBean orderBean ,List<OrderTimeDownBean> orderTimeDownBeans) {
        super(R.layout.item_order_memchant);
        this.orderBean = orderBean;
        this.orderTimeDownBeans = orderTimeDownBeans;
    }
    /**
     * Countdown list shared as is with every nested product adapter.
     */
    List<OrderTimeDownBean> orderTimeDownBeans;

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean.ListBean.ProductInfoBean item) {
        helper.setText(R.id.tv_memchant_name,item.getMerchant_info().getName());
        // A new nested adapter is built on every bind, so a recycled row never keeps the previous
        // group's products.
        OrderProductAdapter orderProductAdapter = new OrderProductAdapter(mContext,item.getOrder_product(),orderBean,orderTimeDownBeans);
        RecyclerView product_recyclerView = helper.getView(R.id.recyclerview);
        ((SimpleItemAnimator) product_recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        product_recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        product_recyclerView.setAdapter(orderProductAdapter);
        // Product clicks are passed to the outer listener, so it must be set before any product is
        // tapped.
        orderProductAdapter.setOnViewClickListener(new OrderProductAdapter.OnViewClickListener() {
            @Override
            public void onClickItem() {
                onViewClickListener.onClickItem();
            }

            @Override
            public void onClickProduct() {
                onViewClickListener.onClickProduct();
            }
        });
        TextView order_type = helper.getView(R.id.order_type);
        ImageView  ic_delete = helper.getView(R.id.iv_ic_delete);
        // Delete taps carry no position or item; the listener gets only the event.
        ic_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClickListener.onDeleteClick();
            }
        });
        //订单状态分类 1 待付款,2 待发货,3 待收货,4 待评价,5 已完成,6 已取消,10 待分享,100 （已完成）订单
      setOrder(orderBean,ic_delete,order_type);
        RelativeLayout relativeLayout = helper.getView(R.id.top_layout);
       // Only the row at adapter position 0 shows the top layout. With three merchants, row 0
       // shows it and rows 1 and 2 hide it, so the header appears once per order.
       if(helper.getAdapterPosition()==0){
           relativeLayout.setVisibility(View.VISIBLE);
       } else {
           relativeLayout.setVisibility(View.GONE);
       }
    }

    /**
     * Sets the label text and colour and the delete icon's visibility from the status. Statuses 1
     * to 4 and 10 use the dark red colour; 5, 6 and 100 use grey and show the delete icon.
     */
    private void setOrder(OrderBean.DataBean.ListBean orderBean, ImageView ic_delete, TextView order_type) {
        switch (orderBean.getStatus()) {
            case 1:
                order_type.setText(mContext.getResources().getString(R.string.waiting_for_payment));
                ic_delete.setVisibility(View.GONE);
                order_type.setTextColor(Color.parseColor("#9B0103"));
                break;
            case  2:
                order_type.setText(mContext.getResources().getString(R.string.to_be_shipped));
                ic_delete.setVisibility(View.GONE);
                order_type.setTextColor(Color.parseColor("#9B0103"));
                break;
            case 3:
                order_type.setText(mContext.getResources().getString(R.string.good_to_be_received));
                ic_delete.setVisibility(View.GONE);
                order_type.setTextColor(Color.parseColor("#9B0103"));
                break;
            case  4:
                order_type.setText(mContext.getResources().getString(R.string.pending_comment));
                ic_delete.setVisibility(View.GONE);
                order_type.setTextColor(Color.parseColor("#9B0103"));
                break;
            case  5:
                order_type.setText(mContext.getResources().getString(R.string.completed));
                ic_delete.setVisibility(View.VISIBLE);
                order_type.setTextColor(Color.parseColor("#ff999999"));
                break;
            case 6:
                order_type.setText(mContext.getResources().getString(R.string.canncelled));
                ic_delete.setVisibility(View.VISIBLE);
                order_type.setTextColor(Color.parseColor("#ff999999"));
                break;
            // Unlike the other cases, this one does not set the delete icon's visibility, so the
            // icon keeps whatever state the view already had. A status with no case leaves both
            // views unchanged.
            case  10:
                order_type.setText(mContext.getResources().getString(R.string.pending_share));
                order_type.setTextColor(Color.parseColor("#9B0103"));
                break;
            // Status 100 is labelled the same as 5.
            case 100:
                order_type.setText(mContext.getResources().getString(R.string.completed));
                ic_delete.setVisibility(View.VISIBLE);
                order_type.setTextColor(Color.parseColor("#ff999999"));
                break;
        }
    }

    /**
     * One listener serves every row and every nested product list.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
    private  OnViewClickListener onViewClickListener;

    public interface OnViewClickListener{
        void onClickItem();
        void onClickProduct();
        void onDeleteClick();
    }
}
