/*
 * Shows a paged list of articles for the category given in the "id" extra, under the heading given
 * in the "title" extra. Each server row is one day's group: its first article is shown as a
 * headline with time and image, and the rest go into a nested list. Any tap opens
 * ArticleWebActivity with that article's id. Refresh and load more go through srlUtil, whose
 * refresh callback calls getData(). Each response either replaces the shared list (on refresh) or
 * extends it, and then tells the adapter the new row count, so setAd() must have built the adapter
 * before the first response arrives.
 */
package dream.style.miaoy.main.bus;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.ArticleSubAdapter;
import dream.style.miaoy.bean.ArticleListBean;
import dream.style.miaoy.mvp.presenter.ArticleListPresenter;
import dream.style.miaoy.util.play.SrlUtil;

import java.util.ArrayList;
import java.util.List;

public class NewcomerGettingActivity extends BaseActivity<ArticleListPresenter> {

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
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * The outer adapter is built once in setAd(). Its row count changes only through
     * updateItemCount, not by watching list.
     */
    private RvAdapter adapter;
    /**
     * Day groups shared between the adapter and getData(). Only getData() fills and clears this
     * list.
     */
    private List<ArticleListBean.DataBean.ListBeanX> list = new ArrayList<>();
    private SrlUtil srlUtil;
    private String id, image, title;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_newcomer_getting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both values come from the launching intent; id is kept because every later page request
        // sends it as cid.
        tvTopTitle.setText(getIntent().getStringExtra("title"));
        id = getIntent().getStringExtra("id");
        this.setAd();

    }

    private void setAd() {
        rv.setPadding(0, 0, 0, 10);
        // Starts with list.size(), which is zero at this point, so no rows show until the first
        // response calls updateItemCount.
        adapter = new RvAdapter(rv, R.layout.layout_item_article, list.size()) {
            @Override
            protected void showView(RvHolder h, int p) {
                // Returns without binding anything while the list is empty, so a bind at that
                // moment never indexes into it.
                if (list.size() == 0) {
                    return;
                }
                final Context context = h.itemView.getContext();
                // Each group must hold at least one article, because get(0) on an empty group
                // throws.
                final ArticleListBean.DataBean.ListBeanX.ListBean item = list.get(p).getList().get(0);
                h.setText(R.id.tv_time, list.get(p).getDay());
                h.setText(R.id.tv_title, item.getTitle());
                h.loadFilletImage(R.id.iv_pic, item.getImage(), 5, true, true, false, false);
                // fl is the headline's tap target. The id is appended to an empty string because
                // ArticleWebActivity receives it as a String extra.
                h.setViewOnclickListener(R.id.fl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(myIntent(ArticleWebActivity.class).putExtra("article_id", item.getId() + ""));
                    }
                });
                // The first article is shown as the headline; the rest go into the sub list
                final List<ArticleListBean.DataBean.ListBeanX.ListBean> listBean = new ArrayList<>(list.get(p).getList());
                // Copying before removing keeps the shared group intact; removing from it directly
                // would lose one more article each time the row is rebound. For example, in a
                // group of 3 the headline shows article 0 and the sub list shows articles 1 and 2.
                listBean.remove(0);
                // A new sub adapter and layout manager are created on every bind, so the nested
                // list always matches the group at this position.
                final ArticleSubAdapter adapter = new ArticleSubAdapter(listBean);
                final RecyclerView subList = h.get(R.id.subList);
                subList.setLayoutManager(new LinearLayoutManager(context));
                subList.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The clicked item is read back from the sub adapter, so the position
                        // counts within listBean, not within the full group.
                        ArticleListBean.DataBean.ListBeanX.ListBean listBean = (ArticleListBean.DataBean.ListBeanX.ListBean) adapter.getItem(position);
                        startActivity(myIntent(ArticleWebActivity.class).putExtra("article_id", listBean.getId() + ""));
                    }
                });
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager(3);
            }
        }.show();
    }

    @Override
    protected void initListener() {
        // Only refresh gets a callback here, and it calls getData(). The page number and the
        // refresh flag are read back from srlUtil inside getData().
        srlUtil = SrlUtil.init(srl).canRefreshData(new SrlUtil.RefreshListener() {
            @Override
            protected void refresh() {
                getData();
            }
        }).canLoadMoreData().autoRefresh();
    }

    private void getData() {
        // Sends the category as cid, the page tracked by srlUtil and size, all as strings.
        net().get(My.net.articleList, ArticleListBean.class, NetGo.Param.apply()
                        .add("cid", id)
                        .add("page", srlUtil.page() + "")
                        .add("size", size + "")
                , new NetGo.Listener() {
                    @Override
                    public void back(Object a) {
                        // A response of any other type is ignored, which leaves both the list and
                        // the row count unchanged.
                        if (a instanceof ArticleListBean.DataBean) {
                            final ArticleListBean.DataBean possiPageBean = (ArticleListBean.DataBean) a;
                            // On refresh the old rows are dropped first, so the new page replaces
                            // them; otherwise the page is appended. For example, with 10 groups
                            // shown, a next page of 10 brings the count to 20.
                            if (srlUtil.isRefresh()) {
                                list.clear();
                            }
                            // Hands the response's page count to srlUtil before the rows are
                            // appended.
                            srlUtil.checkIfCanLoadMore(possiPageBean.getPages());
                            list.addAll(possiPageBean.getList());
                            // The row count must be updated after every change to list, because
                            // showView indexes list by position.
                            adapter.updateItemCount(list.size());
                        }
                    }

                    @Override
                    public void error() {
                        // Keeps the base error handling and then reports the failure to srlUtil.
                        // The no-network case below does the same.
                        super.error();
                        srlUtil.netLoadError();
                    }

                    @Override
                    protected void noNetwork() {
                        super.noNetwork();
                        srlUtil.netLoadError();
                    }
                }
        );
    }

    @OnClick({R.id.ll_top_back})
    public void onViewClicked(View view) {
        // Only the back row is handled here, and it is also the only id listed in @OnClick.
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
        }
    }
}
