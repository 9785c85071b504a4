/*
 * Ties PersonalCenterCouponActivity's annotated view fields to the views with matching ids, and
 * clears them again on unbind. Binding happens in a constructor, and unbind reverses it once only.
 */
package dream.style.miaoy.user.com.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class PersonalCenterCouponActivity_ViewBinding implements Unbinder {
    private PersonalCenterCouponActivity target;

    /**
     * With no source view given, the search runs over the activity's whole window, starting from
     * its decor view.
     */
    public PersonalCenterCouponActivity_ViewBinding(PersonalCenterCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalCenterCouponActivity_ViewBinding(PersonalCenterCouponActivity target, View source) {
        this.target = target;

        // Each lookup throws if no view with that id exists or it has another type; the quoted
        // field name is what the error reports.
        target.layout_one = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layout_one'", LinearLayout.class);
        target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
        target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
        target.layout_two = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layout_two'", LinearLayout.class);
        target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
        target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
        target.layout_three = Utils.findRequiredViewAsType(source, R.id.layout_three, "field 'layout_three'", LinearLayout.class);
        target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
        target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PersonalCenterCouponActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means this object no longer holds the activity once
        // unbinding starts.
        this.target = null;

        // After this, the activity's view fields are null and must not be touched by late
        // callbacks.
        target.layout_one = null;
        target.tv_one = null;
        target.iv_one = null;
        target.layout_two = null;
        target.tv_two = null;
        target.iv_two = null;
        target.layout_three = null;
        target.tv_three = null;
        target.iv_three = null;
        target.viewpager = null;
    }
}
