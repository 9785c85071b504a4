/*
 * Fills each leaderboard row with a medal background for the first three positions, plus the
 * member's nickname, id and money. A check label's visibility depends on the flag given at
 * construction. When flag is 2, the label is shown, and a tap passes the row's position to the
 * listener set through setOnViewClickListener. A tap before any listener is set does nothing,
 * because a null listener is skipped.
 */
package dream.style.miaoy.main.assemble.assemblerank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MemberLeaderboardBean;

public class AssembleCommonRankAdapter extends BaseQuickAdapter<MemberLeaderboardBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * A value of 1 hides the check label and 2 shows it. Any other value leaves the label however
     * the layout or a recycled row left it.
     */
    int flag = 0;
    private OnViewClickListener onViewClickListener;

    public AssembleCommonRankAdapter(int flag) {
        super(R.layout.item_assemble_common_rank);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberLeaderboardBean.DataBean.ListBean bean) {

        ImageView imageView = holder.getView(R.id.image);
        imageView.setVisibility(View.VISIBLE);
        // Resource 0 removes any background, so a recycled holder that last showed a medal starts
        // blank before the position checks run.
        imageView.setBackgroundResource(0);

        // Rows 0 to 2 get medal backgrounds; other rows have the background cleared above so a
        // recycled view shows no medal.
        if (holder.getAdapterPosition() == 0) {
            imageView.setBackgroundResource(R.drawable.icon_gold_medal);
        }

        if (holder.getAdapterPosition() == 1) {
            imageView.setBackgroundResource(R.drawable.icon_silver_medal);
        }

        if (holder.getAdapterPosition() == 2) {
            imageView.setBackgroundResource(R.drawable.icon_copper_medal);
        }

        TextView tv_ta_community = holder.getView(R.id.tv_ta_community);

        if (flag == 1) {
            tv_ta_community.setVisibility(View.GONE);
        } else if (flag == 2) {
            tv_ta_community.setVisibility(View.VISIBLE);
            tv_ta_community.setTextColor(mContext.getColor(R.color.e81758));
            tv_ta_community.setText(mContext.getResources().getString(R.string.check));
            // A new listener replaces the old one on each bind. It reads getAdapterPosition when
            // tapped, not when bound, so a row that has since moved reports where it is now.
            tv_ta_community.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onViewClickListener != null) {
                        onViewClickListener.check(holder.getAdapterPosition());
                    }
                }
            });
        }

        holder.setText(R.id.tv_name, bean.getNickname());

        // Concatenating with a string turns the numeric id into text before it is shown.
        holder.setText(R.id.tv_id, bean.getId() + "");

        holder.setText(R.id.tv_money, bean.getMoney());
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * The position is the adapter index at tap time. RecyclerView gives -1 while the row is being
     * removed.
     */
    public interface OnViewClickListener {
        void check(int position);
    }
}
