/*
 * Binds the collection screen's views into a MyCollectionActivity and wires up their clicks. The
 * constructor looks up each view id under a root view, checks its type and stores it in the
 * matching activity field. Six of those views also get a debounced listener that forwards the
 * tapped view to the activity's onViewClicked. Those six views are also kept in this object's own
 * fields, so unbind can null every activity field and detach every listener, after which the
 * binding cannot be reused.
 */
package dream.style.miaoy.user.com;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  /**
   * Each of these six fields holds a view that received a click listener; unbind uses them to
   * detach the listeners because it has already nulled the activity fields by then.
   */
  private View llTopRightView;
  private View llTopBackView;
  private View tvTopRightView;
  private View cancel_collect_layoutView;
  private View cbIsSelectView;
  private View tvAllSelectView;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field and method, so
    // that error says which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_top_right, "field 'llTopRight' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws on a mismatch, rather than
    // letting it fail later where the field is used.
    target.llTopRight = Utils.castView(view, R.id.ll_top_right, "field 'llTopRight'", LinearLayout.class);
    llTopRightView = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'll_top_back' and method 'onViewClicked'");
    target.ll_top_back = Utils.castView(view, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    llTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // vLine is stored as a plain View, so no type check is made for it.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.llTitles = Utils.findRequiredViewAsType(source, R.id.ll_titles, "field 'llTitles'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvEmpty1 = Utils.findRequiredViewAsType(source, R.id.tv_empty_1, "field 'tvEmpty1'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.manageLayout = Utils.findRequiredViewAsType(source, R.id.manage_layout, "field 'manageLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_collect_layout, "field 'cancel_collect_layout' and method 'onViewClicked'");
    target.cancel_collect_layout = Utils.castView(view, R.id.cancel_collect_layout, "field 'cancel_collect_layout'", LinearLayout.class);
    cancel_collect_layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_is_select, "field 'cbIsSelect' and method 'onViewClicked'");
    target.cbIsSelect = Utils.castView(view, R.id.cb_is_select, "field 'cbIsSelect'", ImageView.class);
    cbIsSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'onViewClicked'");
    target.tvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
    tvAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referring to the activity even while the
    // view fields are being released.
    this.target = null;

    target.llTopRight = null;
    target.commonTop = null;
    target.ll_top_back = null;
    target.tv1 = null;
    target.tv2 = null;
    target.vLine = null;
    target.llTitles = null;
    target.ivIcon = null;
    target.tvEmpty = null;
    target.tvEmpty1 = null;
    target.llEmpty = null;
    target.rv1 = null;
    target.rv2 = null;
    target.tvTopRight = null;
    target.srl = null;
    target.tvTopTitle = null;
    target.ll2 = null;
    target.manageLayout = null;
    target.cancel_collect_layout = null;
    target.cbIsSelect = null;
    target.tvAllSelect = null;

    // Detaching each listener drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    llTopRightView.setOnClickListener(null);
    llTopRightView = null;
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
    cancel_collect_layoutView.setOnClickListener(null);
    cancel_collect_layoutView = null;
    cbIsSelectView.setOnClickListener(null);
    cbIsSelectView = null;
    tvAllSelectView.setOnClickListener(null);
    tvAllSelectView = null;
  }
}
