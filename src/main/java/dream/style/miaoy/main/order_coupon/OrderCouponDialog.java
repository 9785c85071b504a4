/*
 * Presents the order's coupons in a two-page dialog: page 0 lists coupons that can be used and
 * page 1 those that cannot, both built from the OrderCouponBean passed in. convertView first
 * copies the bean's entries into MyProductCouponBean lists. Usable ones are marked chosen when
 * their id appears in the comma-separated selection string. It then hands each list to an
 * OrderCouponUseFragment in a ViewPager and wires the tab headers, title and close icon. The
 * dialog is registered with EventBus from its constructor until onDestroy. A SelectCouponEvent
 * posted by a page is forwarded to the OnViewClickListener, and then the dialog closes.
 */
package dream.style.miaoy.main.order_coupon;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.club.miaoy.ad.FrAdapter;
import dream.style.miaoy.bean.MyProductCouponBean;
import dream.style.miaoy.bean.OrderCouponBean;
import dream.style.miaoy.event.SelectCouponEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderCouponDialog extends BaseDialog {


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_dimess_dialog)
    ImageView iv_dimess_dialog;

    /**
     * Tab header labels, fetched from the holder in convertView rather than bound, and recoloured
     * in onPageSelected to mark the current page.
     */
    private TextView mTvUserCoupon, mTvNoUserCoupon;

    private List<Fragment> fragmentList = new ArrayList<>();
    private OrderCouponBean orderCouponBean;
    private OnViewClickListener onViewClickListener;
    /**
     * Comma-separated ids of coupons already chosen, e.g. "1,2"; null or empty means none is
     * preselected.
     */
    private String mSelect_id;

    /**
     * @param mSelect_id 传入 已选的优惠券id  1,2 不需要格式化
     */
    public OrderCouponDialog(FragmentManager manager, OrderCouponBean orderCouponBean, String mSelect_id) {
        super(manager);
        this.orderCouponBean = orderCouponBean;
        this.mSelect_id = mSelect_id;
        // Registering in the constructor means events are received from construction until the
        // matching unregister in onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in the constructor; without it EventBus would keep
        // delivering to, and holding, a destroyed dialog.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        // setData must run before the fragments are created, because it fills ableCoupon and
        // unAbleCoupon, which they receive.
        setData();
        mTvUserCoupon = (TextView) holder.get(R.id.tv_user_coupon);
        mTvNoUserCoupon = (TextView) holder.get(R.id.tv_no_user_coupon);

        // The order fixes the tab mapping: index 0 is the usable list with flag 1, and index 1 is
        // the unusable list with flag 2. The layout1 and layout2 handlers and onPageSelected rely
        // on this order.
        fragmentList.add(new OrderCouponUseFragment(ableCoupon, 1));
        fragmentList.add(new OrderCouponUseFragment(unAbleCoupon, 2));

        FrAdapter fragmentAdapter = new FrAdapter(getChildFragmentManager(), fragmentList);
        viewpager.setAdapter(fragmentAdapter);

        // Keeps both pages alive, so switching tabs does not recreate either fragment or drop the
        // choices made in its list.
        viewpager.setOffscreenPageLimit(2);

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 highlights the usable tab with main_color1, greys the other with f999 and
                // shows the select-a-coupon title. Page 1 reverses the colours and swaps the
                // title; no other index exists with two fragments.
                switch (i) {
                    case 0:
                        mTvNoUserCoupon.setTextColor(getContext().getResources().getColor(R.color.f999));
                        mTvUserCoupon.setTextColor(getContext().getResources().getColor(R.color.main_color1));
                        tv_title.setText(getResources().getText(R.string.please_select_a_coupon));
                        break;
                    case 1:
                        mTvNoUserCoupon.setTextColor(getContext().getResources().getColor(R.color.main_color1));
                        mTvUserCoupon.setTextColor(getContext().getResources().getColor(R.color.f999));
                        tv_title.setText(getResources().getText(R.string.title91));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Sets the same title that onPageSelected uses for page 0, the page shown first.
        tv_title.setText(getResources().getText(R.string.please_select_a_coupon));
        // The tab labels append each list's num in brackets, e.g. num 3 gives the
        // available-coupons text followed by "(3)".
        holder.setText(R.id.tv_user_coupon, getResources().getText(R.string.available_coupons) + "(" + orderCouponBean.getData().getIs_able_coupon().getNum() + ")");
        holder.setText(R.id.tv_no_user_coupon, getResources().getText(R.string.no_available_coupons) + "(" + orderCouponBean.getData().getIs_disable_coupon().getNum() + ")");

        // Tapping a tab header only moves the pager, and the page-change listener above then
        // updates the colours and title.
        holder.setViewOnclickListener(R.id.layout1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(0);
            }
        });
        holder.setViewOnclickListener(R.id.layout2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(1);
            }
        });
        holder.setViewOnclickListener(R.id.iv_dimess_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here posts no event, so the listener is not called and the selection
                // passed in is left as it was.
                dismiss();
            }
        });
    }


    /**
     * Filled by setData and null until convertView runs.
     */
    List<MyProductCouponBean> ableCoupon;
    List<MyProductCouponBean> unAbleCoupon;

    /**
     * Copies each usable and each unusable coupon from the response into a MyProductCouponBean, so
     * the shared adapter can show both kinds. Each loop runs num times and reads list entry i, so
     * num must not exceed the list's size.
     */
    private void setData() {
        ableCoupon = new ArrayList<>();
        for (int i = 0; i < orderCouponBean.getData().getIs_able_coupon().getNum(); i++) {
            MyProductCouponBean myProductCouponBean = new MyProductCouponBean();
            myProductCouponBean.setDesc_price(orderCouponBean.getData().getIs_able_coupon().getList().get(i).getDesc_price());
            myProductCouponBean.setEnd_time(orderCouponBean.getData().getIs_able_coupon().getList().get(i).getEnd_time());
            myProductCouponBean.setStart_time(orderCouponBean.getData().getIs_able_coupon().getList().get(i).getStart_time());
            myProductCouponBean.setId(orderCouponBean.getData().getIs_able_coupon().getList().get(i).getId());
            myProductCouponBean.setIs_add(orderCouponBean.getData().getIs_able_coupon().getList().get(i).getIs_add());
            myProductCouponBean.setName(orderCouponBean.getData().getIs_able_coupon().getList().get(i).getName());
            myProductCouponBean.setMax_price(orderCouponBean.getData().getIs_able_coupon().getList().get(i).getMax_price());
            myProductCouponBean.setUse_status(orderCouponBean.getData().getIs_able_coupon().getList().get(i).getUse_status());
            myProductCouponBean.setUse_type(orderCouponBean.getData().getIs_able_coupon().getList().get(i).getUse_type());
            // is_get of 1 becomes is_have true; any other value, 0 included, becomes false.
            if (orderCouponBean.getData().getIs_able_coupon().getList().get(i).getIs_get() == 1) {
                myProductCouponBean.setIs_have(true);//判断是否已经领取了
            } else {
                myProductCouponBean.setIs_have(false);
            }
            // Only usable coupons take a chosen state from mSelect_id; unusable ones are never
            // passed through SetCouponIsSelect.
            SetCouponIsSelect(myProductCouponBean);
            ableCoupon.add(myProductCouponBean);
        }

        unAbleCoupon = new ArrayList<>();
        for (int i = 0; i < orderCouponBean.getData().getIs_disable_coupon().getNum(); i++) {
            MyProductCouponBean myProductCouponBean = new MyProductCouponBean();
            myProductCouponBean.setDesc_price(orderCouponBean.getData().getIs_disable_coupon().getList().get(i).getDesc_price());
            myProductCouponBean.setEnd_time(orderCouponBean.getData().getIs_disable_coupon().getList().get(i).getEnd_time());
            myProductCouponBean.setStart_time(orderCouponBean.getData().getIs_disable_coupon().getList().get(i).getStart_time());
            myProductCouponBean.setId(Integer.valueOf(orderCouponBean.getData().getIs_disable_coupon().getList().get(i).getId()));
            myProductCouponBean.setName(orderCouponBean.getData().getIs_disable_coupon().getList().get(i).getName());
            myProductCouponBean.setMax_price(orderCouponBean.getData().getIs_disable_coupon().getList().get(i).getMax_price());
            myProductCouponBean.setUse_type(orderCouponBean.getData().getIs_disable_coupon().getList().get(i).getUse_type());
            myProductCouponBean.setUse_status(orderCouponBean.getData().getIs_disable_coupon().getList().get(i).getUse_status());
            if (orderCouponBean.getData().getIs_disable_coupon().getList().get(i).getIs_get() == 1) {
                myProductCouponBean.setIs_have(true);//判断是否已经领取了
            } else {
                myProductCouponBean.setIs_have(false);
            }
            unAbleCoupon.add(myProductCouponBean);
        }
    }


    /**
     * 是否选中
     */
    private void SetCouponIsSelect(MyProductCouponBean bean) {
        // With no selection string, every coupon is unchosen. Otherwise the string is split on
        // commas and each piece is compared with the bean id, returning at the first match. For
        // example, "3,7" marks ids 3 and 7 as chosen and id 5 as not. Each piece must parse as an
        // int, so a piece such as " 7" with a space throws NumberFormatException.
        if (TextUtils.isEmpty(mSelect_id)) {
            bean.setIs_choose(false);
        } else {
            String[] ss = mSelect_id.split(",");
            for (int i = 0; i < ss.length; i++) {
                if (bean.getId() == Integer.parseInt(ss[i])) {
                    bean.setIs_choose(true);
                    return;
                }
            }
            bean.setIs_choose(false);
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public OrderCouponDialog setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
        return this;
    }


    public interface OnViewClickListener {
        /**
         * Gets the SelectCouponEvent result. OrderCouponUseFragment posts either the comma-joined
         * ids of the chosen coupons or an empty string.
         */
        void onSumbit(String couponId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectCouponEvent event) {
        // setOnViewClickListener must have been called before a page posts a SelectCouponEvent.
        // The result is forwarded first and only then is the dialog dismissed.
        onViewClickListener.onSumbit(event.getResult());
        dismiss();
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_order_coupon;
    }
}
