/*
 * Wires SupportBankActivity's back bar, title, refresh layout and list to views in its layout, and
 * sends back-bar clicks to onViewClick. Each lookup fails if the id is missing or the view has
 * another type. unbind clears the fields and detaches the click listener, and calling it twice
 * throws.
 */
package dream.style.miaoy.main.bus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

@SuppressWarnings("ConstantConditions")
public class SupportBankActivity_ViewBinding implements Unbinder {
  private SupportBankActivity target;

  /**
   * Kept so that unbind can detach the listener installed on the back view.
   */
  private View view7f080398;

  public SupportBankActivity_ViewBinding(SupportBankActivity target) {
    // The decor view is the root, so this must run after the content layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public SupportBankActivity_ViewBinding(final SupportBankActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both as the tvTopBack field and as the click source for onViewClick.
    target.tvTopBack = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClick'"), R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    view7f080398 = view;
    // Debouncing drops rapid repeat taps, so finish is not requested twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SupportBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Detaching the listener drops its captured reference to the activity.
    view7f080398.setOnClickListener(null);
    view7f080398 = null;
  }
}
