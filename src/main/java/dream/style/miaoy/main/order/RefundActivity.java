/*
 * Refund request screen. The submit view starts disabled. Tapping the reason view opens a
 * cancellation dialog, which is created on first use and reused afterwards. When the dialog
 * reports back through RefreshDataallBack, the chosen reason replaces the placeholder in a darker
 * colour and submit is enabled. Submitting opens CancelProgressActivity.
 */
package dream.style.miaoy.main.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.dialog.OrderPaymentCancellationDialog;
import dream.style.miaoy.dialog.OrderPaymentDialogInterface;

public class RefundActivity extends BaseActivity implements View.OnClickListener, OrderPaymentDialogInterface{
    @BindView(R.id.ll_top_back)
    LinearLayout iv_top_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_reasons_refund)
    TextView tv_reasons_refund;
    @BindView(R.id.tv_refund_contacts)
    TextView tv_refund_contacts;
    @BindView(R.id.tv_refund_phone)
    TextView tv_refund_phone;
    @BindView(R.id.tv_refund)
    TextView tv_refund;
    /**
     * Null until the reason view is first tapped, then kept for the life of the activity.
     */
    OrderPaymentCancellationDialog cancellationDialog;
    @Override
    protected int setLayoutId() {
        return R.layout.refund;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Stays disabled until RefreshDataallBack runs, so a refund cannot be submitted before a
        // reason is chosen.
        tv_refund.setEnabled(false);
        tv_top_title.setText("退款申请");
        iv_top_back.setOnClickListener(this);
        tv_refund.setOnClickListener(this);
        tv_reasons_refund.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_top_back:
                finish();
                break;
            case R.id.tv_reasons_refund:
                // The dialog and its callback registration happen once. Later taps only show the
                // same instance again.
                if (cancellationDialog==null){
                    cancellationDialog =OrderPaymentCancellationDialog.init(getSupportFragmentManager());
                    cancellationDialog.setOrderPaymentDialogInterface(this);
                }
                cancellationDialog.show();
                break;
            case R.id.tv_refund:
                // Starts the progress screen with no extras. The reason and contact views are not
                // read here.
                startActivity(new Intent(this,CancelProgressActivity.class));
                break;
        }
    }

    @Override
    public void RefreshDataallBack(int integer) {
        tv_reasons_refund.setTextColor(getResources().getColor(R.color.f333));
        tv_reasons_refund.setText(cancellationDialog.getSelectedReason());
        // Once enabled, submit stays enabled for the rest of the screen's life.
        tv_refund.setEnabled(true);
    }
}
