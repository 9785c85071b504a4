/*
 * Binds five view fields of AdProductActivity and also gives the back bar a click listener that
 * calls onViewClicked. unbind sets the fields back to null and removes that listener.
 */
package dream.style.miaoy.main.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class AdProductActivity_ViewBinding implements Unbinder {
  private AdProductActivity target;

  /**
   * Keeps the back-bar view so that unbind can remove the click listener it was given.
   */
  private View backView;

  public AdProductActivity_ViewBinding(AdProductActivity target) {
    // The decor view is the search root here, so ids are looked up in the whole window layout.
    this(target, target.getWindow().getDecorView());
  }

  public AdProductActivity_ViewBinding(final AdProductActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used twice: cast into the tvTopBack field and given the click
    // listener. The description text names both uses so that a lookup failure points to the right
    // binding.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so the back action does not run twice from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // touching the activity again.
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.rv = null;

    // The listener is removed so that the view no longer points back to the activity through the
    // anonymous class.
    backView.setOnClickListener(null);
    backView = null;
  }
}
