/*
 * Binds the nine annotated view fields of MyMeiMeiDouActivity to views found under a root view,
 * and clears them again on unbind. The one-argument constructor uses the activity's decor view as
 * that root. findRequiredViewAsType throws an exception naming the field if an id is missing or
 * the view has the wrong type.
 */
package dream.style.miaoy.user.meimeidou;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

/**
 * 美美豆账单
 */

public class MyMeiMeiDouActivity_ViewBinding implements Unbinder {
    private MyMeiMeiDouActivity target;

    public MyMeiMeiDouActivity_ViewBinding(MyMeiMeiDouActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyMeiMeiDouActivity_ViewBinding(MyMeiMeiDouActivity target, View source) {
        this.target = target;

        // Each id and type here matches one @BindView field in the activity; a field added there
        // needs a line here and one in unbind.
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tv_nodata_title = Utils.findRequiredViewAsType(source, R.id.tv_nodata_title, "field 'tv_nodata_title'", TextView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", LinearLayout.class);
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
        target.tv_expenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tv_expenditure'", TextView.class);
        target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    }

    @Override
    public void unbind() {
        MyMeiMeiDouActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind hits this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views; each field is set again
        // only by a new binding.
        target.tv_type = null;
        target.tv_time = null;
        target.recyclerview = null;
        target.tv_nodata_title = null;
        target.srl = null;
        target.nodata_layout = null;
        target.tv_balance = null;
        target.tv_expenditure = null;
        target.tv_income = null;
    }
}
