/*
 * Binds NineDotNineActivity's header views and list by id, and wires a debounced click on the back
 * area to onViewClicked. unbind clears every field and detaches the click listener.
 */
package dream.style.miaoy.main.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class NineDotNineActivity_ViewBinding implements Unbinder {
  private NineDotNineActivity target;

  private View topBackView;

  public NineDotNineActivity_ViewBinding(NineDotNineActivity target) {
    // With no explicit root, the window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  public NineDotNineActivity_ViewBinding(final NineDotNineActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    // The view is kept so unbind can detach its listener after the field is cleared.
    topBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so finishAc is not triggered
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NineDotNineActivity target = this.target;
    // Because target is nulled next, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.rv = null;

    // Detaching the listener removes the listener's reference to the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
