/*
 * Shows up to three products from a merchant home setting in three fixed slots of the
 * fragment_store_goodtype_adapter layout. The product list arrives through the constructor.
 * initData checks entries 0, 1 and 2 one by one and makes a slot visible only when that entry's id
 * is non-null and not "0". setView then fills that slot's image, name and price lines from the
 * entry at the same index, and picks what the second and third lines show from the points value
 * and the member level.
 */
package dream.style.miaoy.main.store.fragment.viewpagerfragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.club.miaoy.com.My;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MerchantHomeBean;
import dream.style.miaoy.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodTypeAdapterFragment extends BaseFragment {

    /**
     * Starts as an empty list, so a fragment built with the no-argument constructor returns from
     * initData at once.
     */
    List<MerchantHomeBean.DataBeanX.HomeSettingBean.ProductListBean> datas = new ArrayList<>();

    public StoreGoodTypeAdapterFragment() {
    }

    /**
     * A non-empty list must hold at least three entries, since initData reads indexes 0, 1 and 2
     * without a further size check.
     */
    public StoreGoodTypeAdapterFragment (List<MerchantHomeBean.DataBeanX.HomeSettingBean.ProductListBean> datas){
        this.datas = datas;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_store_goodtype_adapter;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        // With no entries, initData returns before any slot is touched.
        if (datas.isEmpty()) {
            return;
        }
        // The three checks are independent, so slot one can stay hidden while slot two or three is
        // shown.
        if (datas.get(0).getId() != null && !datas.get(0).getId().equals("0")){
            layout_one.setVisibility(View.VISIBLE);
            setView(iv_icon_one,tv_name_one,tv_title1_one,tv_title2_one,tv_title3_one,0);
        }
        if (datas.get(1).getId()  != null && !datas.get(1).getId().equals("0")){
            layout_two.setVisibility(View.VISIBLE);
            setView(iv_icon_two,tv_name_two,tv_title1_two,tv_title2_two,tv_title3_two,1);
        }
        if (datas.get(2).getId()  != null&& !datas.get(2).getId().equals("0")){
            layout_three.setVisibility(View.VISIBLE);
            setView(iv_icon_three,tv_name_three,tv_title1_three,tv_title2_three,tv_title3_three,2);
        }

    }

    /**
     * Views filled in by the companion binding class: three image-and-text groups, one per slot,
     * plus the three container layouts that initData switches to VISIBLE.
     */
    @BindView(R.id.iv_icon_one) ImageView iv_icon_one;
    @BindView(R.id.tv_name_one) TextView tv_name_one;
    @BindView(R.id.tv_title1_one) TextView tv_title1_one;
    @BindView(R.id.tv_title2_one) TextView tv_title2_one;
    @BindView(R.id.tv_title3_one) TextView tv_title3_one;
    @BindView(R.id.iv_icon_two) ImageView iv_icon_two;
    @BindView(R.id.tv_name_two) TextView tv_name_two;
    @BindView(R.id.tv_title1_two) TextView tv_title1_two;
    @BindView(R.id.tv_title2_two) TextView tv_title2_two;
    @BindView(R.id.tv_title3_two) TextView tv_title3_two;
    @BindView(R.id.iv_icon_three) ImageView iv_icon_three;
    @BindView(R.id.tv_name_three) TextView tv_name_three;
    @BindView(R.id.tv_title1_three) TextView tv_title1_three;
    @BindView(R.id.tv_title2_three) TextView tv_title2_three;
    @BindView(R.id.tv_title3_three) TextView tv_title3_three;
    @BindView(R.id.layout_one) LinearLayout layout_one;
    @BindView(R.id.layout_two) LinearLayout layout_two;
    @BindView(R.id.layout_three) LinearLayout layout_three;



    /**
     * Fills one slot from datas.get(i) and loads the image with a corner radius of 5. The
     * preferential price and pv must be numeric strings, because Float.valueOf and Double.valueOf
     * throw NumberFormatException on other text.
     */
    private void setView(ImageView iv_icon, TextView tv_name, TextView tv_title1, TextView tv_title2, TextView tv_title3,int i){
        ImageViewUtils.filletImage(iv_icon, datas.get(i).getImage(),5,getContext());
        tv_name.setText(datas.get(i).getProduct_name());
        tv_title1.setText("￥" + datas.get(i).getPrice());
        float vipPrice = Float.valueOf(datas.get(i).getPreferential_price());
        // A positive pv such as "12.5" shows the integral label followed by 12.5 and clears the
        // third line. A pv of "0" falls through to the member-level branch.
        if(Double.valueOf(datas.get(i).getPv())>0){
            tv_title2.setText(getResources().getString(R.string.integral) + datas.get(i).getPv());
            tv_title3.setText("");
        }else{
            //大会员 可以赚钱
            if(My.level.isLargeVip()){
                // vipPrice is a float, so a preferential price of "8" prints as ¥8.0 after the
                // earn label.
                tv_title2.setText(getString(R.string.earn_)  + "￥" + vipPrice);
                tv_title3.setText("");
            }else{
                // Only the last setText on each view takes effect, so the second line ends up
                // showing the market price and the third line is empty.
                tv_title2.setText(getResources().getString(R.string.title26) );
                tv_title3.setText("￥" + vipPrice);
                tv_title3.setText("");
                tv_title2.setText("￥" + datas.get(i).getMarket_price());
                // Strikes the market price through and draws it in grey.
                tv_title2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_title2.setTextColor(Color.parseColor("#ff999999"));
            }
        }

    }




}
