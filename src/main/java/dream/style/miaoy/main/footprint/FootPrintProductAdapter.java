/*
 * Shows one footprint product: a rounded image, the name, the price, the growth value and a
 * selection icon. The icon is visible only while FootPrintActivity.flag_manager is non-zero, and
 * it reflects item.isChoose(). A tap reports the opposite state and the id to the listener but
 * does not change the item, so the caller must update the bean and redraw the list before the icon
 * changes.
 */
package dream.style.miaoy.main.footprint;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.main.footprint.bean.MyFootPrintProductBean;
import dream.style.miaoy.util.play.ImageViewUtils;

public class FootPrintProductAdapter extends BaseQuickAdapter<MyFootPrintProductBean, BaseViewHolder> {

    public FootPrintProductAdapter() {
        super(R.layout.item_footprint_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFootPrintProductBean item) {
        ImageView image = helper.getView(R.id.iv_image);
        ImageViewUtils.filletImage(image,item.getImage(),5,mContext);

        ImageView check = helper.getView(R.id.iv_select);
        // flag_manager is a static field read only at bind time, so rows already on screen change
        // visibility only after they are bound again.
        if (FootPrintActivity.flag_manager==0){
            check.setVisibility(View.GONE);

        }else {
            check.setVisibility(View.VISIBLE);
        }

        // Both branches set a background, so a recycled view never keeps the previous item's icon.
        if (item.isChoose()) {
            check.setBackgroundResource(R.drawable.icon_select_fontprint);
        }else {
            check.setBackgroundResource(R.drawable.ic_is_kong);
        }
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null){
                    // For an unchosen item with id 7, this calls selectProduct(true, 7).
                    onViewClickListener.selectProduct(!item.isChoose(),item.getId());
                }
            }
        });

        helper.setText(R.id.tv_product_name,item.getName());
        helper.setText(R.id.tv_price,"￥"+item.getPrice());
        // The growth-value label, then "+", then pv; a pv of 20 gives the label followed by "+20".
        helper.setText(R.id.tv_pv,mContext.getResources().getString(R.string.growth_value)+"+"+item.getPv());
    }

    private OnViewClickListener onViewClickListener;
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener{
        void selectProduct(boolean choose,int id);
    }
}
