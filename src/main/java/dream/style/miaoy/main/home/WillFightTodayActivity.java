/*
 * Shows a screen titled will_fight_today with a vertical list whose row count is the size of the
 * list from My.test.getListString. The @BindView fields are filled by
 * WillFightTodayActivity_ViewBinding. An anonymous RvAdapter inflates layout_item_goods_6 for each
 * row, takes its layout manager from verticalLinearManager, and is started with show().
 */
package dream.style.miaoy.main.home;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.miaoy.R;

import java.util.List;

public class WillFightTodayActivity extends BaseActivity {
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_will_fight_today;
    }

    /**
     * Held here only so that its size can set the adapter's row count.
     */
    private List<String> list;

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.will_fight_today);
        list = My.test.getListString("你好");
        new RvAdapter(rv, R.layout.layout_item_goods_6,list.size()) {

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager();
            }

            @Override
            protected void showView(RvHolder holder, int position) {
                holder.setViewOnclickListener(R.id.tv_book_now, view -> {
                });
            }
        }.show();
    }
}
