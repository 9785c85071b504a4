/*
 * Binds each product line of an order into a row showing a rounded image, name, price with a yuan
 * sign, and an "x" quantity, and keeps the row's group section hidden. Tapping a row is forwarded
 * to the registered OnViewClickListener. A countdown list indexed by row position is shared with
 * two private paths. A once-a-second timer task lowers each entry's remaining milliseconds on the
 * UI thread and refreshes that row. setTime formats an entry as an hours/minutes/seconds label and
 * adds the order's group shortfall count.
 */
package dream.style.miaoy.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.OrderBean;
import dream.style.miaoy.bean.OrderTimeDownBean;
import dream.style.miaoy.util.play.ImageViewUtils;

import java.text.ParseException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OrderProductAdapter extends BaseQuickAdapter<OrderBean.DataBean.ListBean.ProductInfoBean.OrderProductBean, BaseViewHolder> {

    List<OrderBean.DataBean.ListBean.ProductInfoBean.OrderProductBean> orderProductBeans;
    private Context context;
    /**
     * Countdown entries looked up by row position, so entry i belongs to row i; each holds
     * remaining time in milliseconds (setTime divides by 1000 to get seconds).
     */
    private List<OrderTimeDownBean> mTimeDownBeanList;

    private OnViewClickListener onViewClickListener;
    private OrderBean.DataBean.ListBean orderBean;

    /**
     * The context is cast to Activity in startTime, so the timer path requires an Activity here.
     */
    public OrderProductAdapter(Context context, List<OrderBean.DataBean.ListBean.ProductInfoBean.OrderProductBean> orderProductBeans, OrderBean.DataBean.ListBean orderBean, List<OrderTimeDownBean> timeDownBeanList) {
        super(R.layout.layout_item_order_product, orderProductBeans);
        this.orderProductBeans = orderProductBeans;
        this.orderBean = orderBean;

        this.mTimeDownBeanList = timeDownBeanList;
        this.context = context;
    }

    /**
     * Runs with no initial delay and repeats every 1000 ms; the body is posted through
     * runOnUiThread because notifyItemChanged must be called on the main thread.
     */
    private void startTime() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < mTimeDownBeanList.size(); i++) {
                            long useTime = mTimeDownBeanList.get(i).getUseTime();
                            // Entries at or below one second are not touched, so a countdown stops
                            // instead of going negative: 2500 becomes 1500, then 500, then stays
                            // at 500.
                            if (useTime > 1000) {
                                useTime = useTime - 1000;
                                mTimeDownBeanList.get(i).setUseTime(useTime);
                                // The flag is cleared only when this tick takes the value to one
                                // second or less while the flag was set; every other tick sets it.
                                // Example: flag true and 1500 ms becomes 500, so the flag goes
                                // false. Row i is refreshed in both branches.
                                if (useTime <= 1000 && mTimeDownBeanList.get(i).isTimeFlag()) {
                                    mTimeDownBeanList.get(i).setTimeFlag(false);
                                    notifyItemChanged(i);
                                } else {
                                    mTimeDownBeanList.get(i).setTimeFlag(true);
                                    notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean.ListBean.ProductInfoBean.OrderProductBean item) {
        ImageView image = helper.getView(R.id.image);//图片
        // The 5 is the corner value handed to the helper together with the adapter's context.
        ImageViewUtils.filletImage(image, item.getProduct_image(), 5, mContext);
        helper.setText(R.id.product_name, item.getProduct_name());//商品名
        helper.setText(R.id.price, "￥" + item.getItem_price());//价格
        helper.setOnClickListener(R.id.layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setOnViewClickListener must run before any row
                // can be tapped.
                onViewClickListener.onClickProduct();
            }
        });
        helper.setText(R.id.tv_number, "x" + item.getNum());
        LinearLayout grouplayout = helper.getView(R.id.group_layout);
        // Hidden on every bind, so the countdown and shortfall views inside the group section are
        // not shown through convert.
        grouplayout.setVisibility(View.GONE);
    }

    /**
     * Catches the checked ParseException from setTime and only prints its trace, so the caller
     * never sees it.
     */
    private void setGroupLayout(BaseViewHolder helper) {
        try {
            setTime(helper);
        } catch (ParseException e) {
            e.printStackTrace();

        }

    }

    /**
     * Reads the entry at the holder's current adapter position. The time label shows only while
     * more than one second remains, converted to whole seconds: 3,725,000 ms becomes 3725 s. The
     * shortfall text is the order's group difference_num followed by the "people" string resource.
     */
    private void setTime(BaseViewHolder helper) throws ParseException {

        TextView textView = helper.getView(R.id.tv_time1);
        OrderTimeDownBean orderTimeDownBean = mTimeDownBeanList.get(helper.getAdapterPosition());
        if (orderTimeDownBean.getUseTime() > 1000) {
            textView.setVisibility(View.VISIBLE);
            setTimeShow(orderTimeDownBean.getUseTime() / 1000, textView);
        } else {
            textView.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_difference_num, orderBean.getGroup_info().getDifference_num() + mContext.getResources().getString(R.string.people));

    }

    /**
     * hour is total hours, not reduced modulo 24, so 26 hours prints as "26". The displayed second
     * is one less than the input: 3725 s gives 1 h, 2 min, 5 s, shown as "01小时02分钟04秒". With 3600
     * s the seconds borrow from the minutes, and the minutes then borrow from the hours, giving
     * "00小时59分钟59秒".
     */
    private void setTimeShow(long time, TextView textView) {//time 秒
        int day = (int) (time / 60 / 60 / 24);  //天
        int hour = (int) (time / 60 / 60);      //小时
        int min = (int) (time / 60 % 60);       //分钟
        int second = (int) (time % 60);         //秒

        second = second - 1;
        if (second < 0) {
            min = min - 1;
            second = 59;
            if (min < 0) {
                second = 59;
                min = 59;
                hour = hour - 1;
            }
        }
        // Each part is zero-padded to two digits only when it is under 10; hours of 100 or more
        // print with three digits.
        String hours = "";
        if (hour < 10) {
            hours = "0" + hour;
        } else {
            hours = hour + "";
        }
        String mins = "";
        if (min < 10) {
            mins = "0" + min;
        } else {
            mins = min + "";
        }
        String seconds = "";
        if (second < 10) {
            seconds = "0" + second;
        } else {
            seconds = second + "";
        }

        textView.setText(hours + "小时" + mins + "分钟" + seconds + "秒");
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        /**
         * Invoked when a row's layout view is tapped.
         */
        void onClickProduct();

        void onClickItem();

    }
}
