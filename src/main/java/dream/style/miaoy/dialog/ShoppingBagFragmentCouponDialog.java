/*
 * Shows one shopping-cart entry's coupons in two sections, full-reduction offers and a merged list
 * of owned and claimable coupons, and lets the user claim or use them. convertView builds both
 * adapters and fills them from validBean through getMyProductCouBean. Claiming calls
 * receiveCoupon, which on success reloads the whole cart with getShoppingData, swaps in the entry
 * for the same merchant, redraws both sections and keeps the parsed cart in cartListBan. On
 * dismiss the listener receives that cart so the caller can refresh its own view.
 */
package dream.style.miaoy.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.OtherCouponAdapter;
import dream.style.miaoy.adapter.ShoppingBagCouponFullAdapter;
import dream.style.miaoy.bean.MemberCartListBan;
import dream.style.miaoy.bean.MyProductCouponBean;
import dream.style.miaoy.main.classification.search.SearchActivity;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShoppingBagFragmentCouponDialog extends BaseDialog {
    @BindView(R.id.full_layout)
    LinearLayout full_layout;
    @BindView(R.id.other_layout)
    LinearLayout other_layout;
    @BindView(R.id.other_recyclerview)
    RecyclerView other_recyclerview;
    /**
     * The cart entry being shown; replaced by the refreshed entry of the same merchant after a
     * successful claim.
     */
    private MemberCartListBan.DataBean.ValidBean validBean;
    private ShoppingBagCouponFullAdapter fullAdapter;
    private OtherCouponAdapter otherCouponAdapter;
    private OnCompletedListener onCompletedListener;
    /**
     * Null until a cart refresh succeeds, so the dismiss listener gets null if nothing was claimed
     * while the dialog was open.
     */
    MemberCartListBan cartListBan;

    public ShoppingBagFragmentCouponDialog(FragmentManager manager, MemberCartListBan.DataBean.ValidBean validBean) {
        super(manager);
        this.validBean = validBean;

    }
    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        // The close icon only dismisses, which still runs onDismiss and so still notifies the
        // listener.
        holder.setViewOnclickListener(R.id.iv_dimess_dialog, v -> dismiss());
        fullAdapter = new ShoppingBagCouponFullAdapter();
        RecyclerView couponRecyclerView = holder.get(R.id.full_recyclerview);
        couponRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        couponRecyclerView.setAdapter(fullAdapter);
        // A section with no items is hidden instead of showing an empty list.
        if (validBean.getFull_reduction_list().size() > 0) {
            fullAdapter.setNewData(validBean.getFull_reduction_list());
            full_layout.setVisibility(View.VISIBLE);
        } else {
            full_layout.setVisibility(View.GONE);
        }
        otherCouponAdapter = new OtherCouponAdapter();
        other_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        other_recyclerview.setAdapter(otherCouponAdapter);
        // Owned coupons (is_have true) skip the claim request, so tapping get on one of them does
        // nothing.
        otherCouponAdapter.setOnViewClickListener(new OtherCouponAdapter.OnViewClickListener() {
            @Override
            public void onGetCoupon(MyProductCouponBean bean, int position) {
                if (!bean.isIs_have()) {
                    receiveCoupon(bean.getId());
                }
            }

            @Override
            public void onUseCoupon(MyProductCouponBean bean) {
                // Opens search with this coupon's id, plus flag 1, for SearchActivity to read.
                Intent intent = new Intent(getContext(), SearchActivity.class)
                        .putExtra("coupon_id", bean.getId()).putExtra("flag", 1);
                startActivity(intent);
            }
        });
        List<MyProductCouponBean> myProductCouBean = getMyProductCouBean();
        if (myProductCouBean.size() > 0) {
            otherCouponAdapter.setNewData(myProductCouBean);
            other_layout.setVisibility(View.VISIBLE);
        } else {
            other_layout.setVisibility(View.GONE);
        }
    }
    /**
     * Copies the same seven fields from two cart lists into one list, owned member coupons first
     * with is_have true, then claimable ones with is_have false; for example 2 member coupons and
     * 3 plain ones give 5 rows, the first 2 marked owned. A new list is built on every call, so it
     * always reflects the current validBean.
     */
    private List<MyProductCouponBean> getMyProductCouBean() {
        List<MyProductCouponBean> MyProductCouBean = new ArrayList<>();
        for (int i = 0;i < validBean.getMember_coupon_list().size();i++) {
            MyProductCouponBean bean = new MyProductCouponBean();
            bean.setDesc_price(validBean.getMember_coupon_list().get(i).getDesc_price());
            bean.setEnd_time(validBean.getMember_coupon_list().get(i).getEnd_time());
            bean.setId(validBean.getMember_coupon_list().get(i).getId());
            bean.setIs_have(true);
            bean.setMax_price(validBean.getMember_coupon_list().get(i).getMax_price());
            bean.setName(validBean.getMember_coupon_list().get(i).getName());
            bean.setStart_time(validBean.getMember_coupon_list().get(i).getStart_time());
            MyProductCouBean.add(bean);
        }
        for (int i = 0;i < validBean.getCoupon_list().size();i++) {
            MyProductCouponBean bean = new MyProductCouponBean();
            bean.setDesc_price(validBean.getCoupon_list().get(i).getDesc_price());
            bean.setEnd_time(validBean.getCoupon_list().get(i).getEnd_time());
            bean.setId(validBean.getCoupon_list().get(i).getId());
            bean.setIs_have(false);
            bean.setMax_price(validBean.getCoupon_list().get(i).getMax_price());
            bean.setName(validBean.getCoupon_list().get(i).getName());
            bean.setStart_time(validBean.getCoupon_list().get(i).getStart_time());
            MyProductCouBean.add(bean);
        }
        return MyProductCouBean;
    }
    // 领取优惠券的方法
    private void receiveCoupon(int coupon_id) {
        // Only a status of 200 in the JSON body counts as success; otherwise the server's msg is
        // toasted, and a body that fails to parse is dropped by the catch with no message.
        HttpUtil.receiveCoupon(coupon_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jSONObject = new JSONObject(body);
                    if (jSONObject.getInt("status") == 200) {
                        toast(getResources().getString(R.string.get_coupon_successfully));
                        // The claim changes state only on the server, so the cart is fetched again
                        // to show the coupon as owned.
                        getShoppingData();
                    } else {
                        toast(jSONObject.getString("msg"));
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }
    // 获取购物车数据
    private void getShoppingData() {
        HttpUtil.getCartList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jSONObject = new JSONObject(body);
                    if (jSONObject.getInt("status") == 200) {
                        cartListBan = new Gson().fromJson(body, MemberCartListBan.class);
                        // Entries are matched by merchant id; if none matches, validBean and both
                        // lists stay as they were, though cartListBan is still replaced.
                        for (int i = 0;i < cartListBan.getDataX().getValid().size();i++) {
                            if (cartListBan.getDataX().getValid().get(i).getMerchant_info().getId() == validBean.getMerchant_info().getId()) {
                                // validBean must be reassigned before getMyProductCouBean runs,
                                // since that method reads the field.
                                validBean = cartListBan.getDataX().getValid().get(i);
                                if (validBean.getFull_reduction_list().size() > 0) {
                                    fullAdapter.setNewData(validBean.getFull_reduction_list());
                                    full_layout.setVisibility(View.VISIBLE);
                                } else {
                                    full_layout.setVisibility(View.GONE);
                                }
                                List<MyProductCouponBean> myProductCouBean = getMyProductCouBean();
                                if (myProductCouBean.size() > 0) {
                                    otherCouponAdapter.setNewData(myProductCouBean);
                                    other_layout.setVisibility(View.VISIBLE);
                                } else {
                                    other_layout.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        toast(jSONObject.getString("msg"));
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Runs for every dismissal; setOnCompletedListener must be called before the dialog can be
     * dismissed, since onCompletedListener is invoked directly here.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        onCompletedListener.onDismiss(cartListBan);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_product_coupon;
    }
    /**
     * Returns this so it can be chained after the constructor.
     */
    public ShoppingBagFragmentCouponDialog setOnCompletedListener(OnCompletedListener onCompletedListener) {
        this.onCompletedListener = onCompletedListener;
        return this;
    }
    public interface OnCompletedListener {
        void onDismiss(MemberCartListBan cartListBan);
    }
}
