/*
 * Builds a landing page for one activity id: a banner, a four-column category grid and a
 * two-column product grid with paging. getData starts three independent requests (banner,
 * categories, products), and pull-to-refresh resets Page and runs all three again. Tapping a
 * category opens OverseasProductActivity with that category's id and name. Tapping a product opens
 * its detail page through the id stored in datas. The product list follows the same
 * replace-or-append paging as OverseasProductActivity, with its own static Page counter.
 */
package dream.style.miaoy.main.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.club.miaoy.data.BannerBean;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.ActivityProductListAdapter;
import dream.style.miaoy.adapter.OverseasCateAdapter;
import dream.style.miaoy.bean.OverseasCateBean;
import dream.style.miaoy.bean.ProductListBean;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OverseasPurchaseFragment extends BaseFragment {


    @BindView(R.id.home_banner)
    Banner banner;
    @BindView(R.id.cate_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.product_recyclerview)
    RecyclerView product_recyclerview;


    OverseasCateAdapter overseasCateAdapter;


    /**
     * Stored when the category response arrives, so the click handler can read the id and name at
     * the tapped position.
     */
    OverseasCateBean overseasCateBean;
    List<BannerBean.DataBean> bannBeans;
    /**
     * Reused for every banner load: it is cleared and refilled from each response before the
     * banner restarts.
     */
    List<String> bannerimages = new ArrayList<>();
    /**
     * Mirrors the product adapter's rows, so a click position maps to the right product id.
     */
    List<ProductListBean.DataBean.ListBean> datas = new ArrayList<>();
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * The activity id given to the constructor. It is sent with every product request, and
     * initData parses it with Integer.valueOf, which throws NumberFormatException for null or
     * non-numeric text.
     */
    String id;
    ActivityProductListAdapter overseasPuchaseProductAdapter;

    public OverseasPurchaseFragment(String id) {
        this.id = id;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Page = 1;
        // Categories use four columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        overseasCateAdapter = new OverseasCateAdapter();
        recyclerView.setAdapter(overseasCateAdapter);
        product_recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Products use two columns, and the adapter receives the parsed id.
        overseasPuchaseProductAdapter = new ActivityProductListAdapter(Integer.valueOf(id));
        product_recyclerview.setAdapter(overseasPuchaseProductAdapter);
        getData();

        overseasCateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The category id is turned into a string by concatenation, so id 12 is sent as
                // the "cid" extra "12", and the category name becomes the next screen's title.
                startActivity(new Intent(getContext(), OverseasProductActivity.class).putExtra("cid", "" + overseasCateBean.getData().get(position).getId()).putExtra("title", overseasCateBean.getData().get(position).getName()));
            }
        });

        //下拉刷新
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh returns to page 1, so the product list is replaced rather than extended.
                // The banner and categories are also reloaded.
                Page = 1;
                getData();
            }
        });


        overseasPuchaseProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes datas, which holds the same rows as the product adapter.
                GoodsHelper.launch(getActivity(),datas.get(position).getId());

            }
        });
    }

    /**
     * A static counter private to this class, separate from OverseasProductActivity's Page, so
     * paging there does not move it.
     */
    private static int Page = 1;

    private void getData() {

        SuperNet.getBanner(net(), 4, new SuperNet.Back<List<BannerBean.DataBean>>() {
            @Override
            protected void updateUi(List<BannerBean.DataBean> bean) {
                bannerimages.clear();
                // Collects each entry's image_url in response order. An empty response still
                // starts the banner, with no images.
                for (int i = 0; i < bean.size(); i++) {
                    bannerimages.add(bean.get(i).getImage_url());
                }
                setBanner();

            }
        });
        // The three requests are not ordered against each other. Each callback updates only its
        // own part of the screen.
        getOverseasCate();
        getProductList();
    }

    private final static int PAGE_SIZE = 10;

    private void getProductList() {
        // Page and PAGE_SIZE are sent as strings, for example "2" and "10" for the second page.
        HttpUtil.getActivityProductList(Page + "", PAGE_SIZE + "", id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();//这个就是返回来的结果
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A missing or non-numeric status throws, which leads to the catch block
                    // below.
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        ProductListBean activityFilterProductListBean = new Gson().fromJson(response.body(), ProductListBean.class);
                        setData(activityFilterProductListBean.getData().getList());
                    } else {
                        if (refresh != null) {
                            refresh.setRefreshing(false);
                        }
                        if (overseasPuchaseProductAdapter != null) {
                            overseasPuchaseProductAdapter.loadMoreComplete();
                        }
                    }
                } catch (Exception e) {
                    // On any exception, the spinner stops and the footer is set to "no more data".
                    // On the first page, the product list is also emptied.
                    if (refresh != null) {
                        refresh.setRefreshing(false);
                    }

                    if (Page == 1 && overseasPuchaseProductAdapter != null && datas != null) {
                        datas.clear();
                        overseasPuchaseProductAdapter.setNewData(datas);
                    }

                    if (overseasPuchaseProductAdapter != null) {
                        overseasPuchaseProductAdapter.loadMoreEnd();

                    }
                }
            }
        });
    }

    /**
     * Page 1 replaces both datas and the adapter. A later page appends to both, and an empty later
     * page ends paging and returns early.
     */
    private void setData(List<ProductListBean.DataBean.ListBean> data) {


        //第一页如果不够一页就不显示没有更多数据布局
        if (Page == 1) {
            datas.clear();
            datas.addAll(data);
            overseasPuchaseProductAdapter.setNewData(data);
        } else {
            if (data.size() == 0) {
                overseasPuchaseProductAdapter.loadMoreEnd();
                return;
            } else {
                datas.addAll(data);
                overseasPuchaseProductAdapter.addData(data);
            }
        }
        overseasPuchaseProductAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Page is incremented before the request, so the next call asks for the page after
                // the last one shown.
                Page++;
                getProductList();
            }
        }, recyclerView);
        if (overseasPuchaseProductAdapter != null) {
            overseasPuchaseProductAdapter.loadMoreComplete();
        }
        // Stops the pull-to-refresh spinner once the product rows are in place.
        refresh.setRefreshing(false);

    }



    /**
     * The whole body goes straight to Gson, and the result's data list becomes the category grid's
     * rows.
     */
    private void getOverseasCate() {
        HttpUtil.getOverseasCate(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                overseasCateBean = new Gson().fromJson(response.body(), OverseasCateBean.class);

                overseasCateAdapter.setNewData(overseasCateBean.getData());


            }
        });
    }

    /**
     * Configures the image loader, style, indicator position and rounded clipping, then sets the
     * images. start() is called last, after all the settings.
     */
    private void setBanner() {

        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Images load through the application context, with a placeholder drawable and a
                // cross-fade when each image arrives.
                Glide.with(context.getApplicationContext()).load(path).apply(new RequestOptions().placeholder(R.drawable.bg_r10_main_color1)).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);

            }
        }).setBannerStyle(1)
                .setIndicatorGravity(6);
        // Outline clipping needs API 21 (Lollipop), so older devices show the banner with square
        // corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    Resources r = Resources.getSystem();
                    // Converts 10 dp to pixels using the system density. For example, at density
                    // 2.625 this gives 26.25, and adding 0.5 before the int cast gives 26.
                    float px = 10 * (r.getDisplayMetrics().density);
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                            (int)(px+0.5f));
                }
            });
            banner.setClipToOutline(true); //进行切边
        }

        // bannerimages is the list refilled in getData, so each reload passes the latest URLs.
        banner.setImages(bannerimages);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_overseas_purchase;
    }
}
