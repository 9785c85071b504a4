/*
 * Shows a top image banner above a two-page pager whose pages are VisualAssemblyFragment instances
 * built with the flags "normal" and "pv". Three tab frames and the pager stay in step: tapping a
 * frame restyles the tabs and moves the pager, and swiping restyles the tabs through
 * onPageSelected. Each change to the search box is posted on the default EventBus as a
 * TodayAssembleEvent for whatever subscribes. The banner is configured only once the banner reply
 * has filled bannBeans and bannerimages, because its click handler looks entries up in bannBeans
 * by banner position.
 */
package dream.style.miaoy.main.assemble.today_assemble;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.data.BannerBean;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.miaoy.R;
import dream.style.club.miaoy.ad.FrAdapter;
import dream.style.miaoy.dialog.ShareToWeChatDialog;
import dream.style.miaoy.event.TodayAssembleEvent;
import dream.style.miaoy.main.classification.search.SearchActivity;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.main.home.WebActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements View.OnClickListener so the three tab frames share onClick, while the back and share
 * buttons reach onViewClicked through the listeners that TodayAssembleActivity_ViewBinding
 * installs.
 */
public class TodayAssembleActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.bannder)
    Banner banner;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.framelayout_one)
    FrameLayout framelayout_one;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.framelayout_two)
    FrameLayout framelayout_two;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.framelayout_three)
    FrameLayout framelayout_three;
    @BindView(R.id.iv_three)
    ImageView iv_three;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Banner entries from the reply, null until it arrives; index i matches index i of
     * bannerimages, so a banner position can be used directly as an index here.
     */
    List<BannerBean.DataBean> bannBeans;
    private FrAdapter fragmentAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_today_assemble;
    }

    /**
     * Image URLs handed to the banner, appended in the same order as bannBeans.
     */
    List<String> bannerimages = new ArrayList<>();
    /**
     * Pager pages; adding order fixes their positions, so position 0 pairs with tab frame one and
     * position 1 with tab frame two.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.shiping_area);

        fragmentList.add(new VisualAssemblyFragment("normal"));
        fragmentList.add(new VisualAssemblyFragment("pv"));

        fragmentAdapter = new FrAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(fragmentAdapter);
        framelayout_one.setOnClickListener(this);
        framelayout_two.setOnClickListener(this);
        framelayout_three.setOnClickListener(this);
        // ViewPager calls onPageSelected both for swipes and for setCurrentItem calls that change
        // the page, so a tab tap runs its changeX method twice with the same values.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {

                // Maps the selected position to the changeX method that highlights the tab of the
                // same index.
                switch (arg0) {
                    case 0:
                        changeOne();
                        break;
                    case 1:
                        changeTwo();
                        break;
                    case 2:
                        changeThree();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // The share icon sits in the title bar and has no bound field, so it is looked up here and
        // made visible; its clicks still reach onViewClicked through the binding.
        ImageView title_right = findViewById(R.id.iv_top_right);
        title_right.setBackgroundResource(R.drawable.ic_share_icon);
        title_right.setVisibility(View.VISIBLE);
        getBanner();
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every keystroke, deletions included, so subscribers also receive the
                // text when the box is cleared.
                searchProduct(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Posts the query rather than calling the pages directly, so the activity needs no reference
     * to the fragments; the text is sent exactly as typed.
     */
    private void searchProduct(String search) {

        EventBus.getDefault().post(new TodayAssembleEvent(search));


    }

    private void getBanner() {

        // Loads the banner entries asynchronously; updateUi stores the list, copies each image URL
        // into bannerimages and then calls setBanner.
        SuperNet.getBanner(net(), 9, new SuperNet.Back<List<BannerBean.DataBean>>() {
            @Override
            protected void updateUi(List<BannerBean.DataBean> beans) {
                // A reply that arrives after the screen is gone (closed or rebuilt) has no banner
                // left to fill.
                if (banner == null) return;
                bannBeans = beans;
                // Keeps the order, e.g. three beans give URLs at positions 0, 1 and 2, and a tap
                // on banner position 1 later reads bannBeans.get(1).
                for (int i = 0; i < bannBeans.size(); i++) {
                    bannerimages.add(bannBeans.get(i).getImage_url());
                }
                setBanner();
            }
        });

    }

    /**
     * Each tab frame first restyles the tabs and then asks the pager for the page with the same
     * index.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.framelayout_one:

                changeOne();
                viewpager.setCurrentItem(0);
                break;
            case R.id.framelayout_two:

                changeTwo();
                viewpager.setCurrentItem(1);
                break;
            case R.id.framelayout_three:

                changeThree();
                viewpager.setCurrentItem(2);

                break;
        }

    }

    /**
     * Highlights tab three: only its image gets the pin background (0 clears the other two), and
     * only its label turns black and fake-bold; all three labels are set to 14sp.
     */
    private void changeThree() {
        iv_three.setBackgroundResource(R.drawable.icon_pin_background);
        iv_one.setBackgroundResource(0);
        iv_two.setBackgroundResource(0);
        tv_one.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_two.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_three.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_one.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_two.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_three.setTextColor(ContextCompat.getColor(this, R.color.black));

        tv_one.getPaint().setFakeBoldText(false);
        tv_two.getPaint().setFakeBoldText(false);
        tv_three.getPaint().setFakeBoldText(true);
    }

    /**
     * Every call resets all three tabs, not just the new one: tab two gets the pin background and
     * a black, fake-bold 16sp label, while the others drop back to color_9999, normal weight and
     * 14sp.
     */
    private void changeTwo() {
        iv_two.setBackgroundResource(R.drawable.icon_pin_background);
        iv_one.setBackgroundResource(0);
        iv_three.setBackgroundResource(0);
        tv_one.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_two.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_three.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_one.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_two.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_three.setTextColor(ContextCompat.getColor(this, R.color.color_9999));

        tv_one.getPaint().setFakeBoldText(false);
        tv_two.getPaint().setFakeBoldText(true);
        tv_three.getPaint().setFakeBoldText(false);

    }

    /**
     * Same reset as changeTwo, with tab one as the highlighted tab at 16sp.
     */
    private void changeOne() {
        iv_one.setBackgroundResource(R.drawable.icon_pin_background);
        iv_two.setBackgroundResource(0);
        iv_three.setBackgroundResource(0);
        tv_one.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_two.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_three.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_one.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_two.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_three.setTextColor(ContextCompat.getColor(this, R.color.color_9999));

        tv_one.getPaint().setFakeBoldText(true);
        tv_two.getPaint().setFakeBoldText(false);
        tv_three.getPaint().setFakeBoldText(false);
    }

    //设置广告
    private void setBanner() {
        // Sets the image loader, the shape, the images and the click handling, and calls start()
        // last so it runs with all of them in place.
        banner.setImageLoader(new ImageLoader() {

            /**
             * 图片加载
             */
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Uses the application context, so the load follows the app's lifecycle rather
                // than this screen's; the placeholder shows until the image is ready, then the
                // image cross-fades in.
                Glide.with(context.getApplicationContext())
                        .load(path)
                        .apply(new RequestOptions().placeholder(R.drawable.bg_r10_main_color1))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView);
            }
        });
        //设置banner样式
        banner.setBannerStyle(1);

        banner.setIndicatorGravity(6);
        // Outline clipping exists only from API 21 (LOLLIPOP), so older devices keep square banner
        // corners.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                //将这个view变成了一个圆角的。
                @Override
                public void getOutline(View view, Outline outline) {
                    //圆角
                    float density = Resources.getSystem().getDisplayMetrics().density;
                    // Converts 10dp to pixels with rounding: at density 3.0, 10*3+0.5 = 30.5
                    // truncates to 30px, and at 1.5, 15.5 gives 15px.
                    int mRadius = (int) (10 * density + 0.5f);
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
                }
            });
            // Without clipToOutline the outline would only shape the shadow; with it, the banner
            // content is cut to the rounded rectangle.
            banner.setClipToOutline(true);

        }
        banner.setImages(bannerimages);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // Picks the destination from the first non-empty field: a category id opens
                // SearchActivity with cid and flag 1, otherwise a product id opens the goods page
                // via GoodsHelper, otherwise third_part_id is passed to WebActivity as its url. If
                // all three are empty, nothing happens, and the two ids must be plain decimal text
                // for Integer.valueOf.
                if (!bannBeans.get(position).getParam().getProduct_cate_id().equals("")) {
                    Intent intent = new Intent(getApplicationContext(), SearchActivity.class).putExtra("cid", Integer.valueOf(bannBeans.get(position).getParam().getProduct_cate_id())).putExtra("flag", 1);
                    startActivity(intent);

                } else if (!bannBeans.get(position).getParam().getProduct_id().equals("")) {

                    GoodsHelper.launch(TodayAssembleActivity.this, (Integer.valueOf(bannBeans.get(position).getParam().getProduct_id())));

                } else if (!bannBeans.get(position).getParam().getThird_part_id().equals("")) {

                    startActivity(new Intent(getApplicationContext(), WebActivity.class).putExtra("url", bannBeans.get(position).getParam().getThird_part_id()));

                }

            }
        });
        //启动
        banner.start();

    }

    /**
     * The share dialog is shown with a callback that does nothing, so picking a target in it
     * starts no further work here; back closes the screen through finishAc.
     */
    @OnClick({R.id.iv_top_right, R.id.ll_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_right:
                ShareToWeChatDialog.init(getSupportFragmentManager())
                        .setListener(new ShareToWeChatDialog.WxListener() {
                            @Override
                            public void shareToWxFriends(boolean is_to_circle) {
                            }
                        })
                        .show();
                break;
            case R.id.ll_top_back:
                finishAc();
                break;
        }
    }
}
