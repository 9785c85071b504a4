/*
 * Shows after-sale entries in a RecyclerView inside a SmartRefreshLayout. initListener makes this
 * fragment the refresh and load-more listener. initData fills mList with ten entries, attaches an
 * AfterSaleAllAdapter with a vertical LinearLayoutManager, and opens the exchange-reason dialog
 * when any row is tapped. The views used in both methods come from Butter Knife bindings, so those
 * must be in place first.
 */
package dream.style.miaoy.main.aftersale;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.AfterSaleAllAdapter;
import dream.style.miaoy.bean.AfterSaleBean;
import dream.style.miaoy.dialog.ExchangeGoodsReasonDialog;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleAllFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefresh;
    /**
     * Each initData call adds ten more entries, because the list is created once with the fragment
     * and never cleared.
     */
    private List<AfterSaleBean> mList = new ArrayList<>();
    private AfterSaleAllAdapter mAdapter;

    /**
     * Public so the framework can re-create the fragment; callers should use newInstance.
     */
    public AfterSaleAllFragment() {
        //Default Constructor
    }

    public static AfterSaleAllFragment newInstance() {
        return new AfterSaleAllFragment();
    }

    @Override
    protected void initListener() {
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        for (int i = 0; i < 10; i++) {
            mList.add(new AfterSaleBean(1, "", null));
        }
        mAdapter = new AfterSaleAllAdapter();
        // A RecyclerView lays out no rows without a layout manager. This one stacks rows
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every position opens the same dialog. The dialog is shown through the fragment
                // manager returned by getFragmentManager.
                ExchangeGoodsReasonDialog.init(getFragmentManager()).show();
            }
        });

    }

    @Override
    protected int setLayoutId() {
        return R.layout.a_simple_rv_with_refresh_no_scroll_bar;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }
}
