/*
 * Connects TodayAssembleActivity to its layout: the constructor finds each view by id, casts it
 * into the activity's fields, and sends the back and share clicks to onViewClicked through
 * debounced listeners. unbind reverses every step, nulling the fields and detaching both
 * listeners, and can run only once. All lookups are required, so a missing id or a wrong view type
 * fails during construction with a message that names the field or method.
 */
package dream.style.miaoy.main.assemble.today_assemble;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import dream.style.miaoy.R;

public class TodayAssembleActivity_ViewBinding implements Unbinder {
    private TodayAssembleActivity target;

    /**
     * Kept so unbind can remove the listeners from the same two views.
     */
    private View viewLlTopBack;
    private View viewIvTopRight;

    /**
     * Uses the window's decor view as the search root, so ids anywhere in the activity's layout,
     * title bar included, are found.
     */
    public TodayAssembleActivity_ViewBinding(TodayAssembleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TodayAssembleActivity_ViewBinding(final TodayAssembleActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.bannder, "field 'banner'", Banner.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.framelayout_one =  Utils.findRequiredViewAsType(source, R.id.framelayout_one, "field 'framelayout_one'", FrameLayout.class);
        target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
        target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
        target.framelayout_two = Utils.findRequiredViewAsType(source, R.id.framelayout_two, "field 'framelayout_two'", FrameLayout.class);
        target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
        target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
        target.framelayout_three = Utils.findRequiredViewAsType(source, R.id.framelayout_three, "field 'framelayout_three'", FrameLayout.class);
        target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
        target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_top_back, "method 'onViewClicked'");
        viewLlTopBack = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first one has
        // been handled, so a double tap closes the screen or opens the share dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_right, "method 'onViewClicked'");
        viewIvTopRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TodayAssembleActivity target = this.target;
        // target is cleared just below, so a second unbind call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.banner = null;
        target.viewpager = null;
        target.framelayout_one = null;
        target.iv_one = null;
        target.tv_one = null;
        target.framelayout_two = null;
        target.iv_two = null;
        target.tv_two = null;
        target.framelayout_three = null;
        target.iv_three = null;
        target.tv_three = null;
        target.et_search = null;

        // Detaching the listeners stops the views from holding the anonymous classes that
        // reference the activity.
        viewLlTopBack.setOnClickListener(null);
        viewLlTopBack = null;
        viewIvTopRight.setOnClickListener(null);
        viewIvTopRight = null;
    }
}
