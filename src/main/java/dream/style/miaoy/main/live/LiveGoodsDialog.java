/*
 * Shows a live room's products in a dialog and reports to baseCallBack whether there is anything
 * to show. The caller first fills the list through updateData, which can also show the dialog.
 * convertView then builds a vertical RecyclerView adapter. Each row shows the image, name and
 * market price, and tapping it opens the product detail. The adapter's empty hook sends HIDE, and
 * its before-data hook sends SHOW with the product count.
 */
package dream.style.miaoy.main.live;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.LiveRoomProductsBean;
import dream.style.miaoy.main.goods.detail.GoodsHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveGoodsDialog extends dream.style.club.miaoy.base.BaseDialog {

    /**
     * SHOW and HIDE come from baseType() and are passed as the type argument of dialogBack, so a
     * receiver compares the type it gets against these constants.
     */
    public static final int SHOW = baseType();
    public static final int HIDE = baseType();
    LiveGoodsAdapter adapter;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.v_bottom)
    LinearLayout vBottom;
    @BindView(R.id.l2)
    LinearLayout l2;
    private RvAdapter adGoods;
    /**
     * Final, with only its contents changing, so the anonymous adapter always reads the list that
     * updateData last filled.
     */
    private final List<LiveRoomProductsBean.DataBean.ListBean> productList = new ArrayList<>();
    private LiveGoodsDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
    public static LiveGoodsDialog init(FragmentManager fragmentManager) {
        return new LiveGoodsDialog(fragmentManager);
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog t) {
        noUse();
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_dialog_show_items;
    }

    @Override
    protected float setHeightWeight() {
        return 0.6666667f;
    }

    private void noUse() {
        // The row count is fixed here from productList.size(), so updateData must run before the
        // dialog's views are built.
        new RvAdapter(
                rv, R.layout.layout_item_goods_4,
                productList.size()) {
            @Override
            protected void showView(RvHolder holder, int pos) {
                // Skips positions past the current list, e.g. when updateData cuts the list to 2
                // after a count of 4 was taken, positions 2 and 3 are left unbound.
                if (pos >= productList.size()) return;
                LiveRoomProductsBean.DataBean.ListBean d = productList.get(pos);
                holder.loadFilletCenterCropImage(R.id.iv_icon, d.getImage(), 5);
                holder.setText(R.id.tv_content, d.getName());
                holder.setText(R.id.tv_price, d.getMarket_price());
                holder.setItemClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsHelper.launch(getActivity(), d.getId());
                    }
                });
            }

            @Override
            protected void showEmptyDataUi() {
                super.showEmptyDataUi();
                if (baseCallBack != null)
                    baseCallBack.dialogBack(BaseDialog.me(), HIDE, null);
            }

            @Override
            protected void showDataBefore() {
                super.showDataBefore();
                if (baseCallBack != null) {
                    Bundle bundle = new Bundle();
                    // The count goes as text under the key number, e.g. 3 products give "3".
                    bundle.putString("number", "" + productList.size());
                    baseCallBack.dialogBack(BaseDialog.me(), SHOW, bundle);
                }
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager();
            }
        }.show();
    }

    /**
     * Replaces the list contents rather than the reference; with show false the new items are only
     * held until the dialog is next shown.
     */
    public void updateData(List<LiveRoomProductsBean.DataBean.ListBean> list, boolean show) {
        this.productList.clear();
        this.productList.addAll(list);
        if (show) show();
    }

}
