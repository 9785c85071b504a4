/*
 * Finds the views of an EditAddressActivity layout, stores them in the activity's fields, and
 * sends taps on eight of them to target.onViewClicked. The constructor does all lookups at once,
 * and any missing or mistyped view makes it throw. Each tapped view is also kept in a private
 * field so that unbind can detach its listener. Call unbind once, after the constructor; the
 * target field is the shared state that marks whether bindings are live.
 */
package dream.style.miaoy.user.com;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;

import dream.style.miaoy.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null to mark the bindings cleared.
   */
  private EditAddressActivity target;

  /**
   * This field and the seven like it each hold one view that got a click listener, so that unbind
   * can remove that listener later.
   */
  private View view2131296671;

  private View view2131296764;

  private View view2131296890;

  private View view2131296825;

  private View view2131296856;

  private View view2131296785;

  private View view2131296815;

  private View view2131296767;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's whole view tree
   * can be found.
   */
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws if no view has this id, and the quoted text names the
    // field and method in that error; castView then throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    view2131296764 = view;
    // The debouncing listener ignores a second tap that arrives before the main thread re-enables
    // clicks after the first, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler here passes the tapped view, so onViewClicked must tell the views apart by
        // v itself, such as by its id.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are only looked up and type-checked, so no view field is kept
    // for them.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_user_region, "field 'etUserRegion' and method 'onViewClicked'");
    // This view is cast to AppCompatTextView, so the layout must use that type or a subclass for
    // this id, or castView throws.
    target.etUserRegion = Utils.castView(view, R.id.et_user_region, "field 'etUserRegion'", AppCompatTextView.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etUserAddress = Utils.findRequiredViewAsType(source, R.id.et_user_address, "field 'etUserAddress'", EditText.class);
    target.vStitch = Utils.findRequiredViewAsType(source, R.id.v_stitch, "field 'vStitch'", Switch.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.llTagAdd = Utils.findRequiredViewAsType(source, R.id.ll_tag_add, "field 'llTagAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClicked'");
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_areacode = Utils.findRequiredViewAsType(source, R.id.et_areacode, "field 'et_areacode'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tv_area_code' and method 'onViewClicked'");
    target.tv_area_code = Utils.castView(view, R.id.tv_area_code, "field 'tv_area_code'", TextView.class);
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_code_layout, "field 'phone_code_layout' and method 'onViewClicked'");
    target.phone_code_layout = Utils.castView(view, R.id.phone_code_layout, "field 'phone_code_layout'", LinearLayout.class);
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets a click handler but no activity field, so the listener can be removed only
    // through view2131296767.
    view = Utils.findRequiredView(source, R.id.area_code_layout, "method 'onViewClicked'");
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind fails here instead of running again on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means any later unbind call hits the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views.
    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.etUserName = null;
    target.etUserPhone = null;
    target.etUserRegion = null;
    target.etUserAddress = null;
    target.vStitch = null;
    target.labels = null;
    target.etInput = null;
    target.llTagAdd = null;
    target.btnMain = null;
    target.tvOk = null;
    target.et_areacode = null;
    target.tv_area_code = null;
    target.phone_code_layout = null;

    // Each anonymous listener captures target, so removing it stops the view from still
    // referencing the activity after unbind.
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
  }
}
