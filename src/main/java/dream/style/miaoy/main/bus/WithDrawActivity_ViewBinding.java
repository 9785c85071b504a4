/*
 * Connects WithDrawActivity to its layout: the single-argument constructor looks views up in the
 * activity's window decor view and stores them in the activity's fields. The four clickable views,
 * top back, withdraw-all, main button and bank card row, all forward to onViewClick through
 * DebouncingOnClickListener, which ignores repeated clicks in quick succession. unbind nulls those
 * fields, detaches the listeners, and may run only once.
 */
package dream.style.miaoy.main.bus;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  private View topBackView;
  private View btnMainView;
  private View withdrawAllView;
  private View bankCardView;

  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if the id is absent or of the
   * wrong type; the quoted text names the field or method for that error message.
   */
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClick'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    // The view is also kept in a field here so unbind can detach its listener after the activity's
    // field has been cleared.
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_arrival_bank_card, "field 'tvBankName'", TextView.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "field 'tvWithdrawAll' and method 'onViewClick'");
    target.tvWithdrawAll = Utils.castView(view, R.id.tv_withdraw_all, "field 'tvWithdrawAll'", TextView.class);
    withdrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClick'");
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
    btnMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_withdraw, "field 'edtMoney'", EditText.class);
    target.tv_withdraw_balance = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_balance, "field 'tv_withdraw_balance'", TextView.class);
    target.tv_balance_count = Utils.findRequiredViewAsType(source, R.id.tv_balance_count, "field 'tv_balance_count'", TextView.class);
    target.tv_min_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_min_withdraw, "field 'tv_min_withdraw'", TextView.class);
    // The bank card row is looked up only to attach its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.cl_bank_card, "method 'onViewClick'");
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * target is cleared first, so a second call finds null and throws IllegalStateException instead
   * of touching released views.
   */
  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvBankName = null;
    target.ivBank = null;
    target.tvWithdrawAll = null;
    target.btnMain = null;
    target.edtMoney = null;
    target.tv_withdraw_balance = null;
    target.tv_balance_count = null;
    target.tv_min_withdraw = null;

    // Removing each listener drops its reference to target, letting the activity be collected
    // after unbind.
    topBackView.setOnClickListener(null);
    topBackView = null;
    withdrawAllView.setOnClickListener(null);
    withdrawAllView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
  }
}
