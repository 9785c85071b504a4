/*
 * Adapter over plain strings for item_member_detail rows. convert binds nothing, so every row
 * looks as its layout inflates it. The adapter holds a check listener that a host can set through
 * setOnViewClickListener.
 */
package dream.style.miaoy.main.assemble.assemblerank.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;

public class MemberDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnViewClickListener onViewClickListener;

    public MemberDetailAdapter() {
        super(R.layout.item_member_detail);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void check();
    }

    @Override
    protected void convert(BaseViewHolder holder, String beans) {
    }
}
