package dream.style.miaoy.user.msg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MessagesGetListBean;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 资金变动: the messages of type 4 (changes of the user's money), newest first as the server sends
 * them; opening one marks it read.
 */
public class CapitalChangeActivity extends BaseActivity {
    /**
     * The message type of this list in MessageCenterActivity.
     */
    private static final int TYPE = 4;

    private SmartRefreshLayout srl;
    private RecyclerView rv;
    private TextView tvEmpty;
    private RvAdapter ad;
    private final List<MessagesGetListBean.DataBean.ListBean> datas = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_capital_change;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.capital_change);
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finishAc());
        srl = findViewById(R.id.srl);
        rv = findViewById(R.id.rv);
        tvEmpty = findViewById(R.id.tv_empty);
        ad = new RvAdapter(rv, R.layout.layout_item_capital_change, 0) {
            @Override
            protected void showView(RvHolder holder, int position) {
                MessagesGetListBean.DataBean.ListBean item = datas.get(position);
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_content, item.getMessage());
                holder.setText(R.id.tv_add_time, item.getAdd_time());
                holder.setItemClick(v -> messageRead(item.getId()));
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager();
            }

            @Override
            protected void showEmptyDataUi() {
                rv.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            protected void showDataBefore() {
                tvEmpty.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            }
        }.show();
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getData();
        });
        getData();
    }

    private void getData() {
        HttpUtil.MessageGetList(TYPE, page, size, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                srl.finishRefresh();
                srl.finishLoadMore();
                try {
                    if (new JSONObject(response.body()).getInt("status") != 200) return;
                    MessagesGetListBean bean = new Gson().fromJson(response.body(), MessagesGetListBean.class);
                    List<MessagesGetListBean.DataBean.ListBean> list = bean.getData().getList();
                    // Page 1 replaces the list; a short page means there is nothing more to load.
                    if (page == 1) datas.clear();
                    datas.addAll(list);
                    srl.setEnableLoadMore(list.size() >= size);
                    ad.updateItemCount(datas.size());
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                srl.finishRefresh(false);
                srl.finishLoadMore();
            }
        });
    }

    private void messageRead(int messageId) {
        HttpUtil.MessageRead(TYPE, 0, messageId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }
}
