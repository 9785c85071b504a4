/*
 * Binds each like entry of a circle message list into one row: the liker's avatar, nickname, time
 * and a product picture. BaseQuickAdapter calls convert once per bound item, so the caller's
 * layout must hold tv_name, tv_time, iv_icon and iv_pic, and no comment text is read here.
 */
package dream.style.miaoy.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.CircleMessageListBean;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

public class MessageLikeAdapter extends BaseQuickAdapter<CircleMessageListBean.DataBean.ListBean.LikeBean, BaseViewHolder> {
    public MessageLikeAdapter(int layoutResId, @Nullable List<CircleMessageListBean.DataBean.ListBean.LikeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CircleMessageListBean.DataBean.ListBean.LikeBean item) {
        TextView nickname = helper.getView(R.id.tv_name);
        TextView time = helper.getView(R.id.tv_time);
        ImageView head_pic = helper.getView(R.id.iv_icon);
        ImageView product_image = helper.getView(R.id.iv_pic);
        // The avatar uses the plain loader and the product picture the center-crop one, both given
        // icon_def_cate as their drawable argument.
        GlideUtil.loadPhoto(mContext,
                head_pic,
                item.getHead_pic(), R.drawable.icon_def_cate);
        GlideUtil.loadCenterCropPhoto(mContext,
                product_image,
                item.getProduct_image(), R.drawable.icon_def_cate);
        // Both texts are rewritten on every bind after passing through StringUtils.isEmptyString,
        // so recycled rows show only the current item.
        nickname.setText(StringUtils.isEmptyString(item.getNickname()));
        time.setText(StringUtils.isEmptyString(item.getAdd_time()));
    }
}
