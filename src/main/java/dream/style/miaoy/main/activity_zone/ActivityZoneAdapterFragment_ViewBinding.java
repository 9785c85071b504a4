/*
 * Copies the views that an ActivityZoneAdapterFragment shows onto its fields, and later releases
 * them. The views come in three matching groups, "one", "two" and "three". Each group has an icon
 * ImageView, a name TextView, three title TextViews and a LinearLayout container. The constructor
 * must run once the fragment's view exists, and unbind must run once after that view is no longer
 * used.
 */
package dream.style.miaoy.main.activity_zone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class ActivityZoneAdapterFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views. It is null after unbind, and unbind relies on that to
     * refuse a second call.
     */
    private ActivityZoneAdapterFragment target;

    /**
     * Looks up each of the eighteen views under source by its id and casts it to the field's type.
     * Butter Knife's findRequiredViewAsType throws if an id is absent or the view has another
     * type, and its error message names the field in the quoted description, so a layout change
     * that drops one of these ids fails right here.
     */
    public ActivityZoneAdapterFragment_ViewBinding(ActivityZoneAdapterFragment target, View source) {
        this.target = target;

        target.iv_icon_one = Utils.findRequiredViewAsType(source, R.id.iv_icon_one, "field 'iv_icon_one'", ImageView.class);
        target.tv_name_one = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tv_name_one'", TextView.class);
        target.tv_title1_one = Utils.findRequiredViewAsType(source, R.id.tv_title1_one, "field 'tv_title1_one'", TextView.class);
        target.tv_title2_one = Utils.findRequiredViewAsType(source, R.id.tv_title2_one, "field 'tv_title2_one'", TextView.class);
        target.tv_title3_one = Utils.findRequiredViewAsType(source, R.id.tv_title3_one, "field 'tv_title3_one'", TextView.class);
        target.iv_icon_two = Utils.findRequiredViewAsType(source, R.id.iv_icon_two, "field 'iv_icon_two'", ImageView.class);
        target.tv_name_two = Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tv_name_two'", TextView.class);
        target.tv_title1_two = Utils.findRequiredViewAsType(source, R.id.tv_title1_two, "field 'tv_title1_two'", TextView.class);
        target.tv_title2_two = Utils.findRequiredViewAsType(source, R.id.tv_title2_two, "field 'tv_title2_two'", TextView.class);
        target.tv_title3_two = Utils.findRequiredViewAsType(source, R.id.tv_title3_two, "field 'tv_title3_two'", TextView.class);
        target.iv_icon_three = Utils.findRequiredViewAsType(source, R.id.iv_icon_three, "field 'iv_icon_three'", ImageView.class);
        target.tv_name_three = Utils.findRequiredViewAsType(source, R.id.tv_name_three, "field 'tv_name_three'", TextView.class);
        target.tv_title1_three = Utils.findRequiredViewAsType(source, R.id.tv_title1_three, "field 'tv_title1_three'", TextView.class);
        target.tv_title2_three = Utils.findRequiredViewAsType(source, R.id.tv_title2_three, "field 'tv_title2_three'", TextView.class);
        target.tv_title3_three = Utils.findRequiredViewAsType(source, R.id.tv_title3_three, "field 'tv_title3_three'", TextView.class);
        target.layout_one = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layout_one'", LinearLayout.class);
        target.layout_two = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layout_two'", LinearLayout.class);
        target.layout_three = Utils.findRequiredViewAsType(source, R.id.layout_three, "field 'layout_three'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local and clears the field before releasing views, so any later
        // unbind call sees null and throws instead of clearing twice.
        ActivityZoneAdapterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field keeps the fragment from holding on to views of a layout that has
        // been torn down.
        target.iv_icon_one = null;
        target.tv_name_one = null;
        target.tv_title1_one = null;
        target.tv_title2_one = null;
        target.tv_title3_one = null;
        target.iv_icon_two = null;
        target.tv_name_two = null;
        target.tv_title1_two = null;
        target.tv_title2_two = null;
        target.tv_title3_two = null;
        target.iv_icon_three = null;
        target.tv_name_three = null;
        target.tv_title1_three = null;
        target.tv_title2_three = null;
        target.tv_title3_three = null;
        target.layout_one = null;
        target.layout_two = null;
        target.layout_three = null;
    }
}
