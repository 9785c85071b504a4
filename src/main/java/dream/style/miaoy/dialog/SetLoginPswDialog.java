/*
 * Asks the user to set or change the login password for the phone number stored in SpGo, and on
 * confirm opens ForgotLoginPasswordActivity. convertView fills the message from the title73 format
 * with the setting or modify label, the area code and the phone number. The buttons reach
 * onViewClicked through the ButterKnife bindings.
 */
package dream.style.miaoy.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.R;
import dream.style.miaoy.login.ForgotLoginPasswordActivity;

public class SetLoginPswDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.positiveButton)
    TextView positiveButton;
    @BindView(R.id.negativeButton)
    TextView negativeButton;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * 0 为设置，其他为修改
     */
    private final int type;

    public SetLoginPswDialog(FragmentManager manager, int type) {
        super(manager);
        this.type = type;
    }


    @Override
    public int setLayoutId() {
        return R.layout.dialog_set_login_psw;
    }

    @Override
    protected float setWidthWeight() {
        // A width weight of about two thirds; the gravity below is fixed to centre whatever value
        // is passed.
        return 0.6666667f;
    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.CENTER;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        // type 0 picks the setting label and any other value picks the modify label. This relies
        // on tvContent having been bound before convertView runs.
        String title = getString(type == 0 ? R.string.setting : R.string.modify);
        String userPhoneAreaCode = SpGo.user().getUserPhoneAreaCode();
        String userPhone = SpGo.user().getUserPhone();
        String content = String.format(getString(R.string.title73), title, userPhoneAreaCode, userPhone);
        tvContent.setText(content);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.positiveButton, R.id.negativeButton})
    public void onViewClicked(View view) {
        // Both buttons close the dialog; only the positive one opens the password screen first.
        switch (view.getId()) {
            case R.id.positiveButton:

                startActivity(new Intent(getActivity(), ForgotLoginPasswordActivity.class));
                dismiss();
                break;
            case R.id.negativeButton:
                dismiss();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.positiveButton:
                startActivity(new Intent(getContext(), ForgotLoginPasswordActivity.class));
                dismiss();
                break;
        }
    }


    public interface OnViewClickListener {
        void onLefBtn();

        void onRightBrn();
    }

}
