/*
 * Shows a paged, pull-to-refresh list of purchased items that can be sent for after-sale service,
 * and opens the after-sale type screen for the item chosen. getData asks for page Page with
 * PAGE_SIZE rows. A 200 response is parsed with Gson and passed to setData, which replaces or
 * appends adapter rows, keeps datas in step with them, and switches between the list and the empty
 * layout. Pull-to-refresh and any return from a started activity reset Page to 1 and reload.
 * Scrolling to the end raises Page and loads the next page, so every request reads the Page value
 * set just before it.
 */
package dream.style.miaoy.main.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.AfterSaleApplyAdapter;
import dream.style.miaoy.bean.AfterSaleApplyBean;
import dream.style.miaoy.bean.OrderDetailBean;
import dream.style.miaoy.main.aftersale.aftermarket.SelectAftermarketTypeActivity;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AfterSaleApplyFragment extends BaseFragment {

    private AfterSaleApplyAdapter mAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.nodata_layout)
    LinearLayout nodata_layout;
    /**
     * Rows loaded so far across all pages, kept beside the adapter's own list; setData picks the
     * list or the empty layout from its size.
     */
    private List<AfterSaleApplyBean.DataBean.ListBean> datas = new ArrayList<>();
    private final int PAGE_SIZE = 10;
    /**
     * 1-based page number for the next request: raised by load-more, lowered again when that
     * request fails, and reset to 1 by refresh or by onActivityResult.
     */
    private int Page = 1;
    /**
     * Built fresh on each apply tap and handed to the type screen.
     */
    OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean orderProductBean;

    public static AfterSaleApplyFragment newInstance() {
        AfterSaleApplyFragment framgent = new AfterSaleApplyFragment();
        return framgent;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_aftersale_apply;
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mAdapter = new AfterSaleApplyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mAdapter.setOnViewClickListener(new AfterSaleApplyAdapter.OnViewClickListener() {

            @Override
            public void onClickApply(AfterSaleApplyBean.DataBean.ListBean data) {
                // Only id, image, quantity, unit price and name are copied from the list row into
                // the order-product object sent as the "product" extra; the whole row is also sent
                // under its own key.
                orderProductBean = new OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean();
                orderProductBean.setId(data.getId());
                orderProductBean.setProduct_image(data.getProduct_image());
                orderProductBean.setNum(data.getNum());
                orderProductBean.setItem_price(data.getItem_price());
                orderProductBean.setProduct_name(data.getProduct_name());
                Intent intent = new Intent(getContext(), SelectAftermarketTypeActivity.class);
                intent.putExtra("product", orderProductBean);
                intent.putExtra("AfterSaleApplyBeanListBean", data);
                startActivityForResult(intent, 1000);

            }
        });
        getData();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });

    }

    private void getData() {
        HttpUtil.productList(Page, PAGE_SIZE, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();

                // Parsing and setData share one try, so malformed JSON, a missing "status" key or
                // an error thrown while applying rows all end in the catch below.
                try {
                    JSONObject js = new JSONObject(result);
                    if (js.getInt("status") == 200) {
                        Gson gson = new Gson();
                        AfterSaleApplyBean data = gson.fromJson(result, AfterSaleApplyBean.class);
                        setData(data.getData().getList());
                    } else {
                        // A non-200 status ends only the load-more spinner; rows and Page are left
                        // as they are.
                        if (mAdapter != null) {
                            mAdapter.loadMoreComplete();
                        }

                    }
                } catch (Exception e) {
                    // If the first page fails to parse, the list is emptied; on later pages the
                    // rows already shown are kept. Either way load-more is marked as ended.
                    if (Page == 1) {
                        if (mAdapter != null) {
                            if (mAdapter != null) {

                                datas.clear();
                                mAdapter.setNewData(datas);
                            }

                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.loadMoreEnd();
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // This undoes the increment made by the load-more listener, so the next load-more
                // asks for the same page again; a failed page 3 leaves Page at 2, and the next
                // scroll asks for 3 again.
                if (Page > 1) {
                    Page--;
                }
                if (mAdapter != null) {
                    mAdapter.loadMoreFail();
                }
                refresh.setRefreshing(false);
            }
        });
    }


    /**
     * Page 1 replaces the adapter contents and later pages append. An empty later page ends
     * load-more and returns before datas or the views change. With 10 rows on page 1, then 4, then
     * 0, datas ends at 14 with load-more ended.
     */
    private void setData(List<AfterSaleApplyBean.DataBean.ListBean> data) {
        if (Page == 1) {
            // Cleared before the addAll below, so a refresh does not count the old rows twice.
            datas.clear();
            mAdapter.setNewData(data);
        } else {
            if (data.size() == 0) {
                mAdapter.loadMoreEnd();
                return;
            } else {
                mAdapter.addData(data);
            }
        }
        // 上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page++;
                getData();

            }
        }, recyclerView);

        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
        }
        datas.addAll(data);
        refresh.setRefreshing(false);
        // An empty first page hides the list and shows nodata_layout.
        if (datas.size() > 0) {
            nodata_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            nodata_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resetting Page before getData makes the request fetch the first page, which setData then
        // treats as a full replacement.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Page = 1;
                getData();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads from page 1 whatever the request or result code.
        Page = 1;
        getData();
    }
}
