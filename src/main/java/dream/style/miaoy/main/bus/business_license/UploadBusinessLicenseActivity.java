/*
 * Lets the user photograph or pick a business licence image and submit it as an application. On
 * start it loads the user's existing application details, fills the name, mobile and referrer
 * fields, and locks those fields and the area-code pickers once the request ends. Tapping the
 * image area asks for permission, then opens a single-image picker. The result is compressed,
 * previewed and kept as the only entry in files. Submit uploads that file, sends the returned URL
 * as the licence through a PUT request, and on success replaces this screen with the member
 * companies screen. Both area-code pickers share one selection screen and are told apart by
 * request codes 10000 and 20000.
 */
package dream.style.miaoy.main.bus.business_license;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.AreaCodeBean;
import dream.style.club.miaoy.data.ImageFileBean;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.ApplyDetailBean;
import dream.style.miaoy.main.bus.SelectAreaCodeActivity;
import dream.style.miaoy.user.pro.MemberCompaniesActivity;
import dream.style.miaoy.util.Glide4Engine;
import dream.style.miaoy.util.play.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传营业执照
 */
public class UploadBusinessLicenseActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.tv_area_code)
    TextView tv_area_code;

    @BindView(R.id.tv_my_areacode)
    TextView tv_my_areacode;

    /**
     * Shown in place of camera_layout once a compressed image is ready; tapping it picks again.
     */
    @BindView(R.id.image)
    ImageView image;
    /**
     * Placeholder tap target, hidden after the first successful compression.
     */
    @BindView(R.id.camera_layout)
    RelativeLayout camera_layout;

    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.select_area_code)
    LinearLayout selectAreaCode;
    @BindView(R.id.et_mobile)
    TextView etMobile;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_member_mobile)
    EditText etMemberMobile;

    /**
     * Starts this screen from activity so that activity's onActivityResult is called with
     * requestCode when this one closes.
     */
    public static void launchForResult(BaseActivity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UploadBusinessLicenseActivity.class),
                requestCode);
    }

    /**
     * Starts this screen and finishes the caller, so back does not return to it.
     */
    public static void launchAndFinish(BaseActivity activity) {
        activity.startActivity(new Intent(activity, UploadBusinessLicenseActivity.class));
        activity.finish();
    }

    @Override
    protected int setLayoutId() {
        // The layout must contain every id bound with @BindView, because the generated binding
        // looks each one up as a required view.
        return R.layout.activity_upload_business_license;
    }


    /**
     * Area code picked through request 10000; mydataBean holds the one picked through request
     * 20000.
     */
    AreaCodeBean.DataBean dataBean;
    AreaCodeBean.DataBean mydataBean;

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.upload_business_license);
        findViewById(R.id.ll_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAc();
            }
        });

        tv_area_code.setOnClickListener(this);
        tv_my_areacode.setOnClickListener(this);

        camera_layout.setOnClickListener(this);
        image.setOnClickListener(this);
        btnMain.setText(R.string.submit_application);
        btnMain.setOnClickListener(this);
        // Only a result that is an ApplyDetailBean.DataBean fills the fields; any other object
        // passed to back is ignored.
        net().get(My.net.applyDetail, ApplyDetailBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object o) {
                if (o instanceof ApplyDetailBean.DataBean) {
                    ApplyDetailBean.DataBean dataBean = (ApplyDetailBean.DataBean) o;
                    UploadBusinessLicenseActivity.this.etName.setText(dataBean.getNickname());
                    UploadBusinessLicenseActivity.this.etMobile.setText(dataBean.getMobile());

                    // A non-empty referrer area code is shown with a leading plus, e.g. "86"
                    // becomes "+86"; an empty one leaves the layout's text in place.
                    String area_code = dataBean.getRecommender_info().getArea_code();
                    if (!TextUtils.isEmpty(area_code)){
                        UploadBusinessLicenseActivity.this.tv_area_code.setText("+" + area_code);
                    }
                    String mobile = dataBean.getRecommender_info().getMobile();
                    if (!TextUtils.isEmpty(mobile)){
                        UploadBusinessLicenseActivity.this.etMemberMobile.setText(mobile);
                    }

                }
            }

            // Disabling the views stops editing, and a disabled view does not deliver clicks, so
            // the two area-code pickers no longer open after this runs.
            @Override
            protected void ending() {
                super.ending();
                UploadBusinessLicenseActivity.this.etName.setEnabled(false);
                UploadBusinessLicenseActivity.this.etMobile.setEnabled(false);
                UploadBusinessLicenseActivity.this.etMemberMobile.setEnabled(false);
                UploadBusinessLicenseActivity.this.tv_area_code.setEnabled(false);
                UploadBusinessLicenseActivity.this.tv_my_areacode.setEnabled(false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result Intent, as when a picker is left without choosing, skips all three
        // branches.
        if (data != null) {
            if (requestCode == 10000) {
                dataBean = (AreaCodeBean.DataBean) data.getSerializableExtra("dataBeans");
                tv_area_code.setText("+" + dataBean.getArea_code());
            }



            // Unlike request 10000, this code is shown without the plus prefix.
            if (requestCode == 20000) {
                mydataBean = (AreaCodeBean.DataBean) data.getSerializableExtra("dataBeans");
                tv_my_areacode.setText(mydataBean.getArea_code());
            }

            // Request 1 comes from addImage; maxSelectable(1) there means uris.get(0) is the only
            // pick.
            if (requestCode == 1) {
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                List<Uri> uris = Matisse.obtainResult(data);
                // Tiny is given a file path, so the picker's content Uri is resolved to one first.
                String realFilePath = FileUtil.getRealFilePath(this, uris.get(0));

                // Compression runs asynchronously with default options; the callback receives the
                // output file path.
                Tiny.getInstance().source(realFilePath).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        //return the compressed file path
                        if (isSuccess) {
                            camera_layout.setVisibility(View.GONE);
                            image.setVisibility(View.VISIBLE);
                            Glide.with(UploadBusinessLicenseActivity.this.getApplicationContext()).load(outfile).apply(new RequestOptions()
                                    .placeholder(R.drawable.ic_logo_launcher))
                                    .into(image);
                            // Each successful pick replaces the entry in files, so only the image
                            // shown is uploaded and its URL used.
                            files.clear();
                            files.add(new File(outfile));
                        } else {
                            // fail
                            Log.e("1", "1");
                        }
                    }
                });
            }
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_area_code:
                startActivityForResult(new Intent(getApplicationContext(), SelectAreaCodeActivity.class), 10000);
                break;
            case R.id.tv_my_areacode:
                startActivityForResult(new Intent(getApplicationContext(), SelectAreaCodeActivity.class), 20000);
                break;
            case R.id.image:
            case R.id.camera_layout:
                // addImage runs only when the permission request reports success; onError leaves
                // the screen unchanged.
                SuperNet.questPermission(new SuperNet.Result() {
                    @Override
                    protected void onSuccess(Object o) {
                        addImage();
                    }

                    @Override
                    protected void onError(Exception e) {

                    }
                });
                break;
            case R.id.btn_main:
                // With no compressed image in files, a message is shown and no request is sent.
                if (files.size() == 0) {
                    toast(getResources().getString(R.string.title53));
                } else {
                    // A new dialog is created for each submission and closed in the ending()
                    // callbacks below.
                    loadingDialog = new LoadingDialog(this);
                    loadingDialog.setLoadingText("上传中");
                    loadingDialog.show();
                    // Sends files as a multipart field named "image[]"; files never holds more
                    // than one entry, since each pick clears it first.
                    net().file(My.net.img_file, ImageFileBean.class, NetGo.Param.apply().files("image[]", files), new NetGo.Listener() {
                        @Override
                        public void back(Object o) {
                            // Continues only when the upload returns a List; the URL of its first
                            // entry, the single uploaded image, becomes the licence value.
                            if (o instanceof List) {
                                List<ImageFileBean.DataBean> dataBeans = (List<ImageFileBean.DataBean>) o;
                                final String license_img_id = dataBeans.get(0).getUrl();
                                // The application is submitted as a PUT with the single parameter
                                // "license".
                                UploadBusinessLicenseActivity.this.net().put(My.net.apply, NullBean.class, NetGo.Param.apply()
                                        .add("license", license_img_id), new NetGo.Listener() {

                                    @Override
                                    public void back(Object o) {
                                        UploadBusinessLicenseActivity.this.toast(R.string.submit_application_successfully_waiting_for_background_review);
                                        // The success message is shown, then the member companies
                                        // screen opens and this one finishes.
                                        MemberCompaniesActivity.launchAndFinish(UploadBusinessLicenseActivity.this);
                                    }

                                    // The server's error text is shown as a toast after the
                                    // default handling.
                                    @Override
                                    protected void handle(String error) {
                                        super.handle(error);
                                        UploadBusinessLicenseActivity.this.toast(error);
                                    }

                                    @Override
                                    protected void ending() {
                                        super.ending();
                                        if (loadingDialog != null) {
                                            loadingDialog.close();
                                        }
                                    }
                                });
                            }

                        }

                        // Closes the loading dialog when the upload request ends; the null check
                        // guards the close call.
                        @Override
                        protected void ending() {
                            super.ending();
                            if (loadingDialog != null) {
                                loadingDialog.close();
                            }
                        }
                    });
                }

                break;
            default:
                break;
        }
    }

    /**
     * Compressed image waiting to be uploaded; filled in onActivityResult and checked for
     * emptiness before submitting.
     */
    List<File> files = new ArrayList<>();

    //选择相册
    private void addImage() {
        // Opens the picker for images only, with camera capture saved through the
        // "dream.style.miaoy.fileprovider" authority, one selection, portrait orientation, and the
        // original-image option limited by maxOriginalSize(10); the result comes back under
        // request code 1.
        Matisse.from(this)
                .choose(MimeType.ofImage()) // 选择 mime 的类型
                .countable(true)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "dream.style.miaoy.fileprovider"))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f) // 缩略图的比例
                .imageEngine(new Glide4Engine())
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .forResult(1);
    }

    /**
     * Created on each submit and shared by the two nested request callbacks that close it.
     */
    LoadingDialog loadingDialog;

}
