/*
 * Lets the user view and edit their profile: avatar, nickname, sex and birthday, with the phone
 * number shown read-only. On start it binds the views, builds the three sex labels and loads the
 * profile through SuperNet, filling the fields in the callback. Sex and birthday are chosen in
 * picker dialogs and sent with a put to the member endpoint; the profile is then fetched again and
 * only the edited field is refreshed. The avatar path asks for a permission, opens a single-image
 * picker, compresses the chosen file, uploads it and saves the returned URL as the profile image.
 * The nickname is edited in another screen, and returning from it reloads the whole profile.
 */
package dream.style.miaoy.user.com;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.base.BaseFragment;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.ImageFileBean;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.club.miaoy.data.PcInfoBean;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.miaoy.R;
import dream.style.miaoy.util.Glide4Engine;
import dream.style.miaoy.util.play.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PersonalInfoActivity extends BaseActivity {
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;//返回
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;  //标题
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;//右边操作
    @BindView(R.id.common_top)
    LinearLayout commonTop;//顶部
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_user_name)
    LinearLayout llUserName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_user_sex)
    LinearLayout llUserSex;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_user_born)
    LinearLayout llUserBorn;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.ll_take_photo)
    LinearLayout llTakePhoto;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.v_bg_top)
    View vBgTop;

    /**
     * Started from a fragment, so the result comes back to that fragment under the given request
     * code.
     */
    public static void launchForResult(BaseFragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), PersonalInfoActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Created lazily by takePhoto and reused on later calls.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initData(Bundle stateBundle) {
        // baseSet must run first, since ButterKnife.bind is what fills tvTopTitle and every other
        // annotated field used below.
        baseSet();
        // The list order is the sex code mapping: index 0 is the secret label, 1 is man and 2 is
        // woman. showData and the sex picker both index into it, so it must be filled before
        // showData runs.
        options1Items = new ArrayList<>(3);
        options1Items.add(getString(R.string.secret));
        options1Items.add(getString(R.string.sex_man));
        options1Items.add(getString(R.string.sex_women));

        showData();
    }

    private void showData() {
        SuperNet.updatePersonalData(net(), new SuperNet.Back<PcInfoBean.DataBean>() {
            @Override
            protected void updateUi(PcInfoBean.DataBean bean) {
                // A null bean leaves every field as laid out.
                if (bean == null) {
                    return;
                }
                RvHolder.loadCircleImg(PersonalInfoActivity.this, bean.getHead_pic(), R.drawable.ic_logo_default, ivIcon);
                tvName.setText(bean.getNickname());
                // The server's sex value is used directly as the list index, so it must be 0, 1 or
                // 2.
                tvSex.setText(options1Items.get(bean.getSex()));
                tvDate.setText(bean.getBirthday());
                tvPhone.setText(bean.getMobile());
            }
        });
    }

    private void baseSet() {
        ButterKnife.bind(this);
        tvTopTitle.setText(R.string.change_personal_information);
    }

    @OnClick({R.id.ll_top_back, R.id.ll_avatar, R.id.ll_user_name, R.id.ll_user_sex,
            R.id.tv_camera, R.id.tv_photo, R.id.tv_cancel, R.id.v_bg_top, R.id.ll_user_born})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.ll_avatar:
                qualityPassedAdd();
                break;
            case R.id.ll_user_name:
                // Any return from the nickname screen under this request code reloads the whole
                // profile, whatever its result code.
                startActivityForResult(new Intent(PersonalInfoActivity.this, ModifyUserInformationActivity.class), My.operate.refresh_data);
                break;
            case R.id.ll_user_sex:
                // The chosen row index is sent as the "sez" value, so picking the third row sends
                // "2", matching the order of options1Items.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        net().put(My.net.member, NullBean.class, NetGo.Param.apply().add("sez", options1 + ""),
                                new NetGo.Listener() {
                                    @Override
                                    public void back(Object data) {
                                        // After the put succeeds, the profile is read back rather
                                        // than trusting the local choice, so the label shows what
                                        // the server stored.
                                        SuperNet.updatePersonalData(net(), new SuperNet.Back<PcInfoBean.DataBean>() {
                                            @Override
                                            protected void updateUi(PcInfoBean.DataBean bean) {
                                                String s = options1Items.get(bean.getSex());
                                                tvSex.setText(s);
                                                toastSuccess();
                                            }
                                        });
                                    }
                                });
                    }
                })
                        .setOutSideCancelable(true)
                        .setCancelText(getString(R.string.cancel))//取消按钮文字
                        .setCancelColor(-13138473)
                        .setSubmitText(getString(R.string.determine))//确认按钮文字
                        .setSubmitColor(-13138473)
                        .build();

                // Only the first column is filled; passing null for the other two gives a
                // single-column picker.
                pvOptions.setPicker(options1Items, null, null);
                pvOptions.show();
                break;
            case R.id.tv_photo:
                // tv_photo passes 1 and tv_camera passes 0 to takePhoto, which hands the value to
                // SuperNet unchanged.
                takePhoto(1);
                break;
            case R.id.tv_camera:
                takePhoto(0);
                break;
            case R.id.tv_cancel:
            case R.id.v_bg_top:
                // Cancel and the backdrop view both run the same slide-out animation on the photo
                // sheet.
                My.anim.bottomOut(llTakePhoto, llBottom);
                break;
            case R.id.ll_user_born:
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Date counts years from 1900 and months from 0, hence the offsets. The
                        // parts are not zero-padded, so month index 2 and day 5 end the string
                        // with "-3-5".
                        String data = (date.getYear() + 1900) + "-" + (date.getMonth() + 1) + "-" + date.getDate();
                        net().put(My.net.member, NullBean.class, NetGo.Param.apply()
                                        .add("birthday", data),
                                new NetGo.Listener() {
                                    @Override
                                    public void back(Object data) {
                                        SuperNet.updatePersonalData(net(), new SuperNet.Back<PcInfoBean.DataBean>() {
                                            @Override
                                            protected void updateUi(PcInfoBean.DataBean bean) {
                                                tvDate.setText(bean.getBirthday());
                                                toastSuccess();
                                            }
                                        });
                                    }
                                });

                    }
                })
                        .setOutSideCancelable(true)
                        .setCancelText(getString(R.string.cancel))//取消按钮文字
                        .setCancelColor(-13138473)
                        .setSubmitText(getString(R.string.determine))//确认按钮文字
                        .setSubmitColor(-13138473)
                        .build();
                pvTime.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == My.operate.refresh_data) {
            showData();
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            final Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            options.size = 2560.0f;
            List<Uri> mSelected = Matisse.obtainResult(data);
            // Only the first URI is read, since the picker allows at most one selection; it is
            // turned into a file path because Tiny is given a path as its source.
            String stringFromUri = FileUtil.getRealFilePath(this, mSelected.get(0));
            Tiny.getInstance().source(stringFromUri).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    // On success the compressed file at outfile is uploaded; a failed compression
                    // only logs and leaves the avatar unchanged.
                    if (isSuccess) {
                        uploadIconAndUpdateInfo(outfile);
                    } else {
                        Log.e("1", "1");
                    }
                }
            });
        }
    }

    /**
     * Uploads the single file in a list under the "image[]" field. When the response data is a
     * List, it takes the first item's URL and saves it as the profile image through SuperNet, then
     * reloads the avatar view with the URL that call returns.
     */
    private void uploadIconAndUpdateInfo(String outfile) {
        File thumb = new File(outfile);
        List<File> fileList = new ArrayList<>();
        fileList.add(thumb);
        net().file(My.net.img_file, ImageFileBean.class, NetGo.Param.apply()
                        .files("image[]", fileList)
                , new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                        // A response that is not a List skips the profile update entirely.
                        if (data instanceof List) {
                            String url = ((ImageFileBean.DataBean) ((List) data).get(0)).getUrl();
                            SuperNet.changePersonalImage(net(), url, new SuperNet.Back<String>() {
                                @Override
                                protected void updateUi(String data) {
                                    RvHolder.loadCircleImg(PersonalInfoActivity.this, data, ivIcon);
                                }
                            });
                        }
                    }

                    @Override
                    public void ending() {
                        super.error();

                    }
                });
    }

    private void qualityPassedAdd() {
        // The picker opens only after the permission request succeeds; a refusal does nothing.
        SuperNet.questPermission(new SuperNet.Result() {
            @Override
            protected void onSuccess(Object data) {
                addImage();
            }

            @Override
            protected void onError(Exception e) {
            }
        });
    }

    /**
     * 照相
     */
    private void takePhoto(int type) {
        // The photo sheet slides out before the request starts.
        My.anim.bottomOut(llTakePhoto, llBottom);
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        } else {
            loadingDialog.setLoadingText(getString(R.string.pleaseWait));
            loadingDialog.show();
        }

        // The loading dialog is closed in updateUi once the new image URL arrives.
        SuperNet.changePersnalImage(net(), type, new SuperNet.Back<String>() {
            @Override
            protected void updateUi(String url) {
                RvHolder.loadCircleImg(PersonalInfoActivity.this, url, ivIcon);
                if (loadingDialog != null) {
                    loadingDialog.close();
                }
            }
        });
    }

    /**
     * Opens Matisse for one image, with in-picker camera capture through the app's file provider
     * authority, a portrait lock and Glide4Engine loading the thumbnails. The result arrives in
     * onActivityResult under request code 1.
     */
    private void addImage() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "dream.style.miaoy.fileprovider"))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .forResult(1);
    }

    /**
     * Declared here but assigned in initData before showData first reads it.
     */
    private List<String> options1Items;
}
