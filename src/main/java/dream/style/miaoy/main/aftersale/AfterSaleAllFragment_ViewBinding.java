/*
 * Binds the RecyclerView and SmartRefreshLayout of an AfterSaleAllFragment to its fields, and
 * nulls them again on unbind. The field smartRefresh takes the view with id smartRefreshLayout.
 */
package dream.style.miaoy.main.aftersale;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class AfterSaleAllFragment_ViewBinding implements Unbinder {
  private AfterSaleAllFragment target;

  public AfterSaleAllFragment_ViewBinding(AfterSaleAllFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AfterSaleAllFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
