package dream.style.miaoy.main.goods.detail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.GoodsDetailRecommendAdapter;
import dream.style.miaoy.bean.ProductChannelListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情底部 "推荐商品" 翻页里的一页 (最多3个商品), 点击打开该商品
 */
public class GoodDetailViewPagerFragment extends BaseFragment {

    private List<ProductChannelListBean.DataBean.ListBean> list = new ArrayList<>();

    public GoodDetailViewPagerFragment() {
    }

    public GoodDetailViewPagerFragment(List<ProductChannelListBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            list = new Gson().fromJson(savedInstanceState.getString("list"), new TypeToken<List<ProductChannelListBean.DataBean.ListBean>>() {
            }.getType());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("list", new Gson().toJson(list));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_good_detail_view_pager;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(@NonNull View view) {
        super.initView(view);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        GoodsDetailRecommendAdapter adapter = new GoodsDetailRecommendAdapter(getActivity(), list);
        adapter.setOnItemClickListener(position -> GoodsHelper.launch(getActivity(), list.get(position).getId()));
        recyclerView.setAdapter(adapter);
    }
}
