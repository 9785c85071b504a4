/*
 * Renders saved bank cards as 170 dp tall rows. Each row is painted with a left-to-right gradient
 * from the card's own start and end colors and shows the bank name, card number, card type and a
 * circular bank icon. The adapter keeps its own reference to the list given to the base class, so
 * it can find the last row and give it extra space below.
 */
package dream.style.miaoy.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.BankCardListBean;
import dream.style.miaoy.util.play.DisplayUtil;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<BankCardListBean.DataBean, BaseViewHolder> {
    /**
     * The same list object that is passed to the base class. It is used only to find the final
     * position, so it must stay the list the adapter shows.
     */
    private List<BankCardListBean.DataBean> mList;
    public BankCardAdapter(List<BankCardListBean.DataBean> list) {
        super(R.layout.item_bank_card, list);
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListBean.DataBean item) {
        if (item == null) {
            return;
        }

        //背景色
        ImageView bg = helper.getView(R.id.card_bg);
        // Both colors come from the item as strings. Color.parseColor throws
        // IllegalArgumentException for text that is not a valid color, so each card needs two
        // parseable color values.
        int[] aColor = {Color.parseColor(item.getStart_color()), Color.parseColor(item.getEnd_color())};
        GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, aColor);//创建drawable
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            bg.setImageDrawable(grad);
        } else {
            bg.setImageDrawable(grad);
        }


        helper.setText(R.id.tv_bank_name, item.getName());
        helper.setText(R.id.tv_card_no, item.getCard());
        // Card type 1 is labeled a debit card; any other value falls to the credit-card label.
        if (item.getCard_type() == 1) {
            helper.setText(R.id.tv_card_type, mContext.getString(R.string.debit_card));
        } else {
            helper.setText(R.id.tv_card_type, mContext.getString(R.string.credit_card));
        }

        Glide
            .with(mContext)
            .load(item.getIcon())
            .apply(new RequestOptions().circleCrop())
            .into((ImageView) helper.getView(R.id.iv_bank));

        // Layout params are set on every bind because holders are recycled. A holder that once
        // showed the last card must lose its 170 dp bottom margin when it is reused for an earlier
        // row. With three cards, only position 2 gets the margin.
        if(helper.getAdapterPosition()==mList.size()-1){
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,DisplayUtil.dp2px(170));
            layoutParams.setMargins(0,0,0,DisplayUtil.dp2px(170));
            helper.itemView.setLayoutParams(layoutParams);
        }else{
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,DisplayUtil.dp2px(170));
            helper.itemView.setLayoutParams(layoutParams);
        }
    }
}
