/*
 * Looks up AddExpressActivity2's views by id inside a root view and assigns them to its @BindView
 * fields. It connects the submit button and the carrier row to onViewClick through ButterKnife's
 * debouncing click listener, and unbind later clears all of it. The activity's fields are
 * package-private, so this class in the same package can assign them directly.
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

public class AddExpressActivity2_ViewBinding implements Unbinder {
    private AddExpressActivity2 target;
    /**
     * Held only so unbind can detach the click listeners from the same view objects.
     */
    private View view7f0800be;
    private View view7f08066f;

    /**
     * Uses the window's decor view as the root, so every id is searched in the whole activity
     * layout.
     */
    public AddExpressActivity2_ViewBinding(AddExpressActivity2 addExpressActivity2) {
        this(addExpressActivity2, addExpressActivity2.getWindow().getDecorView());
    }

    public AddExpressActivity2_ViewBinding(final AddExpressActivity2 addExpressActivity2, View source) {
        this.target = addExpressActivity2;
        // findRequiredViewAsType throws if the id is missing from the root or the view is not of
        // the given class. The quoted text names the field in that error.
        addExpressActivity2.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        addExpressActivity2.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        addExpressActivity2.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        addExpressActivity2.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        addExpressActivity2.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
        // findRequiredView plus castView is used where the view also needs a click listener, so
        // the plain View can be kept for setOnClickListener and unbind.
        View btnMainView = Utils.findRequiredView(source, R.id.btn_main, "field 'btn_main' and method 'onViewClick'");
        addExpressActivity2.btn_main = Utils.castView(btnMainView, R.id.btn_main, "field 'btn_main'", TextView.class);
        this.view7f0800be = btnMainView;
        // Both listeners forward to the same onViewClick, which tells the two views apart by id.
        // The debouncing base class filters repeat clicks before doClick runs.
        btnMainView.setOnClickListener(new DebouncingOnClickListener() {

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                addExpressActivity2.onViewClick(view);
            }
        });
        addExpressActivity2.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", SimpleHeader.class);
        addExpressActivity2.etExpressNum = Utils.findRequiredViewAsType(source, R.id.et_express_num, "field 'etExpressNum'", EditText.class);
        View tvExpressView = Utils.findRequiredView(source, R.id.tv_express, "field 'tvExpress' and method 'onViewClick'");
        addExpressActivity2.tvExpress = Utils.castView(tvExpressView, R.id.tv_express, "field 'tvExpress'", TextView.class);
        this.view7f08066f = tvExpressView;
        tvExpressView.setOnClickListener(new DebouncingOnClickListener() {

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                addExpressActivity2.onViewClick(view);
            }
        });
        addExpressActivity2.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Works once only: it nulls target first, so a second call finds null and throws
     * IllegalStateException.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        AddExpressActivity2 addExpressActivity2 = this.target;
        if (addExpressActivity2 != null) {
            this.target = null;
            addExpressActivity2.image = null;
            addExpressActivity2.name = null;
            addExpressActivity2.number = null;
            addExpressActivity2.price = null;
            addExpressActivity2.et_reason = null;
            addExpressActivity2.btn_main = null;
            addExpressActivity2.header = null;
            addExpressActivity2.etExpressNum = null;
            addExpressActivity2.tvExpress = null;
            addExpressActivity2.recyclerView = null;
            // The listeners are removed so the views no longer call back into the cleared
            // activity.
            this.view7f0800be.setOnClickListener(null);
            this.view7f0800be = null;
            this.view7f08066f.setOnClickListener(null);
            this.view7f08066f = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
