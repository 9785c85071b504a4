/*
 * Looks up the mp_video player view by id and stores it in the activity's field. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be set.
 * Unbinding nulls the field and may run only once.
 */
package dream.style.miaoy.main.store.buyshow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;
import dream.style.miaoy.main.video.MyJzvdStd2;

public class BuyShowVideoActivity_ViewBinding implements Unbinder {
  private BuyShowVideoActivity target;

  public BuyShowVideoActivity_ViewBinding(BuyShowVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyShowVideoActivity_ViewBinding(BuyShowVideoActivity target, View source) {
    this.target = target;

    target.mp_video = Utils.findRequiredViewAsType(source, R.id.mp_video, "field 'mp_video'", MyJzvdStd2.class);
  }

  @Override
  public void unbind() {
    BuyShowVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mp_video = null;
  }
}
