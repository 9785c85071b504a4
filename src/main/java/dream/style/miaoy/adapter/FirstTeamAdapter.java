/*
 * Lists team members as plain text rows showing nickname, mobile number and registration time,
 * each taken straight from the bean.
 */
package dream.style.miaoy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.FirstTeamBean;

public class FirstTeamAdapter extends BaseQuickAdapter<FirstTeamBean, BaseViewHolder> {


    public FirstTeamAdapter() {
        super(R.layout.simple_item_team);
    }

    @Override
    protected void convert(BaseViewHolder helper, FirstTeamBean item) {

        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_tel,item.getMobile());
        helper.setText(R.id.tv_reg_time,item.getReg_time());
    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Callbacks for tapping and deleting a row, each given the row position.
     */
    public interface OnViewClickListener {
        void onClickItem(int position);
        void deleteItem(int position);
    }
}
