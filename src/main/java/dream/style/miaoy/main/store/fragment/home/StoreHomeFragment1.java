/*
 * Builds a merchant's home page: a horizontal coupon list, a vertical list of home-setting
 * sections, and a ViewPager of four sort pages under four tabs. initData sends the merchant home
 * request for merchant_id. On status 200 the response fills the section adapter and the coupon
 * adapter; any other status shows the server's msg. Tab taps and page swipes both go through the
 * change methods, which recolor the tabs. changeFour also flips price between "3" and "4" and
 * posts it in a StoreSortHomeEvent. Tapping a coupon whose is_get is "0" claims it, and on success
 * it is marked "1".
 */
package dream.style.miaoy.main.store.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.club.miaoy.ad.FrAdapter;
import dream.style.miaoy.bean.MerchantHomeBean;
import dream.style.miaoy.event.StoreSortHomeEvent;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.main.store.adapter.StoreCouponAdapter;
import dream.style.miaoy.main.store.adapter.StoreGoodTypeAdapter;
import dream.style.miaoy.main.store.fragment.home.home_sort.StoreSortHomeFragment1;
import dream.style.miaoy.main.store.fragment.home.home_sort.StoreSortHomeFragment2;
import dream.style.miaoy.main.store.fragment.home.home_sort.StoreSortHomeFragment3;
import dream.style.miaoy.main.store.fragment.home.home_sort.StoreSortHomePriceFragment;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class StoreHomeFragment1 extends BaseFragment implements View.OnClickListener {
	@BindView(R.id.coupon_recyclerview)
	RecyclerView coupon_recyclerview;
	@BindView(R.id.sort_layout)
	LinearLayout sort_layout;
	@BindView(R.id.tv_home_one)
	TextView tv_one;
	@BindView(R.id.tv_home_two)
	TextView tv_two;
	@BindView(R.id.tv_home_three)
	TextView tv_three;
	@BindView(R.id.tv_home_four)
	TextView tv_four;
	@BindView(R.id.layout_home_four)
	LinearLayout layout_four;
	@BindView(R.id.iv_price)
	ImageView iv_price;
	@BindView(R.id.goodtype_recyclerview)
	RecyclerView goodtype_recyclerview;

	StoreCouponAdapter storeCouponAdapter;

	/**
	 * Null until the first successful home response; the coupon click and receiveCoupon read
	 * coupons from it by position.
	 */
	MerchantHomeBean merchantHomeBean;
	@BindView(R.id.viewpager_recyclerview)
	ViewPager viewpager_recyclerview;
	StoreGoodTypeAdapter storeGoodTypeAdapter;
	/**
	 * A copy of the response's home_setting list, passed to the section adapter.
	 */
	List<MerchantHomeBean.DataBeanX.HomeSettingBean> homeSettingBeans;

	/**
	 * The sort value that changeFour toggles and posts. It holds only "3" or "4"; any other value
	 * would stop the toggling.
	 */
	String price = "3";
	int merchant_id;

	/**
	 * The merchant id set by the constructor is kept in the saved state, so a fragment re-created
	 * by the system keeps it.
	 */
	public StoreHomeFragment1(int merchant_id) {
		this.merchant_id=merchant_id;
	}

	public StoreHomeFragment1() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
	protected int setLayoutId() {
		return R.layout.fragment_store_home;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

		coupon_recyclerview.setNestedScrollingEnabled(false);
		goodtype_recyclerview.setNestedScrollingEnabled(false);
		viewpager_recyclerview.setNestedScrollingEnabled(false);
		storeGoodTypeAdapter = new StoreGoodTypeAdapter(getChildFragmentManager());
		goodtype_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

		goodtype_recyclerview.setAdapter(storeGoodTypeAdapter);
		// onSuccess runs after the request returns, which is after the coupon adapter below has
		// been created and attached. The success branch calls storeCouponAdapter, so that adapter
		// must exist by then.
		HttpUtil.getMerchantHome(merchant_id, new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				String s = response.body();
				try {
					JSONObject object = new JSONObject(s);
					// The body is first read as a plain JSONObject to check status, and is parsed
					// into MerchantHomeBean only when status is 200.
					if (object.getInt("status") == 200) {
						merchantHomeBean = new Gson().fromJson(s, MerchantHomeBean.class);
						homeSettingBeans = new ArrayList<>();
						// Copies home_setting item by item into a new list before handing it to
						// the adapter.
						for (int i = 0; i < merchantHomeBean.getData().getHome_setting().size(); i++) {
							homeSettingBeans.add(merchantHomeBean.getData().getHome_setting().get(i));
						}
						storeGoodTypeAdapter.setNewData(homeSettingBeans);
						storeGoodTypeAdapter.setOnViewClickListener(new StoreGoodTypeAdapter.OnViewClickListener() {
							@Override
							public void onClickItem(MerchantHomeBean.DataBeanX.HomeSettingBean.ProductListBean bean) {
								// Section product ids arrive as strings and are parsed to int for
								// the detail page.
								GoodsHelper.launch(getActivity(), Integer.valueOf(bean.getId()));

							}
						});


						// Coupons are shown straight from the bean's list, so changes to is_get in
						// that list appear after notifyDataSetChanged.
						storeCouponAdapter.setNewData(merchantHomeBean.getData().getCoupons());

					} else {
						toast(object.getString("msg"));
					}

				} catch (Exception e) {

				}
			}
		});

		storeCouponAdapter = new StoreCouponAdapter();
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		coupon_recyclerview.setLayoutManager(layoutManager);
		coupon_recyclerview.setAdapter(storeCouponAdapter);
		storeCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Coupon items exist only after a successful response, so merchantHomeBean is set
				// when a click arrives. A coupon already taken (is_get not "0") is ignored.
				if (merchantHomeBean.getData().getCoupons().get(position).getIs_get().equals("0")) {
					receiveCoupon(position);
				}
			}
		});

		// The list order fixes the page indexes 0 to 3 that onClick and onPageSelected rely on.
		// The price page is last, at index 3.
		List<Fragment> list = new ArrayList<>();
		list.add(new StoreSortHomeFragment1(1, merchant_id));
		list.add(new StoreSortHomeFragment2(2, merchant_id));
		list.add(new StoreSortHomeFragment3(5, merchant_id));
		list.add(new StoreSortHomePriceFragment(3, merchant_id));

		tv_one.setOnClickListener(this);
		tv_two.setOnClickListener(this);
		tv_three.setOnClickListener(this);
		// tv_four has no listener of its own; the fourth tab reacts through layout_four and
		// iv_price.
		layout_four.setOnClickListener(this);
		iv_price.setOnClickListener(this);
		FrAdapter fragmentAdapter = new FrAdapter(getChildFragmentManager(), list);
		viewpager_recyclerview.setAdapter(fragmentAdapter);
		// A swipe recolors the tabs the same way a tap does. Positions outside 0 to 3 change
		// nothing.
		viewpager_recyclerview.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int i) {
				switch (i) {
					case 0:
						changeOne();
						break;
					case 1:
						changeTwo();
						break;
					case 2:
						changeThree();
						break;
					case 3:
						changeFour();
						break;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});


	}

	@Override
	public void onClick(View v) {
		// Each tab recolors first, then switches the page. The switch also fires onPageSelected,
		// which calls the same change method again when the page actually changes.
		switch (v.getId()) {
			case R.id.tv_home_one:
				changeOne();
				viewpager_recyclerview.setCurrentItem(0);
				break;
			case R.id.tv_home_two:
				changeTwo();
				viewpager_recyclerview.setCurrentItem(1);
				break;
			case R.id.tv_home_three:
				changeThree();
				viewpager_recyclerview.setCurrentItem(2);
				break;
			case R.id.iv_price:
				changeFour();
				viewpager_recyclerview.setCurrentItem(3);
				break;
			case R.id.layout_home_four:
				changeFour();
				viewpager_recyclerview.setCurrentItem(3);
				break;
		}
	}

	/**
	 * Each call flips price and posts it. From "3" it sets "4" with the high_price icon; from "4"
	 * it goes back to "3" with low_price.
	 */
	private void changeFour() {
		tv_one.setTextColor(getResources().getColor(R.color.f666));
		tv_two.setTextColor(getResources().getColor(R.color.f666));
		tv_three.setTextColor(getResources().getColor(R.color.f666));
		tv_four.setTextColor(getResources().getColor(R.color.e81758));
		if (price.equals("3")) {
			price = "4";
			iv_price.setBackground(getResources().getDrawable(R.drawable.high_price));
		} else if (price.equals("4")) {
			price = "3";
			iv_price.setBackground(getResources().getDrawable(R.drawable.low_price));
		}

		// The event carries only the new price value; the sort pages receive it through the
		// default EventBus.
		EventBus.getDefault().post(new StoreSortHomeEvent(price));
	}

	/**
	 * Tabs one to three reset the price icon to icon_center but leave price unchanged, so a later
	 * changeFour flips from its last value.
	 */
	private void changeThree() {
		tv_one.setTextColor(getResources().getColor(R.color.f666));
		tv_two.setTextColor(getResources().getColor(R.color.f666));
		tv_three.setTextColor(getResources().getColor(R.color.e81758));
		tv_four.setTextColor(getResources().getColor(R.color.f666));
		iv_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
	}

	private void changeTwo() {
		tv_one.setTextColor(getResources().getColor(R.color.f666));
		tv_two.setTextColor(getResources().getColor(R.color.e81758));
		tv_three.setTextColor(getResources().getColor(R.color.f666));
		tv_four.setTextColor(getResources().getColor(R.color.f666));
		iv_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
	}

	private void changeOne() {
		tv_one.setTextColor(getResources().getColor(R.color.e81758));
		tv_two.setTextColor(getResources().getColor(R.color.f666));
		tv_three.setTextColor(getResources().getColor(R.color.f666));
		tv_four.setTextColor(getResources().getColor(R.color.f666));
		iv_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
	}

	/**
	 * 领取优惠券
	 */
	private void receiveCoupon(int position) {
		// The coupon's id is a string parsed to int. On status 200, is_get in the shown list
		// becomes "1" and the list redraws, so a later tap on that coupon is ignored. Any other
		// status shows the server's msg.
		HttpUtil.receiveCoupon(Integer.valueOf(merchantHomeBean.getData().getCoupons().get(position).getId()), new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				String s = response.body();
				try {
					JSONObject object = new JSONObject(s);
					if (object.getInt("status") == 200) {
						toast(getResources().getString(R.string.get_coupon_successfully));
						merchantHomeBean.getData().getCoupons().get(position).setIs_get("1");
						storeCouponAdapter.notifyDataSetChanged();
					} else {
						toast(object.getString("msg"));
					}
				} catch (Exception e) {
				}
			}
		});
	}
}
