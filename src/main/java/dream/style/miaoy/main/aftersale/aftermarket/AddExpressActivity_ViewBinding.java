/*
 * Looks up AddExpressActivity's views by id inside a root view and assigns them to its fields. It
 * routes clicks on btn_main and tv_express to its onViewClick through ButterKnife's debouncing
 * listener, and unbind clears the fields and listeners again. It reaches the fields directly
 * because it sits in the same package as the activity.
 */
package dream.style.miaoy.main.aftersale.aftermarket;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;
import dream.style.miaoy.view.SimpleHeader;

public class AddExpressActivity_ViewBinding implements Unbinder {
    private AddExpressActivity target;
    /**
     * Kept only so unbind can remove the click listeners from these exact views.
     */
    private View view7f0800be;
    private View view7f08066f;

    public AddExpressActivity_ViewBinding(AddExpressActivity addExpressActivity) {
        // The window's decor view serves as the root, so the ids are searched across the whole
        // activity layout.
        this(addExpressActivity, addExpressActivity.getWindow().getDecorView());
    }

    public AddExpressActivity_ViewBinding(final AddExpressActivity addExpressActivity, View view) {
        this.target = addExpressActivity;
        // findRequiredViewAsType throws when the id is absent or the view has another class. The
        // quoted text names the field in that error.
        addExpressActivity.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
        addExpressActivity.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        addExpressActivity.number = Utils.findRequiredViewAsType(view, R.id.number, "field 'number'", TextView.class);
        addExpressActivity.price = Utils.findRequiredViewAsType(view, R.id.price, "field 'price'", TextView.class);
        addExpressActivity.et_reason = Utils.findRequiredViewAsType(view, R.id.et_reason, "field 'et_reason'", EditText.class);
        // The plain View is kept here because the same view also gets a click listener and is
        // stored for unbind.
        View btnMainView = Utils.findRequiredView(view, R.id.btn_main, "field 'btn_main' and method 'onViewClick'");
        addExpressActivity.btn_main = Utils.castView(btnMainView, R.id.btn_main, "field 'btn_main'", TextView.class);
        this.view7f0800be = btnMainView;
        // Both listeners call the same onViewClick, which receives the clicked view and can branch
        // on its id. The debouncing base class filters repeat clicks.
        btnMainView.setOnClickListener(new DebouncingOnClickListener() {

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                addExpressActivity.onViewClick(view);
            }
        });
        addExpressActivity.header = Utils.findRequiredViewAsType(view, R.id.header, "field 'header'", SimpleHeader.class);
        addExpressActivity.etExpressNum = Utils.findRequiredViewAsType(view, R.id.et_express_num, "field 'etExpressNum'", EditText.class);
        View tvExpressView = Utils.findRequiredView(view, R.id.tv_express, "field 'tvExpress' and method 'onViewClick'");
        addExpressActivity.tvExpress = Utils.castView(tvExpressView, R.id.tv_express, "field 'tvExpress'", TextView.class);
        this.view7f08066f = tvExpressView;
        tvExpressView.setOnClickListener(new DebouncingOnClickListener() {

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                addExpressActivity.onViewClick(view);
            }
        });
        addExpressActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Single use: target is nulled first, so a second call throws IllegalStateException.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        AddExpressActivity addExpressActivity = this.target;
        if (addExpressActivity != null) {
            this.target = null;
            addExpressActivity.image = null;
            addExpressActivity.name = null;
            addExpressActivity.number = null;
            addExpressActivity.price = null;
            addExpressActivity.et_reason = null;
            addExpressActivity.btn_main = null;
            addExpressActivity.header = null;
            addExpressActivity.etExpressNum = null;
            addExpressActivity.tvExpress = null;
            addExpressActivity.recyclerView = null;
            // The listeners are detached so the views stop calling into the cleared activity.
            this.view7f0800be.setOnClickListener(null);
            this.view7f0800be = null;
            this.view7f08066f.setOnClickListener(null);
            this.view7f08066f = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
