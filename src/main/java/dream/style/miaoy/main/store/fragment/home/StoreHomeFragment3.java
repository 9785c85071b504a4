/*
 * Builds a merchant's store home page from two requests. initData first fetches the merchant's
 * activities; on status 200 the parsed MerchantActivityBean is kept in activityBean. Each running
 * activity then becomes its own pager page, and upcoming ones are grouped three to a page; only
 * after that are coupons fetched. The coupon response is mapped into MyProductCouponBean rows for
 * OtherCouponAdapter, and setDataLayout then picks between the content view and the empty view.
 * Taking a coupon refetches the list, and setDataLayout reads activityBean, so the activity
 * request must succeed before any coupon code runs.
 */
package dream.style.miaoy.main.store.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.club.miaoy.ad.FrAdapter;
import dream.style.miaoy.adapter.OtherCouponAdapter;
import dream.style.miaoy.bean.MerchantActivityBean;
import dream.style.miaoy.bean.MerchantCouponsBean;
import dream.style.miaoy.bean.MyProductCouponBean;
import dream.style.miaoy.main.classification.search.SearchActivity;
import dream.style.miaoy.main.store.coupon.StoreCouponActivity;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.view.viewpager_pointindicator.PointIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreHomeFragment3 extends BaseFragment{
    @BindView(R.id.kill_layout)
    RelativeLayout kill_layout;
    //抢购轮播
    @BindView(R.id.kill_viewpager)
    ViewPager kill_viewpager;
    //抢购适配器
    private FrAdapter kill_fragmentAdapter;
    //抢购幻灯片
    private List<Fragment> kill_fragmentList=new ArrayList<>();
    @BindView(R.id.kill_indicater)
    PointIndicator kill_indicater;

    //即将开始适配器
    private FrAdapter begin_fragmentAdapter;
    //即将开始幻灯片
    private List<Fragment> begin_fragmentList=new ArrayList<>();
    @BindView(R.id.begin_layout)
    RelativeLayout begin_layout;
    @BindView(R.id.begin_viewpager)
    ViewPager begin_viewpager;
    @BindView(R.id.begin_indicater)
    PointIndicator begin_indicater;
    @BindView(R.id.coupon_recyclerview)
    RecyclerView coupon_recyclerview;
    @BindView(R.id.more_coupon_layout)
    LinearLayout more_coupon_layout;
    /**
     * Shared by the coupon request and the two item callbacks set up in initData; its data is the
     * myProductCouponBeans list.
     */
    OtherCouponAdapter otherCouponAdapter;
    @BindView(R.id.all_coupon_layout)
    LinearLayout all_coupon_layout;
    @BindView(R.id.nodata_layout)
    RelativeLayout nodata_layout;
    @BindView(R.id.data_layout)
    LinearLayout data_layout;

    int merchant_id;

    public StoreHomeFragment3(int merchant_id) {
        this.merchant_id=merchant_id;
    }

    /**
     * Used when the fragment is re-created, in which case merchant_id comes from the saved Bundle
     * in onCreate.
     */
    public StoreHomeFragment3() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the Bundle is null and the constructor's id stays; after re-creation
        // the value written by onSaveInstanceState replaces the default 0.
        if (savedInstanceState != null) {
            merchant_id = savedInstanceState.getInt("merchant_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("merchant_id", merchant_id);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Opens the full coupon list for the same merchant, passing merchant_id as an extra.
        more_coupon_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), StoreCouponActivity.class).putExtra("merchant_id",merchant_id));
            }
        });

        // The three setup calls run in this order only on status 200, because all of them read
        // activityBean, which is assigned first. Any other status shows the server's msg text
        // instead.
        HttpUtil.getMerchantActivity(merchant_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body=response.body();
                try {
                    JSONObject object=new JSONObject(body);
                    if (object.getInt("status")==200){
                        activityBean=new Gson().fromJson(body,MerchantActivityBean.class);
                        setKillArea();
                        setComing();
                        getCouponData();
                    }else {
                        toast(object.getString("msg"));
                    }
                }catch (JSONException e){

                }
            }
        });

        // getCouponData fills this adapter, so it has to exist before that response is handled.
        otherCouponAdapter=new OtherCouponAdapter();
        coupon_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        coupon_recyclerview.setAdapter(otherCouponAdapter);
        otherCouponAdapter.setOnViewClickListener(new OtherCouponAdapter.OnViewClickListener() {
            @Override
            public void onGetCoupon(MyProductCouponBean bean, int lastPosition) {
                receiveCoupon(bean.getId());
            }

            @Override
            public void onUseCoupon(MyProductCouponBean bean) {
                Intent intent=new Intent(getContext(), SearchActivity.class)
                        .putExtra("coupon_id",bean.getId())
                        .putExtra("flag",1);
                startActivity(intent);
            }
        });
    }

    /**
     * Reused across reloads: each non-empty response clears and refills it, and setDataLayout
     * checks its size.
     */
    List<MyProductCouponBean> myProductCouponBeans=new ArrayList<>();
    private void getCouponData() {
        // Runs after the activity load and again after each coupon is taken. Both paths reach
        // setDataLayout only on status 200.
        HttpUtil.merchantCoupons(merchant_id, 1, 3, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body=response.body();
                try {
                    JSONObject object=new JSONObject(body);
                    if (object.getInt("status")==200){
                        MerchantCouponsBean bean=new Gson().fromJson(body,MerchantCouponsBean.class);
                        // An empty list hides the whole coupon section. Whether the no-data view
                        // shows is still decided by setDataLayout.
                        if (bean.getData().size()==0){
                            all_coupon_layout.setVisibility(View.GONE);
                        }
                        if (bean.getData().size()>0){
                            int qq=bean.getData().size();
                            // Clearing before the refill makes a reload after receiving a coupon
                            // replace the rows instead of appending duplicates.
                            myProductCouponBeans.clear();
                           for (int i=0;i<qq;i++){
                               MyProductCouponBean myProductCouponBean=new MyProductCouponBean();
                              myProductCouponBean.setName(bean.getData().get(i).getName());
                              myProductCouponBean.setMax_price(bean.getData().get(i).getMax_price());
                              myProductCouponBean.setDesc_price(bean.getData().get(i).getDesc_price());
                              myProductCouponBean.setStart_time(bean.getData().get(i).getStart_time());
                              myProductCouponBean.setEnd_time(bean.getData().get(i).getEnd_time());
                              myProductCouponBean.setId(bean.getData().get(i).getId());
                              // is_get 0 maps to is_have false, and any other value maps to true.
                              if (bean.getData().get(i).getIs_get()==0){
                                  myProductCouponBean.setIs_have(false);
                              }else {
                                  myProductCouponBean.setIs_have(true);
                              }
                              myProductCouponBeans.add(myProductCouponBean);
                           }
                            otherCouponAdapter.setNewData(myProductCouponBeans);
                        }
                        setDataLayout();
                    }else {
                        toast(object.getString("msg"));
                    }
                }catch (Exception e){}
            }
        });
    }

    /**
     * Shows the content view when any of the three sources has entries. For example, no coupons
     * and no running activities but one upcoming activity still shows data_layout. Only when all
     * three are empty does nodata_layout appear.
     */
    private void setDataLayout() {
        if (myProductCouponBeans.size()>0
                ||activityBean.getData().getWorking().size()>0
                ||activityBean.getData().getComing().size()>0
        ){
            nodata_layout.setVisibility(View.GONE);
            data_layout.setVisibility(View.VISIBLE);
        }else {
            nodata_layout.setVisibility(View.VISIBLE);
            data_layout.setVisibility(View.GONE);

        }
    }

    /**
     * On success the coupon list is fetched again, so the taken coupon shows the is_have state the
     * server now reports.
     */
    private void receiveCoupon(int coupon_id){
        HttpUtil.receiveCoupon(coupon_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body=response.body();
                try {
                    JSONObject object=new JSONObject(body);
                    if (object.getInt("status")==200){
                        toast(getResources().getString(R.string.get_coupon_successfully));
                        getCouponData();
                    }else {
                        toast(object.getString("msg"));
                    }
                }catch (Exception e){}
            }
        });
    }
    /**
     * Set once per successful activity response and read by setKillArea, setComing, getConingData
     * and setDataLayout.
     */
    MerchantActivityBean activityBean;
    private void setComing() {
        // Pages come from datas, which getConingData fills with groups of three. The offscreen
        // limit equals the page count, so every page fragment is kept created.
        if (activityBean.getData().getComing().size()>0){
            begin_layout.setVisibility(View.VISIBLE);
            getConingData();
            for (int i=0;i<datas.size();i++){
                begin_fragmentList.add(new StoreActivityBeginFragment(datas.get(i)));
            }
            begin_fragmentAdapter = new FrAdapter(getChildFragmentManager(), begin_fragmentList);
            begin_viewpager.setAdapter(begin_fragmentAdapter);
            begin_viewpager.setOffscreenPageLimit(begin_fragmentList.size());
            begin_indicater.bindViewPager(begin_viewpager);
        }else {
            begin_layout.setVisibility(View.GONE);
        }
    }
    /**
     * One entry per upcoming-activity page, each holding exactly three ComingBean objects, with
     * default-constructed ones as padding.
     */
    List<List<MerchantActivityBean.DataBean.ComingBean>> datas=new ArrayList<>();

    //将即将开始的活动按三个一组分页
    private void getConingData() {
        // qq1 is the remainder and tt the number of full pages. The inner loop reads index i+q1,
        // which equals 3*i+j because q1 grows by two per page. For seven items, tt=2 and qq1=1, so
        // the pages are [0,1,2], [3,4,5], then [6, blank, blank].
        int qq1=activityBean.getData().getComing().size()%3;
        int tt=activityBean.getData().getComing().size()/3;
        List<MerchantActivityBean.DataBean.ComingBean> coming;
        int q1=0;
        for (int i=0;i<tt;i++){
            coming=new ArrayList<>();
            for (int j=0;j<3;j++){
                coming.add(activityBean.getData().getComing().get(i+q1));
                if (j!=2){
                    q1++;
                }
            }
            datas.add(coming);
        }
        if (qq1>0){
            List<MerchantActivityBean.DataBean.ComingBean> comings=new ArrayList<>();
            //不足三个的用空项补齐
            if (qq1==1){
                comings.add(activityBean.getData().getComing().get(activityBean.getData().getComing().size()-1));
                comings.add(new MerchantActivityBean.DataBean.ComingBean());
                comings.add(new MerchantActivityBean.DataBean.ComingBean());
            }
            // With two leftovers the last item is added first. For five items the second page is
            // item 4, item 3, then a blank.
            if (qq1==2){
                comings.add(activityBean.getData().getComing().get(activityBean.getData().getComing().size()-1));
                comings.add(activityBean.getData().getComing().get(activityBean.getData().getComing().size()-2));
                comings.add(new MerchantActivityBean.DataBean.ComingBean());
            }
            if (qq1==3){
                comings.add(activityBean.getData().getComing().get(activityBean.getData().getComing().size()-1));
                comings.add(activityBean.getData().getComing().get(activityBean.getData().getComing().size()-2));
                comings.add(activityBean.getData().getComing().get(activityBean.getData().getComing().size()-3));
            }
            datas.add(comings);
        }
    }

    /**
     * Adds one StoreActivityProductFragment per running activity, and the offscreen limit keeps
     * all of them created. With no running activities, kill_layout is hidden.
     */
    private void setKillArea() {
        if (activityBean.getData().getWorking().size()>0){
            kill_layout.setVisibility(View.VISIBLE);
            for (int i=0;i<activityBean.getData().getWorking().size();i++){
                kill_fragmentList.add(new StoreActivityProductFragment(activityBean.getData().getWorking().get(i)));
            }
            kill_fragmentAdapter = new FrAdapter(getChildFragmentManager(), kill_fragmentList);
            kill_viewpager.setAdapter(kill_fragmentAdapter);
            kill_viewpager.setOffscreenPageLimit(kill_fragmentList.size());
            kill_indicater.bindViewPager(kill_viewpager);
        }else {
            kill_layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_store_home3;
    }
}
