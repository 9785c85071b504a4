/*
 * Shows the paged comments of one buyer show, given by show_id, in a dialog with pull-to-refresh
 * and load-more. convertView builds the list, wires the close button and both listeners, then
 * fetches the first page. getData asks for page `page` of `size` items. For page 1 it replaces the
 * list or shows an empty state; for later pages it appends. The listeners and the response
 * callback share `page` and `datas`, so `page` must be set before each call to getData.
 */
package dream.style.miaoy.main.store.buyshow;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MerchantBuyerShowCommentList;
import dream.style.miaoy.main.store.adapter.BuyShowCommonAdapter;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BuyShowCommonDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.nodata_layout)
    RelativeLayout nodata_layout;

    BuyShowCommonAdapter adapter;
    private OnViewClickListener onViewClickListener;

    /**
     * Page numbers start at 1. Load-more raises the number before fetching, and refresh resets it
     * to 1.
     */
    int page = 1;
    int size = 10;
    /**
     * Local copy of every comment loaded so far, in page order.
     */
    List<MerchantBuyerShowCommentList.DataBean.ListBean> datas = new ArrayList<>();
    int show_id;

    public BuyShowCommonDialog(FragmentManager manager, int show_id) {
        super(manager);
        this.show_id = show_id;
        // Each new dialog starts from the first page.
        page = 1;
    }


    @Override
    public void convertView(RvHolder rvHolder, BaseDialog baseDialog) {
        adapter = new BuyShowCommonAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
        rvHolder.setViewOnclickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // First fetch, with page still 1.
        getData();
    }

    private void getData() {

        HttpUtil.MerchantBuyerShowCommentList(show_id, page, size, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A status of 200 means success. Any other status shows the server's msg as a
                    // toast.
                    if (jsonObject.getInt("status") == 200) {
                        MerchantBuyerShowCommentList bean = new Gson().fromJson(s, MerchantBuyerShowCommentList.class);
                        if (page == 1) {
                            // An empty first page hides the refresh layout, sets the header to the
                            // no-comment text and shows the no-data view.
                            if (bean.getData().getList().size() == 0) {
                                srl.setVisibility(View.GONE);
                                tv_comment_num.setText(getResources().getString(R.string.no_comment));
                                nodata_layout.setVisibility(View.VISIBLE);
                            } else {
                                datas.clear();
                                datas.addAll(bean.getData().getList());
                                // setNewData gets a copy of datas, so later addAll calls on
                                // datas and addData each touch their own list.
                                adapter.setNewData(new ArrayList<>(datas));
                                srl.finishRefresh(true);
                                // Load-more is switched on here, after a first page that has data.
                                srl.setEnableLoadMore(true);
                                nodata_layout.setVisibility(View.GONE);
                                srl.setVisibility(View.VISIBLE);
                            }
                        } else if (page > 1) {
                            datas.addAll(bean.getData().getList());
                            adapter.addData(bean.getData().getList());
                            srl.finishLoadMore();
                        }
                        // The header shows the server's total count, not the number of items
                        // loaded so far.
                        tv_comment_num.setText(bean.getData().getCount() + "条评论");
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }


            }
        });
    }


    @Override
    public void onClick(View view) {

    }

    public interface OnViewClickListener {
        void onClickItem();
    }

    /**
     * The stored listener is only kept here; nothing in this class calls it.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_buyshow_common;
    }
}
