/*
 * Connects a ShoppingBagFragment to its inflated layout. The constructor looks up each view by
 * resource id, checks its type and stores it in a fragment field. It also attaches a click
 * listener to eight of these views, and each listener forwards to the fragment's onViewClicked.
 * The clickable views are kept in private fields so that unbind can detach their listeners later.
 * Construction must come first, and unbind may run only once; after it, every fragment field the
 * constructor filled is null.
 */
package dream.style.miaoy.main.goods;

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
import dream.style.miaoy.util.view.swipelistview.SwipeListView;

public class ShoppingBagFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It becomes null in unbind, which is how a second unbind call
   * is detected.
   */
  private ShoppingBagFragment target;

  /**
   * Each of these eight fields holds a view that got a click listener, kept only so unbind can
   * call setOnClickListener(null) on it. The views for tv_collect, tv_delete and tv_share have no
   * matching fragment field.
   */
  private View viewTopBack;
  private View viewTopRight;
  private View viewIsSelect;
  private View viewLayoutNum;
  private View viewClearInvalid;
  private View viewCollect;
  private View viewDelete;
  private View viewShare;

  /**
   * source is the root that every lookup searches. target is final because the anonymous listeners
   * below capture it.
   */
  public ShoppingBagFragment_ViewBinding(final ShoppingBagFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if ll_top_back is missing and uses the quoted text to name what
    // needed it. castView then checks that the view is a LinearLayout before the assignment.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    viewTopBack = view;
    // DebouncingOnClickListener ignores a click that follows too quickly after one it has already
    // handled and passes each accepted click to doClick. All eight listeners call the same
    // onViewClicked, so that method has to tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does the lookup and the type
    // check in one call and throws on failure in the same way.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    viewTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvEmpty1 = Utils.findRequiredViewAsType(source, R.id.tv_empty_1, "field 'tvEmpty1'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.recyclerview_cart = Utils.findRequiredViewAsType(source, R.id.recyclerview_cart, "field 'recyclerview_cart'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_is_select, "field 'cb_is_select' and method 'onViewClicked'");
    target.cb_is_select = Utils.castView(view, R.id.cb_is_select, "field 'cb_is_select'", ImageView.class);
    viewIsSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_num, "field 'layoutNum' and method 'onViewClicked'");
    target.layoutNum = Utils.castView(view, R.id.layout_num, "field 'layoutNum'", LinearLayout.class);
    viewLayoutNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.recommend_recyclerview = Utils.findRequiredViewAsType(source, R.id.recommend_recyclerview, "field 'recommend_recyclerview'", RecyclerView.class);
    target.account_layout = Utils.findRequiredViewAsType(source, R.id.account_layout, "field 'account_layout'", LinearLayout.class);
    target.setting_layout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'setting_layout'", LinearLayout.class);
    // The view under recyclerview_invalid must be the app's SwipeListView, or the cast check
    // throws while the fragment is being bound.
    target.recyclerview_invalid = Utils.findRequiredViewAsType(source, R.id.recyclerview_invalid, "field 'recyclerview_invalid'", SwipeListView.class);
    target.tv_invalid_number = Utils.findRequiredViewAsType(source, R.id.tv_invalid_number, "field 'tv_invalid_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_invalid, "field 'tv_clear_invalid' and method 'onViewClicked'");
    target.tv_clear_invalid = Utils.castView(view, R.id.tv_clear_invalid, "field 'tv_clear_invalid'", LinearLayout.class);
    viewClearInvalid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.invalid_layout = Utils.findRequiredViewAsType(source, R.id.invalid_layout, "field 'invalid_layout'", LinearLayout.class);
    target.data_layout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'data_layout'", LinearLayout.class);
    // The id smartRefreshLayout is stored in the field named refresh, so the id and the field
    // cannot be found by searching for the same name.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refresh'", SmartRefreshLayout.class);
    // From here on the views get only a click handler, so the private View field is the only
    // reference this class keeps to them.
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor so that the fragment no longer points at views once its view
   * hierarchy is gone.
   */
  @Override
  public void unbind() {
    ShoppingBagFragment target = this.target;
    // A null target means unbind has already run. A second call throws this clear error instead of
    // failing on the listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the other steps, so this binding counts as unbound even if a
    // later step throws.
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.commonTop = null;
    target.ivIcon = null;
    target.tvEmpty = null;
    target.tvEmpty1 = null;
    target.llEmpty = null;
    target.recyclerview_cart = null;
    target.cb_is_select = null;
    target.tvTotal = null;
    target.tvNum = null;
    target.layoutNum = null;
    target.layout = null;
    target.recommend_recyclerview = null;
    target.account_layout = null;
    target.setting_layout = null;
    target.recyclerview_invalid = null;
    target.tv_invalid_number = null;
    target.tv_clear_invalid = null;
    target.invalid_layout = null;
    target.data_layout = null;
    target.refresh = null;

    // Removing each listener drops the anonymous object that captured the fragment, so the views
    // stop referencing it.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
    viewIsSelect.setOnClickListener(null);
    viewIsSelect = null;
    viewLayoutNum.setOnClickListener(null);
    viewLayoutNum = null;
    viewClearInvalid.setOnClickListener(null);
    viewClearInvalid = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
