/*
 * Lists the members of a team on the agent screen, reading from the list given at construction.
 * Each row shows the member's nickname, phone, level name, registration time and level icon. Rows
 * are striped in two alternating background colours.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MyTeamDetailBean;
import dream.style.miaoy.listener.OnItemClickListener;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

/**
 * 功能：代理商 界面 我的团队 适配
 */
public class MyTeamPersonAdapter extends RecyclerView.Adapter<MyTeamPersonAdapter.ViewHolder> {

    private Context mContext;
    private List<MyTeamDetailBean.DataBean.FirstTeamBean> mDatas;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public MyTeamPersonAdapter(Context context, List<MyTeamDetailBean.DataBean.FirstTeamBean> datas) {

        this.mContext = context;

        this.mDatas = datas;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_team_person, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The other fields are prefixed with an empty string so that non-text values become text.
        // A null value shows as the word null.
        holder.tv_nickname.setText("昵称：" + mDatas.get(position).getNickname());

        holder.tv_phone.setText("" + mDatas.get(position).getMobile());

        holder.tv_level.setText("" + mDatas.get(position).getLevel_name());

        holder.tv_time.setText("" + mDatas.get(position).getReg_time());

        // The level icon loads through GlideUtil, with the default category drawable as the
        // fallback image.
        GlideUtil.loadPhoto(mContext, holder.iv_level, mDatas.get(position).getLevel_icon(), R.drawable.icon_def_cate);

        // Even positions get the light grey colour and odd ones white, so positions 0, 2 and 4 are
        // grey and 1 and 3 are white. Adjacent rows therefore alternate.
        if (position % 2 == 0) {

            holder.content.setBackgroundColor(mContext.getResources().getColor(R.color.f8f8f8));

        } else {

            holder.content.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

    }

    @Override
    public int getItemCount() {
        // Reads the list passed in directly, so that list must not be null. Changes to it appear
        // only after the host notifies the adapter.
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout content;

        TextView tv_nickname, tv_phone, tv_level, tv_time;

        ImageView iv_level;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);

            content = itemView.findViewById(R.id.content);

            tv_nickname = itemView.findViewById(R.id.tv_nickname);

            tv_phone = itemView.findViewById(R.id.tv_phone);

            tv_level = itemView.findViewById(R.id.tv_level);

            tv_time = itemView.findViewById(R.id.tv_time);

            iv_level = itemView.findViewById(R.id.iv_level);
        }
    }
}
