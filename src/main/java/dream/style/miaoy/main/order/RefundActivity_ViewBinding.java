/*
 * Binds RefundActivity's six view fields. Each view is looked up by id under a root view, which is
 * the window's decor view for the one-argument constructor. unbind nulls them all and throws if
 * called a second time.
 */
package dream.style.miaoy.main.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  public RefundActivity_ViewBinding(RefundActivity target) {
    // Needs the content view to be set already, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public RefundActivity_ViewBinding(RefundActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or has another view type. The field iv_top_back is
    // bound to ll_top_back as a LinearLayout.
    target.iv_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'iv_top_back'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_reasons_refund = Utils.findRequiredViewAsType(source, R.id.tv_reasons_refund, "field 'tv_reasons_refund'", TextView.class);
    target.tv_refund_contacts = Utils.findRequiredViewAsType(source, R.id.tv_refund_contacts, "field 'tv_refund_contacts'", TextView.class);
    target.tv_refund_phone = Utils.findRequiredViewAsType(source, R.id.tv_refund_phone, "field 'tv_refund_phone'", TextView.class);
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    // Guards against a second unbind, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_top_back = null;
    target.tv_top_title = null;
    target.tv_reasons_refund = null;
    target.tv_refund_contacts = null;
    target.tv_refund_phone = null;
    target.tv_refund = null;
  }
}
