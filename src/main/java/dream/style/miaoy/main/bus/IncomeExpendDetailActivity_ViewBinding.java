/*
 * Wires the income and expenditure screen's views into the activity's fields and routes clicks on
 * the back button and the title layout to the activity's onViewClick; unbind undoes both. The
 * title layout gets only a listener and no field, so this binding's own reference is the only
 * place it is kept.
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

public class IncomeExpendDetailActivity_ViewBinding implements Unbinder {
  private IncomeExpendDetailActivity target;

  /**
   * Kept here so unbind can detach the listeners after the activity's fields are cleared.
   */
  private View llTopBackView;
  private View topTitleLayoutView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * required lookups fail.
   */
  public IncomeExpendDetailActivity_ViewBinding(IncomeExpendDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncomeExpendDetailActivity_ViewBinding(final IncomeExpendDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    // The description text appears only in the error raised when this id is not found.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClick'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    llTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // No field receives this view, so topTitleLayoutView is its only handle for removing the
    // listener later.
    view = Utils.findRequiredView(source, R.id.top_title_layout, "method 'onViewClick'");
    topTitleLayoutView = view;
    // Both click listeners call the same handler, which tells the back button and the title layout
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncomeExpendDetailActivity target = this.target;
    // Calling unbind twice is reported as an error instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTop = null;
    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.refresh = null;
    target.recyclerview = null;

    // Detaching listeners releases the anonymous classes that capture the activity.
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
    topTitleLayoutView.setOnClickListener(null);
    topTitleLayoutView = null;
  }
}
