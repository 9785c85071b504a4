/*
 * Collects a withdrawal amount and a destination bank card, checks the amount against the balance
 * and minimum passed in through the launching intent, then asks for the payment password and sends
 * the request through WithDrawPresenter. The presenter answers through onGetBankCard, which fills
 * the card list and preselects the first card, and through onWithDraw, which opens the result
 * screen or reports the error. The card chooser dialog shares mAdapter and mSelectBean with the
 * row click handler. The pay-password and real-name flags are re-read from SpGo in onResume,
 * before the main button and the add-card action consult them.
 */
package dream.style.miaoy.main.bus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.ChooseBankCardAdapter;
import dream.style.miaoy.bean.BankCardListBean;
import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.dialog.BankCardUnbindPwdDialog;
import dream.style.miaoy.dialog.WithDrawDialog;
import dream.style.miaoy.mvp.presenter.WithDrawPresenter;
import dream.style.miaoy.mvp.view.WithDrawView;
import dream.style.miaoy.user.com.RealNameVerifyActivity;
import dream.style.miaoy.util.CommonUtils;
import dream.style.miaoy.util.MoneyValueFilter;
import dream.style.miaoy.util.ToastUtil;
import dream.style.miaoy.util.play.EncryptUtils;

import java.util.ArrayList;
import java.util.List;

public class WithDrawActivity extends BaseActivity<WithDrawPresenter> implements WithDrawView, TextWatcher {

    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_arrival_bank_card)
    TextView tvBankName;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.tv_withdraw_all)
    TextView tvWithdrawAll;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.edt_withdraw)
    EditText edtMoney;
    @BindView(R.id.tv_balance_count)
    TextView tv_balance_count;
    @BindView(R.id.tv_min_withdraw)
    TextView tv_min_withdraw;
    private ChooseBankCardAdapter mAdapter;
    private List<BankCardListBean.DataBean> mList = new ArrayList<>();
    private BankCardListBean.DataBean mSelectBean;
    private boolean mUserHasSetPayPsw;
    private BankCardUnbindPwdDialog unbindPwdDialog;
    String oldMoney;
    WithDrawDialog dialog;
    private boolean mRealNameVerify;
    private String mCurrent_money;
    private String mWithdraw_min_money;
    @BindView(R.id.tv_withdraw_balance)
    TextView tv_withdraw_balance;


    /**
     * Both values travel as strings under these keys and initData reads them back unchanged; they
     * are parsed with Double.parseDouble only inside withdraw, when the main button is pressed.
     */
    public static void newInstance(Context context, String current_money, String withdraw_min_money) {
        Intent intent = new Intent(context, WithDrawActivity.class);
        intent.putExtra("withdraw_min_money",withdraw_min_money);
        intent.putExtra("current_money", current_money);
        context.startActivity(intent);

    }

    @Override
    protected WithDrawPresenter createPresenter() {
        return new WithDrawPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_withdraw;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        mWithdraw_min_money = getIntent().getStringExtra("withdraw_min_money");
        mCurrent_money = getIntent().getStringExtra("current_money");

        tvTopTitle.setText(R.string.my_account);
        btnMain.setText(R.string.withdraw);
        btnMain.setTextSize(16);
        btnMain.setEnabled(true);


        // Registers the activity itself as a watcher, and onDestroy removes this same listener;
        // its three callbacks leave the text untouched.
        edtMoney.addTextChangedListener(WithDrawActivity.this);
        // MoneyValueFilter limits what can be typed, yet lets a lone dot through; withdraw()
        // takes a text that is no number as 0 before the other parse calls.
        edtMoney.setFilters(new InputFilter[]{new MoneyValueFilter()});

        // Clears the hint while the field has focus and puts the prompt back once focus leaves, so
        // the hint never overlaps typing.
        edtMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edtMoney.setHint("");
                } else {
                    edtMoney.setHint(getString(R.string.please_enter_the_number_of_p_coins_to_withdrawn));
                }
            }
        });

        mAdapter = new ChooseBankCardAdapter();
        // Selection is exclusive: every card is unchecked and set to 0 before the tapped one is
        // marked 1, then notifyDataSetChanged redraws the rows. dialog is the chooser built in
        // onViewClick, the only place mAdapter is handed to a dialog, so it is assigned by the
        // time a row can be tapped.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BankCardListBean.DataBean> data = adapter.getData();
                mSelectBean = data.get(position);
                for (BankCardListBean.DataBean dataBean : data) {
                    dataBean.setChecked(false);
                    dataBean.setSelect(0);
                }
                mSelectBean.setChecked(true);
                mSelectBean.setSelect(1);
                adapter.notifyDataSetChanged();
                // substring(4) drops the first four characters of the card text, so a card
                // "6222001234" named "Bank" shows as "Bank(001234)".
                tvBankName.setText(mSelectBean.getName() + "(" + mSelectBean.getCard().substring(4) + ")");
                Glide.with(WithDrawActivity.this).load(mSelectBean.getIcon())
                        .apply(new RequestOptions().circleCrop())
                        .into(ivBank);
                dialog.dismiss();
            }
        });

        // 此处应请求获取银行卡列表
        WithDrawPresenter p = getP();
        // The list arrives later in onGetBankCard; until then mSelectBean stays null and withdraw
        // stops at its first check.
        p.getBankCardList();

        // Keeps oldMoney at the text as it was before each edit, so withdraw can roll back the
        // last change when the amount exceeds the balance, e.g. typing "150" after "15" with
        // balance 100 restores "15".
        edtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                oldMoney = s.toString();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The balance is shown exactly as passed, while the minimum goes through
        // CommonUtils.saveTwoPoint before display.
        tv_balance_count.setText(mCurrent_money);
        tv_min_withdraw.setText("最低提现:"+ CommonUtils.saveTwoPoint(mWithdraw_min_money));
    }


    @Override
    public void onGetBankCard(BankCardListBean result) {
        // Replaces the list instead of appending, because this also runs again after
        // onActivityResult; the same list object is then given to the adapter by setNewData.
        mList.clear();
        mList.addAll(result.getData());
        if (mList != null && mList.size() > 0) {
            // The first card becomes the default destination, so a withdrawal can go ahead without
            // opening the chooser.
            mSelectBean = mList.get(0);
            mSelectBean.setSelect(1);
            tvBankName.setText(mSelectBean.getName() + "(" + mSelectBean.getCard().substring(4) + ")");
            Glide.with(this).load(mSelectBean.getIcon())
                    .apply(new RequestOptions().circleCrop())
                    .into(ivBank);
            mAdapter.setNewData(mList);
        } else {
            // With no cards the icon is hidden and the label asks the user to bind one;
            // mSelectBean itself is not changed here.
            ivBank.setVisibility(View.INVISIBLE);
            tvBankName.setText(getResources().getText(R.string.unbind_bankcard));
        }
    }

    @Override
    protected void onResume() {
        // Re-read on every resume so that returning from SetPayPswActivity or the verification
        // screen is reflected before the next click.
        super.onResume();
        mUserHasSetPayPsw = SpGo.user().isUserHasSetPayPsw();
        mRealNameVerify = SpGo.user().isRealNameVerify();

    }

    @Override
    public void onWithDraw(SimpleBean result) {

        // Status 200 counts as success; this screen stays underneath, and
        // WithDrawApplyResultActivity removes it through AppManager when its order button is used.
        if (result.getStatus() == 200) {
            startActivity(new Intent(WithDrawActivity.this, WithDrawApplyResultActivity.class));
        } else {//提现失败，清空密码输入框
            // On failure the password entry is cleared only when the dialog is still showing, so
            // the user can retype without reopening it.
            if (unbindPwdDialog != null) {
                if (unbindPwdDialog.isShow()) {
                    unbindPwdDialog.clearPassword();
                }
            }
            toast(result.getMsg());
        }
    }

    @OnClick({R.id.ll_top_back, R.id.tv_withdraw_all, R.id.btn_main, R.id.cl_bank_card})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finish();
                break;

            // Fills the field with the full balance text; the checks in withdraw still run on it
            // when the button is pressed.
            case R.id.tv_withdraw_all:
                edtMoney.setText(mCurrent_money);
                break;

            case R.id.btn_main:
                // Without a payment password the user is sent to set one first; onResume refreshes
                // the flag on return.
                if (mUserHasSetPayPsw) {
                    withdraw();
                } else {
                    startActivity(new Intent(getApplicationContext(), SetPayPswActivity.class));
                }
                break;

            case R.id.cl_bank_card:

                // The row count and the shared adapter go to the chooser; tapping a row is handled
                // by the listener set in initData, which also dismisses this dialog.
                dialog = WithDrawDialog.init(getSupportFragmentManager(), mList.size())
                        .setTitle(R.string.choose_bank_card1)
                        .setAdd(R.string.add_bank_card)
                        .setAdater(mAdapter)
                        .setOnViewClickListener(new WithDrawDialog.OnViewClickListener() {
                            @Override
                            public void onAdd() {
                                // A verified user goes straight to card binding with request
                                // 10000; otherwise verification opens with request 2000, and
                                // onActivityResult chains into binding when it returns result code
                                // 1.
                                if (mRealNameVerify) {
                                    startActivityForResult(new Intent(getApplicationContext(), BindBankCardActivity.class), 10000);
                                } else {
                                    Intent intent = myIntent(RealNameVerifyActivity.class);
                                    intent.putExtra("type", 1);
                                    startActivityForResult(intent, 2000);
                                }
                            }
                        })
                ;
                dialog.show();
                break;
        }
    }

    /**
     * Returns 0 for text that is no number, so it fails the greater-than-zero check in withdraw
     * instead of throwing.
     */
    private double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Checks run in order and stop at the first failure: card chosen, amount above 0, amount not
     * below the minimum, amount not above the balance. With balance "100" and minimum "10", input
     * "5" is rejected as under the minimum, "150" as over the balance with the field rolled back
     * to oldMoney, and "50" opens the password dialog.
     */
    private void withdraw() {

        if (mSelectBean==null) {
            ToastUtil.showFaildShortToastCenter(getResources().getString(R.string.title19));
            return;
        }
        if (TextUtils.isEmpty(edtMoney.getText().toString().trim()) || parseAmount(edtMoney.getText().toString().trim()) <= 0) {
            ToastUtil.showFaildShortToastCenter("请输入大于0的拼币数量");
            return;
        }
        if(Double.parseDouble(edtMoney.getText().toString().trim())<Double.parseDouble(mWithdraw_min_money)){
            ToastUtil.showFaildShortToastCenter("请输入大于最低提现的拼币数量");
            return;
        }

        if(edtMoney.getText().toString().trim().length()>0
                &&Double.parseDouble(edtMoney.getText().toString().trim())>Double.parseDouble(mCurrent_money)){
            ToastUtil.showFaildShortToastCenter("不能超过可提现拼币");
            edtMoney.setText(oldMoney);
            return;
        }

        unbindPwdDialog = BankCardUnbindPwdDialog
                .init(getSupportFragmentManager())
                .setOnCompletedListener(new BankCardUnbindPwdDialog.OnCompletedListener() {
                    @Override
                    public void onCompleted(String payPsw) {
                        // The typed password is encrypted with EncryptUtils.toRSA before it is
                        // sent; the amount is read again from the field, and the answer comes back
                        // through onWithDraw.
                        String encrypt = EncryptUtils.toRSA(payPsw);
                        String money = edtMoney.getText().toString();
                        if (!TextUtils.isEmpty(money)) {
                            double v = Double.parseDouble(money);
                            getP().withdraw(mSelectBean.getId(), encrypt, v);
                        }
                    }

                    @Override
                    public void onForget() {
                        // type 2 is passed to the password recovery screen.
                        Intent intent = myIntent(ForgotPasswordActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
        unbindPwdDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Removes only the watcher the activity registered as itself, before the base class tears
        // down.
        edtMoney.removeTextChangedListener(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 on request 2000 means verification reported back, so the flag is refreshed
        // and card binding starts at once. Any other result, including a return from binding with
        // request 10000, reloads the list so a newly bound card appears.
        if (resultCode == 1 && requestCode == 2000) {
            mRealNameVerify = SpGo.user().isRealNameVerify();
            startActivityForResult(new Intent(getApplicationContext(), BindBankCardActivity.class), 10000);

        } else {
            // 此处应请求获取银行卡列表
            WithDrawPresenter p = getP();
            p.getBankCardList();
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
