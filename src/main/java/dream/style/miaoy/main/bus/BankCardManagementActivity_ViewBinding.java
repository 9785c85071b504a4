/*
 * Binds the bank-card management activity's view fields to views found under a root view. It
 * routes clicks on the top back row and the main button to target.onViewClick. The one-argument
 * constructor uses the activity window's decor view as that root. unbind nulls every bound field
 * and detaches both click listeners, and it may run only once.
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
import dream.style.miaoy.util.view.PullSeparateRecyclerView;

public class BankCardManagementActivity_ViewBinding implements Unbinder {
  private BankCardManagementActivity target;

  /**
   * These two views are kept separately from the target's fields so that unbind can still remove
   * their click listeners after the fields are nulled.
   */
  private View viewTopBack;
  private View viewBtnMain;

  public BankCardManagementActivity_ViewBinding(BankCardManagementActivity target) {
    // The whole window hierarchy is searched, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardManagementActivity_ViewBinding(final BankCardManagementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'll_top_back' and method 'onViewClick'");
    // castView checks that the found view is a LinearLayout before assigning it, and fails with
    // the field name otherwise.
    target.ll_top_back = Utils.castView(view, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    viewTopBack = view;
    // Both clickable views call the same target.onViewClick, so the activity must tell them apart
    // by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = Utils.castView(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClick'");
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
    viewBtnMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", PullSeparateRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.smartRefreshLayout, "field 'refreshLayout'");
    target.refreshLayout = Utils.castView(view, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.llMain = Utils.castView(view, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = Utils.castView(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_icon, "field 'emptyIcon'");
    // emptyIcon is assigned as a plain View with no cast, so any view type with this id is
    // accepted.
    target.emptyIcon = view;
    view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    BankCardManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The binding reference is cleared before the fields, so a second unbind call hits the
    // IllegalStateException guard above.
    this.target = null;

    target.ll_top_back = null;
    target.tvTopTitle = null;
    target.btnMain = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llMain = null;
    target.llEmpty = null;
    target.emptyIcon = null;
    target.tvEmpty = null;

    // Removing the listeners drops the anonymous classes that hold the activity, after which the
    // views no longer call back into it.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewBtnMain.setOnClickListener(null);
    viewBtnMain = null;
  }
}
