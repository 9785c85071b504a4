/*
 * ButterKnife view binding for the transfer screen. The constructor finds the three annotated
 * views inside the source view, which defaults to the window's decor view, and assigns them to the
 * activity. It also routes debounced clicks on the get-code view to onViewClicked. unbind clears
 * those fields and the listener; a second call throws IllegalStateException.
 */
package dream.style.miaoy.user.meimeidou;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class TransferMeiMeiDouActivity_ViewBinding implements Unbinder {
  private TransferMeiMeiDouActivity target;

  /**
   * The view is kept so that unbind can remove its click listener after the activity's fields are
   * set to null.
   */
  private View tvGetCodeView;

  public TransferMeiMeiDouActivity_ViewBinding(TransferMeiMeiDouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferMeiMeiDouActivity_ViewBinding(final TransferMeiMeiDouActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // A required lookup throws an exception naming the field and method if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TransferMeiMeiDouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.tvGetCode = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}
