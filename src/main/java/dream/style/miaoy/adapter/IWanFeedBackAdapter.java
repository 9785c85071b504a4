/*
 * Shows feedback image slots. With more than one entry, the last entry is an add-picture slot and
 * the earlier entries are picked images, each with a remove button. With a single entry, that slot
 * shows the upload_prove drawable instead. The button reports the row's current adapter position
 * through OnViewClickListener.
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

public class IWanFeedBackAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public IWanFeedBackAdapter() {
        super(R.layout.item_iwanfeedback);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {

        Button reportItemBt = helper.getView(R.id.report_item_bt);

        // Read once per bind to decide which kind of slot this row is.
        int adapterPosition = helper.getAdapterPosition();
        ImageView reportItemIv = helper.getView(R.id.report_item_iv);
        getData();
        // With a single entry, the row is only a prompt: its string is not drawn and the button is
        // hidden.
        if (getData().size()==1){
            Glide.with(mContext).load("").apply(new RequestOptions().placeholder(R.drawable.upload_prove).error(R.drawable.upload_prove)).into(reportItemIv);
            reportItemBt.setVisibility(View.GONE);
        }else {
                // For a list of three, positions 0 and 1 show their images with a remove button
                // and position 2 shows add_pic_icon. The last entry's string is never drawn.
                if (adapterPosition==getData().size()-1){
                    reportItemBt.setVisibility(View.GONE);
                    Glide.with(mContext).load("").apply(new RequestOptions().placeholder(R.drawable.add_pic_icon).error(R.drawable.add_pic_icon)).into(reportItemIv);
                }else {
                    // Draws the picked image from the item string with a corner value of 5.
                    ImageViewUtils.filletImage(reportItemIv,item,5,mContext);
                    reportItemBt.setVisibility(View.VISIBLE);
                    reportItemBt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onViewClickListener!=null ){
                                // The position is read at tap time rather than bind time, so it
                                // reflects rows removed since the bind.
                                onViewClickListener.onClickItem(helper.getAdapterPosition());
                            }
                        }
                    });
                }

        }

    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
    public interface OnViewClickListener {
        void onClickItem(int position);
    }

}
