/*
 * Ties the fragment's srl and rv fields to views found by id under the given source view, and
 * nulls them on unbind, which is allowed once only.
 */
package dream.style.miaoy.user.com.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class PersonalCenterCouponFragment_ViewBinding implements Unbinder {
    private PersonalCenterCouponFragment target;

    public PersonalCenterCouponFragment_ViewBinding(PersonalCenterCouponFragment target, View source) {
        this.target = target;

        // A missing view, or one of another type, makes the lookup throw.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PersonalCenterCouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These nulled fields are what the fragment's request callback checks to tell that its
        // view is gone.
        target.srl = null;
        target.rv = null;
    }
}
