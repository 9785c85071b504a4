/*
 * Binds each courier option to a line with its name, bold with a visible tick when selected, and
 * normal with the tick hidden otherwise.
 */
package dream.style.miaoy.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.ExpressListBean;

import java.util.List;

public class DialogExpressAdapter extends BaseQuickAdapter<ExpressListBean, BaseViewHolder> {

    public DialogExpressAdapter(int layoutResId, List<ExpressListBean> data) {
        super(layoutResId, data);
    }

    @SuppressWarnings("checkstyle:Indentation")
    @Override
    protected void convert(BaseViewHolder helper, ExpressListBean item) {
        TextView te = (TextView) helper.getView(R.id.textview);
        helper.setText(R.id.textview, item.getName());
        ImageView iv_select = (ImageView) helper.getView(R.id.iv_select);
        // Made visible first, then the branch below decides. Unselected rows use INVISIBLE rather
        // than GONE, so the tick keeps its space and names stay aligned.
        iv_select.setVisibility(View.VISIBLE);
        if (item.isSelected()) {  //  选中的快递显示勾选
            te.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            iv_select.setVisibility(View.VISIBLE);
        } else {
            te.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            iv_select.setVisibility(View.INVISIBLE);
        }
    }

}
