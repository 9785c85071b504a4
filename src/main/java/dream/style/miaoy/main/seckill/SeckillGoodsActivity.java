package dream.style.miaoy.main.seckill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.data.BannerBean;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.SecKillGoodsAdapter;
import dream.style.miaoy.adapter.SecKillTimeAdapter;
import dream.style.miaoy.bean.SecKillGoodsBean;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.mvp.presenter.SecKillGoodsPresenter;
import dream.style.miaoy.mvp.view.SecKillGoodsView;
import dream.style.miaoy.util.play.GlideUtil;
import dream.style.miaoy.view.SimpleHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时秒杀：顶部广告图，一排秒杀场次（默认选中正在抢购的那场），下面是所选场次的商品；
 * 点商品进入商品详情（带上场次 id，按秒杀价购买）。
 */
public class SeckillGoodsActivity extends BaseActivity<SecKillGoodsPresenter> implements SecKillGoodsView {

    /**
     * Banner position asked from the server for this page.
     */
    private static final String BANNER_TYPE = "seckill";

    private ImageView ivBanner;
    private SmartRefreshLayout refreshLayout;
    private TextView tvEmpty;
    private SecKillTimeAdapter timeAdapter;
    private SecKillGoodsAdapter goodsAdapter;
    /**
     * Shared with the adapters, so they are cleared and refilled in place.
     */
    private final List<SecKillGoodsBean.DataBean.SeckillSectionBean> sections = new ArrayList<>();
    private final List<SecKillGoodsBean.DataBean.SeckillSectionBean.ProductListBean> goods = new ArrayList<>();
    /**
     * -1 until the first list arrives; then the selected slot is kept across refreshes.
     */
    private int selectPosition = -1;
    private BannerBean.DataBean banner;

    @Override
    protected int setLayoutId() {
        return R.layout.act_seckill_goods;
    }

    @Override
    protected SecKillGoodsPresenter createPresenter() {
        return new SecKillGoodsPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        SimpleHeader header = findViewById(R.id.header);
        header.setCenterText(getString(R.string.seckill_title));
        header.bindBackAction(this);
        ivBanner = findViewById(R.id.iv_banner);
        tvEmpty = findViewById(R.id.tv_empty);
        refreshLayout = findViewById(R.id.refreshLayout);

        RecyclerView rvTime = findViewById(R.id.rv_time);
        rvTime.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        timeAdapter = new SecKillTimeAdapter(R.layout.item_seckill_time, sections);
        rvTime.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                select(position);
            }
        });

        RecyclerView rvGoods = findViewById(R.id.rv_goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new SecKillGoodsAdapter(R.layout.item_seckill_goods, goods);
        rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_content && position < goods.size()) {
                    SecKillGoodsBean.DataBean.SeckillSectionBean.ProductListBean p = goods.get(position);
                    int seckillId = p.getSeckill_id() != 0 ? p.getSeckill_id() : sections.get(selectPosition).getId();
                    GoodsHelper.launch(SeckillGoodsActivity.this, p.getProduct_id(), seckillId);
                }
            }
        });

        ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (banner != null && banner.getParam() != null && !TextUtils.isEmpty(banner.getParam().getProduct_id())) {
                    GoodsHelper.launch(SeckillGoodsActivity.this, Integer.parseInt(banner.getParam().getProduct_id()));
                }
            }
        });
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                getP().getGoodsList();
            }
        });

        getP().getBanner(BANNER_TYPE);
        getP().getGoodsList();
    }

    /**
     * Highlights slot position and shows its products.
     */
    private void select(int position) {
        if (position < 0 || position >= sections.size()) {
            return;
        }
        selectPosition = position;
        timeAdapter.setPosition(position);
        timeAdapter.notifyDataSetChanged();
        SecKillGoodsBean.DataBean.SeckillSectionBean section = sections.get(position);
        goods.clear();
        if (section.getProduct_list() != null) {
            goods.addAll(section.getProduct_list());
        }
        goodsAdapter.setStatus(section.getStatus());
        goodsAdapter.notifyDataSetChanged();
        tvEmpty.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetGoodsSuccess(SecKillGoodsBean bean) {
        if (isDestroyed()) {
            return;
        }
        refreshLayout.finishRefresh();
        sections.clear();
        if (bean != null && bean.getData() != null && bean.getData().getSeckill_section() != null) {
            sections.addAll(bean.getData().getSeckill_section());
        }
        timeAdapter.notifyDataSetChanged();
        if (sections.isEmpty()) {
            goods.clear();
            goodsAdapter.notifyDataSetChanged();
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        int position = selectPosition;
        if (position < 0 || position >= sections.size()) {
            // 默认选中正在抢购的场次
            position = 0;
            for (int i = 0; i < sections.size(); i++) {
                if (sections.get(i).getStatus() == 2) {
                    position = i;
                    break;
                }
            }
        }
        select(position);
    }

    @Override
    public void onGetBannerSuccess(BannerBean data) {
        if (isDestroyed() || data == null || data.getData() == null || data.getData().isEmpty()) {
            return;
        }
        banner = data.getData().get(0);
        ivBanner.setVisibility(View.VISIBLE);
        GlideUtil.loadPhoto(this, ivBanner, banner.getImage_url());
    }

    @Override
    public void onError(int errorCode, String msg) {
        super.onError(errorCode, msg);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
        }
    }
}
