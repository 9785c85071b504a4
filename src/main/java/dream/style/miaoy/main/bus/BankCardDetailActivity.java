/*
 * Shows one bank card decoded from the JSON string in the "bean" intent extra, lists the user's
 * cards below it, and lets the user unbind the shown card or start adding a card. initData fills
 * the header from the decoded card, builds the stacked, animated card list and asks the presenter
 * for the cards, which arrive in onGetBankCardList. Unbinding is a chain: a confirm dialog, then a
 * password dialog whose RSA-encrypted entry is checked by the presenter, then onCheckPayPwd sends
 * the unbind request with the same ciphertext, and onUnBindBankCard broadcasts UpdateBankListEvent
 * and closes. mDataBean is shared by all of these, so the card unbound is whichever one the header
 * shows at that moment.
 */
package dream.style.miaoy.main.bus;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.BusinessSchoolIndexBean;
import dream.style.club.miaoy.data.NetGo;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.BankCardAdapter;
import dream.style.miaoy.bean.BankCardListBean;
import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.dialog.BankCardUnbindDialog;
import dream.style.miaoy.dialog.BankCardUnbindPwdDialog;
import dream.style.miaoy.event.UpdateBankListEvent;
import dream.style.miaoy.mvp.presenter.BankCardDetailPresenter;
import dream.style.miaoy.mvp.view.BankCardDetailView;
import dream.style.miaoy.user.com.RealNameVerifyActivity;
import dream.style.miaoy.util.play.DisplayUtil;
import dream.style.miaoy.util.play.EncryptUtils;
import dream.style.miaoy.util.view.PullSeparateRecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.animators.FlipInBottomXAnimator;

import org.greenrobot.eventbus.EventBus;

public class BankCardDetailActivity extends BaseActivity<BankCardDetailPresenter> implements BankCardDetailView {

    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_unbind)
    TextView tvUnbind;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.card)
    CardView cardView;
    @BindView(R.id.recyclerView)
    PullSeparateRecyclerView recyclerView;

    /**
     * Created only in showPayPwdDialog; onCheckPayPwd dismisses or clears it, so a password check
     * result is expected only after that dialog has been shown.
     */
    private BankCardUnbindPwdDialog unbindPwdDialog;
    private BankCardAdapter mAdapter;
    /**
     * Card shown in the header and the one whose id is sent on unbind; replaced whenever a list
     * item is tapped.
     */
    private BankCardListBean.DataBean mDataBean;
    private List<BankCardListBean.DataBean> mList = new ArrayList<>();
    /**
     * Ciphertext of the last completed password entry, sent first to checkPayPwd and then reused
     * unchanged for unBindBankCard.
     */
    private String mPayPwd;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bank_card_detail;
    }

    @Override
    protected BankCardDetailPresenter createPresenter() {
        return new BankCardDetailPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.bank_card_management);

        // The extra must be a JSON object of BankCardListBean.DataBean, since every header field
        // is read from the decoded object.
        String bean = getIntent().getStringExtra("bean");
        mDataBean = new Gson().fromJson(bean, BankCardListBean.DataBean.class);
        // Color.parseColor is only reached for a non-empty value; it accepts strings such as
        // "#RRGGBB" and throws IllegalArgumentException for text it cannot parse.
        if (!TextUtils.isEmpty(mDataBean.getBackground_color())) {
            cardView.setCardBackgroundColor(Color.parseColor(mDataBean.getBackground_color()));
        }
        Glide.with(this).load(mDataBean.getIcon()).apply(new RequestOptions().circleCrop()).into(ivBank);
        tvBankName.setText(mDataBean.getName());
        tvCardNo.setText(mDataBean.getCard());
        // card_type 1 selects the debit label; every other value, 0 included, selects the credit
        // label.
        tvCardType.setText(mDataBean.getCard_type() == 1 ? R.string.debit_card : R.string.credit_card);

        mAdapter = new BankCardAdapter(mList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // mAdapter is wrapped twice: a 500 ms slide-in adapter inside a 200 ms scale-in adapter.
        // setFirstOnly(false) replays the animation on every bind, not only the first time a
        // position appears.
        SlideInBottomAnimationAdapter adapter = new SlideInBottomAnimationAdapter(mAdapter);
        adapter.setDuration(500);
        adapter.setFirstOnly(false);
        adapter.setInterpolator(new DecelerateInterpolator());

        ScaleInAnimationAdapter scaleAdapter = new ScaleInAnimationAdapter(adapter);
        scaleAdapter.setDuration(200);
        scaleAdapter.setFirstOnly(false);
        scaleAdapter.setInterpolator(new DecelerateInterpolator());
        recyclerView.setAdapter(scaleAdapter);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A negative bottom offset of 90 dp draws each item 90 dp higher than normal, so
                // every card overlaps the one above it and the list looks like a stack.
                outRect.bottom = -DisplayUtil.dp2px(90);
            }
        });
        recyclerView.setItemAnimator(new FlipInBottomXAnimator());

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter here is the inner BaseQuickAdapter, so position indexes mList
                // directly. Only icon, name, number and type are refreshed, without circle
                // cropping; the card background keeps the colour set from the intent extra.
                mDataBean = (BankCardListBean.DataBean) adapter.getItem(position);
                Glide.with(BankCardDetailActivity.this).load(mDataBean.getIcon()).into(ivBank);
                tvBankName.setText(mDataBean.getName());
                tvCardNo.setText(mDataBean.getCard());
                tvCardType.setText(mDataBean.getCard_type() == 1 ? R.string.debit_card : R.string.credit_card);
            }
        });

        // The result arrives asynchronously in onGetBankCardList.
        getP().getBankCardList();
    }

    @Override
    public void onGetBankCardList(BankCardListBean bean) {
        // Data is appended without clearing, so each delivered response adds its cards to those
        // already listed; null data leaves the list as it is.
        if (bean.getData() != null) {
            mList.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCheckPayPwd(SimpleBean bean) {
        // Status 200 means the password matched: the unbind request goes out with the card id as a
        // string, and the dialog is closed. Any other status clears the entered digits so the user
        // can retry and shows the server message.
        if (bean.getStatus() == 200) {
            getP().unBindBankCard(mDataBean.getId() + "", mPayPwd);
            unbindPwdDialog.dismiss();
        } else {
            unbindPwdDialog.clearPassword();
            toast(bean.getMsg());
        }
    }

    @Override
    public void onUnBindBankCard(SimpleBean bean) {
        // The event is delivered to BankCardManagementActivity, which reloads its list, before
        // this screen finishes.
        if (bean.getStatus() == 200) {
            toast(R.string.unbind_successfully);
            //移除当前卡，刷新bank列表
            EventBus.getDefault().post(new UpdateBankListEvent());
            finish();
        } else {
            toast(bean.getMsg());
        }
    }

    @OnClick({R.id.ll_top_back, R.id.tv_add, R.id.tv_unbind})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
            case R.id.tv_unbind:
                showConfirmDialog();
                break;
            case R.id.tv_add:
                // The business-centre info decides the route: has_real_name_verify 1 opens card
                // binding, 0 opens real-name verification with type 1. Other values, or a response
                // that is not a BusinessSchoolIndexBean.DataBean, do nothing.
                net().get(My.net.businessCenterInfo, BusinessSchoolIndexBean.class, null, new NetGo.Listener() {

                    @Override
                    public void back(Object o) {
                        if (o instanceof BusinessSchoolIndexBean.DataBean) {
                            BusinessSchoolIndexBean.DataBean bean = (BusinessSchoolIndexBean.DataBean) o;
                            //0是未实名  1是实名
                            if (bean.getHas_real_name_verify() == 1) {
                                launch(BindBankCardActivity.class);
                            } else if (bean.getHas_real_name_verify() == 0) {
                                Intent intent = myIntent(RealNameVerifyActivity.class);
                                intent.putExtra("type", 1);
                                startActivity(intent);
                            }
                        }
                    }
                });
                break;
        }
    }

    private void showConfirmDialog() {
        // First step of unbinding; only the confirm button leads on to the password dialog.
        BankCardUnbindDialog.init(getSupportFragmentManager()).setOnViewClickListener(new BankCardUnbindDialog.OnViewClickListener() {
            @Override
            public void onUnbindConfirm(BankCardUnbindDialog dialog) {
                showPayPwdDialog();
            }
        }).show();
    }

    private void showPayPwdDialog() {
        unbindPwdDialog = BankCardUnbindPwdDialog.init(getSupportFragmentManager())
                .setOnCompletedListener(new BankCardUnbindPwdDialog.OnCompletedListener() {
                    @Override
                    public void onCompleted(String str) {
                        // The raw entry is encrypted before it is stored, so both the check and
                        // the unbind request carry only the RSA ciphertext.
                        mPayPwd = EncryptUtils.toRSA(str);
                        getP().checkPayPwd(mPayPwd);
                    }

                    @Override
                    public void onForget() {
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
}
