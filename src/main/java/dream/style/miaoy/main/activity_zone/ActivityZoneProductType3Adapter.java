/*
 * Fills rows of one fixed layout, whatever the type argument, with a product's image, name,
 * current price and struck-through market price. GlideUtil loads the image and is given a default
 * category drawable alongside the URL.
 */
package dream.style.miaoy.main.activity_zone;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.util.play.GlideUtil;

public class ActivityZoneProductType3Adapter extends BaseQuickAdapter<ActivityZoneDetailBean.DataBean.ActivityListBean.ListBean, BaseViewHolder> {

    int activityId = 0;
    int display_type = 0;

    public ActivityZoneProductType3Adapter(int type, int activityId) {
        // Every instance uses layout_item_activity_5. The type passed in is only stored.
        super(R.layout.layout_item_activity_5);
        this.activityId = activityId;
        display_type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, ActivityZoneDetailBean.DataBean.ActivityListBean.ListBean item) {
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        GlideUtil.loadPhoto(mContext, iv_icon, item.getImage(), R.drawable.icon_def_cate);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_old_price = holder.getView(R.id.tv_old_price);
        TextView tv_title = holder.getView(R.id.tv_title);

        tv_price.setText("¥" + item.getPrice());
        tv_title.setText(item.getProduct_name());
        tv_old_price.setText("￥" + item.getMarket_price());
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加中间横线
        // Shows the old price in grey, below the current price in visual weight.
        tv_old_price.setTextColor(Color.parseColor("#ff999999"));
    }

}
