/*
 * Butter Knife binding for `MainActivity`. The constructor finds `R.id.vp` as a
 * `NoScrollViewPager` and `R.id.rv` as a `RecyclerView` under the given root and stores them on
 * the target. `unbind` nulls both fields and may run only once.
 */
package dream.style.miaoy.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;
import dream.style.miaoy.util.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails if the id is absent or the view has another type.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing `target` first makes any later `unbind` call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.rv = null;
  }
}
