/*
 * Finds the evaluation screen's views inside a root view, stores them in the activity's fields,
 * and routes clicks on the send text and the back layout to the activity's onViewClick. The
 * one-argument constructor uses the window's decor view as the root, so it only works after the
 * activity's content view has been set. unbind undoes all of this: it clears every field and
 * detaches both click listeners, and it may be called only once.
 */
package dream.style.miaoy.main.classification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  /**
   * Kept only so unbind can detach the send view's listener; view7f080398 plays the same role for
   * the back layout.
   */
  private View view7f080793;

  private View view7f080398;

  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source tree or the view has
    // another type, so a layout change fails here instead of leaving a null field to crash later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    // This view is both stored as a field and given a click handler, so the lookup message names
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_sending, "field 'tv_sending' and method 'onViewClick'");
    target.tv_sending = Utils.castView(view, R.id.tv_sending, "field 'tv_sending'", TextView.class);
    view7f080793 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after a
    // handled click, so a double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClick'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    view7f080398 = view;
    // Both clickable views share the single onViewClick method, which must tell them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_Bottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    // The first call sets target to null, so a second unbind fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ed_content = null;
    target.tv_sending = null;
    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.commonTop = null;
    target.layoutBottom = null;

    // Removing the listeners stops the views from keeping the anonymous handlers, and through them
    // the activity, reachable after unbind.
    view7f080793.setOnClickListener(null);
    view7f080793 = null;
    view7f080398.setOnClickListener(null);
    view7f080398 = null;
  }
}
