/*
 * Shows a two-pane category browser. A ListView of top-level categories sits on the left, and a
 * RecyclerView on the right shows the subcategory groups of the selected category; each leaf opens
 * SearchActivity with its id as "cid". getData fetches the category tree, and getCateData stamps
 * parent ids, checks the first entry and builds the goods adapter. Clicking a left-hand entry
 * re-marks which entry is checked, refills listBeanXES with that entry's children and scrolls back
 * to the top. The fields bean, listBeanXES and index hold the tree, the visible groups and the
 * selected position, and the top bar opens search, customer service chat or the message center.
 */
package dream.style.miaoy.main.classification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.ClassifyGoodsAdapter;
import dream.style.miaoy.adapter.ClassifyGoodsAdapterRec;
import dream.style.miaoy.adapter.ClassifyRecommendAdapter;
import dream.style.miaoy.adapter.ClassifyTypeAdapter;
import dream.style.miaoy.bean.CateDataBean;
import dream.style.miaoy.bean.ClassifyRecommendBean;
import dream.style.miaoy.bean.EchantSignBean;
import dream.style.miaoy.bean.ProductChannelListBean;
import dream.style.miaoy.main.classification.search.SearchActivity;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.mvp.presenter.ClassificationPresenter;
import dream.style.miaoy.user.EChatActivity;
import dream.style.miaoy.user.msg.MessageCenterActivity;
import dream.style.miaoy.util.SPUtils;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.club.miaoy.view.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassificationFragment extends BaseFragment<ClassificationPresenter> {
    @BindView(R.id.ll_search)
    LinearLayout layout;
    @BindView(R.id.tv_customer_service)
    ImageView et_search_input;
    @BindView(R.id.tv_message)
    ImageView tv_message;
    private LinearLayout mMainTopLayout;
    @BindView(R.id.lv_menu)
    ListView rv_type;
    @BindView(R.id.lv_home)
    RecyclerView rv_goods;
    private ClassifyTypeAdapter classifyTypeAdapter;
    private ClassifyGoodsAdapterRec classifyGoodsAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Set while the delayed refresh step is pending, so taps on group items are ignored until that
     * step completes.
     */
    private boolean mCannotClick = false;
    private RecyclerView mRvRecommend;
    private ClassifyRecommendAdapter mRecommendAdapter;
    private LinearLayout mRecommendLl;
    /**
     * Backing list for mRecommendAdapter, handed to it once in initView. getRecommendList clears
     * and refills this same list, then calls notifyDataSetChanged so the adapter shows the new
     * contents.
     */
    List<ProductChannelListBean.DataBean.ListBean> mRecommendList = new ArrayList<>();
    private NestedScrollView mScrollView;

    @Override
    protected void initView(View view) {
        super.initView(view);
        mMainTopLayout = view.findViewById(R.id.main_top);
        // Pads the top bar by the status bar height, and adds a margin when
        // StatusBarUtil.hasNotchAtHuawei reports a notch.
        StatusBarUtil.setPadding(getActivity(), mMainTopLayout);
        if (StatusBarUtil.hasNotchAtHuawei(getActivity())) {
            StatusBarUtil.setMargin20(getActivity(), mMainTopLayout);
        }
        mScrollView = view.findViewById(R.id.scrollView);
        mRecommendLl = view.findViewById(R.id.recommended_Ll);
        mRvRecommend = view.findViewById(R.id.rv_recommend);
        mRvRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Nested scrolling is off so the two-column grid moves with the enclosing NestedScrollView
        // rather than scrolling on its own.
        mRvRecommend.setNestedScrollingEnabled(false);
        mRecommendAdapter = new ClassifyRecommendAdapter();
        mRvRecommend.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setNewData(mRecommendList);
        // Both pull gestures start disabled, so the refresh listener set in initData acts only if
        // refresh is turned back on.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        // A tapped recommendation opens the goods detail screen for the product id at that
        // position in mRecommendList.
        mRecommendAdapter.setOnItemClickListener((adapter, view1, position) -> GoodsHelper.launch(getActivity(),mRecommendList.get(position).getId()));

        et_search_input.setVisibility(View.VISIBLE);
        tv_message.setVisibility(View.GONE);
    }

    @OnClick({R.id.ll_search, R.id.tv_customer_service, R.id.tv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                launch(SearchActivity.class);
                break;
            case R.id.tv_customer_service:
                // Requests a chat sign first; only after that succeeds is its metadata passed to
                // EChatActivity.openChat along with the fixed arguments.
                HttpUtil.echatSign(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        EchantSignBean bean = new Gson().fromJson(response.body(), EchantSignBean.class);
                        EChatActivity.openChat(getContext(), "522002", "", bean.getData().getMetadata(), null, "", "361");
                    }
                });
                break;
            case R.id.tv_message:
                launch(MessageCenterActivity.class);
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.classification;
    }

    /**
     * Category tree from the last response; it stays null until getCateData runs, and the list
     * click handler and the refresh step both read it.
     */
    List<CateDataBean.DataBean> bean;
    /**
     * Subcategory groups of the selected category. The goods adapter is built on this list, so it
     * is cleared and refilled in place rather than replaced.
     */
    List<CateDataBean.DataBean.ListBeanX> listBeanXES = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        classifyTypeAdapter = new ClassifyTypeAdapter(getContext());
        rv_type.setAdapter(classifyTypeAdapter);
        rv_goods.setLayoutManager(manager);
        rv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Exactly one entry ends up checked. For position 2 in a list of four, entries 0,
                // 1 and 3 are unchecked and index becomes 2.
                for (int i = 0; i < bean.size(); i++) {
                    if (i == position) {
                        index = position;
                        bean.get(i).setChecked(true);
                    } else {
                        bean.get(i).setChecked(false);
                    }
                }
                classifyTypeAdapter.setNewData(bean);
                listBeanXES.clear();
                // A category without children leaves listBeanXES empty, so the right pane shows no
                // groups.
                if (bean.get(position).getList() != null) {
                    listBeanXES.addAll(bean.get(position).getList());
                }
                // classifyGoodsAdapter is created only in getCateData, so this line needs the
                // category data to have loaded.
                classifyGoodsAdapter.setNewData(listBeanXES);
                goTopGoodListVIew();
            }
        });
        getData();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                mCannotClick = true;
                // After 500 ms the refresh finishes. Unless the first category is already
                // selected, the selection then steps back one entry: from index 3 it moves to 2,
                // shows entry 2's children and re-checks entry 2 only.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCannotClick = false;
                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();
                        if (index != 0) {
                            index--;
                            classifyGoodsAdapter.setNewData(bean.get(index).getList());
                            goTopGoodListVIew();
                            refreshlayout.finishLoadMore();
                            for (int i = 0; i < bean.size(); i++) {
                                if (i == index) {
                                    bean.get(i).setChecked(true);
                                } else {
                                    bean.get(i).setChecked(false);
                                }
                                classifyTypeAdapter.setNewData(bean);
                            }
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });
        tv_message.setVisibility(View.VISIBLE);
    }

    /**
     * size is the category count recorded in getCateData; index is the selected category position,
     * starting at the first entry.
     */
    int size = 0;
    int index = 0;

    private void getData() {
        // The listener casts a list result to categories; any non-list result is ignored and the
        // panes stay empty.
        net().get(My.net.cate, CateDataBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object object) {
                if (object instanceof List) {
                    getCateData((List<CateDataBean.DataBean>) object);
                }
            }
        });

    }

    private void getCateData(List<CateDataBean.DataBean> bean) {
        this.bean = bean;
        if (bean.size() > 0) {
            bean.get(0).setChecked(true);
            classifyTypeAdapter.setNewData(bean);
            // Each child group is tagged with its category's id; for example, every group under a
            // category with id 7 gets parent id 7.
            for (int i = 0; i < bean.size(); i++) {
                if (bean.get(i).getList() != null) {
                    for (int j = 0; j < bean.get(i).getList().size(); j++) {
                        bean.get(i).getList().get(j).setParentId(bean.get(i).getId());
                    }
                }
            }
        }
        // An empty category list still reaches this point, so the goods adapter is built with no
        // groups.
        size = this.bean.size();
        if (this.bean.size() > 0 && this.bean.get(0).getList() != null) {
            // The first category's list may be null, as the loop above allows; it is then skipped.
            listBeanXES.addAll(this.bean.get(0).getList());
        }
        // The adapter receives both the visible groups and the whole tree.
        classifyGoodsAdapter = new ClassifyGoodsAdapterRec(listBeanXES, this.bean);
        rv_goods.setAdapter(classifyGoodsAdapter);
        rv_goods.setNestedScrollingEnabled(false);
        classifyGoodsAdapter.setOnViewClickListener(new ClassifyGoodsAdapter.OnGoodClickListener() {

            @Override
            public void onClick(int groupPosition, int childPosition) {
                // Taps are dropped while the refresh step has set mCannotClick.
                if (mCannotClick) return;
                // groupPosition indexes the visible groups in listBeanXES, and childPosition
                // indexes the leaf inside that group. The leaf's id is sent to SearchActivity as
                // "cid".
                CateDataBean.DataBean.ListBeanX.ListBean listBean = listBeanXES.get(groupPosition).getList().get(childPosition);
                Intent intent = new Intent(getContext(), SearchActivity.class).putExtra("cid", listBean.getId());
                startActivity(intent);
            }
        });
    }

    private void getRecommendList(String cid) {
        // Loads recommendations for category cid. An empty result hides the recommendation block;
        // a non-empty one shows it and replaces the list contents.
        net().get(My.net.cateRecommend, ClassifyRecommendBean.class, new NetGo.Param("cid", cid), new NetGo.Listener() {
            @Override
            public void back(Object object) {
                if (object instanceof List) {
                    mRecommendList.clear();
                    List<ProductChannelListBean.DataBean.ListBean> list = (List<ProductChannelListBean.DataBean.ListBean>) object;
                    if (list.size() == 0) {
                        mRecommendLl.setVisibility(View.GONE);
                    } else {
                        mRecommendLl.setVisibility(View.VISIBLE);
                        mRecommendList.addAll(list);
                    }
                    mRecommendAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void goTopGoodListVIew() {
        // Scrolls the outer NestedScrollView, since the goods list sits inside it with its own
        // nested scrolling turned off.
        mScrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If SPUtils returns 0 for is_show_customer_service the customer service icon is hidden,
        // and any other value shows it. This runs on every resume, so a changed value takes effect
        // on return.
        if ((int) SPUtils.get("is_show_customer_service", 0) == 0) {
            et_search_input.setVisibility(View.GONE);
        } else {
            et_search_input.setVisibility(View.VISIBLE);
        }
    }
}
