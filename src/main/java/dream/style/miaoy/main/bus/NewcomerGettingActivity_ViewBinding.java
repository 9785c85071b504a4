/*
 * Finds NewcomerGettingActivity's title bar, list and refresh layout views by id in a root view
 * and stores them in the activity's fields. Clicks on the back row go to onViewClicked(View).
 * unbind() nulls every field, removes that one listener, and throws if called a second time.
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

public class NewcomerGettingActivity_ViewBinding implements Unbinder {
  private NewcomerGettingActivity target;

  private View llTopBackView;

  public NewcomerGettingActivity_ViewBinding(NewcomerGettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewcomerGettingActivity_ViewBinding(final NewcomerGettingActivity target, View source) {
    this.target = target;

    View view;
    // The ll_top_back view fills the field tvTopBack, a LinearLayout. The lookup throws if the id
    // is missing or the view has another type.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    llTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    // rv and srl are the views that setAd() and initListener() use, so a layout without them fails
    // here rather than later.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewcomerGettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.rv = null;
    target.srl = null;

    // Removing the listener stops the back row from holding on to the activity through the
    // handler.
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
  }
}
