/*
 * Shows up to three upcoming activity goods in fixed slots, each with a grayscale rounded picture,
 * a name, a price line and a countdown that ticks once a second. initData fills a slot only when
 * its entry's id is nonzero. Each slot has its own remaining-time field, Handler and Runnable:
 * setView stores end minus start time, and the runnable decrements it, writes the formatted parts
 * and reposts itself while it stays above zero. Tapping a slot opens that entry's goods detail.
 * The list survives recreation as JSON in the saved state.
 */
package dream.style.miaoy.main.store.fragment.home;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.view.GlideRoundCornersTrans;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MerchantActivityBean;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.util.play.TimeUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class StoreActivityBeginFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.tv_name_one)
    TextView tv_name_one;
    @BindView(R.id.tv_title1_one)
    TextView tv_title1_one;
    @BindView(R.id.tv_title2_one)
    TextView tv_title2_one;
    @BindView(R.id.tv_title3_one)
    TextView tv_title3_one;
    @BindView(R.id.tv_time1_one)
    TextView tv_time1_one;
    @BindView(R.id.tv_time2_one)
    TextView tv_time2_one;
    @BindView(R.id.tv_time3_one)
    TextView tv_time3_one;
    @BindView(R.id.layoutone)
    LinearLayout layoutone;

    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.tv_name_two)
    TextView tv_name_two;
    @BindView(R.id.tv_title1_two)
    TextView tv_title1_two;
    @BindView(R.id.tv_title2_two)
    TextView tv_title2_two;
    @BindView(R.id.tv_title3_two)
    TextView tv_title3_two;
    @BindView(R.id.tv_time1_two)
    TextView tv_time1_two;
    @BindView(R.id.tv_time2_two)
    TextView tv_time2_two;
    @BindView(R.id.tv_time3_two)
    TextView tv_time3_two;
    @BindView(R.id.layouttwo)
    LinearLayout layouttwo;

    @BindView(R.id.iv_three)
    ImageView iv_three;
    @BindView(R.id.tv_name_three)
    TextView tv_name_three;
    @BindView(R.id.tv_title1_three)
    TextView tv_title1_three;
    @BindView(R.id.tv_title2_three)
    TextView tv_title2_three;
    @BindView(R.id.tv_title3_three)
    TextView tv_title3_three;
    @BindView(R.id.tv_time1_three)
    TextView tv_time1_three;
    @BindView(R.id.tv_time2_three)
    TextView tv_time2_three;
    @BindView(R.id.tv_time3_three)
    TextView tv_time3_three;
    @BindView(R.id.layoutthree)
    LinearLayout layoutthree;


    /**
     * initData reads indices 0, 1 and 2 directly, so the list needs at least three entries.
     */
    List<MerchantActivityBean.DataBean.ComingBean> datas;

    public StoreActivityBeginFragment(List<MerchantActivityBean.DataBean.ComingBean> datas){
        this.datas=datas;
    }

    /**
     * Used when the system recreates the fragment; datas then comes back in onCreate from the
     * saved JSON.
     */
    public StoreActivityBeginFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only runs on recreation; a fresh instance keeps the list passed to the constructor.
        if (savedInstanceState != null) {
            datas = new Gson().fromJson(savedInstanceState.getString("datas"), new TypeToken<List<MerchantActivityBean.DataBean.ComingBean>>(){}.getType());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("datas", new Gson().toJson(datas));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // An id of 0 leaves the slot's visibility as the layout sets it and starts no countdown
        // for it.
        if(datas.get(0).getId()!=0) {
            layoutone.setVisibility(View.VISIBLE);
            setView(0, iv_one, tv_name_one, tv_title1_one, tv_title2_one, tv_title3_one, handler1, runnable1);
        }
        if(datas.get(1).getId()!=0) {
            layouttwo.setVisibility(View.VISIBLE);
            setView(1, iv_two, tv_name_two, tv_title1_two, tv_title2_two, tv_title3_two, handler2, runnable2);
        }
        if(datas.get(2).getId()!=0) {
            layoutthree.setVisibility(View.VISIBLE);
            setView(2, iv_three, tv_name_three, tv_title1_three, tv_title2_three, tv_title3_three, handler3, runnable3);
        }

        layoutone.setOnClickListener(this);
        layouttwo.setOnClickListener(this);
        layoutthree.setOnClickListener(this);

    }

    private void setView(int position,ImageView iv,TextView tv0,TextView tv1,TextView tv2,TextView tv3,Handler handler,Runnable runnable){

        GlideRoundCornersTrans transf=new GlideRoundCornersTrans(getContext(),15.0F);
        transf.setNeedCorner(true, true, true, true);
        // Grayscale is applied first, then rounded corners of 15 on all four corners, both on the
        // bitmap.
        Glide.with(getContext()).asBitmap()
                .load(datas.get(position).getPush_img())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new GrayscaleTransformation(), transf)))
                .into(iv);
        tv0.setText(datas.get(position).getName());
        tv1.setText("￥"+datas.get(position).getPrice());
        // The price line is chosen by priority. A positive pv shows the integral label and pv;
        // failing that, a large VIP sees the earn label and preferential price; everyone else sees
        // the market price struck through in gray. tv3 is cleared in every case.
        if(Double.valueOf(datas.get(position).getPv())>0){
            tv2.setText(getString(R.string.integral)+datas.get(position).getPv());
            tv3.setText("");
        }else if(My.level.isLargeVip()){
            tv2.setText(getString(R.string.earn_)+"￥"+datas.get(position).getPreferential_price());
            tv3.setText("");
        }else {
            tv3.setText("");
            tv2.setText("￥"+datas.get(position).getMarket_price());
            tv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   //中间位置加横线
            tv2.setTextColor(Color.parseColor("#ff999999"));
        }
        // Each slot keeps its own remaining value; for example end 1000 and start 400 give 600.
        switch (position){
            case 0:
                time1=Long.valueOf(Long.valueOf( datas.get(position).getEnd_time())-Long.valueOf(datas.get(position).getStart_time()));
                break;
            case 1:
                time2=Long.valueOf(datas.get(position).getEnd_time())-Long.valueOf(datas.get(position).getStart_time());

                break;
            case 2:
                time3=Long.valueOf(Long.valueOf( datas.get(position).getEnd_time())-Long.valueOf(datas.get(position).getStart_time()));
                break;
        }
        // The first tick runs one second after setup, so the time views keep their layout text
        // until then.
        handler.postDelayed(runnable,1000);
    }



    long time1;
    Handler handler1=new Handler();
    /**
     * Ticks for slot one. With 600 stored, the first run shows 599.
     */
    Runnable runnable1=new Runnable() {    //每隔1s执行
        @Override
        public void run() {
            // Decrements before formatting and reposts only while above zero, so the final tick
            // shows 0 and stops; a starting value of 0 or less is shown once and not reposted.
            time1=time1-1;
            String[] times= TimeUtils.formatLongToTimeStr(time1);
            // Writes only as many parts as formatLongToTimeStr returns, up to three, and the first
            // two get a trailing colon.
            for (int i = 0; i < times.length; i++) {
                if(i==0)tv_time1_one.setText(times[0]+":");
                if(i==1)tv_time2_one.setText(times[1]+":");
                if(i==2)tv_time3_one.setText(times[2]);
            }

            if (time1 > 0) {
                handler1.postDelayed(this, 1000);
            }
        }
    };

    long time2;
    Handler handler2=new Handler();
    /**
     * Same tick as slot one, driving slot two's time views from time2.
     */
    Runnable runnable2=new Runnable() {    //每隔1s执行
        @Override
        public void run() {
            time2=time2-1;
            String[] times= TimeUtils.formatLongToTimeStr(time2);
            for (int i = 0; i < times.length; i++) {
                if(i==0)tv_time1_two.setText(times[0]+":");
                if(i==1)tv_time2_two.setText(times[1]+":");
                if(i==2)tv_time3_two.setText(times[2]);
            }

            if (time2 > 0) {
                handler2.postDelayed(this, 1000);
            }
        }
    };

    long time3;
    Handler handler3=new Handler();
    /**
     * Same tick again, for slot three and time3.
     */
    Runnable runnable3=new Runnable() {    //每隔1s执行
        @Override
        public void run() {
            time3=time3-1;
            String[] times= TimeUtils.formatLongToTimeStr(time3);
            for (int i = 0; i < times.length; i++) {
                if(i==0)tv_time1_three.setText(times[0]+":");
                if(i==1)tv_time2_three.setText(times[1]+":");
                if(i==2)tv_time3_three.setText(times[2]);
            }

            if (time3> 0) {
                handler3.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_store_activity_begin;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the runnables stop reposting and writing to views once the
        // fragment is destroyed.
        handler1.removeCallbacks(runnable1);
        handler2.removeCallbacks(runnable2);
        handler3.removeCallbacks(runnable3);

    }
    @Override
    public void onClick(View view) {
        // Each slot launches the goods detail for its own entry, passing that entry's product id
        // and seckill id.
        switch (view.getId()){
            case R.id.layoutone:
                GoodsHelper.launch(getActivity(),datas.get(0).getProduct_id()
                        ,datas.get(0).getSeckill_id());
                break;

            case R.id.layouttwo:
                GoodsHelper.launch(getActivity(),datas.get(1).getProduct_id()
                        ,datas.get(1).getSeckill_id());
                break;
            case R.id.layoutthree:
                GoodsHelper.launch(getActivity(),datas.get(2).getProduct_id()
                        ,datas.get(2).getSeckill_id());
                break;
        }
    }
}
