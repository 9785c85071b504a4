/*
 * Binds BusinessSchoolFragment's view fields to views under a supplied root view. Clicks on the
 * top-right more view go to target.onViewClicked through a debouncing listener. Only a constructor
 * taking an explicit source exists here. unbind nulls the ten bound fields and the one stored
 * listener view, and a second call throws.
 */
package dream.style.miaoy.main.bus;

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

public class BusinessSchoolFragment_ViewBinding implements Unbinder {
  private BusinessSchoolFragment target;

  /**
   * The only clickable view, kept so that unbind can detach its listener after the target's field
   * is nulled.
   */
  private View viewTopRightMore;

  /**
   * The caller must pass the root view to search, and each id below must exist under it or
   * findRequiredView throws.
   */
  public BusinessSchoolFragment_ViewBinding(final BusinessSchoolFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = Utils.castView(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_top_right_more, "field 'llTopRightMore' and method 'onViewClicked'");
    target.llTopRightMore = Utils.castView(view, R.id.ll_top_right_more, "field 'llTopRightMore'", LinearLayout.class);
    viewTopRightMore = view;
    // The callback name here is onViewClicked, unlike the activities' onViewClick, and the
    // fragment must provide it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recyclerview_layout, "field 'recyclerview_layout'");
    // recyclerview_layout is stored as a plain View with no cast, so any view type with that id
    // binds.
    target.recyclerview_layout = view;
    view = Utils.findRequiredView(source, R.id.common_top, "field 'commonTop'");
    target.commonTop = Utils.castView(view, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rv_data, "field 'rvData'");
    target.rvData = Utils.castView(view, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = Utils.castView(view, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_empty_1, "field 'tvEmpty1'");
    target.tvEmpty1 = Utils.castView(view, R.id.tv_empty_1, "field 'tvEmpty1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = Utils.castView(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessSchoolFragment target = this.target;
    // Guards against unbinding twice, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.tvTopTitle = null;
    target.llTopRightMore = null;
    target.recyclerview_layout = null;
    target.commonTop = null;
    target.rvData = null;
    target.srl = null;
    target.ivIcon = null;
    target.tvEmpty = null;
    target.tvEmpty1 = null;
    target.llEmpty = null;

    // Detaching the listener ends the view's reference to the fragment through the anonymous
    // class.
    viewTopRightMore.setOnClickListener(null);
    viewTopRightMore = null;
  }
}
