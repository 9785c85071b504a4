/*
 * Lists stored contact people in a dialog with real name, ID number and a default badge, and
 * passes the whole entry to the listener set by setOnViewClickListener when the edit label is
 * tapped.
 */
package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.PersonListBean;

public class SelectContactDialogAdapter extends BaseQuickAdapter<PersonListBean.DataBean, BaseViewHolder> {
    private OnViewClickListener onViewClickListener;

    public SelectContactDialogAdapter() {
        super(R.layout.layout_item_constant_info_main);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonListBean.DataBean item) {
        helper.setText(R.id.tv_user_name, item.getReal_name());
        helper.setText(R.id.tv_identity_code, item.getIdcard());
        TextView tvDefault = helper.getView(R.id.tv_default);
        // Any is_default other than 0 shows the badge; both branches set visibility, so a recycled
        // row never keeps a stale badge.
        if (item.getIs_default() == 0) {
            tvDefault.setVisibility(View.GONE);
        } else {
            tvDefault.setVisibility(View.VISIBLE);
        }
        helper.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets rows bind and be tapped before a listener is attached.
                if (onViewClickListener != null) {
                    onViewClickListener.onClickItem(item);
                }
            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onClickItem(PersonListBean.DataBean item);
    }
}
