/*
 * A full-screen payment-password entry dialog. convertView gathers the six digit TextViews into
 * mTvPass and passes them to a PayPswAdapter, which backs the gv_pass GridView. When the adapter
 * reports a finished password, the dialog relays it to the listener set with
 * setOnCompletedListener. That setter returns the dialog, so it can be chained after init. The
 * cancel icon only dismisses, without calling the listener, and onDestroy drops the listener
 * reference.
 */
package dream.style.miaoy.dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.PayPswAdapter;

public class CurrencyPWithdrawDialog extends BaseDialog {

    public static CurrencyPWithdrawDialog init(FragmentManager fm) {

        return new CurrencyPWithdrawDialog(fm);
    }
    public CurrencyPWithdrawDialog(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected int setGravity(int gravity) {
        // The requested gravity is ignored; the dialog is always centered.
        return Gravity.CENTER;
    }

    @Override
    protected ViewGroup.LayoutParams generateWindowLayoutParams() {
        // Both width and height are MATCH_PARENT, so the dialog asks for the whole window.
        return new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_currency_p_withdraw;
    }
    private TextView tvPass1, tvPass2, tvPass3, tvPass4, tvPass5, tvPass6;
    private GridView gvPass;
    private PayPswAdapter payPswAdapter;
    private ImageView ivCancel;

    /**
     * The array order, tv_pass1 to tv_pass6, is the order in which the adapter receives the
     * fields.
     */
    private TextView[] mTvPass;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener means the dialog no longer holds the caller once it is destroyed.
        if (onCompletedListener != null) {
            onCompletedListener = null;
        }
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog baseDialog) {
        tvPass1 = (TextView) holder.get(R.id.tv_pass1);
        tvPass2 = (TextView) holder.get(R.id.tv_pass2);
        tvPass3 = (TextView) holder.get(R.id.tv_pass3);
        tvPass4 = (TextView) holder.get(R.id.tv_pass4);
        tvPass5 = (TextView) holder.get(R.id.tv_pass5);
        tvPass6 = (TextView) holder.get(R.id.tv_pass6);
        gvPass = (GridView) holder.get(R.id.gv_pass);
        ivCancel = (ImageView) holder.get(R.id.iv_cancel);

        // Cancelling closes the dialog without reporting anything to onCompletedListener.
        ivCancel.setOnClickListener(v -> dismiss());


        mTvPass = new TextView[]{tvPass1, tvPass2, tvPass3, tvPass4, tvPass5, tvPass6};

        payPswAdapter = new PayPswAdapter(getContext(), mTvPass);
        // This bridges the adapter's callback to the dialog's own listener, so callers depend only
        // on CurrencyPWithdrawDialog.OnCompletedListener.
        payPswAdapter.setOnCompletedListener(new PayPswAdapter.OnCompletedListener() {
            @Override
            public void onCompleted(String password) {
                // The listener is optional, so a completed password with no listener set is simply
                // dropped.
                if (onCompletedListener != null) {
                    onCompletedListener.onCompleted(password);
                }
            }
        });
        gvPass.setAdapter(payPswAdapter);
    }

    /**
     * Set through setOnCompletedListener and cleared in onDestroy, so it may be null at any time.
     */
    private CurrencyPWithdrawDialog.OnCompletedListener onCompletedListener;

    public interface OnCompletedListener{
        void onCompleted(String password);
    }

    public CurrencyPWithdrawDialog setOnCompletedListener(CurrencyPWithdrawDialog.OnCompletedListener onCompletedListener) {
        this.onCompletedListener = onCompletedListener;
        return this;
    }
}
