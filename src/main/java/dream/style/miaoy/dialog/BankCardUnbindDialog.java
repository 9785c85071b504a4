/*
 * Shows a two-button confirmation for unbinding a bank card. convertView looks up the cancel and
 * confirm labels and routes both through setOnClick, so their taps arrive in processClick. That
 * method dismisses the dialog on either tap and, on confirm only, then notifies the registered
 * OnViewClickListener.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;

public class BankCardUnbindDialog extends BaseDialog {

    /**
     * Only constructs the dialog, so callers can chain setOnViewClickListener on the result.
     */
    public static BankCardUnbindDialog init(FragmentManager manager) {
        BankCardUnbindDialog dialog = new BankCardUnbindDialog(manager);
        return dialog;
    }

    private TextView cancelTv;
    private TextView confirmTv;

    public BankCardUnbindDialog(FragmentManager manager) {
        super(manager);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_bank_card_unbind;
    }

    @Override
    public void convertView(RvHolder holder , BaseDialog dialog) {
        cancelTv = holder.get(R.id.tv_cancel);
        confirmTv = holder.get(R.id.tv_confirm);

        setOnClick(cancelTv);
        setOnClick(confirmTv);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            // Dismissal happens before the callback, so the listener runs with the dialog already
            // closing; with no listener set, confirm behaves exactly like cancel.
            case R.id.tv_confirm:
                dismiss();
                if(null != onViewClickListener) {
                    onViewClickListener.onUnbindConfirm(this);
                }
                break;
        }
    }

    private OnViewClickListener onViewClickListener;

    /**
     * Returns this so registration can be chained after init.
     */
    public BankCardUnbindDialog setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
        return this;
    }

    public interface OnViewClickListener {
        void onUnbindConfirm(BankCardUnbindDialog verificationCodeDialog);
    }
}
