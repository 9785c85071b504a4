/*
 * Wires an OrdinaryMessageActivity to the views in its layout. The constructor looks up each
 * required view by id from a root view, assigns it to the matching activity field, and routes
 * back-row clicks to onViewClicked. unbind clears the fields and the listener again, and a second
 * unbind throws.
 */
package dream.style.miaoy.user.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class OrdinaryMessageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It becomes null on unbind, which is how a repeated unbind is
   * detected.
   */
  private OrdinaryMessageActivity target;

  /**
   * Kept so that unbind can remove the back row's click listener.
   */
  private View llTopBackView;

  @UiThread
  public OrdinaryMessageActivity_ViewBinding(OrdinaryMessageActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdinaryMessageActivity_ViewBinding(final OrdinaryMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if ll_top_back is absent. The description names the field and the click method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    llTopBackView = view;
    // The debouncing listener drops rapid repeat clicks, so the activity's finish runs once per
    // tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each typed lookup throws if the view is missing or has a different class. Any layout id
    // change surfaces here at construction.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvEmpty1 = Utils.findRequiredViewAsType(source, R.id.tv_empty_1, "field 'tvEmpty1'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling it, so the fields below can still be cleared. A null
    // target means unbind already ran.
    OrdinaryMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.tvEmpty = null;
    target.tvEmpty1 = null;
    target.llEmpty = null;
    target.rvData = null;
    target.iv_icon = null;
    target.srl = null;

    // Detaching the listener stops the view from keeping the activity reachable through the click
    // handler.
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
  }
}
