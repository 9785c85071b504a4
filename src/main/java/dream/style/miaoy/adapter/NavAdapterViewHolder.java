/*
 * Binds one home-page category cell for a transformers layout, showing the category name and its
 * icon.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaaach.transformerslayout.holder.Holder;

import dream.style.club.miaoy.data.HomeBean;
import dream.style.miaoy.R;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

/**
 * 主页分类适配
 */
public class NavAdapterViewHolder extends Holder<HomeBean.DataBean.ProductCateBean> {

    private ImageView icon;
    private TextView text;
    private Context mContext;

    /**
     * Keeps the context passed in here and uses it for image loading, rather than the context
     * onBind receives.
     */
    NavAdapterViewHolder(Context mContext, View itemView) {
        super(itemView);
        this.mContext = mContext;
    }

    @Override
    protected void initView(View itemView) {
        icon = (ImageView) itemView.findViewById(R.id.iv_menu_icon);
        text = (TextView) itemView.findViewById(R.id.tv_menu_text);
    }

    @Override
    public void onBind(Context context, List<HomeBean.DataBean.ProductCateBean> datas, HomeBean.DataBean.ProductCateBean data, int position) {
        // A null item leaves the cell as it was and loads nothing.
        if (data == null) {
            return;
        }

        text.setText(data.getName());
        // The icon comes from the list entry at position, not from data, so the list and the
        // position must point to the same category.
        GlideUtil.loadPhoto(mContext,icon,datas.get(position).getIcon(),R.drawable.icon_def_cate);

    }
}
