/*
 * Lists bank cards for choosing one. Each row shows the bank name, a shortened card number, a
 * circular icon and a radio image that reflects the item's select flag. Tapping the radio forwards
 * to the row's own click.
 */
package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.BankCardListBean;

/**
 * 选择银行卡
 */
public class ChooseBankCardAdapter extends BaseQuickAdapter<BankCardListBean.DataBean, BaseViewHolder> {

    public ChooseBankCardAdapter() {
        super(R.layout.item_choose_bank_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListBean.DataBean item) {
        if (item == null) {
            return;
        }

        // substring(4) drops the first four characters and keeps the rest, so a twelve-character
        // card string shows its last eight. A card string shorter than four characters throws
        // StringIndexOutOfBoundsException, so card text must hold at least four characters.
        helper.setText(R.id.tv_bank_name, item.getName() + "(" + item.getCard().substring(4)+ ")");
        Glide
            .with(mContext)
            .load(item.getIcon())
            .apply(new RequestOptions().circleCrop())
            .into((ImageView) helper.getView(R.id.iv_bank));

        ImageView rb = helper.getView(R.id.rb);
        // A select value of 0 shows the empty radio, and any other value shows the chosen one. The
        // image is set on every bind so that recycled rows never keep an old state.
        if(item.getSelect()==0){
            rb.setImageResource(R.drawable.not_choose_bank);
        }else{
            rb.setImageResource(R.drawable.choose_bank);
        }
        rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the radio picks the card as a tap on its row does: the screen's item
                // listener clears the others, takes this card and redraws every row.
                helper.itemView.performClick();
            }
        });
    }
}
