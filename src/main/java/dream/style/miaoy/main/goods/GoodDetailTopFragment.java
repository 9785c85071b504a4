/*
 * Builds the product detail header as a ViewPager of GooddetailTopViewpagerFragment pages with a
 * "current/total" counter. Pages come from the bean in order: the video when present (type 0),
 * then the main image and each slider image (type 1). With a video and 3 slider images there are 5
 * pages, and the counter starts at 1/5.
 */
package dream.style.miaoy.main.goods;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.club.miaoy.ad.FrAdapter;
import dream.style.miaoy.bean.CommodityDetailBean;
import dream.style.miaoy.main.goods.topfragment.GooddetailTopViewpagerFragment;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailTopFragment extends BaseFragment {


    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_current)
    TextView tv_current;

    List<Fragment> fragments = new ArrayList<>();
    CommodityDetailBean.DataBean bean;

    public GoodDetailTopFragment(CommodityDetailBean.DataBean bean, Activity activity) {
        this.bean = bean;
    }

    public GoodDetailTopFragment() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a bean, as after the no-argument constructor, no pages are added and the counter
        // keeps its layout text.
        if (bean == null) {
            return;
        }

        // A null or empty video string adds no page.
        if (bean.getVideo() != null && !bean.getVideo().equals("")) {
            fragments.add(new GooddetailTopViewpagerFragment(bean.getVideo(), 0, bean));
        }
        fragments.add(new GooddetailTopViewpagerFragment(bean.getImage(), 1, bean));
        for (int i = 0; i < bean.getSlider_image().size(); i++) {
            fragments.add(new GooddetailTopViewpagerFragment(bean.getSlider_image().get(i), 1, bean));
        }
        FrAdapter adapter = new FrAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so every page stays loaded while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third of five pages shows 3/5.
                tv_current.setText((position + 1) + "/" + fragments.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first page's counter is set here, since the listener only fires on later page
        // changes.
        tv_current.setText("1" + "/" + fragments.size());

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_gooddetail_top;
    }


}
