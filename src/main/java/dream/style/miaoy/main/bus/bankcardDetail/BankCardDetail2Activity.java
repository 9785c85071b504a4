/*
 * Manages the user's bound bank cards, shown as an expandable card stack. The presenter loads the
 * list and reports through onGetBankCardList, which fills the stack adapter and the count line;
 * expanding a card selects it and shows the unbind action. Unbinding runs a confirm dialog, then a
 * pay-password dialog whose entry the server checks before delBankCard is sent and the list
 * reloaded. The add and unbind actions first route the user to real-name verification or
 * pay-password setup when those SpGo flags are unset, and every returned activity result reloads
 * the list.
 */
package dream.style.miaoy.main.bus.bankcardDetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.TestStackAdapter;
import dream.style.miaoy.bean.BankCardListBean;
import dream.style.miaoy.dialog.BankCardUnbindDialog;
import dream.style.miaoy.dialog.BankCardUnbindPwdDialog;
import dream.style.miaoy.main.bus.BindBankCardActivity;
import dream.style.miaoy.main.bus.ForgotPasswordActivity;
import dream.style.miaoy.main.bus.SetPayPswActivity;
import dream.style.miaoy.mvp.presenter.BankCardListPresenter;
import dream.style.miaoy.mvp.view.BankCardListView;
import dream.style.miaoy.user.com.RealNameVerifyActivity;
import dream.style.miaoy.util.play.EncryptUtils;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.view.cardstack.AllMoveDownAnimatorAdapter;
import dream.style.miaoy.util.view.cardstack.CardStackView;

import java.util.List;

import org.json.JSONObject;

public class BankCardDetail2Activity extends BaseActivity<BankCardListPresenter> implements CardStackView.ItemExpendListener, BankCardListView {

    @BindView(R.id.stackview_main)
    CardStackView mStackView;
    @BindView(R.id.tv_unbind)
    TextView tv_unbind;
    @BindView(R.id.list_layout)
    RelativeLayout list_layout;
    @BindView(R.id.kong_layout)
    LinearLayout kong_layout;
    @BindView(R.id.tv_card_num)
    TextView tv_card_num;
    @BindView(R.id.banknumber_layout)
    LinearLayout banknumber_layout;

    /**
     * Refreshed in onResume, so a pay password set or a verification done in another screen takes
     * effect when this one returns.
     */
    private boolean mUserHasSetPayPsw;
    private boolean mRealNameVerify;
    private TestStackAdapter testStackAdapter;
    /**
     * Cards from the last applied load; null until the first non-empty reply's delayed step runs,
     * and indexed by stack position when a card expands.
     */
    List<BankCardListBean.DataBean> dataBeans;
    /**
     * Card that unBindCard deletes: the first card after each load, or the one last expanded.
     */
    BankCardListBean.DataBean selectBank;
    private BankCardUnbindPwdDialog unbindPwdDialog;
    /**
     * Encrypted pay password, kept so the delete request sends the same value the server just
     * checked.
     */
    private String mPayPwd;

    @Override
    protected BankCardListPresenter createPresenter() {
        return new BankCardListPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bank_card_detail2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUserHasSetPayPsw = SpGo.user().isUserHasSetPayPsw();
        mRealNameVerify = SpGo.user().isRealNameVerify();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        TextView mTitle = findViewById(R.id.tv_top_title);
        mTitle.setText("银行卡管理");
        mStackView = findViewById(R.id.stackview_main);
        mStackView.setItemExpendListener(this);
        testStackAdapter = new TestStackAdapter(this);
        mStackView.setAdapter(testStackAdapter);
        mStackView.setAnimatorAdapter(new AllMoveDownAnimatorAdapter(mStackView));
        // Asynchronous; the result comes back through onGetBankCardList.
        getP().getBankCardList();
        mStackView.setItemExpendListener(new CardStackView.ItemExpendListener() {
            @Override
            public void onItemExpend(boolean isExpend, int position) {
                // Expanding shows the unbind action and selects the card at that position;
                // collapsing brings back the count line but leaves selectBank as it was.
                if (isExpend) {
                    tv_unbind.setVisibility(View.VISIBLE);
                    banknumber_layout.setVisibility(View.GONE);
                    selectBank = dataBeans.get(position);
                } else {
                    tv_unbind.setVisibility(View.GONE);
                    banknumber_layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationStateChange(int state, boolean isExpend) {

            }
        });
        tv_unbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unbinding needs the pay password, so without one the user is sent to set it
                // first; onActivityResult then reloads the list.
                if (mUserHasSetPayPsw == true) {
                    showConfirmDialog();
                } else {
                    startActivityForResult(new Intent(getApplicationContext(), SetPayPswActivity.class), 10000);
                }
            }
        });
    }


    @OnClick({R.id.btn_main, R.id.ll_top_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_main:
                // Adding a card requires real-name verification; an unverified user goes to
                // RealNameVerifyActivity with type 0 instead. onActivityResult treats request
                // codes 1000 and 10000 alike.
                if (mRealNameVerify) {
                    startActivityForResult(new Intent(getApplicationContext(), BindBankCardActivity.class), 10000);
                } else {
                    Intent intent = myIntent(RealNameVerifyActivity.class);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 1000);
                }

                break;
            case R.id.ll_top_back:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Step one of unbinding: a confirmation dialog whose confirm opens the pay-password dialog.
     */
    private void showConfirmDialog() {
        BankCardUnbindDialog.init(getSupportFragmentManager())
                .setOnViewClickListener(new BankCardUnbindDialog.OnViewClickListener() {
                    @Override
                    public void onUnbindConfirm(BankCardUnbindDialog dialog) {
                        showPayPwdDialog();
                    }
                })
                .show();
    }

    private void showPayPwdDialog() {
        unbindPwdDialog = BankCardUnbindPwdDialog.init(getSupportFragmentManager())
                .setOnCompletedListener(new BankCardUnbindPwdDialog.OnCompletedListener() {
                    @Override
                    public void onCompleted(String payPwd) {
                        // The entry passes through EncryptUtils.toRSA before checkPaypwd; the
                        // stored result is reused by unBindCard.
                        mPayPwd = EncryptUtils.toRSA(payPwd);
                        HttpUtil.checkPaypwd(mPayPwd, new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String s = response.body();
                                try {
                                    JSONObject json = new JSONObject(s);
                                    int status = json.getInt("status");
                                    // Only a 200 check deletes the card and closes the dialog;
                                    // otherwise the dialog's entry is cleared and the server's msg
                                    // shown so the user can try again.
                                    if (status == 200) {
                                        unBindCard();
                                        unbindPwdDialog.dismiss();
                                    } else {
                                        unbindPwdDialog.clearPassword();
                                        toast(json.getString("msg"));
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                    }

                    @Override
                    public void onForget() {
                        // Forgot-password path: ForgotPasswordActivity with type 2; its result
                        // reloads the list like any other.
                        Intent intent = myIntent(ForgotPasswordActivity.class);
                        intent.putExtra("type",2);
                        startActivityForResult(intent,10000);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
        unbindPwdDialog.show();
    }

    private void unBindCard() {
        // Deletes selectBank with the already checked password; a 200 reply shows a toast and
        // reloads the list, while any other status or an unparseable body changes nothing.
        HttpUtil.delBankCard(selectBank.getId(), mPayPwd, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject json = new JSONObject(s);
                    int status = json.getInt("status");
                    if (status == 200) {
                        toast(getResources().getString(R.string.unbind_successfully));
                        getP().getBankCardList();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onGetBankCardList(final BankCardListBean bean) {
        // A non-empty list shows the stack and count; an empty one shows kong_layout and hides the
        // list and count line.
        if (bean.getData().size() > 0) {
            kong_layout.setVisibility(View.GONE);
            list_layout.setVisibility(View.VISIBLE);
            mStackView.clearScrollYAndTranslation();
            // The update runs 200 ms later on a Handler for the calling thread's looper; the stack
            // reset above happens at once, so until the delay ends dataBeans and selectBank still
            // hold the previous load.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    banknumber_layout.setVisibility(View.VISIBLE);
                    tv_card_num.setText(
                            getResources().getString(R.string.sum) + bean.getData().size() + getResources().getString(R.string.zhang) );
                    tv_unbind.setVisibility(View.GONE);
                    banknumber_layout.setVisibility(View.VISIBLE);
                    dataBeans = bean.getData();
                    // Each load resets the selection to the first card.
                    selectBank = bean.getData().get(0);
                    testStackAdapter.updateData(bean.getData());
                    if (firstIn == 0) {
                        firstIn = 1;
                    }
                }
            }, 200);
        } else {
            banknumber_layout.setVisibility(View.GONE);
            kong_layout.setVisibility(View.VISIBLE);
            list_layout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onItemExpend(boolean expend, int position) {

    }

    int firstIn = 0;

    @Override
    public void onAnimationStateChange(int state, boolean isExpend) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code and result, a cancelled one included: it collapses the
        // unbind state and reloads the list, so changes made in the launched screen show up.
        tv_unbind.setVisibility(View.GONE);
        banknumber_layout.setVisibility(View.VISIBLE);
        getP().getBankCardList();
    }
}
