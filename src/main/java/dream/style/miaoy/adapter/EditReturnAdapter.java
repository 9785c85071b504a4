/*
 * Binds a grid of picture paths for a return request. The last cell is always an add-picture tile,
 * and every earlier cell shows its picture with rounded corners and a delete button. The last
 * entry's own string is never loaded. A delete tap reports the row's position through the
 * listener.
 */
package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.util.play.ImageViewUtils;

public class EditReturnAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnViewClickListener onViewClickListener;

    public EditReturnAdapter() {
        super(R.layout.item_iwanfeedback);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int pos = helper.getAdapterPosition();
        ImageView imageView = helper.getView(R.id.report_item_iv);
        Button button = helper.getView(R.id.report_item_bt);
        //  判断图片张数
        // 只有一项时只显示添加图片按钮，最后一项也是添加按钮
        if (getData().size() == 1) {
            Glide.with(mContext).load(R.drawable.add_pic_icon).apply(new RequestOptions().placeholder(R.drawable.ic_logo_launcher)).into(imageView);
            button.setVisibility(View.GONE);
        } else if (pos == getData().size() - 1) {
            Glide.with(mContext).load(R.drawable.add_pic_icon).apply(new RequestOptions().placeholder(R.drawable.ic_logo_launcher)).into(imageView);
            button.setVisibility(View.GONE);
        } else {
            ImageViewUtils.filletImage(imageView, item, 5, mContext);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onViewClickListener != null) {
                        // The position is read when tapped, not captured at bind time, so it still
                        // points at the right cell after earlier cells are removed.
                        onViewClickListener.onClickItem(helper.getAdapterPosition());
                    }
                }
            });
        }
    }


    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onClickItem(int position);
    }

}
