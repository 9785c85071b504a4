/*
 * Shows a list of article entries as rows, each with its title and a picture that Glide loads into
 * the row's image view. The quick adapter base class calls convert once for each row it binds,
 * passing the entry at that position.
 */
package dream.style.miaoy.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.ArticleListBean;
import dream.style.miaoy.util.play.DisplayUtil;

import java.util.List;

/**
 * 超值子标签
 */
public class ArticleSubAdapter extends BaseQuickAdapter<ArticleListBean.DataBean.ListBeanX.ListBean, BaseViewHolder> {

    public ArticleSubAdapter(List<ArticleListBean.DataBean.ListBeanX.ListBean> list) {
        super(R.layout.item_article_sub, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListBean.DataBean.ListBeanX.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());

        // Glide loads the image asynchronously and applies a rounded-corner transform whose radius
        // is 4 dp, converted to pixels by DisplayUtil.dp2px.
        Glide
            .with(mContext)
            .load(item.getImage())
            .apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dp2px(4))))
            .into((ImageView) helper.getView(R.id.iv_pic));
    }
}
