/*
 * Binds FootPrintActivity's views by id and wires the top-right, all-select, back and delete views
 * so each click reaches the activity's onViewClicked, which tells them apart by view id. Each
 * required lookup throws if the layout lacks that id, naming the field or method in the message.
 * The clickable views are kept in their own fields so unbind can detach their listeners after
 * clearing the activity's view fields.
 */
package dream.style.miaoy.main.footprint;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class FootPrintActivity_ViewBinding implements Unbinder {
    private FootPrintActivity target;

    private View viewTopRight;
    private View viewAllSelect;
    private View viewTopBack;
    private View viewDelete;

    public FootPrintActivity_ViewBinding(FootPrintActivity target) {
        // Uses the window's decor view as the root, so every bound id must be somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public FootPrintActivity_ViewBinding(final FootPrintActivity target, View source) {
        this.target = target;

        View view;
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        // This view is both a bound field and a click target, so it is found once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tv_top_right' and method 'onViewClicked'");
        target.tv_top_right = Utils.castView(view, R.id.tv_top_right, "field 'tv_top_right'", TextView.class);
        viewTopRight = view;
        // DebouncingOnClickListener drops a click that arrives before its previous click has
        // finished being handled, so a rapid double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_all_select, "field 'iv_all_select' and method 'onViewClicked'");
        target.iv_all_select = Utils.castView(view, R.id.iv_all_select, "field 'iv_all_select'", ImageView.class);
        viewAllSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
        target.tv_select_count = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tv_select_count'", TextView.class);
        // The back and delete views are only click targets, so no activity field receives them.
        view = Utils.findRequiredView(source, R.id.ll_top_back, "method 'onViewClicked'");
        viewTopBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FootPrintActivity target = this.target;
        // The target is cleared first, so a second unbind call finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_top_title = null;
        target.tv_top_right = null;
        target.recyclerview = null;
        target.iv_all_select = null;
        target.bottom_layout = null;
        target.tv_select_count = null;

        // Detaching the listeners stops the released views from calling back into the activity.
        viewTopRight.setOnClickListener(null);
        viewTopRight = null;
        viewAllSelect.setOnClickListener(null);
        viewAllSelect = null;
        viewTopBack.setOnClickListener(null);
        viewTopBack = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
