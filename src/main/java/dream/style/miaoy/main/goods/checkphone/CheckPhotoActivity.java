package dream.style.miaoy.main.goods.checkphone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.PicListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图: 评价里的图片左右翻页查看, 可缩放, 顶部显示 "当前/总数"
 * <p>
 * extra "photo_urls": PicListBean 的 json; extra "position": 打开时显示第几张
 */
public class CheckPhotoActivity extends BaseActivity {

    private ViewPager viewPager;
    private TextView tvNumber;
    private List<String> photos = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_check_photo;
    }

    @Override
    protected boolean adjust_status_bar() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.view_pager);
        tvNumber = findViewById(R.id.tv_pic_number);
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finishAc());

        String json = getIntent().getStringExtra("photo_urls");
        if (!TextUtils.isEmpty(json)) {
            PicListBean bean = new Gson().fromJson(json, PicListBean.class);
            if (bean != null && bean.getList() != null) {
                photos = bean.getList();
            }
        }
        int position = getIntent().getIntExtra("position", 0);
        if (position < 0 || position >= photos.size()) {
            position = 0;
        }

        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNumber(position);
            }
        });
        viewPager.setCurrentItem(position, false);
        showNumber(position);
    }

    private void showNumber(int position) {
        tvNumber.setText(photos.isEmpty() ? "0/0" : (position + 1) + "/" + photos.size());
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View photoView = RvHolder.loadPhotoView(CheckPhotoActivity.this, photos.get(position), R.drawable.ic_logo_launcher);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
