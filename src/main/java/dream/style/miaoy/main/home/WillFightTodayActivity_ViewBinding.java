/*
 * Butter Knife binding for WillFightTodayActivity. It looks up six required views by id in the
 * given view, or in the window's decor view when only the activity is passed, and assigns them to
 * the activity's @BindView fields; unbind sets them back to null.
 */
package dream.style.miaoy.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class WillFightTodayActivity_ViewBinding implements Unbinder {
    private WillFightTodayActivity target;

    public WillFightTodayActivity_ViewBinding(WillFightTodayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Utils.findRequiredViewAsType throws if an id is missing or the view is not the expected
     * type, naming the field in its message. A layout that lacks any of these ids therefore fails
     * at bind time.
     */
    public WillFightTodayActivity_ViewBinding(WillFightTodayActivity target, View source) {
        this.target = target;

        target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WillFightTodayActivity target = this.target;
        // Guards against a second unbind: target is set to null next, so any repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.ivTopRight = null;
        target.commonTop = null;
        target.rv = null;
    }
}
