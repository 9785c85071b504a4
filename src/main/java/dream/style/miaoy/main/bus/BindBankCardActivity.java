/*
 * Screen for binding a bank card. On start it asks the presenter for the supported banks and
 * fetches the holder's real name from centerInfo. The user picks a bank through
 * SupportBankActivity, picks a card type in a picker, and enters the card number and branch. After
 * the fields are validated, the presenter sends the bind request. A status of 200 posts
 * UpdateBankListEvent and opens ShowStatusActivity, and any other status shows the server message.
 * mBankList is filled by onGetSupportBank and indexed by onActivityResult, while mCardId and
 * mCardType hold the selections that go into the request.
 */
package dream.style.miaoy.main.bus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.PcInfoBean;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.bean.SupportBankBean;
import dream.style.miaoy.event.UpdateBankListEvent;
import dream.style.miaoy.mvp.presenter.BindBankCardPresenter;
import dream.style.miaoy.mvp.view.BindBankCardView;
import dream.style.miaoy.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定银行卡
 */
public class BindBankCardActivity extends BaseActivity<BindBankCardPresenter> implements BindBankCardView {

    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.edt_username)
    TextView edtUserName;
    @BindView(R.id.edt_card_no)
    EditText edtCardNo;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_support_bank)
    TextView tvSupportBank;
    @BindView(R.id.et_bank_branch)
    EditText et_bank_branch;

    /**
     * Holds the id of the bank picked in SupportBankActivity, sent as bank_id, and stays "" until
     * a result arrives in onActivityResult.
     */
    private String mCardId = "";

    /**
     * Card type code sent as card_type: "1" for index 0 of mCardTypeList and "2" otherwise; it
     * defaults to "1" if the picker is never used.
     */
    private String mCardType = "1";

    /**
     * Order matters: index 0 must be the debit card label, because the picker maps option 0 to
     * type "1".
     */
    private List<String> mCardTypeList = new ArrayList<>();

    /**
     * Filled by onGetSupportBank, serialized to JSON for SupportBankActivity, and indexed by the
     * position that comes back in onActivityResult.
     */
    private List<SupportBankBean.DataBean> mBankList = new ArrayList<>();
    /**
     * Receives each bank's name in the same order as mBankList.
     */
    private List<String> mBankNameList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText("");
        btnMain.setText(R.string.bind_the_bank_card);
        btnMain.setEnabled(true);

        mCardTypeList.add(getString(R.string.debit_card));
        mCardTypeList.add(getString(R.string.credit_card));

        // The bank list arrives asynchronously in onGetSupportBank; until then mBankList is empty
        // and SupportBankActivity is given "[]".
        getP().getSupportBank();

        net().get(My.net.centerInfo, PcInfoBean.class, NetGo.Param.apply(), new NetGo.Listener() {
            @Override
            public void back(Object data) {
                // The name is filled only when the callback delivers a PcInfoBean.DataBean; any
                // other payload leaves the name field unchanged.
                if (data instanceof PcInfoBean.DataBean) {
                    PcInfoBean.DataBean bean = (PcInfoBean.DataBean) data;
                    edtUserName.setText(bean.getReal_name());
                }
            }

            @Override
            protected void noNetwork() {
                super.noNetwork();
            }

            @Override
            public void error() {
                super.error();
            }
        });
    }

    @Override
    protected BindBankCardPresenter createPresenter() {
        return new BindBankCardPresenter(this);
    }

    @Override
    public void onGetSupportBank(SupportBankBean bean) {
        // Null data leaves both lists untouched, and a repeated call appends to them rather than
        // replacing them.
        if (bean.getData() != null) {
            mBankList.addAll(bean.getData());
            for (int i = 0; i < bean.getData().size(); i++) {
                mBankNameList.add(bean.getData().get(i).getName());
            }
        }
    }

    @Override
    public void onBindBankCard(SimpleBean bean) {
        if (bean.getStatus() == 200) {
            // The event is posted on the default EventBus before this screen moves on, so
            // subscribers see it even though the activity is being left.
            EventBus.getDefault().post(new UpdateBankListEvent());
            launch(ShowStatusActivity.class, true);
        } else {
            toast(bean.getMsg());
        }
    }

    @OnClick({R.id.ll_top_back, R.id.btn_main, R.id.tv_bank_name, R.id.tv_card_type,
            R.id.tv_support_bank})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
            case R.id.btn_main:
                //绑定银行卡
                String userName = edtUserName.getText().toString().trim();
                // Checks run in order, and the first failure shows a toast and stops: name, empty
                // card number, card number length, bank name, then branch.
                if (StringUtils.isEmpty(userName)) {
                    toast("请输入持卡人姓名");
                    return;
                }
                String cardNo = edtCardNo.getText().toString().trim();
                if (StringUtils.isEmpty(cardNo)) {
                    toast("请输入银行卡号");
                    return;
                }
                // Only an upper bound applies: a 20-digit number is rejected with the title23
                // message, while 19 or fewer characters of any kind pass.
                if (StringUtils.isEmpty(cardNo) || cardNo.length() > 19) {
                    toast(getResources().getString(R.string.title23));
                    return;
                }
                String cardName = tvBankName.getText().toString().trim();
                if (isEmpty(cardName)) {
                    toast("请选择银行卡名字");
                    return;
                }
                // The branch text is not trimmed, so a value of only spaces passes the "" check
                // and is sent as is.
                String bank_branch = et_bank_branch.getText().toString();
                if (bank_branch.equals("")) {
                    toast(getResources().getString(R.string.please_input_branch));
                    return;
                }
                // The request carries card, bank_id, card_type and branch_name; the holder name is
                // checked above but not put in the map.
                HashMap<String, String> params = new HashMap<>();
                params.put("card", cardNo);
                params.put("bank_id", mCardId);
                params.put("card_type", mCardType);
                params.put("branch_name", bank_branch);
                getP().bindBankCard(params);
                break;
            case R.id.tv_bank_name:
                //选择支持的银行
                Intent intent1 = myIntent(SupportBankActivity.class);
                // Flag "1" with startActivityForResult under request 1000 returns a picked
                // position to onActivityResult; the tv_support_bank entry below uses flag "0" and
                // expects no result.
                intent1.putExtra("data", JSON.toJSONString(mBankList)).putExtra("flag", "1");
                startActivityForResult(intent1, 1000);
                break;
            case R.id.tv_card_type:
                //选择银行卡类型
                OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is an index into mCardTypeList, so picking the second entry
                        // (index 1) shows its label and sets mCardType to "2".
                        String tx = mCardTypeList.get(options1);
                        tvCardType.setText(tx);
                        if (options1 == 0) {
                            //借记卡
                            mCardType = "1";
                        } else {
                            //信用卡
                            mCardType = "2";
                        }
                    }
                }).setOutSideCancelable(true).setCancelText(getString(R.string.cancel)).setCancelColor(0xFF3785D7).setSubmitText(getString(R.string.determine))
                        .setSubmitColor(0xFF3785D7).build();
                // Only one column is given, so the second and third option indexes are not used.
                pickerView.setPicker(mCardTypeList, null, null);
                pickerView.show();
                break;
            case R.id.tv_support_bank:
                //查看支持的银行
                Intent intent2 = myIntent(SupportBankActivity.class);
                intent2.putExtra("data", JSON.toJSONString(mBankList)).putExtra("flag", "0");
                startActivity(intent2);
                break;
        }
    }

    private boolean isEmpty(String str) {
        // True for both null and a zero-length string.
        return TextUtils.isEmpty(str);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked, so any result with data is read as a bank
        // pick. A missing "position" extra defaults to 0, the first bank. An empty mBankList makes
        // get throw IndexOutOfBoundsException. For example, position 2 with an id of 15 sets
        // mCardId to "15" and shows that bank's name.
        if (data != null) {
            int position = data.getIntExtra("position", 0);
            mCardId = mBankList.get(position).getId() + "";
            tvBankName.setText(mBankList.get(position).getName());
        }
    }
}
