package dream.style.miaoy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.BankCardListBean;
import dream.style.miaoy.util.view.cardstack.CardStackView;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡层叠列表的卡片：渐变底色、银行图标、银行名、卡类型和卡号。updateData 换数据并重建所有卡片。
 */
public class TestStackAdapter extends CardStackView.Adapter<TestStackAdapter.CardHolder> {
    private final Context mContext;
    private final List<BankCardListBean.DataBean> mData = new ArrayList<>();

    public TestStackAdapter(Context context) {
        mContext = context;
    }

    public void updateData(List<BankCardListBean.DataBean> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public CardHolder onCreateView(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bank_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        BankCardListBean.DataBean item = mData.get(position);
        try {
            int[] colors = {Color.parseColor(item.getStart_color()), Color.parseColor(item.getEnd_color())};
            holder.card_bg.setImageDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors));
        } catch (Exception e) {
            // 颜色缺失或写错时用主题色
            holder.card_bg.setImageDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{mContext.getResources().getColor(R.color.main_color), mContext.getResources().getColor(R.color.f32b70)}));
        }
        holder.tv_bank_name.setText(item.getName());
        holder.tv_card_no.setText(item.getCard());
        holder.tv_card_type.setText(mContext.getString(item.getCard_type() == 1 ? R.string.debit_card : R.string.credit_card));
        Glide.with(mContext).load(item.getIcon()).apply(new RequestOptions().circleCrop()).into(holder.iv_bank);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class CardHolder extends CardStackView.ViewHolder {
        ImageView card_bg, iv_bank;
        TextView tv_bank_name, tv_card_no, tv_card_type;

        CardHolder(View view) {
            super(view);
            card_bg = view.findViewById(R.id.card_bg);
            iv_bank = view.findViewById(R.id.iv_bank);
            tv_bank_name = view.findViewById(R.id.tv_bank_name);
            tv_card_no = view.findViewById(R.id.tv_card_no);
            tv_card_type = view.findViewById(R.id.tv_card_type);
        }
    }
}
