/*
 * ButterKnife binder for ReturnActivity. The constructor finds each annotated view in the source
 * view and assigns it to the activity's field, and it routes clicks on three views to onViewClick.
 * unbind clears the fields and detaches the listeners, and it may run only once.
 */
package dream.style.miaoy.main.aftersale.aftermarket;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;
import dream.style.miaoy.util.view.AmountView;

public class ReturnActivity_ViewBinding implements Unbinder {
    private ReturnActivity target;

    /**
     * These keep the clicked views so that unbind can remove their listeners.
     */
    private View topBackView;
    private View btnMainView;
    private View returnReasonLayoutView;

    public ReturnActivity_ViewBinding(ReturnActivity target) {
        // Binds against the window's decor view, so every id must exist in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public ReturnActivity_ViewBinding(ReturnActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is missing; the description string is used in that
        // error message.
        view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClick'");
        target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
        topBackView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.num_change = Utils.findRequiredViewAsType(source, R.id.num_change, "field 'num_change'", AmountView.class);
        target.tv_number_title = Utils.findRequiredViewAsType(source, R.id.tv_number_title, "field 'tv_number_title'", TextView.class);
        target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
        target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
        target.tv_change_number = Utils.findRequiredViewAsType(source, R.id.tv_change_number, "field 'tv_change_number'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_main, "field 'btn_main' and method 'onViewClick'");
        target.btn_main = Utils.castView(view, R.id.btn_main, "field 'btn_main'", TextView.class);
        btnMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // return_reason_layout has no field and is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.return_reason_layout, "method 'onViewClick'");
        returnReasonLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ReturnActivity target = this.target;
        // A second unbind call throws instead of silently passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTopBack = null;
        target.tvTopTitle = null;
        target.image = null;
        target.name = null;
        target.number = null;
        target.price = null;
        target.num_change = null;
        target.tv_number_title = null;
        target.tv_reason = null;
        target.et_reason = null;
        target.tv_change_number = null;
        target.btn_main = null;

        // Detaching the listeners stops these views from calling back into the released activity.
        topBackView.setOnClickListener(null);
        topBackView = null;
        btnMainView.setOnClickListener(null);
        btnMainView = null;
        returnReasonLayoutView.setOnClickListener(null);
        returnReasonLayoutView = null;
    }
}
