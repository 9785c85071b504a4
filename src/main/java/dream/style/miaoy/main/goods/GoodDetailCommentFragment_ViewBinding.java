/*
 * Wires the five view fields of GoodDetailCommentFragment to views found by id in the given root,
 * and unbind clears them again. The target reference is held between the two calls, and a second
 * unbind is refused.
 */
package dream.style.miaoy.main.goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class GoodDetailCommentFragment_ViewBinding implements Unbinder {
  private GoodDetailCommentFragment target;

  public GoodDetailCommentFragment_ViewBinding(GoodDetailCommentFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.evaluate_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.tv_no_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_no_evaluate, "field 'tv_no_evaluate'", TextView.class);
    target.tv_view_all = Utils.findRequiredViewAsType(source, R.id.tv_view_all, "field 'tv_view_all'", TextView.class);
    target.tv_view_all_comments = Utils.findRequiredViewAsType(source, R.id.tv_view_all_comments, "field 'tv_view_all_comments'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodDetailCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind throws at the check above.
    this.target = null;

    target.recyclerView = null;
    target.tv_comment_num = null;
    target.tv_no_evaluate = null;
    target.tv_view_all = null;
    target.tv_view_all_comments = null;
  }
}
