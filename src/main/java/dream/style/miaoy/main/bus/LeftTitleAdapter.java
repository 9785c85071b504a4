/*
 * Draws one section title row for the dashboard fragment: a string-resource title and, when asked,
 * a "more" pill. Which action the pill gets depends on its text id. R.string.more opens the team
 * screen, while R.string.share creates the host's WeChat share dialog on first use, stores it in
 * host.dialog and later calls host.share. Sharing reads the host's fm field, so that field has to
 * be set before a share click.
 */
package dream.style.miaoy.main.bus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;

import dream.style.club.miaoy.ad.DvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.miaoy.R;
import dream.style.miaoy.dialog.ShareToWeChatDialog;

class LeftTitleAdapter extends DvAdapter {
    /**
     * String resource shown as the title; the fragment also uses it as the section key.
     */
    final int strId;
    final BusinessSchoolFragment host;
    final boolean showMore;
    final int moreId;

    LeftTitleAdapter(BusinessSchoolFragment host, int layout, int arrSize, int titleId, boolean showMore, int moreTextId) {
        // arrSize becomes the row count; the fragment passes 1.
        super(layout, arrSize);
        this.strId = titleId;
        this.host = host;
        this.showMore = showMore;
        this.moreId = moreTextId;
    }

    @Override
    public LayoutHelper setLayoutHelper() {
        return getSingleLayoutHelperDefaultHor(15, 10);
    }

    @Override
    protected void showView(RvHolder holder, int position) {
        // The title is set on every bind, so recycled rows show the right text.
        holder.setText(R.id.tv_left_title, strId);
        // With showMore, tv_more1 is styled as a white-text pill on bg_r2_main1 and tv_more2 is
        // hidden; otherwise the whole more area is hidden.
        if (this.showMore) {
            LinearLayout ll_more = holder.get(R.id.ll_more);
            ll_more.setVisibility(View.VISIBLE);
            TextView tv_more1 = holder.get(R.id.tv_more1);
            tv_more1.setText(this.moreId);
            tv_more1.setTextSize(10);
            tv_more1.setTextColor(0xffffffff);
            tv_more1.setBackgroundResource(R.drawable.bg_r2_main1);
            holder.gone(R.id.tv_more2);
            // The click action depends on moreId; an id other than more or share shows the pill
            // with no click listener.
            if (this.moreId == R.string.more) {
                // The padding values are in raw pixels, not dp.
                tv_more1.setPadding(20, 10, 20, 10);
                ll_more.setOnClickListener((v) -> {
                    host.startActivity(host.myIntent(MyTeamActivity.class).putExtra("group_id", 0));
                });
            } else if (this.moreId == R.string.share) {
                ll_more.setOnClickListener((v) -> {
                    // The dialog is built once and kept on the host, so later taps reuse it along
                    // with its listener.
                    if (host.dialog == null) {
                        host.dialog = ShareToWeChatDialog.init(host.fm).setListener(new ShareToWeChatDialog.WxListener() {
                            @Override
                            public void shareToWxFriends(boolean isFriends) {
                                host.share(isFriends);
                            }
                        });
                    }
                    host.dialog.show();
                });
            }
        } else {
            holder.gone(R.id.ll_more);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }
}
