/*
 * Finds the header, list and empty-view widgets of MyMailFriendActivity by id under a root view
 * and assigns them to its fields. unbind sets those fields back to null.
 */
package dream.style.miaoy.main.circle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;
import dream.style.miaoy.view.SimpleHeader;

public class MyMailFriendActivity_ViewBinding implements Unbinder {
  private MyMailFriendActivity target;

  public MyMailFriendActivity_ViewBinding(MyMailFriendActivity target) {
    // With no root view given, the search runs under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyMailFriendActivity_ViewBinding(MyMailFriendActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", SimpleHeader.class);
    target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvFriends'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMailFriendActivity target = this.target;
    // A second unbind throws, because target is cleared after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.rvFriends = null;
    target.emptyView = null;
  }
}
