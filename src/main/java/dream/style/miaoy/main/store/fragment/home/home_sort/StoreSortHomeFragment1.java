/*
 * Shows one merchant's products in a two-column grid, requested ten at a time for the sort value
 * given at construction, with pull-up paging. initData builds the grid and adapter, asks for the
 * first page and then wires load-more. Each load-more raises pager and calls getData, whose
 * callback replaces the list on page 1 and appends on later pages. The datas list mirrors what the
 * adapter shows, so a tapped position indexes it to find the product id.
 */
package dream.style.miaoy.main.store.fragment.home.home_sort;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MerchantProductsBean;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.main.store.adapter.StoreSortAdapter;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StoreSortHomeFragment1 extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;


    StoreSortAdapter adapter;
    int sort = 0;
    int pager = 1;
    /**
     * Page size sent with each request; a reply with fewer items than this is taken as the last
     * page.
     */
    int SIze = 10;
    /**
     * Items received so far, in display order; the click handler reads ids from it by adapter
     * position, so it has to grow in step with the adapter.
     */
    List<MerchantProductsBean.DataBean.ListBean> datas = new ArrayList<>();

    int merchant_id;

    /**
     * Used when the fragment is created in code; sort and merchant_id go into every request.
     */
    public StoreSortHomeFragment1(int sort, int merchant_id) {
        this.merchant_id = merchant_id;
        this.sort = sort;
        this.pager = 1;
    }

    /**
     * The framework uses this constructor when it recreates the fragment, so sort and merchant_id
     * stay zero until onCreate reads them back.
     */
    public StoreSortHomeFragment1() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on a fresh creation; after recreation it holds the two values written by
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            sort = savedInstanceState.getInt("sort");
            merchant_id = savedInstanceState.getInt("merchant_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only sort and merchant_id survive recreation; pager and the loaded items are rebuilt
        // from page 1 by initData.
        outState.putInt("sort", sort);
        outState.putInt("merchant_id", merchant_id);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_fragment_store_home_sort;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reset so that a rebuilt view starts again from the first page even if this instance kept
        // a higher pager.
        pager = 1;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new StoreSortAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsHelper.launch(getActivity(), datas.get(position).getId());
            }
        });
        // The callback reads the pager field as it stands when the reply arrives, not as it was
        // when the request went out.
        getData();
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; a refused page steps it back, so the next scroll
                // asks for that page again.
                pager++;
                getData();
            }
        });
    }

    private void getData() {
        HttpUtil.getMerchantProducts(merchant_id, pager, SIze, sort, 0, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    // The body is parsed twice: as a JSONObject to read status and msg, then by
                    // Gson into the bean when status is 200; any parse error ends in the catch
                    // below.
                    JSONObject object = new JSONObject(body);
                    if (object.getInt("status") == 200) {
                        MerchantProductsBean bean = new Gson().fromJson(body, MerchantProductsBean.class);
                        if (pager == 1) {
                            datas.clear();
                            datas.addAll(bean.getData().getList());
                            // The adapter gets a separate copy, so the later datas.addAll and
                            // adapter.addData each append once rather than twice to one shared
                            // list.
                            adapter.setNewData(new ArrayList<>(datas));
                        } else if (pager > 1) {
                            datas.addAll(bean.getData().getList());
                            adapter.addData(bean.getData().getList());
                            srl.finishLoadMore();
                        }
                        // With SIze 10, a page of 7 items turns load-more off; a final page of
                        // exactly 10 leaves it on until the next request returns fewer.
                        if (bean.getData().getList().size() < SIze) {
                            srl.setEnableLoadMore(false);
                        }
                    } else {
                        // A non-200 status shows the server message, ends a load-more as failed
                        // and steps the pager back; the list stays unchanged.
                        toast(object.getString("msg"));
                        srl.finishLoadMore(false);
                        if (pager > 1) {
                            pager--;
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }
}
