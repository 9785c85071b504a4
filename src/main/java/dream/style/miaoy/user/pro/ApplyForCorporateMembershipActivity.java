/*
 * Collects a corporate membership application: company name, contact phone, an optional merchant
 * code and a business licence photo. initData shows either the form with its submit button or a
 * "submitted" empty view, depending on hasApply. Every click goes through onViewClicked, which
 * slides the photo sheet in or out, calls takePhoto, or validates the form. A valid submission
 * opens a confirmation dialog. Confirming it shows a toast, relabels the main button as in
 * progress and disables it.
 */
package dream.style.miaoy.user.pro;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.com.Sim;
import dream.style.club.miaoy.view.LinDialog;
import dream.style.miaoy.R;

public class ApplyForCorporateMembershipActivity extends BaseActivity {
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;//企业注册名称
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;//联系人电话
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;//联系人商户码
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.v_bg_top)
    View vBgTop;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_take_photo)
    LinearLayout llTakePhoto;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    /**
     * Gates submission: while false, btn_main shows the upload-licence toast instead of the
     * confirmation dialog.
     */
    private boolean hasSetPhoto = false;  //是否选择过图片
    @BindView(R.id.v_icon)
    View vIcon;  //默认的图标
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_1)
    TextView tvEmpty1;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_apply_member)
    LinearLayout llApplyMember;
    /**
     * False by default, so initData shows the form and button rather than the "submitted" empty
     * state.
     */
    private boolean hasApply = false;

    /**
     * The two branches are exclusive: the form and button are visible together, or the empty view
     * is shown with the submitted message instead.
     */
    @Override
    protected void initData(Bundle save) {
        tvTopTitle.setText(R.string.apply_for_corporate_membership);
        if (hasApply) {
            llApplyMember.setVisibility(View.GONE);
            btnMain.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            vIcon.setBackgroundResource(R.drawable.ic_rv_empty_3);  //为空的显示
            tvEmpty.setText(R.string.Your_data_has_been_submitted_successfully_please_be_patient);
        } else {
            llEmpty.setVisibility(View.GONE);
            llApplyMember.setVisibility(View.VISIBLE);
            btnMain.setVisibility(View.VISIBLE);
            btnMain.setText(R.string.submit_application);
        }
    }

    /**
     * One handler for seven click targets, dispatched on the clicked view's ID.
     */
    @OnClick({R.id.ll_top_back, R.id.tv_camera, R.id.btn_main, R.id.v_bg_top, R.id.tv_photo, R.id.tv_cancel, R.id.tv_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_camera:
                takePhoto(0);
                break;
            case R.id.btn_main:
                // The name check runs first, and the phone check runs only inside its callback, so
                // s is the name and s1 the phone. The merchant code is read as entered without any
                // check.
                Sim.ifNoNull(this, etName, 0, s -> { //企业名称
                    Sim.ifNoNull(this, etPhone, 11, s1 -> { //手机号码
                        String code = etCode.getText().toString();
                        if (hasSetPhoto) showInfoDialog(s, s1, code);
                        else toast(R.string.please_upload_a_business_license);
                    });
                });
                break;
            // Tapping the backdrop behind the photo sheet dismisses it the same way as Cancel.
            case R.id.v_bg_top:
            case R.id.tv_cancel: //关闭相机（图库，取消）
                My.anim.bottomOut(llTakePhoto, llBottom);
                break;
            case R.id.tv_choose:
                //拍照
                My.anim.bottomIn(llTakePhoto, llBottom);
                break;
            case R.id.tv_photo:
                takePhoto(1);
                break;
        }
    }

    /**
     * Shows the entered values in a centred confirmation dialog; the handler callback marks the
     * application as in progress on this screen.
     */
    private void showInfoDialog(String name, String phone, String code) {
        LinDialog.showMyViewCenter(this, R.layout.layout_dialog_show_user_info, new LinDialog.Call() {
            @Override
            protected void handleTop(LinearLayout ll_top, TextView tvTop) {
                tvTop.setTextSize(16);
                tvTop.setTextColor(0xff333333);
                tvTop.setText(R.string.please_confirm_the_information);
            }

            @Override
            protected void handleTwo(TextView tv_confirm, TextView tv_cancel) {
                myui1(tv_confirm, tv_cancel);
            }

            @Override
            protected void initMyView(RvHolder holder) {
                // These are LinearLayout params, so the CENTER gravity takes effect inside a
                // LinearLayout parent and the content is sized to its text.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                holder.itemView.setLayoutParams(layoutParams);
                holder.setText(R.id.tv_name1, name);
                holder.setText(R.id.tv_phone1, phone);
                // A null code hides the merchant-code row; any other value, including empty text,
                // shows the row.
                if (code != null) {
                    holder.setVisible(R.id.ll_code, true);
                    holder.setText(R.id.tv_code1, code);
                } else holder.setVisible(R.id.ll_code, false);
            }

            @Override
            protected void handler(int which, Dialog dialog) {
                toast(R.string.submit_the_application_successfully_waiting_for_the_background_review);
                btnMain.setText(R.string.applicationing);
                // Disabling the button stops its click listener from firing, so the same form
                // cannot be submitted again from this screen.
                btnMain.setEnabled(false);
            }
        });
    }

    /**
     * Called with type 0 from tv_camera and type 1 from tv_photo.
     */
    private void takePhoto(int type) {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_for_corporate_membership;
    }
}
