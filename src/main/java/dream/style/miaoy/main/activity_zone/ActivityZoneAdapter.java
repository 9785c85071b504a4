/*
 * Turns each activity section from the zone detail into one row: a name, a background image, and
 * the section's products laid out by display_type. Type 2 shows a two-column staggered grid, type
 * 5 a three-column grid, and type 1 or any unlisted type a vertical list, each in the row's nested
 * RecyclerView. Type 4 instead shows a pager of ActivityZoneAdapterFragment pages with three
 * products per page, grouped by getConingData. Product taps open the goods page through
 * GoodsHelper, using the activity held here.
 */
package dream.style.miaoy.main.activity_zone;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xiasuhuei321.loadingdialog.view.SizeUtils;

import dream.style.club.miaoy.view.RecyclerViewPager;
import dream.style.miaoy.R;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.main.store.fragment.home.FragmentPagerAdapter;
import dream.style.miaoy.view.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ActivityZoneAdapter extends BaseQuickAdapter<ActivityZoneDetailBean.DataBean.ActivityListBean, BaseViewHolder> {

    /**
     * Manager through which the type 4 pager's fragments are added.
     */
    FragmentManager fragmentManager;

    /**
     * Passed to GoodsHelper.launch when a product is tapped.
     */
    Activity activity;

    public ActivityZoneAdapter(FragmentManager fragmentManager, Activity activity) {
        super(R.layout.item_activity_area);
        this.fragmentManager = fragmentManager;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, ActivityZoneDetailBean.DataBean.ActivityListBean item) {
        // Rows are recycled, so every branch resets which of recyclerView and viewpager is
        // visible.
        holder.setText(R.id.tv_name, item.getName());
        RecyclerView recyclerView = holder.getView(R.id.recyclerview);
        RecyclerViewPager viewpager = holder.getView(R.id.viewpager);
        // Every bind creates a new product adapter and layout manager, so the nested list carries
        // no items over from the row's previous section.
        if (item.getDisplay_type() == 2) {

            ActivityZoneProductAdapter adapter = new ActivityZoneProductAdapter(item.getDisplay_type(),
                    item.getId());
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.setAdapter(adapter);
            adapter.setNewData(item.getList());
            recyclerView.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.GONE);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes item.getList(), the same list given to setNewData, so it
                    // maps to the tapped product.
                    GoodsHelper.launch(activity, item.getList().get(position).getId());
                }
            });
        } else if (item.getDisplay_type() == 1) {

            ActivityZoneProductAdapter adapter = new ActivityZoneProductAdapter(item.getDisplay_type(),
                    item.getId());
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
            adapter.setNewData(item.getList());
            recyclerView.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.GONE);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    GoodsHelper.launch(activity, item.getList().get(position).getId());
                }
            });

        } else if (item.getDisplay_type() == 5) {//三列的数据
            // The cast requires the nested list to sit inside a RelativeLayout. For this type it
            // gets a 14dp margin on each side.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.setMargins(AutoSizeUtils.dp2px(mContext, 14), 0, AutoSizeUtils.dp2px(mContext, 14), 0);
            recyclerView.setLayoutParams(layoutParams);

            ActivityZoneProductType3Adapter adapter = new ActivityZoneProductType3Adapter(item.getDisplay_type(),
                    item.getId());
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
            // Decorations from an earlier bind are removed first, so the spacing is added only once.
            while (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
            recyclerView.addItemDecoration(new GridItemDecoration(3, SizeUtils.dip2px(mContext, 5),
                    SizeUtils.dip2px(mContext, 5)));//3表示列数，5表示横间距dp，5表示竖间距dp
            recyclerView.setAdapter(adapter);
            adapter.setNewData(item.getList());
            recyclerView.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.GONE);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    GoodsHelper.launch(activity, item.getList().get(position).getId());
                }
            });

        } else if (item.getDisplay_type() == 4) {//每页三项的数据
            // With an empty list both views are hidden, so a recycled row shows nothing from its
            // previous bind.
            if (item.getList().size() > 0) {
                recyclerView.setVisibility(View.GONE);
                viewpager.setVisibility(View.VISIBLE);
                // Example: 7 products give 3 pages, and the last page holds one product and two
                // blank entries.
                List<List<ActivityZoneDetailBean.DataBean.ActivityListBean.ListBean>> data_list = getConingData(item.getList());
                List<Fragment> fragments = new ArrayList<>();
                for (int i = 0; i < data_list.size(); i++) {//每组三项数据对应一页

                    // Each page fragment receives its three-entry group through its constructor.
                    fragments.add(new ActivityZoneAdapterFragment(data_list.get(i)));
                }
                viewpager.setAdapter(new FragmentPagerAdapter(fragmentManager, fragments));
                // The cache size equals the page count, 3 in the example above.
                viewpager.setItemViewCacheSize(data_list.size());

            } else {
                recyclerView.setVisibility(View.GONE);
                viewpager.setVisibility(View.GONE);
            }
        } else {
            ActivityZoneProductAdapter adapter = new ActivityZoneProductAdapter(item.getDisplay_type(),
                    item.getId());
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
            adapter.setNewData(item.getList());
            recyclerView.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.GONE);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    GoodsHelper.launch(activity, item.getList().get(position).getId());
                }
            });

        }
        // The background image is loaded for every display type, including a type 4 row that has
        // no products.
        ImageView imageView = holder.getView(R.id.iv_big);
        Glide.with(mContext)
                .load(item.getBg_img())
                .into(imageView);
    }

    /**
     *  把数据每三个分为一组，最后不足三个的用空数据补齐
     */
    private List<List<ActivityZoneDetailBean.DataBean.ActivityListBean.ListBean>> getConingData(List<ActivityZoneDetailBean.DataBean.ActivityListBean.ListBean> datas){
        // Full groups are taken in order, and every group ends with exactly three entries, so the
        // page fragment can read indexes 0 to 2. For 8 products, num is 2 and size is 2, giving
        // [0,1,2], [3,4,5], then [7,6,blank]. An empty input returns no groups.
        List<List<ActivityZoneDetailBean.DataBean.ActivityListBean.ListBean>> data_list = new ArrayList<>();

        int num = datas.size() % 3;
        int size = datas.size() / 3;
        int a = 0;
        for (int i = 0; i < size; i++) {
            List<ActivityZoneDetailBean.DataBean.ActivityListBean.ListBean> data2 = new ArrayList<>();
            for (int j = 0; j < 3; j++) {
                data2.add(datas.get(a + j));
            }
            data_list.add(data2);
            a += 3;
        }


        if (num > 0) {//剩下的最后在处理
            List<ActivityZoneDetailBean.DataBean.ActivityListBean.ListBean> data2 = new ArrayList<>();
            if (num == 1) {//最后剩余一个
                // Leftovers are taken from the end backwards, so with two left over the last
                // product comes first in the final group.
                data2.add(datas.get(datas.size() - 1));
                data2.add(new ActivityZoneDetailBean.DataBean.ActivityListBean.ListBean());
                data2.add(new ActivityZoneDetailBean.DataBean.ActivityListBean.ListBean());
            }
            if (num == 2) {//最后剩余两个
                data2.add(datas.get(datas.size() - 1));
                data2.add(datas.get(datas.size() - 2));
                data2.add(new ActivityZoneDetailBean.DataBean.ActivityListBean.ListBean());
            }
            if (num == 3) {//最后剩余3个
                data2.add(datas.get(datas.size() - 1));
                data2.add(datas.get(datas.size() - 2));
                data2.add(datas.get(datas.size() - 3));

            }
            data_list.add(data2);
        }
        return data_list;
    }

}
