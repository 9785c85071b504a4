/*
 * Binds AccountDetailActivity's header, tab layout and pager fields to the views with matching ids
 * under the window's decor view, and throws if any view is missing or has another type. unbind
 * nulls those fields once; it clears the target reference first, so a second call throws instead
 * of running again.
 */
package dream.style.miaoy.user;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import dream.style.miaoy.R;
import dream.style.miaoy.view.SimpleHeader;

public class AccountDetailActivity_ViewBinding implements Unbinder {
    private AccountDetailActivity target;

    public AccountDetailActivity_ViewBinding(AccountDetailActivity target) {
        // The one-argument form searches the whole window, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public AccountDetailActivity_ViewBinding(AccountDetailActivity target, View source) {
        this.target = target;

        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", SimpleHeader.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AccountDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
