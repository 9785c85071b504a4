/*
 * Fills up to three fixed product slots from a three-entry list such as
 * ActivityZoneAdapter.getConingData builds, and opens the goods page when a slot is tapped.
 * initData makes a slot visible and fills it only when its entry's id is non-zero. setView chooses
 * each slot's price lines, and onClick maps the three layouts to entries 0 to 2.
 */
package dream.style.miaoy.main.activity_zone;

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
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动专区适配器的内部自带FragmentViewPager对应的Fragment（只限三项用，该ViewPager限定用在三项数据即可）
 *
 */
public class ActivityZoneAdapterFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.layout_one)
    LinearLayout layout_one;
    @BindView(R.id.tv_title1_one)
    TextView tv_title1_one;
    @BindView(R.id.tv_title2_one)
    TextView tv_title2_one;
    @BindView(R.id.tv_title3_one)
    TextView tv_title3_one;
    @BindView(R.id.iv_icon_one)
    ImageView iv_icon_one;
    @BindView(R.id.tv_name_one)
    TextView tv_name_one;

    @BindView(R.id.layout_two)
    LinearLayout layout_two;
    @BindView(R.id.tv_title1_two)
    TextView tv_title1_two;
    @BindView(R.id.tv_title2_two)
    TextView tv_title2_two;
    @BindView(R.id.tv_title3_two)
    TextView tv_title3_two;
    @BindView(R.id.iv_icon_two)
    ImageView iv_icon_two;
    @BindView(R.id.tv_name_two)
    TextView tv_name_two;
    @BindView(R.id.layout_three)
    LinearLayout layout_three;
    @BindView(R.id.tv_title1_three)
    TextView tv_title1_three;
    @BindView(R.id.tv_title2_three)
    TextView tv_title2_three;

    @BindView(R.id.tv_title3_three)
    TextView tv_title3_three;
    @BindView(R.id.iv_icon_three)
    ImageView iv_icon_three;
    @BindView(R.id.tv_name_three)
    TextView tv_name_three;
    /**
     * Empty by default, so a fragment made with the no-argument constructor returns early and
     * shows nothing. Any other list must hold at least three entries, because initData and onClick
     * read indexes 0 to 2.
     */
    List<ActivityZoneDetailBean.DataBean.ActivityListBean.ListBean> datas = new ArrayList<>();

    public ActivityZoneAdapterFragment() {
    }

    public ActivityZoneAdapterFragment(List<ActivityZoneDetailBean.DataBean.ActivityListBean.ListBean> datas) {
        this.datas = datas;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_activity_area_adapter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (datas.isEmpty()) {
            return;
        }

        // A zero id marks a blank slot, and initData does not make its layout visible.
        if (datas.get(0).getId() != 0) {
            layout_one.setVisibility(View.VISIBLE);
            setView(iv_icon_one, tv_name_one, tv_title1_one, tv_title2_one, tv_title3_one, 0);
        }
        if (datas.get(1).getId() != 0) {
            layout_two.setVisibility(View.VISIBLE);
            setView(iv_icon_two, tv_name_two, tv_title1_two, tv_title2_two, tv_title3_two, 1);
        }
        if (datas.get(2).getId() != 0) {
            layout_three.setVisibility(View.VISIBLE);
            setView(iv_icon_three, tv_name_three, tv_title1_three, tv_title2_three, tv_title3_three, 2);
        }
        // Listeners are set on all three layouts, including the layouts of blank slots.
        layout_one.setOnClickListener(this);
        layout_two.setOnClickListener(this);
        layout_three.setOnClickListener(this);

    }

    /**
     * 给每个控件赋值，对应不同的数据
     */
    private void setView(ImageView image, TextView tv_name, TextView tv_title1, TextView tv_title2, TextView tv_title3, int position) {
        // position selects the entry for this slot (0, 1 or 2), and every text and the image below
        // come from that entry.
        ImageViewUtils.filletImage(image, datas.get(position).getImage(), 5, getContext());
        tv_name.setText(datas.get(position).getProduct_name());
        tv_title1.setText("￥" + datas.get(position).getPrice());
        // Parsed before the branch, so preferential_price must be numeric for every filled slot,
        // even when the earn line is not shown.
        float pre_price = Float.valueOf(datas.get(position).getPreferential_price());
        // Precedence: a positive pv shows the points price. Otherwise large VIP members see the
        // earn amount, and everyone else sees the market price struck through in grey. tv_title3
        // is cleared in every case.
        if (Double.valueOf(datas.get(position).getPv()) > 0) {//积分兑换
            tv_title2.setText(getResources().getString(R.string.integral) + datas.get(position).getPv());
            tv_title3.setText("");
        } else if (My.level.isLargeVip()) {//赚
            // Example: a preferential price of "12.5" is shown as the earn label followed by
            // ￥12.5.
            tv_title2.setText(getString(R.string.earn_) + "￥" + pre_price);
            tv_title3.setText("");
        } else {
            tv_title3.setText("");
            tv_title2.setText("￥" + datas.get(position).getMarket_price());
            tv_title2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_title2.setTextColor(Color.parseColor("#ff999999"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_one://第一个
                // The index matches the slot: layout_one reads entry 0, layout_two entry 1, and
                // layout_three entry 2.
                GoodsHelper.launch(getActivity(), datas.get(0).getId());
                break;

            case R.id.layout_two:
                GoodsHelper.launch(getActivity(), datas.get(1).getId());
                break;


            case R.id.layout_three:
                GoodsHelper.launch(getActivity(), datas.get(2).getId());
                break;
        }
    }
}
