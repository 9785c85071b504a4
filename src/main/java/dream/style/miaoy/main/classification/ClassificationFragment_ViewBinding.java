/*
 * Connects ClassificationFragment's annotated fields and its onViewClicked handler to the views of
 * an inflated layout; unbind reverses this. The constructor looks up each view by id, casts it to
 * the field's type and stores it on the target. The three clickable views are also kept here so
 * their listeners can be removed later.
 */
package dream.style.miaoy.main.classification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class ClassificationFragment_ViewBinding implements Unbinder {
  private ClassificationFragment target;

  private View viewSearch;

  private View viewCustomerService;

  private View viewMessage;

  public ClassificationFragment_ViewBinding(final ClassificationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'layout' and method 'onViewClicked'");
    target.layout = Utils.castView(view, R.id.ll_search, "field 'layout'", LinearLayout.class);
    viewSearch = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the pending one is
    // processed, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "field 'et_search_input' and method 'onViewClicked'");
    target.et_search_input = Utils.castView(view, R.id.tv_customer_service, "field 'et_search_input'", ImageView.class);
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tv_message' and method 'onViewClicked'");
    target.tv_message = Utils.castView(view, R.id.tv_message, "field 'tv_message'", ImageView.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'rv_type'", ListView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'rv_goods'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassificationFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.et_search_input = null;
    target.tv_message = null;
    target.rv_type = null;
    target.rv_goods = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
  }
}
