/*
 * A full-screen dialog collects a withdrawal password in six cells filled through a grid, and
 * shows the fee for the amount given to init. convertView binds the cells, builds PayPswAdapter
 * over them and requests the fee. When the adapter reports a complete entry, the password goes to
 * OnCompletedListener and the dialog closes. The same listener gets forget taps and dismissals,
 * and onDestroy clears it.
 */
package dream.style.miaoy.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.PayPswAdapter;
import dream.style.miaoy.util.play.HttpUtil;

import org.json.JSONObject;

public class WithDrawPswDialog extends BaseDialog {

    private ImageView ivCancel;
    private ImageView iv_cancel;
    private TextView tvPass1;
    private TextView tvPass2;
    private TextView tvPass3;
    private TextView tvPass4;
    private TextView tvPass5;
    private TextView tvPass6;
    private GridView gvPass;
    private TextView[] mTvPass;
    private TextView tvForget;
    private TextView tv_handling_price;
    private TextView tv_rate;
    private TextView tv_money;
    private OnCompletedListener onCompletedListener;
    private PayPswAdapter payPswAdapter;
    /**
     * Static, so it holds the amount from the most recent init across all instances; the fee
     * request and the money label both read it.
     */
    static String money;

    /**
     * Builds the dialog, then stores m in the static money; the constructor alone leaves money as
     * the last init set it.
     */
    public static WithDrawPswDialog init(FragmentManager manager,String m) {
          WithDrawPswDialog tips= new WithDrawPswDialog(manager);
          money=m;
          return tips;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, a later dismissal or completion reaches no listener.
        if (onCompletedListener != null) {
            onCompletedListener = null;
        }
    }
    @Override
    public int setLayoutId() {
        return R.layout.dialog_withdraw_pwd;
    }

    public WithDrawPswDialog(FragmentManager manager) {
        super(manager);
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {

        tvPass1 = (TextView) holder.get(R.id.tv_pass1);
        tvPass2 = (TextView) holder.get(R.id.tv_pass2);
        tvPass3 = (TextView) holder.get(R.id.tv_pass3);
        tvPass4 = (TextView) holder.get(R.id.tv_pass4);
        tvPass5 = (TextView) holder.get(R.id.tv_pass5);
        tvPass6 = (TextView) holder.get(R.id.tv_pass6);
        gvPass = (GridView) holder.get(R.id.gv_pass);
        tvForget = (TextView) holder.get(R.id.tv_forget);
        tv_money = (TextView) holder.get(R.id.tv_money);
        tv_handling_price = (TextView) holder.get(R.id.tv_handling_price);
        tv_rate = (TextView) holder.get(R.id.tv_rate);
        iv_cancel = (ImageView) holder.get(R.id.iv_cancel);
        tvForget.setVisibility(View.VISIBLE);
        setOnClick(tvForget);
        mTvPass = new TextView[]{tvPass1, tvPass2, tvPass3, tvPass4, tvPass5,
                tvPass6};

        payPswAdapter = new PayPswAdapter(getContext(), mTvPass);
        payPswAdapter.setOnCompletedListener(new PayPswAdapter.OnCompletedListener() {
            @Override
            public void onCompleted(String pwd) {
                // Forwards the entered password and then dismisses; with no listener set, the
                // entry is dropped and the dialog stays open.
                if (onCompletedListener != null) {
                    onCompletedListener.onCompleted(pwd);
                    dismiss();
                }
            }
        });
        gvPass.setAdapter(payPswAdapter);

        // Asks for the fee on money; only a status 200 reply updates the labels, and any other
        // reply or a failure leaves them as they were.
        HttpUtil.withdrawHandlingFee(money, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String this_data=response.body();

                try {
                    JSONObject result=new JSONObject(this_data);
                    int status=result.getInt("status");
                    if(status==200){
                        // data is read as a string and parsed again, which works whether the reply
                        // holds it as an object or as JSON text.
                        JSONObject jsonObject=new JSONObject(result.getString("data"));
                        String handling_fee=jsonObject.getString("handling_fee");//手续费比例
                        String handling_price=jsonObject.getString("handling_price");//提现手续费
                        String get_money=jsonObject.getString("get_money");
                        tv_handling_price.setText(handling_price);
                        tv_rate.setText(handling_fee);
                        // The amount label shows money as passed to init, not the get_money value
                        // from the reply.
                        tv_money.setText(money);
                    }
                }catch (Exception e){}
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dismiss();
            }
        });
    }
    @Override
    protected ViewGroup.LayoutParams generateWindowLayoutParams() {
        // The window fills the screen in both directions, and setGravity centres the content.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onCompletedListener != null) {
            onCompletedListener.onDismiss();
        }
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forget:
                if (onCompletedListener != null) {
                    onCompletedListener.onForget();
                }
                break;
        }

    }

    /**
     * Delegates to the adapter created in convertView, so it works only after the view is built.
     */
    public void clearPassword() {
        payPswAdapter.clearPassword();
    }

    public WithDrawPswDialog setOnCompletedListener(
            OnCompletedListener onCompletedListener) {
        this.onCompletedListener = onCompletedListener;
        return this;
    }

    /**
     * onCompleted receives the full entry, onDismiss is called from this dialog's onDismiss, and
     * onForget is called on a tap of the forget link.
     */
    public interface OnCompletedListener {
        void onCompleted(String pwd);

        void onDismiss();
        void onForget();
    }


    @Override
    protected int setGravity(int height) {
        return Gravity.CENTER;
    }


}
