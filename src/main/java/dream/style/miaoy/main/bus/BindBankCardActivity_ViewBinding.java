/*
 * Binds BindBankCardActivity's view fields to views under a root view. It sends clicks from the
 * back row, main button, bank name, card type and supported-bank views to target.onViewClick. The
 * one-argument constructor searches the window's decor view. unbind nulls all nine fields and
 * detaches the five click listeners, and it may run only once.
 */
package dream.style.miaoy.main.bus;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  private BindBankCardActivity target;

  /**
   * One reference per clickable view, kept so that unbind can detach each listener independently
   * of the target's fields.
   */
  private View viewTopBack;
  private View viewBtnMain;
  private View viewBankName;
  private View viewCardType;
  private View viewSupportBank;

  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in the message, when the id is absent under
    // source.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClick'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    viewTopBack = view;
    // All five clickable views share target.onViewClick, so the activity must dispatch on
    // v.getId().
    viewTopBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = Utils.castView(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClick'");
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
    viewBtnMain = view;
    viewBtnMain.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_username, "field 'edtUserName'");
    // edtUserName is cast only to TextView, so an EditText or a plain TextView with this id both
    // bind.
    target.edtUserName = Utils.castView(view, R.id.edt_username, "field 'edtUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edt_card_no, "field 'edtCardNo'");
    target.edtCardNo = Utils.castView(view, R.id.edt_card_no, "field 'edtCardNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName' and method 'onViewClick'");
    target.tvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    viewBankName = view;
    viewBankName.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType' and method 'onViewClick'");
    target.tvCardType = Utils.castView(view, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    viewCardType = view;
    viewCardType.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_support_bank, "field 'tvSupportBank' and method 'onViewClick'");
    target.tvSupportBank = Utils.castView(view, R.id.tv_support_bank, "field 'tvSupportBank'", TextView.class);
    viewSupportBank = view;
    viewSupportBank.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the EditText cast in one call; this view gets
    // no click listener, so unbind only nulls it.
    target.et_bank_branch = Utils.findRequiredViewAsType(source, R.id.et_bank_branch, "field 'et_bank_branch'", EditText.class);
  }

  @Override
  public void unbind() {
    BindBankCardActivity target = this.target;
    // A second unbind fails here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.btnMain = null;
    target.edtUserName = null;
    target.edtCardNo = null;
    target.tvBankName = null;
    target.tvCardType = null;
    target.tvSupportBank = null;
    target.et_bank_branch = null;

    // Listeners are removed after the fields are cleared, so the anonymous listeners no longer
    // hold the activity.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewBtnMain.setOnClickListener(null);
    viewBtnMain = null;
    viewBankName.setOnClickListener(null);
    viewBankName = null;
    viewCardType.setOnClickListener(null);
    viewCardType = null;
    viewSupportBank.setOnClickListener(null);
    viewSupportBank = null;
  }
}
