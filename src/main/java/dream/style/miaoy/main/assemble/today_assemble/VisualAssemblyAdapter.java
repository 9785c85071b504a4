/*
 * Binds each group-product item into item_visual_assembly: a rounded image, the name, the group
 * price, the participant count, a sold-percent bar and a buy button. The flag given at
 * construction sets the member label, its gradient background, and whether the third line shows
 * the preferential price ("normal") or the pv value ("pv" and "enterprise"). Percent_sold is read
 * as a number followed by a percent sign, and 100 or more switches the row to its sold-out look.
 */
package dream.style.miaoy.main.assemble.today_assemble;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.view.GlideRoundCornersTrans;
import dream.style.club.miaoy.view.LinProBar;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.GroupProductListBean;

public class VisualAssemblyAdapter extends BaseQuickAdapter<GroupProductListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Fixed for the whole adapter; a value that matches no case leaves the type label and the
     * third line as the layout defines them.
     */
    String flag;

    public VisualAssemblyAdapter(String flag) {
        super(R.layout.item_visual_assembly);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupProductListBean.DataBean.ListBean item) {

        TextView type = helper.getView(R.id.type);
        ImageView iv_image = helper.getView(R.id.iv_image);


        // Builds a new transform for each bind, with radius 10.0F on all four corners, and applies
        // it to the bitmap load.
        final GlideRoundCornersTrans roundCornersTran = new GlideRoundCornersTrans(mContext, 10.0F);
        roundCornersTran.setNeedCorner(true, true, true, true);

        Glide.with(mContext)
                .asBitmap()
                .load(item.getImage())
                .apply(RequestOptions.bitmapTransform(roundCornersTran))
                .into(iv_image);

        helper.setText(R.id.tv_product_name, item.getProduct_name());
        TextView tv_title1 = ((TextView) helper.getView(R.id.tv_title1));
        TextView tv_title2 = ((TextView) helper.getView(R.id.tv_title2));
        TextView tv_title3 = ((TextView) helper.getView(R.id.tv_title3));
        TextView tv_qiang = ((TextView) helper.getView(R.id.tv_qiang));

        // A switch on a String compares with equals, so flag must not be null or this throws
        // NullPointerException.
        switch (flag) {
            case "normal":
                tv_title3.setText(mContext.getResources().getString(R.string.subsidies) + "￥" + item.getPreferential_price());
                type.setBackgroundResource(R.drawable.jianbian_visualassembly_normal);
                type.setText("普通会员");

                break;
            case "pv":
                tv_title3.setText(mContext.getResources().getString(R.string.integral) + "￥" + item.getPv());
                type.setBackgroundResource(R.drawable.jianbian_visualassembly_gold_card);
                type.setText("金卡会员");
                break;
            case "enterprise":
                tv_title3.setText(mContext.getResources().getString(R.string.integral) + "￥" + item.getPv());
                type.setBackgroundResource(R.drawable.jianbian_visualassembly_business);
                type.setText("企业会员");
                break;

        }

        tv_title2.setText("￥" + item.getGp_price());


        // Joins R.string.have, the participant count, R.string.people and R.string.offered with no
        // separators.
        tv_title1.setText(mContext.getResources().getString(R.string.have) + item.getParticipant_num() +
                mContext.getResources().getString(R.string.people) + mContext.getResources().getString(R.string.offered));


        LinProBar linProBar = ((LinProBar) helper.getView(R.id.lpb));

            // The calls are chained, so each LinProBar setter returns the bar; the fill is
            // rgb(232, 23, 88) over the My.color.bg_progress background.
            linProBar.setProgressBackgroundColor(My.color.bg_progress).
                setProgressBarColor(Color.rgb(232, 23, 88)).
                setBackgroundResource(R.drawable.bg_progress_r2);


        String percent = item.getPercent_sold();

        //将“70%”以“%”为分割符转化为String数组，抽取其中的“70”用于更新进度（linProBar.updateProgress）
        String s[] = percent.split("%");

        // E.g. "70%" splits to ["70"] and gives 70, while "100%" gives 100 and takes the sold-out
        // branch; text with anything but digits before the sign, such as "70.5%", makes
        // Integer.valueOf throw NumberFormatException.
        int finalCount = Integer.valueOf(s[0]);

        linProBar.updateProgress(finalCount);


        // At 100 or above, the status text and the button both show sold_out, and the button gets
        // bg_r20_f99999.
        if (finalCount >= 100) {
            helper.setText(R.id.tv_process, R.string.sold_out);

            tv_qiang.setBackgroundResource(R.drawable.bg_r20_f99999);
            tv_qiang.setText(mContext.getResources().getString(R.string.sold_out));
        } else {
            // Below 100, the status is R.string.sold followed by the percent text and a percent
            // sign, and the button gets bg_r20_e8 with the buy label.
            helper.setText(R.id.tv_process, mContext.getString(R.string.sold) + percent + "%");
            tv_qiang.setBackgroundResource(R.drawable.bg_r20_e8);
            tv_qiang.setText("马上抢");

        }

    }
}
