/*
 * Lists plain strings in a dialog and shows a check icon only on the row whose adapter position
 * equals the static index.
 */
package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;

public class MyTeamDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Static, so every instance shares one selected position. It starts at 0, which selects the
     * first row.
     */
    public static int index = 0;

    public MyTeamDialogAdapter() {
        super(R.layout.layout_team_dialog_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setText(R.id.name, s);
        ImageView imageView = helper.getView(R.id.iv);
        if (helper.getAdapterPosition() == index) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
