/*
 * Collects a six-digit payment password before a bank card is unbound. convertView gathers six
 * TextView cells in order, hands them to a PayPswAdapter that backs the GridView, and forwards the
 * adapter's completed password to the caller's OnCompletedListener. The same listener hears
 * forget-password taps and every dismissal, and it is dropped in onDestroy. clearPassword asks the
 * adapter to reset the entry.
 */
package dream.style.miaoy.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.PayPswAdapter;

public class BankCardUnbindPwdDialog extends BaseDialog {

    public static BankCardUnbindPwdDialog init(FragmentManager manager) {
        BankCardUnbindPwdDialog dialog = new BankCardUnbindPwdDialog(manager);
        return dialog;
    }
    private TextView tvPass1;
    private TextView tvPass2;
    private TextView tvPass3;
    private TextView tvPass4;
    private TextView tvPass5;
    private TextView tvPass6;

    private GridView gvPass;

    private ImageView ivCancel;
    private TextView tvForget;


    private TextView[] mTvPass;

    private PayPswAdapter payPswAdapter;


    public BankCardUnbindPwdDialog(FragmentManager manager) {
        super(manager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the caller's listener so a destroyed dialog keeps no reference to it and sends no
        // further callbacks.
        if(null != onCompletedListener)
            onCompletedListener = null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_bank_card_unbind_pwd;
    }

    @Override
    public void convertView(RvHolder holder , BaseDialog dialog) {

        tvPass1 = holder.get(R.id.tv_pass1);
        tvPass2 = holder.get(R.id.tv_pass2);
        tvPass3 = holder.get(R.id.tv_pass3);
        tvPass4 = holder.get(R.id.tv_pass4);
        tvPass5 = holder.get(R.id.tv_pass5);
        tvPass6 = holder.get(R.id.tv_pass6);
        gvPass = holder.get(R.id.gv_pass);
        tvForget=holder.get(R.id.tv_forget);
        // The forget link is made visible in code and registered with setOnClick so its taps reach
        // processClick.
        tvForget.setVisibility(View.VISIBLE);
        setOnClick(tvForget);

        // Array order sets cell order: index 0 holds tv_pass1 through index 5 holding tv_pass6,
        // and the adapter receives exactly these six cells.
        mTvPass = new TextView[6];
        mTvPass[0] = tvPass1;
        mTvPass[1] = tvPass2;
        mTvPass[2] = tvPass3;
        mTvPass[3] = tvPass4;
        mTvPass[4] = tvPass5;
        mTvPass[5] = tvPass6;

        payPswAdapter = new PayPswAdapter(getContext(), mTvPass);
        payPswAdapter.setOnCompletedListener(new PayPswAdapter.OnCompletedListener() {
            @Override
            public void onCompleted(String pass) {
                if(null != onCompletedListener)
                    onCompletedListener.onCompleted(pass);
            }
        });
        gvPass.setAdapter(payPswAdapter);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires on every dismissal, whatever caused it, so the caller learns the dialog closed
        // without relying on onCompleted having been called.
        if(null != onCompletedListener)
            onCompletedListener.onDismiss();
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget:
                if(null != onCompletedListener)
                    onCompletedListener.onForget();
                break;
        }
    }

    /**
     * payPswAdapter is created only in convertView, so calling this before the view is built
     * throws a NullPointerException.
     */
    public void clearPassword() {
        payPswAdapter.clearPassword();
    }

    private OnCompletedListener onCompletedListener;

    public BankCardUnbindPwdDialog setOnCompletedListener(OnCompletedListener onCompletedListener) {
        this.onCompletedListener = onCompletedListener;
        return this;
    }

    public interface OnCompletedListener {
        void onCompleted(String password);

        void onForget();

        void onDismiss();
    }
}
