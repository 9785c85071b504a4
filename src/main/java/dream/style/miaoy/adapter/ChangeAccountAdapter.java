/*
 * Lists saved accounts for switching, followed by one footer row with a login button. The adapter
 * reports one more item than the list holds. The last position is the footer, and every earlier
 * position maps to the list entry at the same index. Row taps, delete-button taps and the footer
 * button all go to one optional listener defined below, which receives the bound position for the
 * first two.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.ChangeAccountListBean;
import dream.style.miaoy.util.play.GlideUtil;
import dream.style.miaoy.util.view.SwipeItemLayout;

import java.util.List;

public class ChangeAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ChangeAccountListBean.DataBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    /**
     * View-type codes. onCreateViewHolder picks the layout from them, and onBindViewHolder tells
     * the two kinds apart by holder class.
     */
    private static final int ITEM_TYPE_CONTENT = 1;
    private static final int ITEM_TYPE_BOTTOM = 0;

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index size, one past the last entry. With two accounts, positions 0
        // and 1 are content and 2 is the footer. An empty list yields only the footer.
        if (position == mDatas.size()) {
            return ITEM_TYPE_BOTTOM;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public ChangeAccountAdapter(Context context, List<ChangeAccountListBean.DataBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_BOTTOM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_change_account_bottom, parent, false);
            RecyclerView.ViewHolder bottomHolder = new BottomHolder(view);
            return bottomHolder;
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_change_account, parent, false);
            RecyclerView.ViewHolder holder = new ViewHolder(view);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only content holders read the list, so the footer position never indexes past its end.
        if (holder instanceof ViewHolder) {
            final ChangeAccountListBean.DataBean bean = mDatas.get(position);
            ViewHolder myViewHolder = (ViewHolder) holder;
            // Both handlers capture this bind's position, so the listener gets the index the row
            // had when it was last bound.
            myViewHolder.content_Rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemContentClick(position);
                    }
                }
            });
            myViewHolder.btn_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemDeleteClick(position);
                    }
                }
            });
            GlideUtil.loadCirclePhoto(mContext, myViewHolder.iv_icon, bean.getHead_pic(), R.drawable.ic_default_portrait);
            myViewHolder.phone_tv.setText(bean.getUser_code_dw());
            // The check mark shows only when is_login is 1; any other value hides it.
            myViewHolder.check_iv.setVisibility(bean.getIs_login() == 1 ? View.VISIBLE : View.GONE);
        } else {
            // Any holder that is not a content holder is treated as the footer. The cast holds
            // because those are the only two kinds onCreateViewHolder creates.
            BottomHolder bottomHolder = (BottomHolder) holder;
            bottomHolder.change_account_login_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onButtonClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer row, which exists even when the list is empty.
        return mDatas.size() + 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        SwipeItemLayout item_layout;
        RelativeLayout content_Rl;
        ImageView iv_icon, check_iv;
        TextView phone_tv;
        Button btn_remove;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_icon = itemView.findViewById(R.id.iv_leader);
            check_iv = itemView.findViewById(R.id.check_iv);
            phone_tv = itemView.findViewById(R.id.phone_tv);

            content_Rl = itemView.findViewById(R.id.content_Rl);
            item_layout = itemView.findViewById(R.id.item_layout);
            btn_remove = itemView.findViewById(R.id.btn_remove);
        }
    }

    class BottomHolder extends RecyclerView.ViewHolder {
        TextView change_account_login_tv;

        public BottomHolder(View itemView) {
            super(itemView);

            change_account_login_tv = itemView.findViewById(R.id.change_account_login_tv);
        }
    }

    /**
     * Callbacks for the screen that hosts the list. The two position arguments are indexes into
     * the account list; the footer position is never passed, since the footer only calls
     * onButtonClick.
     */
    public interface OnItemClickListener {
        void onItemContentClick(int position);

        void onItemDeleteClick(int position);

        void onButtonClick();
    }
}
