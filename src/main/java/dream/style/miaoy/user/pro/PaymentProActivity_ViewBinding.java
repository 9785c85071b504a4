package dream.style.miaoy.user.pro;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;
import dream.style.miaoy.util.view.DoubleAmountView;

/**
 * Binds the cashier's views for PaymentProActivity; its clicks are set in code, so no listener is
 * bound here.
 */
public class PaymentProActivity_ViewBinding implements Unbinder {
    private PaymentProActivity target;

    /**
     * Uses the window's decor view as the root that all ids are looked up in.
     */
    public PaymentProActivity_ViewBinding(PaymentProActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaymentProActivity_ViewBinding(PaymentProActivity target, View source) {
        this.target = target;

        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.tv_top_back, "field 'tvTopBack'", TextView.class);
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvPayP = Utils.findRequiredViewAsType(source, R.id.tv_pay_p, "field 'tvPayP'", TextView.class);
        target.tvMyP = Utils.findRequiredViewAsType(source, R.id.tv_my_p, "field 'tvMyP'", TextView.class);
        target.btnMain = Utils.findRequiredViewAsType(source, R.id.btn_main, "field 'btnMain'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.btnDeduction = Utils.findRequiredViewAsType(source, R.id.btn_deduction, "field 'btnDeduction'", TextView.class);
        target.numChange = Utils.findRequiredViewAsType(source, R.id.num_change, "field 'numChange'", DoubleAmountView.class);
        target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
        target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", TextView.class);
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
        target.selectAreaCode = Utils.findRequiredViewAsType(source, R.id.select_area_code, "field 'selectAreaCode'", LinearLayout.class);
        target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
        target.llTopBack = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'llTopBack'", LinearLayout.class);
        target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    }

    @Override
    public void unbind() {
        PaymentProActivity target = this.target;
        // unbind may run only once; a second call fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.tvTopBack = null;
        target.ivTopRight = null;
        target.tvTopRight = null;
        target.tvMoney = null;
        target.tvPayP = null;
        target.tvMyP = null;
        target.btnMain = null;
        target.recyclerView = null;
        target.btnDeduction = null;
        target.numChange = null;
        target.commonTop = null;
        target.tvDeduction = null;
        target.layout1 = null;
        target.selectAreaCode = null;
        target.tvAreaCode = null;
        target.llTopBack = null;
        target.et_mobile = null;
    }
}
