/*
 * Fills the header, empty text, three recycler views, content layout and refresh layout fields of
 * a CircleMessageActivity from the views with matching ids, and nulls those fields on unbind.
 */
package dream.style.miaoy.main.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;
import dream.style.miaoy.view.SimpleHeader;

public class CircleMessageActivity_ViewBinding implements Unbinder {
  private CircleMessageActivity target;

  @UiThread
  public CircleMessageActivity_ViewBinding(CircleMessageActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleMessageActivity_ViewBinding(CircleMessageActivity target, View source) {
    // target is kept so unbind can clear the same fields later.
    this.target = target;

    // Each required lookup fails, naming the field, if its id is absent or the view is not of the
    // given type.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", SimpleHeader.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.rvMessageApply = Utils.findRequiredViewAsType(source, R.id.rv_message_apply, "field 'rvMessageApply'", RecyclerView.class);
    target.rvMessageLike = Utils.findRequiredViewAsType(source, R.id.rv_message_like, "field 'rvMessageLike'", RecyclerView.class);
    target.rvMessageComment = Utils.findRequiredViewAsType(source, R.id.rv_message_comment, "field 'rvMessageComment'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMessageActivity target = this.target;
    // A second unbind throws, since the first one sets target to null before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.empty = null;
    target.rvMessageApply = null;
    target.rvMessageLike = null;
    target.rvMessageComment = null;
    target.llContent = null;
    target.refresh = null;
  }
}
