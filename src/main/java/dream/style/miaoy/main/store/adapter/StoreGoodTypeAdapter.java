/*
 * Binds each section of a merchant home page: an optional banner image with a set height, followed
 * by that section's products. Products go to a nested MerchantHomeProductAdapter, shown as a list
 * or a two-column grid. Display type "3" instead splits them into pages of three, each a
 * StoreGoodTypeAdapterFragment shown in a RecyclerViewPager through the FragmentManager given to
 * the constructor. Taps in the nested list or grid are forwarded as product beans to the listener
 * set with setOnViewClickListener.
 */
package dream.style.miaoy.main.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.miaoy.view.RecyclerViewPager;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MerchantHomeBean;
import dream.style.miaoy.main.store.fragment.home.FragmentPagerAdapter;
import dream.style.miaoy.main.store.fragment.viewpagerfragment.StoreGoodTypeAdapterFragment;
import dream.style.miaoy.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodTypeAdapter extends BaseQuickAdapter<MerchantHomeBean.DataBeanX.HomeSettingBean, BaseViewHolder> {

    /**
     * Supplied by the constructor and handed to the FragmentPagerAdapter of every display type "3"
     * section.
     */
    FragmentManager fragmentManager;
    /**
     * Read only when a product is tapped, so it has to be set through setOnViewClickListener
     * before the user taps one.
     */
    private OnViewClickListener onViewClickListener;
    /**
     * Receives the tapped product bean itself, taken from the section's product list, rather than
     * a position.
     */
    public interface OnViewClickListener{
        void onClickItem(MerchantHomeBean.DataBeanX.HomeSettingBean.ProductListBean p);

    }

    public StoreGoodTypeAdapter( FragmentManager manager) {
        super(R.layout.item_store_home_goodtype);
        this.fragmentManager =manager;
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantHomeBean.DataBeanX.HomeSettingBean item) {

        ImageView iv = helper.getView(R.id.iv);

        // A null or empty image URL hides the banner; otherwise the image is loaded with radius 5
        // and its height is forced.
        if (item.getImage_url()!= null&&!item.getImage_url().equals("")) {
            ImageViewUtils.filletImage(iv, item.getImage_url(), 5, mContext);
            iv.setVisibility( View.VISIBLE);
            // The height defaults to 694 pixels when the item carries none. A non-empty height
            // string must parse as an int, so "400" gives 400 px, or Integer.valueOf throws.
            int  height=  694;
            if(item.getHeight()!= null&&!item.getHeight().equals("")){
                height  =  Integer.valueOf(item.getHeight());
            }
            // The cast requires iv to sit in a LinearLayout. The existing params are changed and
            // set back so the new height takes effect.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) iv.getLayoutParams(); //取控件当前的布局参数
            linearParams.height = height;// 设置控件高度
            iv.setLayoutParams(linearParams);
        } else {
            iv.setVisibility( View.GONE);
        }
        RecyclerView good_recyclerview = helper.getView(R.id.good_recyclerview);
        RecyclerView recyclerview_viewpager = helper.getView(R.id.recyclerview_viewpager);
        // Display type "1" gives a linear list, "2" or "0" a two-column grid, and "3" a pager of
        // three-product pages. Any other value leaves both RecyclerViews as they were.
        if (item.getDisplay_type().equals("1")) {
            recyclerview_viewpager.setVisibility(View.GONE);
            good_recyclerview.setVisibility(View.VISIBLE);
            // A new nested adapter and layout manager are made on every bind. The display type is
            // passed on so that "1" gets the list item layout.
            MerchantHomeProductAdapter storeSortyGoodAdapter = new MerchantHomeProductAdapter(item.getDisplay_type());
            good_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            good_recyclerview.setAdapter(storeSortyGoodAdapter);
            storeSortyGoodAdapter.setNewData(item.getProduct_list());
            // The handler captures this bind's item, so position indexes into the same product
            // list that was given to setNewData.
            storeSortyGoodAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onViewClickListener.onClickItem(item.getProduct_list().get(position));
                }
            });
        } else if (item.getDisplay_type().equals("2")|item.getDisplay_type().equals("0")) {
            recyclerview_viewpager.setVisibility(View.GONE);
            good_recyclerview.setVisibility(View.VISIBLE);
            // With type "2" or "0", MerchantHomeProductAdapter picks its grid item layout, placed
            // two per row by the GridLayoutManager.
            MerchantHomeProductAdapter storeSortyGoodAdapter = new MerchantHomeProductAdapter(item.getDisplay_type());
            good_recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
            good_recyclerview.setAdapter(storeSortyGoodAdapter);
            storeSortyGoodAdapter.setNewData(item.getProduct_list());
            storeSortyGoodAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onViewClickListener.onClickItem(item.getProduct_list().get(position));
                }
            });
        } else if (item.getDisplay_type().equals("3")) {

            // Pages are built only when at least one product exists. Each group of three from
            // getConingData becomes one fragment page.
            if (item.getProduct_list().size()>0) {
                List<List<MerchantHomeBean.DataBeanX.HomeSettingBean.ProductListBean>> childList = getConingData(item.getProduct_list());
                recyclerview_viewpager.setVisibility(View.VISIBLE);
                good_recyclerview.setVisibility(View.GONE);
                List<Fragment> fragmentList = new ArrayList<>();
                RecyclerViewPager viewPager = helper.getView(R.id.recyclerview_viewpager);
                for (int i = 0; i < childList.size(); i++) {
                    fragmentList.add(new StoreGoodTypeAdapterFragment(childList.get(i)));
                }
                viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager, fragmentList));
                // Caching as many item views as there are pages keeps every page's view instead of
                // recycling it; 7 products give 3 pages and a cache size of 3.
                viewPager.setItemViewCacheSize(childList.size());
            }
        }

    }
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
    //每三条分组
    private List<List<MerchantHomeBean.DataBeanX.HomeSettingBean.ProductListBean>> getConingData(List<MerchantHomeBean.DataBeanX.HomeSettingBean.ProductListBean> dataList) {
        List<List<MerchantHomeBean.DataBeanX.HomeSettingBean.ProductListBean>> dataChildList = new ArrayList<>();
        // listCount is the number of leftover items and zuNumber the number of full groups, so 8
        // items give 2 full groups with 2 left over.
        int listCount = dataList.size() % 3;
        int zuNumber =  dataList.size()/3;
        int index =  0;
        for (int i = 0; i <zuNumber ; i++) {
            List<MerchantHomeBean.DataBeanX.HomeSettingBean.ProductListBean> childList = new ArrayList<>();
            for(int j = 0; j<3; j++){
                childList.add(dataList.get(index));
                index ++;
            }
            dataChildList.add(childList);
        }
        if(listCount>0){
            List<MerchantHomeBean.DataBeanX.HomeSettingBean.ProductListBean> childList = new ArrayList<>();
            if(listCount==1){
                childList.add(dataList.get(dataList.size()-1));
                // Empty beans pad the last group so that every page holds three entries.
                childList.add(new MerchantHomeBean.DataBeanX.HomeSettingBean.ProductListBean());
                childList.add(new MerchantHomeBean.DataBeanX.HomeSettingBean.ProductListBean());
            }
            if(listCount==2){
                childList.add(dataList.get(dataList.size()-1));
                childList.add(dataList.get(dataList.size()-2));
                MerchantHomeBean.DataBeanX.HomeSettingBean.ProductListBean p = new MerchantHomeBean.DataBeanX.HomeSettingBean.ProductListBean();
                childList.add(p);
            }
            if(listCount==3){
                childList.add(dataList.get(dataList.size()-1));
                childList.add(dataList.get(dataList.size()-2));
                childList.add(dataList.get(dataList.size()-3));
            }
            dataChildList.add(childList);
        }
        return dataChildList;
    }
}
