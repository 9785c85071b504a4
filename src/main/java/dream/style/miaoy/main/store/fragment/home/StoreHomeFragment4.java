/*
 * Shows a merchant's buyer-show posts in a two-column grid with pull-to-refresh and load-more
 * paging. initData builds the adapter and listeners and then fetches page one. Refresh resets page
 * to 1 and load-more increments it, and both call getData, which fetches that page for merchant_id
 * and either replaces the list on page 1 or appends to it on later pages. The fragment's own datas
 * list mirrors what the adapter shows, so a tapped position is looked up there to open the picture
 * screen with that post's id.
 */
package dream.style.miaoy.main.store.fragment.home;

import android.content.Intent;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MerchantBuyerShowBean;
import dream.style.miaoy.main.store.adapter.BuyShowAdapter;
import dream.style.miaoy.main.store.buyshow.BuyShowPictureActivity;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StoreHomeFragment4 extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    BuyShowAdapter adapter;
    /**
     * Page requested next by getData; 1 means the list is replaced rather than appended.
     */
    int page = 1;
    /**
     * Page size sent with each request.
     */
    int size = 10;
    /**
     * Kept in step with the adapter's contents so click positions index the same item.
     */
    List<MerchantBuyerShowBean.DataBean.ListBean> datas = new ArrayList<>();
    int merchant_id;

    /**
     * A fragment constructor that takes arguments is not used again when the system recreates the
     * fragment, so merchant_id is kept in the saved state and read back in onCreate.
     */
    public StoreHomeFragment4(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    public StoreHomeFragment4() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Key must match the one written in onSaveInstanceState.
            merchant_id = savedInstanceState.getInt("merchant_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("merchant_id", merchant_id);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_buy_show;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new BuyShowAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the id of the tapped post under the "showId" extra.
                startActivity(new Intent(getContext(), BuyShowPictureActivity.class).putExtra("showId", datas.get(position).getId()));
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before fetching, so after page 1 the first load-more asks for page
                // 2.
                page++;
                getData();
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging; the page-1 branch in getData then clears datas before filling it
                // again.
                page = 1;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        HttpUtil.MerchantBuyerShowList(merchant_id, page, size, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                try {
                    JSONObject o = new JSONObject(result);
                    // Only status 200 is parsed into the bean; any other status shows the server's
                    // msg text and ends both indicators as failed.
                    if (o.getInt("status") == 200) {
                        MerchantBuyerShowBean beans = new Gson().fromJson(result, MerchantBuyerShowBean.class);
                        if (page == 1) {
                            datas.clear();
                            datas.addAll(beans.getData().getList());
                            // The adapter gets a copy, so datas and the adapter's list are
                            // separate objects, and both are extended with the same items on later
                            // pages.
                            adapter.setNewData(new ArrayList<>(datas));
                            srl.finishRefresh(true);
                            // Turns load-more back on after a successful refresh.
                            srl.setEnableLoadMore(true);
                        } else if (page > 1) {
                            datas.addAll(beans.getData().getList());
                            adapter.addData(beans.getData().getList());
                            srl.finishLoadMore();
                        }

                    } else {
                        toast(o.getString("msg"));
                        srl.finishRefresh(false);
                        srl.finishLoadMore(false);
                    }
                } catch (Exception e) {
                    srl.finishRefresh(false);
                    srl.finishLoadMore(false);
                }
            }
        });
    }

}
