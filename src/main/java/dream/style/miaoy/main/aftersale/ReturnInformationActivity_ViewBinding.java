/*
 * Connects ReturnInformationActivity's six @BindView fields to views by id, checking each view's
 * type and naming the field in the error if one is missing. The one-argument constructor uses the
 * activity window's decor view as the root, so the content view must already be set. unbind sets
 * every bound field to null and releases the activity.
 */
package dream.style.miaoy.main.aftersale;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class ReturnInformationActivity_ViewBinding implements Unbinder
{

    private ReturnInformationActivity target;

    public ReturnInformationActivity_ViewBinding(ReturnInformationActivity target)
    {
        // The decor view holds the whole window, so every id in the activity's layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    public ReturnInformationActivity_ViewBinding(ReturnInformationActivity target, View source)
    {
        this.target = target;

        target.iv_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'iv_top_back'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.tv_waybill_number = Utils.findRequiredViewAsType(source, R.id.tv_waybill_number, "field 'tv_waybill_number'", TextView.class);
        target.iv_copy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'iv_copy'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_shipper_name = Utils.findRequiredViewAsType(source, R.id.tv_shipper_name, "field 'tv_shipper_name'", TextView.class);
    }

    @Override
    public void unbind()
    {
        ReturnInformationActivity target = this.target;
        // Binding can be cleared only once; a second unbind call throws because target is already
        // null.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.iv_top_back = null;
        target.tv_top_title = null;
        target.tv_waybill_number = null;
        target.iv_copy = null;
        target.recyclerView = null;
        target.tv_shipper_name = null;
    }
}
