/*
 * Shows the products attached to one video item in a list, under a header giving their count, and
 * opens the detail page of a product when its row is tapped. convertView fills the adapter from
 * listBean's product list. Each tap looks up the same list by row position, so row positions and
 * list positions match.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MiaoYVideoDetailBean;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.main.video.VideoShowProductListAdapter;

public class VideoShowProductDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_top)
    TextView tv_top;
    /**
     * Supplies both the rows and the count; its product list must not be null, since convertView
     * reads its size.
     */
    MiaoYVideoDetailBean.ListBean listBean;

    private OnViewClickListener onViewClickListener;


    public VideoShowProductDialog(FragmentManager manager, MiaoYVideoDetailBean.ListBean listBean) {
        super(manager);
        this.listBean = listBean;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_video_show_product;
    }


    @Override
    public void convertView(RvHolder holder, final BaseDialog dialog) {
        VideoShowProductListAdapter videoShowProductListAdapter = new VideoShowProductListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(videoShowProductListAdapter);
        videoShowProductListAdapter.setNewData(listBean.getProduct_list());

        // The header is the all_good string followed by the count, so a list of 3 products shows
        // that string with 3 appended.
        tv_top.setText(getResources().getString(R.string.all_good) + listBean.getProduct_list().size());
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        videoShowProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The product id passes through Integer.valueOf before GoodsHelper.launch opens
                // the detail screen from the dialog's activity.
                GoodsHelper.launch(getActivity(), Integer.valueOf(listBean.getProduct_list().get(position).getId()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }


    public interface OnViewClickListener {
        void onClickItem();
    }
}
