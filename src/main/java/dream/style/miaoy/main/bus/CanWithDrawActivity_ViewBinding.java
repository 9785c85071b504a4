/*
 * Binds the views of a CanWithDrawActivity to its fields, sends taps on the back row to
 * onViewClick, and undoes both in unbind. The constructor looks up each id under a root view and
 * stores the result in the matching field of the activity. It also keeps the back row so its
 * listener can be removed later. unbind may run once after construction; a second call throws
 * because target is already null.
 */
package dream.style.miaoy.main.bus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class CanWithDrawActivity_ViewBinding implements Unbinder {
  private CanWithDrawActivity target;

  private View llTopBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup throws.
   */
  public CanWithDrawActivity_ViewBinding(CanWithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CanWithDrawActivity_ViewBinding(final CanWithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.llCommonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'llCommonTop'", LinearLayout.class);
    // Fetched as a plain View first because it needs both a field and a click listener; the
    // debouncing listener drops a repeat tap that comes before the earlier one has run.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'll_top_back' and method 'onViewClick'");
    target.ll_top_back = Utils.castView(view, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    llTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.tv_top_back, "field 'tvTopBack'", TextView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CanWithDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCommonTop = null;
    target.ll_top_back = null;
    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTip = null;
    target.tvMoney = null;
    target.refreshLayout = null;

    // The listener is removed here because the anonymous listener still holds the activity after
    // its fields are cleared.
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
  }
}
