/*
 * Shows a product list for one category or campaign. The id, title and banner come from a
 * serialized "type" bean or from separate intent extras. Pages of products are fetched through
 * HttpUtil into a two-column staggered grid. Pull-to-refresh starts again at page 1, and load-more
 * raises the static Page before the next fetch. datas follows the adapter's items so that a tapped
 * position maps to a product id. For members, a share icon fetches share info and opens a WeChat
 * share dialog.
 */
package dream.style.miaoy.main.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.HomeBean;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.ActivityProductListAdapter;
import dream.style.miaoy.bean.ActivityShareInfoBean;
import dream.style.miaoy.bean.ProductListBean;
import dream.style.miaoy.dialog.ShareToWeChatDialog;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.play.ViewUtil;
import dream.style.miaoy.wxapi.WxTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdvertisingActivity extends BaseActivity {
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
    private static final int PAGE_SIZE = 10;
    /**
     * Page is static, so it is shared by every instance of this activity and is not reset by the
     * system; initData sets it back to 1 itself.
     */
    private static int Page = 1;
    /**
     * datas is kept in the same order as the adapter's items, so an item's position is also its
     * index here.
     */
    List<ProductListBean.DataBean.ListBean> datas = new ArrayList<>();
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    ActivityProductListAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_advertising;
    }

    @Override
    protected void initData(Bundle mSavedInstanceState) {
        // A bean in the "type" extra wins. Without one, the separate extras are used, and id falls
        // back to 0 when absent.
        bean = (HomeBean.DataBean.ProductCateBean) getIntent().getSerializableExtra("type");
        if (bean != null) {
            id = bean.getId();
            titleName = bean.getName();
            banner = bean.getBanner();
        } else {
            id = getIntent().getIntExtra("id", 0);
            banner = getIntent().getStringExtra("banner");
            titleName = getIntent().getStringExtra("title");
        }
        tvTopTitle.setText(titleName);
        // Page is reset here because the static field may still hold the page reached by an
        // earlier instance of the screen.
        Page = 1;
        ImageView imageView = findViewById(R.id.image);
        Glide.with(getApplicationContext())
                .load(banner)
                .apply(new RequestOptions().placeholder(R.drawable.ic_logo_launcher))
                .into(imageView);
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter is given the category id as well; rows are only added later, through
        // setData.
        adapter = new ActivityProductListAdapter(id);
        rv.setAdapter(adapter);
        getData();
        refresh.setOnRefreshListener(() -> {
            Page = 1;
            getData();
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The lookup relies on datas and the adapter holding the same items in the same
                // order.
                GoodsHelper.launch(AdvertisingActivity.this, datas.get(position).getId());
            }
        });

        // For non-members the method stops here, so the share icon keeps the look set in the
        // layout.
        if (My.level.noHuiYuan()) return;
        ImageView ivShare = findViewById(R.id.iv_top_right);
        ivShare.setBackgroundResource(R.drawable.icon_activity_share_top);
        ivShare.setVisibility(View.VISIBLE);
    }

    private void getData() {
        // Page and size are sent as strings; for example, the third load-more call asks for page
        // "4" with size "10".
        HttpUtil.getActivityProductList(Page + "",
                PAGE_SIZE + "", id + "", new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int status = jsonObject.getInt("status");
                            // Only status 200 is parsed into rows. Any other status ends the
                            // load-more spinner and leaves the current list as it was.
                            if (status == 200) {
                                ProductListBean bean = new Gson().fromJson(response.body(),
                                        ProductListBean.class);
                                setData((bean.getData()).getList());
                            } else {
                                if (adapter != null) {
                                    adapter.loadMoreComplete();
                                }
                            }
                        } catch (Exception e) {
                            // Any parse failure, such as bad JSON, a missing status or a null data
                            // field, empties the list on page 1. loadMoreEnd then stops further
                            // paging on every page.
                            if (Page == 1) {
                                if (adapter != null) {
                                    if (datas != null) {
                                        datas.clear();
                                        adapter.setNewData(datas);
                                    }
                                }
                            }
                            if (adapter != null) {
                                adapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs whether the request succeeds or fails, so the refresh
                        // spinner always stops; the null check guards against views that have
                        // already been released.
                        if (refresh != null) {
                            refresh.setRefreshing(false);
                        }
                    }
                });
    }

    private void setData(List<ProductListBean.DataBean.ListBean> list) {
        // Page 1 replaces the contents. datas copies the items, while the adapter takes the list
        // itself.
        if (Page == 1) {
            datas.clear();
            datas.addAll(list);
            adapter.setNewData(list);
        } else {
            // An empty later page marks the end and returns before the listener is registered
            // again, so no more requests are made.
            if (list.size() == 0) {
                adapter.loadMoreEnd();
                return;
            }
            datas.addAll(list);
            adapter.addData(list);
        }
        // The load-more listener is registered again after each page that is applied. Each request
        // raises Page by one and fetches again, so after page 1 the next scroll to the end asks
        // for page 2.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page += 1;
                getData();
            }
        }, rv);
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
        // Stops the pull-to-refresh spinner once data has been applied; onFinish stops it too.
        refresh.setRefreshing(false);
    }

    /**
     * bean, id, titleName and banner are filled once in initData; id is then reused for every page
     * fetch and for the share request.
     */
    HomeBean.DataBean.ProductCateBean bean;
    private int id;
    private String titleName;
    private String banner;
    int level_2;

    @OnClick({R.id.ll_top_back, R.id.iv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.iv_top_right:
                // Share info is requested for the same id as the list. On status 200 the dialog's
                // callback shares the title, synopsis, url and launcher-icon bitmap, and passes on
                // unchanged the isSession value that the dialog chose.
                HttpUtil.activityShareInfo(id + "", new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject.getInt("status") == 200) {
                                ActivityShareInfoBean activityShareInfoBean = new Gson().fromJson(body, ActivityShareInfoBean.class);
                                ShareToWeChatDialog
                                        .init(getSupportFragmentManager())
                                        .setListener(new ShareToWeChatDialog.WxListener() {//监听分享到微信的状态
                                            @Override
                                            public void shareToWxFriends(boolean isSession) {
                                                WxTool.shareTextBitmap(activityShareInfoBean.getData().getShare_title(),
                                                        activityShareInfoBean.getData().getShare_synopsis(),
                                                        activityShareInfoBean.getData().getShare_url(),
                                                        ViewUtil.drawableToBitmap(getResources().getDrawable(R.drawable.ic_launcher)), isSession);
                                            }
                                        }).show();
                            } else {
                                // On any other status, the server's msg text is shown as a toast.
                                toast(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {

                        }
                    }
                });
                break;
        }
    }

}
