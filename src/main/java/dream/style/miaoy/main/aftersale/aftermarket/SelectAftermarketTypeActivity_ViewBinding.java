/*
 * Attaches SelectAftermarketTypeActivity's view fields and routes clicks on the back button and
 * the two option layouts to onViewClick. The constructor that takes only the activity looks up
 * views in its decor view. Required lookups throw if an id is missing or a view has the wrong
 * type. The three clickable views are kept in fields so unbind can detach their listeners. unbind
 * clears every reference and may be called only once.
 */
package dream.style.miaoy.main.aftersale.aftermarket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class SelectAftermarketTypeActivity_ViewBinding implements Unbinder {
    private SelectAftermarketTypeActivity target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View llTopBackView;
    private View returnGoodLayoutView;
    private View returnMoneyLayoutView;

    public SelectAftermarketTypeActivity_ViewBinding(SelectAftermarketTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public SelectAftermarketTypeActivity_ViewBinding(final SelectAftermarketTypeActivity target, View source) {
        this.target = target;

        View view;
        // ll_top_back is both a bound field and a click source, so it is found once, cast
        // separately and then given a listener.
        view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClick'");
        target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
        llTopBackView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it is re-enabled on the
        // main thread, so a fast double tap yields one onViewClick call and cannot start
        // ReturnActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.tv_order_sn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tv_order_sn'", TextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
        // These layouts have no field in the activity, so only the plain view is found and stored
        // for unbind.
        view = Utils.findRequiredView(source, R.id.return_good_layout, "method 'onViewClick'");
        returnGoodLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.return_money_layout, "method 'onViewClick'");
        returnMoneyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SelectAftermarketTypeActivity target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopBack = null;
        target.tvTopTitle = null;
        target.image = null;
        target.name = null;
        target.number = null;
        target.price = null;
        target.tv_order_sn = null;
        target.tv_create_time = null;
        target.tv_pay_type = null;

        // Listeners are removed before the references are dropped, so later clicks no longer reach
        // the released activity.
        llTopBackView.setOnClickListener(null);
        llTopBackView = null;
        returnGoodLayoutView.setOnClickListener(null);
        returnGoodLayoutView = null;
        returnMoneyLayoutView.setOnClickListener(null);
        returnMoneyLayoutView = null;
    }
}
