/*
 * Shows one product from a merchant's running activity: a grayscale image with rounded corners,
 * the name, the price, a second price line, and a countdown. The bean comes from the constructor,
 * or from the JSON string saved in the Bundle when the fragment is re-created. initData fills the
 * views and starts a Handler loop that ticks once a second. Each tick takes one from the seconds
 * left and writes up to three formatted parts until time reaches zero; onDestroy removes any
 * pending tick. Tapping tv_kill opens the goods detail with the product and seckill ids.
 */
package dream.style.miaoy.main.store.fragment.home;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.view.GlideRoundCornersTrans;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MerchantActivityBean;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.util.play.TimeUtils;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class StoreActivityProductFragment extends BaseFragment {
	@BindView(R.id.tv_product_name)
	TextView tv_product_name;
	@BindView(R.id.iv_image)
	ImageView iv_image;
	@BindView(R.id.tv_price)
	TextView tv_price;
	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.tvtime1)
	TextView tvtime1;
	@BindView(R.id.tvtime2)
	TextView tvtime2;
	@BindView(R.id.tvtime3)
	TextView tvtime3;
	@BindView(R.id.tv_kill)
	TextView tv_kill;
	/**
	 * Created on the thread that builds the fragment; ticks run on that thread's looper, which is
	 * where they update the views.
	 */
	Handler handler=new Handler();
	MerchantActivityBean.DataBean.WorkingBean workingBean;
	/**
	 * The bean comes in through the constructor, not through arguments; it is kept in the saved
	 * state, so a fragment the system re-creates with the no-argument constructor has it again.
	 */
	public StoreActivityProductFragment(MerchantActivityBean.DataBean.WorkingBean workingBean){
		this.workingBean=workingBean;
	}

	public StoreActivityProductFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Without saved state, the bean from the constructor stays as it is.
			workingBean = new Gson().fromJson(savedInstanceState.getString("workingBean"), MerchantActivityBean.DataBean.WorkingBean.class);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The bean is written as a Gson JSON string; onCreate reads it back under the same key.
		outState.putString("workingBean", new Gson().toJson(workingBean));
	}

	@Override
	protected int setLayoutId() {
		return R.layout.fragment_store_activity_product;
	}

	/**
	 * Seconds left before the activity ends; the runnable decrements it on each tick.
	 */
	long time;

	@Override
	protected void initData(Bundle savedInstanceState) {
		// The radius is 15 on all four corners. In the MultiTransformation the grayscale is
		// applied first and the corner rounding second.
		GlideRoundCornersTrans glideRoundCornersTrans=new GlideRoundCornersTrans(getContext(),15);
		glideRoundCornersTrans.setNeedCorner(true,true,true,true);
		Glide.with(getContext()).asBitmap().load(workingBean.getPush_img())
				.apply(RequestOptions.bitmapTransform(new MultiTransformation<android.graphics.Bitmap>(new GrayscaleTransformation(), glideRoundCornersTrans))).into(iv_image);
		tv_product_name.setText(workingBean.getName());
		tv_price.setText("￥"+workingBean.getPrice());
		// getPv is parsed as a double. A positive value shows the points line. Otherwise large
		// VIPs see the preferential amount, and everyone else sees the market price in grey with a
		// strike-through.
		if (Double.valueOf(workingBean.getPv())>0){
			tv_title.setText(getString(R.string.integral)+workingBean.getPv());
		}else {
			if (My.level.isLargeVip()){
				tv_title.setText(getString(R.string.earn_)+"￥"+workingBean.getPreferential_price());
			}else {
				tv_title.setText("￥"+workingBean.getMarket_price());
				tv_title.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				tv_title.setTextColor(Color.parseColor("#ff999999"));
			}
		}
		// The countdown starts from the time left now, end minus the current time in seconds.
		time=Long.valueOf(Long.valueOf(workingBean.getEnd_time())-System.currentTimeMillis()/1000);

		// The first tick comes after one second and decrements before drawing. For example, an end
		// 100 seconds away first shows the value for 99.
		handler.postDelayed(runnable,1000);

		tv_kill.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				GoodsHelper.launch(getActivity(),workingBean.getProduct_id(),workingBean.getSeckill_id());
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes a pending tick so the runnable does not write to views after the fragment is
		// destroyed.
		handler.removeCallbacks(runnable);
	}


	Runnable runnable=new Runnable() {
		@Override
		public void run() {
			time--;
			// Only indexes 0 to 2 are written, with colons after the first two parts. A shorter
			// array leaves the remaining views unchanged.
			String[] arr=TimeUtils.formatLongToTimeStr(time);
			for (int i=0;i<arr.length;i++){
				if (i==0){
					tvtime1.setText(arr[0]+":");
				}
				if (i==1){
					tvtime2.setText(arr[1]+":");
				}
				if (i==2){
					tvtime3.setText(arr[2]);
				}
			}

			// No further tick is posted once time is 0 or less, so 0 is the last value shown. A
			// countdown that is already past its end still draws once.
			if (time>0){
				handler.postDelayed(this,1000);
			}
		}
	};

}
