/*
 * Binds each order row. The row gets a nested list of the order's product groups, with countdown
 * entries for open group orders. Its action buttons are set from the order status, and a
 * point-deduction line is shown when that applies. Every tap, nested or not, is forwarded with the
 * bound order to the one OnViewClickListener. That listener must be set before rows can be tapped,
 * because no handler checks it for null. The row's setOrder pass runs before the visibility
 * overrides in convert, so those later lines decide the final state.
 */
package dream.style.miaoy.main.order.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.OrderBean;
import dream.style.miaoy.bean.OrderTimeDownBean;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Shared by every row. Each handler calls it at tap time, not at bind time.
     */
    private OnViewClickListener onViewClickListener;

    public OrderAdapter() {
        super(R.layout.my_order_list_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean.ListBean item) {
        // Stays empty unless the order is an open group order. An empty list goes to the inner
        // adapter as-is.
        List<OrderTimeDownBean> beanList = new ArrayList<>();
        if (item.getGroup_info() != null) {
            if (item.getGroup_status() == 0) {
                // One entry per ordered product across all groups. For example, groups of 3 and 1
                // products give 4 entries, each with remaining_to_end times 1000, so 90 becomes
                // 90000.
                if (item.getStatus() != 1 && item.getStatus()!=6) {
                    for (int i = 0; i < item.getProduct_info().size(); i++) {
                        for (int k = 0; k < item.getProduct_info().get(i).getOrder_product().size(); k++) {
                            beanList.add(new OrderTimeDownBean(item.getGroup_info().getRemaining_to_end() * 1000));
                        }
                    }

                }
            }

        }
        // A new inner adapter and layout manager are made on every bind. Nothing from the previous
        // order carries over.
        OrderMemchantAdapter adapter = new OrderMemchantAdapter(item, beanList);
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getProduct_info());
        adapter.setOnViewClickListener(new OrderMemchantAdapter.OnViewClickListener() {
            @Override
            public void onClickItem() {
                onViewClickListener.onClickItem(item);
            }

            @Override
            public void onClickProduct() {
                onViewClickListener.onClickProduct(item);
            }

            @Override
            public void onDeleteClick() {
                // The position is read when delete is tapped, so it reflects any shifts since the
                // bind.
                onViewClickListener.onDeleteOrder(item, helper.getAdapterPosition());
            }
        });
        TextView order_btn_left = helper.getView(R.id.order_btn_left);
        TextView order_btn_right = helper.getView(R.id.order_btn_right);
        TextView tv_reminder_shipment = helper.getView(R.id.tv_reminder_shipment);
        TextView tv_again_buy = helper.getView(R.id.tv_again_buy);
        TextView tv_invite_friends = helper.getView(R.id.tv_invite_friends);
        TextView tv_again_join_group = helper.getView(R.id.tv_again_join_group);
        TextView tv_check_logisics = helper.getView(R.id.tv_check_logisics);
        LinearLayout layout = helper.getView(R.id.layout);
        // Must run before the lines below, which override tv_again_buy and tv_invite_friends after
        // it.
        setOrder(item, helper, order_btn_left, order_btn_right, layout, tv_reminder_shipment
                , tv_invite_friends, tv_again_join_group, tv_check_logisics, tv_again_buy);

        // Becomes false if any product in any group has overseas_purchase_type 1.
        boolean isRebate = true;
        for (int i = 0; i < item.getProduct_info().size(); i++) {
            for (int k = 0; k < item.getProduct_info().get(i).getOrder_product().size(); k++) {
                if (item.getProduct_info().get(i).getOrder_product().get(k).getOverseas_purchase_type() == 1) {
                    isRebate = false;
                }
            }
        }
        // Both isRebate branches hide tv_again_buy. The only case this block leaves it untouched
        // is a type 0 order with status 1 or 6.
        if (item.getType() == 0) {
            if (item.getStatus() != 6 & item.getStatus() != 1) {
                if (isRebate) {
                    tv_again_buy.setVisibility(View.GONE);
                } else {
                    tv_again_buy.setVisibility(View.GONE);
                }
            }
        } else {
            tv_again_buy.setVisibility(View.GONE);
        }
        if (item.getGroup_info() != null) {
            tv_again_buy.setVisibility(View.GONE);
        }
        // The left and right buttons both call onClickItem with the same order, so the callback
        // cannot tell which button was pressed.
        helper.setOnClickListener(R.id.order_btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClickListener.onClickItem(item);
            }
        });
        helper.setOnClickListener(R.id.order_btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClickListener.onClickItem(item);
            }
        });
        helper.setOnClickListener(R.id.tv_reminder_shipment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClickListener.onReminderShipment(item);
            }
        });
        tv_again_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClickListener.onAgainBuy(item);
            }
        });

        LinearLayout p_layout = helper.getView(R.id.p_layout);
        // The deduction row shows only when is_ppay is 1, and every other value hides it. Both
        // branches run, so a recycled row never keeps the previous order's state.
        if (item.getIs_ppay() == 1) {
            p_layout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_p_currency, "￥" + item.getDeduction_price());
        } else {
            p_layout.setVisibility(View.GONE);
        }
        // The price is shown as-is after the currency sign, so "12.50" becomes "￥12.50".
        helper.setText(R.id.tv_pay_price, "￥" + item.getPay_price());
        helper.setOnClickListener(R.id.tv_invite_friends, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClickListener.inviteFriend(item);
            }
        });

        helper.setOnClickListener(R.id.tv_check_logisics, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClickListener.checklogisics(item);
            }
        });
        // setOrder always hides the invite button, so this is the only place it becomes visible.
        // That happens for a status 10 group order with time left, and zero or less keeps it
        // hidden.
        if (item.getGroup_info() != null) {
            if (item.getStatus() == 10) {
                if (item.getGroup_info().getRemaining_to_end() <= 0) {
                    tv_invite_friends.setVisibility(View.GONE);
                } else {
                    tv_invite_friends.setVisibility(View.VISIBLE);
                }
            }
        }


    }

    /**
     * Sets button text and visibility for each order status. The left button's text, colour and
     * background first go back to the layout's; otherwise statuses not listed keep whatever state
     * the recycled view already had.
     */
    private void setOrder(OrderBean.DataBean.ListBean item, BaseViewHolder helper, TextView order_btn_left
            , TextView order_btn_right, LinearLayout layout, TextView tv_reminder_shipment
            , TextView tv_invite_friends, TextView tv_again_join_group, TextView tv_check_logisics
            , TextView tv_again_buy) {
        int i1 = item.getStatus();
        // The tag is per view. Each recycled row keeps the defaults it captured on its first bind,
        // before any status changed them, so nothing else should use this view's tag.
        Object[] leftDefaults = (Object[]) order_btn_left.getTag();
        if (leftDefaults == null) {
            order_btn_left.setTag(new Object[]{order_btn_left.getText(), order_btn_left.getTextColors(), order_btn_left.getBackground()});
        } else {
            order_btn_left.setText((CharSequence) leftDefaults[0]);
            order_btn_left.setTextColor((ColorStateList) leftDefaults[1]);
            order_btn_left.setBackground((Drawable) leftDefaults[2]);
        }

        switch (i1) {
            case 1:
                // The cancel text is set but the left button is hidden. Only the pay button shows
                // for status 1.
                order_btn_left.setText(mContext.getResources().getString(R.string.cancel_of_order));
                order_btn_right.setText(mContext.getResources().getString(R.string.to_pay));
                order_btn_left.setVisibility(View.GONE);
                order_btn_right.setVisibility(View.VISIBLE);
                layout.setVisibility(View.VISIBLE);
                tv_reminder_shipment.setVisibility(View.GONE);
                tv_check_logisics.setVisibility(View.GONE);
                break;
            case 2:
                // Status 2 shows only the shipping reminder.
                layout.setVisibility(View.VISIBLE);
                order_btn_left.setVisibility(View.GONE);
                order_btn_right.setVisibility(View.GONE);
                tv_reminder_shipment.setVisibility(View.VISIBLE);
                tv_check_logisics.setVisibility(View.GONE);
                break;
            case 3:
                // Status 3 shows confirm-receipt together with the logistics button.
                order_btn_right.setText(mContext.getResources().getString(R.string.confrm_receipt));
                layout.setVisibility(View.VISIBLE);
                order_btn_left.setVisibility(View.GONE);
                order_btn_right.setVisibility(View.VISIBLE);
                tv_reminder_shipment.setVisibility(View.GONE);
                tv_check_logisics.setVisibility(View.VISIBLE);

                break;
            case 4:
                order_btn_left.setText(mContext.getResources().getString(R.string.evaluation_of_commodities));
                order_btn_left.setTextColor(mContext.getResources().getColor(R.color.main_color));
                // This status changes the left button's color and background. The layout's
                // defaults are restored at the start of the next bind.
                order_btn_left.setBackground(mContext.getResources().getDrawable(R.drawable.bf_btn_e81758));
                order_btn_left.setVisibility(View.VISIBLE);
                order_btn_right.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                tv_reminder_shipment.setVisibility(View.GONE);
                tv_check_logisics.setVisibility(View.GONE);
                tv_again_buy.setVisibility(View.GONE);
                break;
            case 5:
                // Statuses 5 and 6 hide the whole action layout as well as every button.
                order_btn_left.setVisibility(View.GONE);
                order_btn_right.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                tv_reminder_shipment.setVisibility(View.GONE);
                tv_check_logisics.setVisibility(View.GONE);
                break;
            case 6:
                order_btn_left.setVisibility(View.GONE);
                order_btn_right.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                tv_reminder_shipment.setVisibility(View.GONE);
                tv_check_logisics.setVisibility(View.GONE);
                break;
            case 10:
                // The layout's visibility is not set here, so it keeps the recycled state. The
                // invite shown here is hidden again by hideGroupView below, and convert alone
                // decides its final state.
                order_btn_left.setVisibility(View.GONE);
                order_btn_right.setVisibility(View.GONE);
                tv_reminder_shipment.setVisibility(View.GONE);
                tv_check_logisics.setVisibility(View.GONE);
                tv_invite_friends.setVisibility(View.VISIBLE);
                tv_again_join_group.setVisibility(View.GONE);
                break;
            case 100:
                // The later VISIBLE wins, so status 100 shows the left button with its restored
                // default text and style.
                order_btn_left.setVisibility(View.GONE);
                order_btn_right.setVisibility(View.GONE);
                order_btn_left.setVisibility(View.VISIBLE);
                layout.setVisibility(View.VISIBLE);
                tv_reminder_shipment.setVisibility(View.GONE);
                tv_check_logisics.setVisibility(View.GONE);
                break;
        }
        // Runs after every status, including ones not matched, so both group views are hidden
        // whenever setOrder returns.
        hideGroupView(tv_invite_friends,tv_again_join_group);
    }

    //隐藏拼团相关view
    private void hideGroupView(TextView tv_invite_friends,TextView tv_again_join_group){
        tv_invite_friends.setVisibility(View.GONE);
        tv_again_join_group.setVisibility(View.GONE);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Each callback receives the order bound to the tapped row. onDeleteOrder also gets the row's
     * adapter position at tap time.
     */
    public interface OnViewClickListener {
        void onClickItem(OrderBean.DataBean.ListBean item);

        void onClickRecyView(OrderBean.DataBean.ListBean item);

        void onClickProduct(OrderBean.DataBean.ListBean item);

        void inviteFriend(OrderBean.DataBean.ListBean item);

        void onDeleteOrder(OrderBean.DataBean.ListBean item, int position);

        void checklogisics(OrderBean.DataBean.ListBean item);

        void onReminderShipment(OrderBean.DataBean.ListBean item);

        void onAgainBuy(OrderBean.DataBean.ListBean item);
    }
}
