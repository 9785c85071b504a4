/*
 * Full-screen image viewer that pages through the image URLs passed in the intent, starting at the
 * given index and showing a current/total counter. Each page is a zoomable image loaded with
 * Glide. Tapping an image closes the screen with a zoom-out exit animation.
 */
package dream.style.miaoy.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.view.ZoomImageView;

import java.util.ArrayList;

public class BigPicsActivity extends BaseActivity {

    @BindView(R.id.vp_pic)
    ViewPager mViewPager;
    @BindView(R.id.tv_pic_number)
    TextView mTvNumber;

    /**
     * Holds one slot per image, indexed like the pager, so destroyItem can find the view that was
     * added for a page.
     */
    private ImageView[] mImageViews;
    private int position = 0;
    ArrayList<String> bigImages;


    @Override
    protected int setLayoutId() {
        return R.layout.act_big_pics;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The intent must carry extras with a "data" string list. If "position" is absent, it
        // defaults to 0.
        bigImages = intent.getExtras().getStringArrayList("data");
        position = intent.getExtras().getInt("position");

        mImageViews = new ImageView[bigImages.size()];

        initBanner();
    }


    private void initBanner() {

        // The counter starts at the start position; it is then updated by onPageSelected.
        mTvNumber.setText((position + 1) + "/" + bigImages.size());

        // Inside these adapter methods, the position parameter shadows the start-position field.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {

                ZoomImageView view = new ZoomImageView(getBaseContext());
                Glide.with(getBaseContext())
                        .load(bigImages.get(position))
                        .into(view);

                container.addView(view);
                // The view is stored so destroyItem removes exactly this view when the pager drops
                // the page.
                mImageViews[position] = view;

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(mImageViews[position]);
            }

            @Override
            public int getCount() {
                return bigImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }
        });

        // This runs after the adapter is set so the index falls within its pages. For example,
        // position 2 with 5 images opens the third page, and the counter reads 3/5.
        mViewPager.setCurrentItem(position);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: page index 0 of 4 images reads 1/4.
                mTvNumber.setText((position + 1) + "/" + bigImages.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void finish() {
        // This is called right after super.finish so it applies to this closing transition; 0
        // means no enter animation for the screen underneath.
        super.finish();
        // 缩小退出动画
        overridePendingTransition(0, R.anim.zoomout);
    }
}
