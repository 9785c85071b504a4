/*
 * Connects BankCardDetailActivity's annotated fields and click handler to its layout. The
 * constructor finds each view in the source view, by default the window's decor view, casts it to
 * the field's type and assigns it, and gives the back, unbind and add views debounced click
 * listeners that all forward to onViewClick. unbind reverses this: it clears every field, detaches
 * the three listeners and throws if it is called a second time.
 */
package dream.style.miaoy.main.bus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;
import dream.style.miaoy.util.view.PullSeparateRecyclerView;

public class BankCardDetailActivity_ViewBinding implements Unbinder {
  private BankCardDetailActivity target;

  /**
   * The three clickable views are kept separately so unbind can still detach their listeners after
   * the target's fields are cleared.
   */
  private View viewLlTopBack;

  private View viewTvUnbind;

  private View viewTvAdd;

  @UiThread
  public BankCardDetailActivity_ViewBinding(BankCardDetailActivity target) {
    // Without an explicit source, views are looked up in the activity's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardDetailActivity_ViewBinding(final BankCardDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string is used only in that
    // exception message.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'll_top_back' and method 'onViewClick'");
    target.ll_top_back = Utils.castView(view, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    viewLlTopBack = view;
    // DebouncingOnClickListener drops repeat clicks arriving in quick succession, so one tap
    // triggers onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'tvUnbind' and method 'onViewClick'");
    target.tvUnbind = Utils.castView(view, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    viewTvUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PullSeparateRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top_back = null;
    target.tvTopTitle = null;
    target.tvUnbind = null;
    target.tvAdd = null;
    target.tvBankName = null;
    target.tvCardNo = null;
    target.tvCardType = null;
    target.ivBank = null;
    target.cardView = null;
    target.recyclerView = null;

    // Removing the listeners stops the views holding references back to the activity through the
    // anonymous classes.
    viewLlTopBack.setOnClickListener(null);
    viewLlTopBack = null;
    viewTvUnbind.setOnClickListener(null);
    viewTvUnbind = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
