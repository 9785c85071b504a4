/*
 * Shows an ad-style product screen. Its title comes from the "type_string" intent extra and its
 * content is built from blocks in a RecyclerView managed by AdMan. initData creates AdMan on rv,
 * registers a banner block and then a grid block through setAd, and only then refreshes the list.
 * The banner takes its images from My.test.imgList and passes clicks to My.test.clickTest.
 */
package dream.style.miaoy.main.home;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.LayoutHelper;
import com.youth.banner.Banner;

import dream.style.club.miaoy.ad.AdMan;
import dream.style.club.miaoy.ad.DvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.miaoy.R;

import java.util.List;

public class AdProductActivity extends BaseActivity {
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.rv)
    RecyclerView rv;
    private AdMan adMan;

    @OnClick(R.id.ll_top_back)
    public void onViewClicked() {
        // finishAc comes from BaseActivity; this handler is linked to the back bar by the
        // generated binding class.
        finishAc();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ad_product;
    }

    @Override
    protected void initData(Bundle mSavedInstanceState) {
        // getStringExtra returns null if the extra is absent, and the title is then left without
        // text.
        tvTopTitle.setText(getIntent().getStringExtra("type_string"));
        // AdMan is created on rv here, after the views are bound, and every addAdapter call in
        // setAd depends on it.
        adMan = new AdMan(rv);
        setAd();
        // The refresh comes after setAd, so both blocks are registered before the list first draws
        // them.
        adMan.notifyDataSetChanged();
    }

    private void setAd() {
        // The banner block is added before the grid, and that call order is what setAd relies on
        // for the banner to come first.
        addBannerView();
        addGridView();
    }

    private void addGridView() {
        DvAdapter<String> gridAdapter = new DvAdapter<String>(R.layout.layout_item_goods_5, 4) {
            @Override
            public LayoutHelper setLayoutHelper() {
                return getGridLayoutHelper(2, 5, 5, 15, 8, 15, 24);
            }

            @Override
            protected void showView(RvHolder holder, int pos) {
                holder.setItemClick(v -> {
                });
            }
        };
        // The grid block is registered under the My.ad.single_layout key with the label "表格图片".
        adMan.addAdapter(My.ad.single_layout, "表格图片", gridAdapter);
    }

    private void addBannerView() {
        // The raw List from My.test is captured once and reused each time the banner row is bound.
        List images = My.test.imgList;
        DvAdapter bannerAdapter = new DvAdapter(R.layout.layout_item_banner) {
            @Override
            public LayoutHelper setLayoutHelper() {
                return getSingleLayoutHelperDefaultHor(10, 10);
            }

            @Override
            protected void showView(RvHolder holder, int pos) {
                Banner banner = holder.getBanner(R.id.home_banner, 10);
                // Listeners are set before images are given and before start is called, so the
                // first page is already covered by them.
                setBannerEvent(banner);
                banner.setImages(images);//设置图片集合
                banner.start();
                holder.setItemClick(v -> Log.e("", "当前Holder：" + holder));
            }
        };
        adMan.addAdapter(My.ad.top_type, "轮播图", bannerAdapter);
    }

    private void setBannerEvent(Banner banner) {
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The banner passes the clicked page position to My.test.clickTest.
        banner.setOnBannerListener(position -> My.test.clickTest(position));
    }
}
