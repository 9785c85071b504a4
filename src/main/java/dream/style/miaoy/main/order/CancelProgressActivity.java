/*
 * Shows a vertical progress timeline with one row per entry of list. initData binds the views,
 * sets the title, fills list with five empty strings and then attaches the adapter. The adapter's
 * row count is the list size, and each row is styled only by its position. The first row hides
 * view_1 and uses the e81758 dot with darker text. The last row hides view_3, and every other row
 * gets the f1f1f1 dot with f999 text. The back bar is the only click handled, and it closes the
 * screen.
 */
package dream.style.miaoy.main.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.util.adapter.BaseViewHolder;
import dream.style.miaoy.util.adapter.ShowBaseAdapter;

import java.util.ArrayList;

public class CancelProgressActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.ll_top_back)
    LinearLayout iv_top_back;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Raw list whose contents are never shown: the adapter reads only its size, so each entry is
     * just one more timeline row.
     */
    ArrayList list = new ArrayList();


    /**
     * 内容的adapter
     */
    private final ShowBaseAdapter contentBaseAdapter = new ShowBaseAdapter() {

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onBindView(BaseViewHolder holder, int position) {
            View view_1 = holder.getView(R.id.view_1);
            ImageView view_2 = (ImageView) holder.getView(R.id.view_2);
            View view_3 = holder.getView(R.id.view_3);
            TextView tv_progress = (TextView) holder.getView(R.id.tv_progress);
            TextView tv_time = (TextView) holder.getView(R.id.tv_time);

            // With the five entries added in initData, row 0 takes this branch, rows 1 to 3 take
            // the middle branch and row 4 takes the last-row branch.
            if(position == 0){
                // 第一个
                view_1.setVisibility(View.GONE);
                view_2.setImageDrawable(getResources().getDrawable(R.drawable.progress_oval_e81758));
                tv_progress.setTextColor(getResources().getColor(R.color.f333));
                tv_time.setTextColor(getResources().getColor(R.color.f666));
            }else if(position == list.size() - 1 && position != 0){
                // 最后一个
                view_2.setImageDrawable(getResources().getDrawable(R.drawable.progress_oval_f1f1f1));
                tv_progress.setTextColor(getResources().getColor(R.color.f999));
                tv_time.setTextColor(getResources().getColor(R.color.f999));
                // Only the last row hides view_3. With a single entry, row 0 takes the first
                // branch instead, so view_3 stays as laid out.
                view_3.setVisibility(View.GONE);
            }else{
                // 中间
                view_2.setImageDrawable(getResources().getDrawable(R.drawable.progress_oval_f1f1f1));
                tv_progress.setTextColor(getResources().getColor(R.color.f999));
                tv_time.setTextColor(getResources().getColor(R.color.f999));
            }
        }

        @Override
        public boolean clickable() {
            return true;
        }

        @Override
        public int getLayoutID(int position) {
            return R.layout.cancel_progress_list_time;
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);

        }
    };












    @Override
    protected int setLayoutId() {
        return R.layout.cancel_progress;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before any bound field is touched below, or iv_top_back, tv_top_title and
        // recyclerView are still null.
        ButterKnife.bind(this);
        tv_top_title.setText(getResources().getString(R.string.cancel_order_jindu));
        iv_top_back.setOnClickListener(this);

        // Five placeholder entries, only to give the timeline five rows.
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is attached after list is filled, so the first layout already counts five
        // rows.
        recyclerView.setAdapter(contentBaseAdapter);
    }


    @Override
    public void onClick(View v) {
        // Only the back bar is registered with this listener, so no other id reaches here.
        switch (v.getId()){
            case R.id.ll_top_back:
                // 返回
                finishAc();
                break;
        }
    }


}
