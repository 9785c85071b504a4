/*
 * Shows a product's coupon offers in two optional sections. The first holds full-reduction
 * promotions passed in by the caller; the second is a merged list of coupons the member already
 * holds, followed by ones still to claim. setView builds both sections from productCouponBean.
 * Claiming a coupon calls the server, removes that row at once, then refetches the product's
 * coupons, replaces productCouponBean, reports it to the OnCompletedListener and runs setView
 * again. Using a held coupon opens SearchActivity for that coupon. Replies that cannot be parsed
 * produce no message.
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
import dream.style.miaoy.adapter.ProductCouponFullAdapter;
import dream.style.miaoy.bean.CommodityDetailBean;
import dream.style.miaoy.bean.MyProductCouponBean;
import dream.style.miaoy.bean.ProductCouponBean;
import dream.style.miaoy.main.classification.search.SearchActivity;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductCouponDialog extends BaseDialog {

    @BindView(R.id.full_recyclerview)
    RecyclerView full_recyclerview;
    @BindView(R.id.other_recyclerview)
    RecyclerView other_recyclerview;
    @BindView(R.id.full_layout)
    LinearLayout full_layout;
    @BindView(R.id.other_layout)
    LinearLayout other_layout;
    private OtherCouponAdapter mOtherCouponAdapter;
    /**
     * Replaced after every successful refetch. setView reads both coupon lists from it, so neither
     * may be null.
     */
    ProductCouponBean productCouponBean;
    /**
     * Rebuilt by each setView. Row positions in the other adapter index into this list, which
     * receiveCoupon relies on when removing a claimed row.
     */
    List<MyProductCouponBean> myProductCouponBeans;
    /**
     * Read by setView without a null check, so callers must pass a list, even an empty one.
     */
    List<CommodityDetailBean.DataBean.AllFullReduction> all_full_reduction;
    /**
     * Sent with the coupon request when refetching after a successful claim.
     */
    int product_id;

    public interface OnCompletedListener {
        void onGetCouponed(ProductCouponBean productCoupon);
    }
    public void setOnCompletedListener(OnCompletedListener onCompletedListener) {
        this.onCompletedListener = onCompletedListener;
    }
    private OnCompletedListener onCompletedListener;

    public ProductCouponDialog(FragmentManager manager, ProductCouponBean productCouponBean, List<CommodityDetailBean.DataBean.AllFullReduction> all_full_reduction, int product_id) {
        super(manager);
        this.productCouponBean = productCouponBean;
        this.all_full_reduction = all_full_reduction;
        this.product_id = product_id;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the listener cleared, a refetch that completes after destruction no longer reports
        // to the caller.
        if(onCompletedListener!=null)
            onCompletedListener = null;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        // Builds the sections before wiring the close icon, which only dismisses the dialog.
        setView();
        holder.setViewOnclickListener(R.id.iv_dimess_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                dismiss();
            }
        });
    }
    private void setView(){
        // An empty promotion list hides its whole section instead of showing an empty list.
        if(all_full_reduction.size()>0){
            ProductCouponFullAdapter adapter = new ProductCouponFullAdapter();

            full_layout.setVisibility(View.VISIBLE);
            full_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            full_recyclerview.setAdapter(adapter);
            adapter.setNewData(all_full_reduction);
        }else
            full_layout.setVisibility(View.GONE);

        // Uses the non-short-circuit |, so both lists are read even when the first is non-empty.
        // The section shows when either list has at least one coupon.
        boolean show = (productCouponBean.getData().getCoupon_list().size()>0)|(productCouponBean.getData().getMember_coupon_list().size()>0);
        if(show){
            other_layout.setVisibility(View.VISIBLE);
            // Member coupons go first and are marked as held, then available coupons are added and
            // marked not held. For example, 2 held and 3 available give 5 rows: positions 0 to 1
            // are held and 2 to 4 are claimable.
            myProductCouponBeans = new ArrayList<>();
            for(int i=0;i<productCouponBean.getData().getMember_coupon_list().size();i++){
                MyProductCouponBean bean = new MyProductCouponBean();
                bean.setDesc_price(productCouponBean.getData().getMember_coupon_list().get(i).getDesc_price());
                bean.setEnd_time(productCouponBean.getData().getMember_coupon_list().get(i).getEnd_time());
                bean.setId(productCouponBean.getData().getMember_coupon_list().get(i).getId());
                bean.setIs_have(true);
                bean.setMax_price(productCouponBean.getData().getMember_coupon_list().get(i).getMax_price());
                bean.setName(productCouponBean.getData().getMember_coupon_list().get(i).getName());
                bean.setStart_time(productCouponBean.getData().getMember_coupon_list().get(i).getStart_time());
                bean.setUse_status(productCouponBean.getData().getMember_coupon_list().get(i).getUse_status());
                bean.setUse_type(productCouponBean.getData().getMember_coupon_list().get(i).getUse_type());
                myProductCouponBeans.add(bean);
            }
            // Available coupons are copied without a use status, unlike the held ones above.
            for(int i=0;i<productCouponBean.getData().getCoupon_list().size();i++){
                MyProductCouponBean bean = new MyProductCouponBean();
                bean.setDesc_price(productCouponBean.getData().getCoupon_list().get(i).getDesc_price());
                bean.setEnd_time(productCouponBean.getData().getCoupon_list().get(i).getEnd_time());
                bean.setId(productCouponBean.getData().getCoupon_list().get(i).getId());
                bean.setIs_have(false);
                bean.setMax_price(productCouponBean.getData().getCoupon_list().get(i).getMax_price());
                bean.setName(productCouponBean.getData().getCoupon_list().get(i).getName());
                bean.setStart_time(productCouponBean.getData().getCoupon_list().get(i).getStart_time());
                bean.setUse_type(productCouponBean.getData().getCoupon_list().get(i).getUse_type());
                myProductCouponBeans.add(bean);
            }

            // A new adapter is created on each setView, so a refresh replaces the old adapter
            // together with its click handling.
            mOtherCouponAdapter = new OtherCouponAdapter();
            other_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            other_recyclerview.setAdapter(mOtherCouponAdapter);
            mOtherCouponAdapter.setNewData(myProductCouponBeans);
            mOtherCouponAdapter.setOnViewClickListener(new OtherCouponAdapter.OnViewClickListener(){

                @Override
                public void onGetCoupon(MyProductCouponBean bean,int position) {
                    // Only coupons not yet held are claimed; taps on held ones do nothing here.
                    if(!bean.isIs_have()){
                        receiveCoupon(bean.getId(),position);
                    }
                }

                @Override
                public void onUseCoupon(MyProductCouponBean bean) {
                    // Passes the coupon id and flag 1 as extras to SearchActivity.
                    Intent intent = new Intent(getContext(), SearchActivity.class);
                    intent.putExtra("coupon_id", bean.getId());
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
            });
        }else{
            other_layout.setVisibility(View.GONE);
        }
    }
    /**
     * Claims couponId on the server. On status 200 it updates the list locally and then refetches;
     * any other status shows the server's msg. A reply that is not JSON, or that lacks status, is
     * caught and ignored, so the user sees nothing.
     */
    private void receiveCoupon(int couponId,int position) {
        HttpUtil.receiveCoupon(couponId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        toast(getResources().getString(R.string.get_coupon_successfully));
                        // Removes the row immediately, so it disappears before the refetch
                        // rebuilds the list. position must still match the tapped row: claiming
                        // index 3 of 5 rows removes it and shifts the last row up to index 3.
                        myProductCouponBeans.remove(position);
                        if(mOtherCouponAdapter!=null)
                            mOtherCouponAdapter.notifyItemRemoved(position);
                        getNewProductCoupon();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {

                }
            }
        });
    }
    /**
     * Reloads the product's coupons after a claim. On status 200 the whole body is parsed with
     * Gson into a new ProductCouponBean, which is handed to the listener first and then redrawn by
     * setView. Other statuses show msg, and parse errors are ignored.
     */
    private void getNewProductCoupon(){
        HttpUtil.ProductCoupon(product_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        productCouponBean = new Gson().fromJson(data, ProductCouponBean.class);
                        if(onCompletedListener!=null){
                            onCompletedListener.onGetCouponed(productCouponBean);
                        }
                        setView();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * 设置布局
     *
     * @return 布局 id
     */
    @Override
    public int setLayoutId() {
        return R.layout.dialog_product_coupon;
    }

    @Override
    protected void processClick(View v) {
        v.getId();
    }



}
