/*
 * Dialog that lists videos, each row showing cover, name, creation time and duration. Callers
 * create it with init and pass data through updateData, which copies the list and can show the
 * dialog at once. convertView then builds the RecyclerView adapter sized to that copy, so data
 * must be set before the dialog is shown.
 */
package dream.style.miaoy.main.live;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.LiveVideoBean;

import java.util.ArrayList;
import java.util.List;

public class LiveVideoDialog extends BaseDialog {
    @BindView(R.id.v_bg_top)
    View vBgTop;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.v_bottom)
    LinearLayout vBottom;
    @BindView(R.id.l2)
    LinearLayout l2;

    /**
     * Private, so instances come only from init.
     */
    private LiveVideoDialog(FragmentManager fm) {
        super(fm);
    }

    public static LiveVideoDialog init(FragmentManager fm) {

        return new LiveVideoDialog(fm);
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {

        // The item count is fixed at the list size when the view is built; a later updateData call
        // does not change the rows already built.
        new RvAdapter(rv, R.layout.layout_item_goods_17, dataList.size()) {
            @Override
            protected void showView(RvHolder holder, int position) {
                // Positions past the end of the list are skipped, so a count larger than the list
                // draws nothing there.
                if (position >= dataList.size()) {
                    return;
                }
                LiveVideoBean.DataBean.ListBean entity = dataList.get(position);
                holder.loadFilletCenterCropImage(R.id.iv_icon, entity.getBasicInfo().getCoverUrl(), 5);
                holder.setText(R.id.tv_content, entity.getBasicInfo().getName());
                holder.setText(R.id.tv_time, getString(R.string.video_time) + entity.getBasicInfo().getCreateTime());
                holder.setText(R.id.tv_time_long, getString(R.string.video_duration) + entity.getBasicInfo().getTimeLong());

                // Two click handlers are set one after the other, and both have empty bodies, so a
                // tap on a row has no effect here.
                holder.setItemClick(view -> {
                });
                holder.setItemClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });

            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager(5);
            }
        }.show();
    }

    @Override
    protected float setHeightWeight() {
        // A height weight of two thirds.
        return 0.6666667f;
    }

    /**
     * Final and filled by copying, so later changes to the caller's list do not reach the dialog.
     */
    private final List<LiveVideoBean.DataBean.ListBean> dataList = new ArrayList<>();

    public void updateData(List<LiveVideoBean.DataBean.ListBean> dataList, boolean isShow) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        // With isShow false, the data is only stored for a later show.
        if (isShow) {
            show();
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_dialog_rv_list;
    }

    private void getData() {

    }

}
