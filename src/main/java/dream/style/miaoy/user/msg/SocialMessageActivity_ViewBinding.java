/*
 * Looks up the views in a SocialMessageActivity's layout, stores them in the activity's fields and
 * routes back-button clicks to the activity's onViewClicked(); unbind() reverses this. The
 * one-argument constructor searches from the window's decor view, so the content view must already
 * be set. The two-argument constructor looks up each id under the given root, and ButterKnife's
 * Utils throws if a view is missing or has the wrong type. unbind() may run only once per
 * instance.
 */
package dream.style.miaoy.user.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class SocialMessageActivity_ViewBinding implements Unbinder {
  private SocialMessageActivity target;

  /**
   * Holds the back-button view only so that unbind() can remove its click listener.
   */
  private View viewTopBack;

  public SocialMessageActivity_ViewBinding(SocialMessageActivity target) {
    // Uses the whole window as the search root, which covers every view set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SocialMessageActivity_ViewBinding(final SocialMessageActivity target, View source) {
    this.target = target;

    View view;
    // This view is both stored in a field and used as a click target, so it is looked up once and
    // then cast, rather than looked up by type.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    viewTopBack = view;
    // DebouncingOnClickListener drops clicks that follow too closely after one just handled, so a
    // fast double tap does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvEmpty1 = Utils.findRequiredViewAsType(source, R.id.tv_empty_1, "field 'tvEmpty1'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SocialMessageActivity target = this.target;
    // Clearing target first makes any later call land here and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.tvEmpty = null;
    target.tvEmpty1 = null;
    target.llEmpty = null;
    target.rvData = null;
    target.iv_icon = null;
    target.srl = null;

    // Removing the listener stops the view's anonymous listener from holding a reference to the
    // old activity.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
