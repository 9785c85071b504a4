/*
 * Binds BigPicsActivity's pager and page-counter fields to the views with those ids, and fails if
 * either is missing or has another type. unbind clears them once and throws on a second call.
 */
package dream.style.miaoy.user;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class BigPicsActivity_ViewBinding implements Unbinder {
    private BigPicsActivity target;

    public BigPicsActivity_ViewBinding(BigPicsActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BigPicsActivity_ViewBinding(BigPicsActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_pic, "field 'mViewPager'", ViewPager.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_pic_number, "field 'mTvNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        BigPicsActivity target = this.target;
        // Guards against a second unbind; the target is nulled before its fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTvNumber = null;
    }
}
