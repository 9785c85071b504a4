package dream.style.miaoy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.HomeBean;
import dream.style.miaoy.R;
import dream.style.miaoy.listener.OnItemClickListener;
import dream.style.miaoy.login.HelloActivity;
import dream.style.miaoy.main.activity_zone.ActivityZoneActivity;
import dream.style.miaoy.main.circle.MYCircleActivity;
import dream.style.miaoy.main.classification.search.SearchActivity;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.main.home.WebActivity;
import dream.style.miaoy.user.PrivilegeDetailActivity;
import dream.style.club.miaoy.utils.FastClickUtils;
import dream.style.miaoy.util.SPUtils;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.GlideUtil;
import dream.style.miaoy.view.DrawableTextView;

import java.util.List;

/**
 * One row holding three fixed slots filled from banner entries 0, 1 and 2, plus an unread message
 * hint.
 */
public class Home4TabAdapter extends RecyclerView.Adapter<Home4TabAdapter.ViewHolder> {
    private Context mContext;
    private List<HomeBean.DataBean.IndexBannerBean> mDatas;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public Home4TabAdapter(Context context, List<HomeBean.DataBean.IndexBannerBean> list) {
        mContext = context;
        mDatas = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_4_tab, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The unread count is read from preferences on each bind, so the hint follows the value at
        // the time of the last bind.
        int count = (int) SPUtils.get("circle_message_num", 0);
        // The hint icon is drawn at 20 dp by 20 dp.
        holder.tv_msg.setDrawable(0, mContext.getResources().getDrawable(R.drawable.ic_msg_hint), BGABaseAdapterUtil.dp2px(20), BGABaseAdapterUtil.dp2px(20));
        if (count > 0) {
            holder.tv_msg.setText("有未读消息");
            holder.tv_msg.setVisibility(View.VISIBLE);
        } else {
            holder.tv_msg.setText("");
            holder.tv_msg.setVisibility(View.GONE);
        }
        // Slots with no banner entry keep no image, but their click handlers still index that
        // entry.
        if (mDatas.size() > 0) {
            GlideUtil.loadPhoto(mContext, holder.iv_icon, mDatas.get(0).getImage_url());
        }
        if (mDatas.size() > 1) {
            GlideUtil.loadPhoto(mContext, holder.iv_icon1, mDatas.get(1).getImage_url());
        }
        if (mDatas.size() > 2) {
            GlideUtil.loadPhoto(mContext, holder.iv_icon2, mDatas.get(2).getImage_url());
        }
        holder.iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                // Slot 0 does nothing when its product type id is empty, and otherwise opens the
                // circle screen, or the login screen when logged out.
                if (StringUtils.isEmpty(mDatas.get(0).getParam().getProduct_type_id())) {

                } else {
                    if (My.is.login()) {
                        mContext.startActivity(new Intent(mContext, MYCircleActivity.class));
                    } else {
                        mContext.startActivity(new Intent(mContext, HelloActivity.class));
                    }
                }

            }
        });
        holder.iv_icon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                // Slot 1 ignores its banner data and depends only on login state.
                if (My.is.login()) {
                    PrivilegeDetailActivity.newInstance(mContext);
                } else {
                    // The context must be a BaseActivity here, or the cast throws.
                    HelloActivity.launch(((BaseActivity) mContext));
                }
            }
        });
        holder.iv_icon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                // Slot 2 follows the first non-empty param in the order product id, category id,
                // third-party link, product type id. Each numeric id is parsed and throws on
                // non-digits.
                if (!mDatas.get(2).getParam().getProduct_id().equals("")) {
                    GoodsHelper.launch(((BaseActivity) mContext), Integer.valueOf(mDatas.get(2).getParam().getProduct_id()));
                    return;
                }
                if (!mDatas.get(2).getParam().getProduct_cate_id().equals("")) {
                    Intent intent = new Intent(mContext, SearchActivity.class).putExtra("cid", Integer.valueOf(mDatas.get(2).getParam().getProduct_cate_id())).putExtra("flag", 1);
                    mContext.startActivity(intent);
                    return;
                }
                if (!mDatas.get(2).getParam().getThird_part_id().equals("")) {
                    mContext.startActivity(new Intent(mContext, WebActivity.class).putExtra("url", mDatas.get(2).getParam().getThird_part_id()));
                    return;
                }
                if (!TextUtils.isEmpty(mDatas.get(2).getParam().getProduct_type_id())) {
                    mContext.startActivity(new Intent(mContext, ActivityZoneActivity.class).putExtra("type_id", Integer.parseInt(mDatas.get(2).getParam().getProduct_type_id())).putExtra("banner", "").putExtra("title", ""));

                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Always zero or one row, since all entries share a single row.
        return mDatas.size() > 0 ? 1 : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout content_Ll;
        DrawableTextView tv_msg;
        ImageView iv_icon, iv_icon1, iv_icon2;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            iv_icon1 = itemView.findViewById(R.id.iv_icon1);
            iv_icon2 = itemView.findViewById(R.id.iv_icon2);
            tv_msg = itemView.findViewById(R.id.tv_msg);
        }
    }
}
