/*
 * Connects the five @BindView fields of StoreClassificationFragment to views found by id under the
 * fragment's view, and sets all of them back to null on unbind.
 */
package dream.style.miaoy.main.store.fragment.classification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class StoreClassificationFragment_ViewBinding implements Unbinder {
  private StoreClassificationFragment target;

  public StoreClassificationFragment_ViewBinding(StoreClassificationFragment target, View source) {
    this.target = target;

    target.lv_menu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lv_menu'", ListView.class);
    // The rv_goods field is bound to the ListView whose id is lv_home.
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'rv_goods'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.data_layout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'data_layout'", LinearLayout.class);
    target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StoreClassificationFragment target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_menu = null;
    target.rv_goods = null;
    target.mRefreshLayout = null;
    target.data_layout = null;
    target.nodata_layout = null;
  }
}
