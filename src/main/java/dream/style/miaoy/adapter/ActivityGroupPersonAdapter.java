package dream.style.miaoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.ActivityGroupBean;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

/**
 * 已参团用户的圆形头像（六列网格）。列表按引用持有。
 */
public class ActivityGroupPersonAdapter extends RecyclerView.Adapter<ActivityGroupPersonAdapter.ViewHolder> {
    private Context mContext;
    private List<ActivityGroupBean.DataBean.HundredListBean.PicBean> mDatas;

    public ActivityGroupPersonAdapter(Context context, List<ActivityGroupBean.DataBean.HundredListBean.PicBean> list) {
        mContext = context;
        mDatas = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_group_person, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideUtil.loadCirclePhoto(mContext, holder.head_iv, mDatas.get(position).getHead_pic(), R.drawable.ic_default_portrait);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;

        public ViewHolder(View view) {
            super(view);
            head_iv = view.findViewById(R.id.head_iv);
        }
    }
}
