/*
 * Looks up six views of a VideoShowActivity by resource id, assigns them straight into the
 * activity's fields, and clears those fields again in unbind. The one-argument constructor
 * searches the activity's whole window and passes it to the two-argument constructor. Each lookup
 * is required, so a missing id or a view of the wrong class fails during construction. unbind
 * works once per binding.
 */
package dream.style.miaoy.main.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class VideoShowActivity_ViewBinding implements Unbinder {
    private VideoShowActivity target;

    public VideoShowActivity_ViewBinding(VideoShowActivity target) {
        // The decor view is the window's root, so every view in the activity's layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    public VideoShowActivity_ViewBinding(VideoShowActivity target, View source) {
        this.target = target;

        target.rvPage2 = Utils.findRequiredViewAsType(source, R.id.rv_page2, "field 'rvPage2'", RecyclerView.class);
        target.srlPage = Utils.findRequiredViewAsType(source, R.id.srl_page, "field 'srlPage'", SmartRefreshLayout.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
        target.iv_love = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'iv_love'", ImageView.class);
        target.product_layout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'product_layout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        VideoShowActivity target = this.target;
        // A second unbind throws IllegalStateException; the target is cleared first so this
        // binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPage2 = null;
        target.srlPage = null;
        target.tv_num = null;
        target.iv_share = null;
        target.iv_love = null;
        target.product_layout = null;
    }
}
