/*
 * Builds a fixed promotion screen as a vertical stack of sections on one RecyclerView through
 * AdMan. The sections are a tall banner image, then four pairs of a centred title and a goods
 * grid. Each section is an anonymous DvAdapter that supplies its own layout helper and binds its
 * views in showView. initData creates AdMan on rv, registers all sections through setAd, and then
 * notifies once so they render in the order added.
 */
package dream.style.miaoy.main.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.LayoutHelper;

import dream.style.club.miaoy.ad.AdMan;
import dream.style.club.miaoy.ad.DvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.miaoy.R;
import dream.style.miaoy.util.play.DisplayUtil;

public class NineDotNineActivity extends BaseActivity {

    /**
     * These fields are filled by NineDotNineActivity_ViewBinding before they are used.
     */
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

    /**
     * The top-left back area closes the screen through finishAc.
     */
    @OnClick(R.id.ll_top_back)
    public void onViewClicked() {
        finishAc();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_nine_dot_nine;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.nine_nine_zone);
        // AdMan must exist before setAd, which adds every section to it.
        adMan = new AdMan(rv);
        setAd();
        // A single refresh runs after all sections are registered, instead of one per addAdapter
        // call.
        adMan.notifyDataSetChanged();
    }

    private void setAd() {
        DvAdapter ImgAdapter1 = new DvAdapter<String>(R.layout.layout_item_iv, 1) {
            @Override
            public LayoutHelper setLayoutHelper() {
                return getSingleLayoutHelper();
            }

            @Override
            protected void showView(RvHolder holder, int position) {
                ImageView ivBanner = holder.get(R.id.iv_icon);
                ViewGroup.LayoutParams para;
                para = ivBanner.getLayoutParams();
                para.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The height is 250 + 300 = 550dp, converted to pixels. With MATCH_PARENT width
                // and CENTER_CROP, the image fills the full width and any overflow is cropped.
                para.height = DisplayUtil.dp2px(250f + 300f);
                ivBanner.setLayoutParams(para);
                ivBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivBanner.setImageResource(R.drawable.ic_bg_youhui);
            }
        };
        adMan.addAdapter(My.ad.single_layout, "单个图片", ImgAdapter1);

        // The four title sections are identical apart from the price label they show.
        DvAdapter ImgAdapter1a = new DvAdapter<String>(R.layout.layout_item_tv) {
            @Override
            public LayoutHelper setLayoutHelper() {
                return getSingleLayoutHelper();
            }

            @Override
            protected void showView(RvHolder holder, int position) {
                LinearLayout ll = holder.get(R.id.ll);
                ll.setGravity(Gravity.CENTER);
                TextView tv = holder.get(R.id.tv_name);
                tv.setGravity(Gravity.CENTER);
                tv.setText("9.9专区");
                tv.setTextSize(29f);
                tv.setTextColor(Color.WHITE);
                // White 29sp centred text is drawn over the shared ic_bg_nine background.
                tv.setBackgroundResource(R.drawable.ic_bg_nine);
            }
        };
        adMan.addAdapter(My.ad.single_layout, "单文本", ImgAdapter1a);

        DvAdapter gridAdapter1 = new DvAdapter<String>(R.layout.layout_item_goods_2, 4) {
            @Override
            public LayoutHelper setLayoutHelper() {
                // Every goods grid on the page uses these same helper arguments, so all four grids
                // share spacing.
                return getGridLayoutHelper(2, 5, 5, 15, 8, 15, 24);
            }

            @Override
            protected void showView(RvHolder holder, int position) {

            }
        };
        adMan.addAdapter(My.ad.single_layout, "表格图片", gridAdapter1);

        // Title for the second price tier, followed by its grid.
        DvAdapter ImgAdapter2a = new DvAdapter<String>(R.layout.layout_item_tv) {
            @Override
            public LayoutHelper setLayoutHelper() {
                return getSingleLayoutHelper();
            }

            @Override
            protected void showView(RvHolder holder, int position) {
                LinearLayout ll = holder.get(R.id.ll);
                ll.setGravity(Gravity.CENTER);
                TextView tv = holder.get(R.id.tv_name);
                tv.setGravity(Gravity.CENTER);
                tv.setText("19.9专区");
                tv.setTextSize(29f);
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(R.drawable.ic_bg_nine);
            }
        };
        adMan.addAdapter(My.ad.single_layout, "单文本", ImgAdapter2a);

        DvAdapter gridAdapter2 = new DvAdapter<String>(R.layout.layout_item_goods_2, 4) {
            @Override
            public LayoutHelper setLayoutHelper() {
                return getGridLayoutHelper(2, 5, 5, 15, 8, 15, 24);
            }

            @Override
            protected void showView(RvHolder holder, int position) {

            }
        };
        adMan.addAdapter(My.ad.single_layout, "表格图片", gridAdapter2);

        // Title for the third price tier.
        DvAdapter ImgAdapter3a = new DvAdapter<String>(R.layout.layout_item_tv) {
            @Override
            public LayoutHelper setLayoutHelper() {
                return getSingleLayoutHelper();
            }

            @Override
            protected void showView(RvHolder holder, int position) {
                LinearLayout ll = holder.get(R.id.ll);
                ll.setGravity(Gravity.CENTER);
                TextView tv = holder.get(R.id.tv_name);
                tv.setGravity(Gravity.CENTER);
                tv.setText("29.9专区");
                tv.setTextSize(29f);
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(R.drawable.ic_bg_nine);
            }
        };
        adMan.addAdapter(My.ad.single_layout, "单文本", ImgAdapter3a);

        DvAdapter gridAdapter3 = new DvAdapter<String>(R.layout.layout_item_goods_2, 4) {
            @Override
            public LayoutHelper setLayoutHelper() {
                return getGridLayoutHelper(2, 5, 5, 15, 8, 15, 24);
            }

            @Override
            protected void showView(RvHolder holder, int position) {

            }
        };
        adMan.addAdapter(My.ad.single_layout, "表格图片", gridAdapter3);

        // Title for the last price tier, followed by the final grid.
        DvAdapter ImgAdapter4a = new DvAdapter<String>(R.layout.layout_item_tv) {
            @Override
            public LayoutHelper setLayoutHelper() {
                return getSingleLayoutHelper();
            }

            @Override
            protected void showView(RvHolder holder, int position) {
                LinearLayout ll = holder.get(R.id.ll);
                ll.setGravity(Gravity.CENTER);
                TextView tv = holder.get(R.id.tv_name);
                tv.setGravity(Gravity.CENTER);
                tv.setText("39.9专区");
                tv.setTextSize(29f);
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(R.drawable.ic_bg_nine);
            }
        };
        adMan.addAdapter(My.ad.single_layout, "单文本", ImgAdapter4a);

        DvAdapter gridAdapter4 = new DvAdapter<String>(R.layout.layout_item_goods_2, 4) {
            @Override
            public LayoutHelper setLayoutHelper() {
                return getGridLayoutHelper(2, 5, 5, 15, 8, 15, 24);
            }

            @Override
            protected void showView(RvHolder holder, int position) {

            }
        };
        // The last section added appears at the bottom of the list.
        adMan.addAdapter(My.ad.single_layout, "表格图片", gridAdapter4);
    }
}
