/*
 * Shows a merchant's category tree in two lists: top-level categories on the left, and the
 * subcategory rows of the selected category on the right. getClassData loads the tree once, fills
 * bean, size and listBeanXES, and only then creates the right-hand adapter. Tapping a category,
 * pulling down and pulling up each change index, refill the shared listBeanXES, update the checked
 * flags and scroll the right list to the top. Pulling down steps to the previous category and
 * pulling up steps to the next, each after a 500 ms delay. Tapping an item opens
 * StoreSearchSortActivity for that item's id.
 */
package dream.style.miaoy.main.store.fragment.classification;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MerchantCategoriesBean;
import dream.style.miaoy.main.store.classification_sort.StoreSearchSortActivity;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreClassificationFragment extends BaseFragment {
    @BindView(R.id.lv_menu)
    ListView lv_menu;
    @BindView(R.id.lv_home)
    ListView rv_goods;
    StoreClassifyGoodAdapter classifyGoodsAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.data_layout)
    LinearLayout data_layout;
    @BindView(R.id.nodata_layout)
    RelativeLayout nodata_layout;
    int merchant_id;
    private StoreClassifyTypeAdapter classifyTypeAdapter;
    MerchantCategoriesBean bean;
    /**
     * index is the position of the selected category. size is the category count, which stays 0
     * until getClassData succeeds.
     */
    int index = 0;
    int size = 0;
    /**
     * The right-hand adapter is built on this list, and the item-click handler reads from it, so
     * it must hold the selected category's rows.
     */
    List<MerchantCategoriesBean.DataBean.ListBeanX> listBeanXES = new ArrayList<>();

    public StoreClassificationFragment(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    /**
     * A no-argument constructor that leaves merchant_id at 0. onCreate restores the id from saved
     * state when there is one.
     */
    public StoreClassificationFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            merchant_id = savedInstanceState.getInt("merchant_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves merchant_id so a fragment re-created through the no-argument constructor can get
        // it back in onCreate.
        outState.putInt("merchant_id", merchant_id);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_store_classification;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        classifyTypeAdapter = new StoreClassifyTypeAdapter(getContext());
        lv_menu.setAdapter(classifyTypeAdapter);
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The menu only has rows after getClassData has set bean, so a tap can only happen
                // once the data is loaded. Exactly one category ends up checked.
                for (int j = 0; j < bean.getData().size(); j++) {
                    if (j == i) {
                        index = i;
                        bean.getData().get(j).setChecked(true);
                    } else {
                        bean.getData().get(j).setChecked(false);
                    }

                }
                classifyTypeAdapter.setNewData(bean.getData());
                listBeanXES.clear();
                if (bean.getData().get(i).getList() != null) {
                    listBeanXES.addAll(bean.getData().get(i).getList());
                }
                classifyGoodsAdapter.setNewData(listBeanXES);
                goTopGoodListVIew();
            }
        });
        getClassData();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();//恢复上拉状态
                        // At index 0 there is no previous category, so the refresh just finishes.
                        // For example, index 2 becomes 1, and the right list then shows category
                        // 1's rows.
                        if (index != 0) {
                            index--;
                            // listBeanXES is refilled as on a menu tap, so the good-click handler
                            // reads the category on screen.
                            listBeanXES.clear();
                            if (bean.getData().get(index).getList() != null) {
                                listBeanXES.addAll(bean.getData().get(index).getList());
                            }
                            classifyGoodsAdapter.setNewData(listBeanXES);
                            goTopGoodListVIew();
                            refreshLayout.finishLoadMore();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                if (i == index) {
                                    bean.getData().get(i).setChecked(true);
                                } else {
                                    bean.getData().get(i).setChecked(false);

                                }
                                classifyTypeAdapter.setNewData(bean.getData());

                            }
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With size 0 (no data loaded) or at the last category there is no next
                        // one, and the load-more just finishes.
                        if (index + 1 < size) {
                            // For example, with size 3, index 1 becomes 2. A later pull-up at
                            // index 2 fails the check above and only finishes.
                            index++;
                            listBeanXES.clear();
                            if (bean.getData().get(index).getList() != null) {
                                listBeanXES.addAll(bean.getData().get(index).getList());
                            }
                            classifyGoodsAdapter.setNewData(listBeanXES);
                            goTopGoodListVIew();
                            refreshLayout.finishLoadMore();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                if (i == index) {
                                    bean.getData().get(i).setChecked(true);
                                } else {
                                    bean.getData().get(i).setChecked(false);

                                }
                                classifyTypeAdapter.setNewData(bean.getData());

                            }
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, 500);
            }
        });
    }


    /**
     * Fetches the categories for merchant_id once and, based on whether the result is empty, shows
     * either the data layout or the no-data layout.
     */
    private void getClassData() {
        HttpUtil.MerchantCategories(merchant_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();

                bean = new Gson().fromJson(json, MerchantCategoriesBean.class);
                if (bean.getData().size() > 0) {
                    nodata_layout.setVisibility(View.GONE);
                    data_layout.setVisibility(View.VISIBLE);
                    // The first category is shown as selected, which matches the starting index of
                    // 0.
                    bean.getData().get(0).setChecked(true);
                    classifyTypeAdapter.setNewData(bean.getData());
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (bean.getData().get(i).getList() != null) {
                            for (int j = 0; j < bean.getData().get(i).getList().size(); j++) {
                                // Each item under a category gets that category's id as its
                                // parentId before the adapter receives the data.
                                bean.getData().get(i).getList().get(j).setParentId(bean.getData().get(i).getId());
                            }
                        }
                    }
                    size = bean.getData().size();
                    // A first category with no list starts the right pane empty.
                    if (bean.getData().get(0).getList() != null) {
                        listBeanXES.addAll(bean.getData().get(0).getList());
                    }
                    // The goods adapter is created here rather than in initData. It receives the
                    // shared listBeanXES and the full category list.
                    classifyGoodsAdapter = new StoreClassifyGoodAdapter(listBeanXES, bean.getData(), getContext());
                    rv_goods.setAdapter(classifyGoodsAdapter);
                    classifyGoodsAdapter.setOnViewClickListener(new StoreClassifyGoodAdapter.OnGoodClickListener() {
                        @Override
                        public void onClick(int parentIndex, int childIndex) {
                            // parentIndex selects a subcategory row in listBeanXES, and childIndex
                            // selects an item in that row's list. For example, (1, 0) is the first
                            // item of the second row, and its id is sent as "cid".
                            MerchantCategoriesBean.DataBean.ListBeanX.ListBean listBean = listBeanXES.get(parentIndex).getList().get(childIndex);
                            startActivity(
                                    new Intent(getContext(), StoreSearchSortActivity.class).putExtra("merchant_id", merchant_id).putExtra("cid", listBean.getId())
                            );
                        }
                    });
                } else {
                    data_layout.setVisibility(View.GONE);
                    nodata_layout.setVisibility(View.VISIBLE);
                }


            }
        });
    }

    /**
     * Scrolls the right-hand list back to its first row, animated on API level 8 and above and
     * with an immediate jump below that.
     */
    private void goTopGoodListVIew() {
        if (Build.VERSION.SDK_INT >= 8) {
            rv_goods.smoothScrollToPosition(0);
        } else {
            rv_goods.setSelection(0);
        }
    }
}
