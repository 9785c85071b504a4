/*
 * Binds SelectAreaCodeActivity's title TextView and routes clicks on the back row to
 * onViewClicked(View). unbind() clears the field and that listener, and throws on a second call.
 */
package dream.style.miaoy.main.bus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class SelectAreaCodeActivity_ViewBinding implements Unbinder {
  private SelectAreaCodeActivity target;

  private View llTopBackView;

  public SelectAreaCodeActivity_ViewBinding(SelectAreaCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectAreaCodeActivity_ViewBinding(final SelectAreaCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // The back row has no field on the activity, so the view is kept only in llTopBackView for
    // unbind(). A listener set later on the same view, as initData does, replaces this one.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "method 'onViewClicked'");
    llTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectAreaCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;

    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
  }
}
