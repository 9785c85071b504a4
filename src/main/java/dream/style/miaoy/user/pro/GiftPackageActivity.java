package dream.style.miaoy.user.pro;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.ProductListBean;
import dream.style.miaoy.main.goods.detail.GoodsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包详情: the products of one gift package ("gift_id", titled "gift_name"). The join button ends
 * the screen with My.operate.result_data, and BigGiftPackageActivity then adds the package to the
 * cart; with "gift_hide_sale" the package can only be looked at.
 */
public class GiftPackageActivity extends BaseActivity {

    private SmartRefreshLayout srl;
    private RvAdapter ad;
    private final List<ProductListBean.DataBean.ListBean> datas = new ArrayList<>();
    private int giftId;
    private boolean hideSale;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_gift_package;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        giftId = getIntent().getIntExtra("gift_id", 0);
        hideSale = getIntent().getBooleanExtra("gift_hide_sale", false);
        String name = getIntent().getStringExtra("gift_name");
        ((TextView) findViewById(R.id.tv_top_title)).setText(TextUtils.isEmpty(name) ? getString(R.string.gift_area) : name);
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finishAc());
        TextView tvJoin = findViewById(R.id.tv_join);
        tvJoin.setVisibility(hideSale ? View.GONE : View.VISIBLE);
        tvJoin.setOnClickListener(v -> {
            setResult(My.operate.result_data);
            finish();
        });
        srl = findViewById(R.id.srl);
        RecyclerView rv = findViewById(R.id.rv);
        ad = new RvAdapter(rv, R.layout.layout_item_goods_9, 0) {
            @Override
            protected void showView(RvHolder holder, int position) {
                ProductListBean.DataBean.ListBean d = datas.get(position);
                holder.loadImage(R.id.iv_icon, d.getImage());
                holder.setText(R.id.tv_title, d.getProduct_name());
                holder.setText(R.id.tv_price, "\uffe5" + d.getPrice());
                holder.setText(R.id.tv_detail, getString(R.string.integral) + d.getPv());
                // The package is joined as a whole, from the bottom button.
                holder.gone(R.id.tv_join);
                holder.setItemClick(v -> {
                    if (hideSale) {
                        GoodsHelper.launchForLookWithAttr(GiftPackageActivity.this, d.getId(), "gift_hide_sale");
                    } else {
                        GoodsHelper.launch(GiftPackageActivity.this, d.getId());
                    }
                });
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return gridLayoutManager(2);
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
        net().get(My.net.productList, ProductListBean.class, NetGo.Param.apply()
                .add("page", page + "").add("size", size + "").add("gift_id", giftId + ""), new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if (!(data instanceof ProductListBean.DataBean)) return;
                ProductListBean.DataBean bean = (ProductListBean.DataBean) data;
                if (page == 1) datas.clear();
                if (bean.getList() != null) datas.addAll(bean.getList());
                srl.setEnableLoadMore(page < bean.getPages());
                ad.updateItemCount(datas.size());
            }

            @Override
            protected void ending() {
                super.ending();
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
    }
}
