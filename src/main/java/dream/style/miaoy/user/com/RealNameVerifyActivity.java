/*
 * Collects a real name, a card type and one or two compressed images, then submits them for
 * verification. Tapping an image area records the slot in selectPicFlag and, once camera
 * permission is granted, opens a one-image picker; onActivityResult stores the result as zmFile or
 * fmFile. Submitting uploads zmFile, and for card type 0 chains to uploading fmFile before one
 * request carries both URLs. On status 200 the user is marked verified and either the bank-card
 * screen opens or result 1 is returned, depending on the type extra.
 */
package dream.style.miaoy.user.com;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.ImageFileBean;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.main.bus.BindBankCardActivity;
import dream.style.miaoy.mvp.presenter.RealNameVerifyPresenter;
import dream.style.miaoy.mvp.view.RealNameVerifyView;
import dream.style.miaoy.util.CommonUtils;
import dream.style.miaoy.util.Glide4Engine;
import dream.style.miaoy.util.play.FileUtil;
import dream.style.miaoy.util.play.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 实名认证
 */
public class RealNameVerifyActivity extends BaseActivity<RealNameVerifyPresenter> implements RealNameVerifyView, TextWatcher {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.edt_username)
    EditText edtUserName;
    @BindView(R.id.tv_paperwork_type_label)
    EditText tv_paperwork_type_label;
    @BindView(R.id.edt_id_number)
    TextView edtIdNumber;
    @BindView(R.id.iv_zm)
    ImageView iv_zm;
    @BindView(R.id.iv_fm)
    ImageView iv_fm;
    @BindView(R.id.fm_layout)
    LinearLayout fm_layout;

    LoadingDialog loadingDialog;

    /**
     * Read from the "type" intent extra in initData, defaulting to 0; it decides where a
     * successful verification leads.
     */
    private int mType = 0;
    /**
     * Built once in initData and filled by whichever upload callback sends the request; nothing
     * clears it, so keys put by an earlier submit stay in it.
     */
    private HashMap<String, Object> mRequestHashMap;
    /**
     * Filled from upload responses: the first from the zmFile upload, the second from the fmFile
     * upload.
     */
    String idcard_positive_img, idcard_negative_img; //证件正反面

    /**
     * Set to 1 or 2 before the picker opens, and read when compression finishes; any value other
     * than 1, including the initial 0, fills the fm slot.
     */
    int selectPicFlag = 0;
    /**
     * Compressed files from the picker; each stays null until a pick compresses successfully, and
     * the submit checks stop while a required one is null.
     */
    File zmFile = null, fmFile = null;

    @Override
    protected RealNameVerifyPresenter createPresenter() {
        return new RealNameVerifyPresenter(this);
    }

    /**
     * Holds the picker index into mCardTypeList, so it runs 0 to 3; only 0 asks for the second
     * image.
     */
    private int mCardType = 0; //默认0为身份证，1为护照
    private List<String> mCardTypeList = new ArrayList<>();

    @Override
    protected void initData(Bundle bundle) {
        mRequestHashMap = CommonUtils.getObjectRequestHashMap();
        // The order of these entries defines mCardType values, so reordering them changes which
        // type needs two images and what type number is sent.
        mCardTypeList.add("身份证");
        mCardTypeList.add("护照");
        mCardTypeList.add("港澳来往内地通行证");
        mCardTypeList.add("台湾来往内地通行证");
        // Starts on the first label to match the default mCardType of 0.
        edtIdNumber.setText("身份证");
        // Every edit of the name reruns afterTextChanged, which updates the next-step button.
        edtUserName.addTextChangedListener(this);
        mType = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void onRealNameVerifySuccess(SimpleBean data) {
        // loadingDialog is created only in the submit branch, so this callback relies on that
        // branch having run first.
        loadingDialog.close();
        if (data.getStatus() == 200) {
            SpGo.user().setRealNameVerify(true);
            // mType 0 continues to the bank-card screen; any other value returns result code 1 to
            // the caller and closes this screen.
            if (mType == 0) {
                launch(BindBankCardActivity.class, true);
            }else {
                setResult(1,new Intent());
                finishAc();
            }

        } else {
            toast(data.getMsg());
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_authentication;
    }

    @OnClick({R.id.ll_top_back,
            R.id.tv_next_step, R.id.edt_id_number,R.id.zm_layout,R.id.fm_layout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;

            case R.id.tv_next_step:
                String username = edtUserName.getText().toString().trim();
                String idNumber = edtIdNumber.getText().toString().trim();
                // Checks stop at the first failure: empty name, then missing zmFile, then missing
                // fmFile only for type 0. Example: type 1 with a name and zmFile passes without
                // fmFile.
                if (TextUtils.isEmpty(username)) {
                    toast(R.string.please_fill_in_the_correct_name);
                } else if ( zmFile == null ) {
                    toast("选择身份证正面");
                } else if ( mCardType == 0 && fmFile == null ) {
                    toast("选择身份证反面");
                } else {
                    // A new dialog per submit; the upload callbacks close it on failure, and
                    // onRealNameVerifySuccess closes it after the server replies.
                    loadingDialog = new LoadingDialog(this);
                    loadingDialog.setLoadingText("上传中");
                    loadingDialog.show();

                    // Only the first upload starts here; uploadZM starts uploadFM when needed, so
                    // the two requests run one after the other, not in parallel.
                    uploadZM();
                }
                break;
            case R.id.zm_layout:
                // The slot is recorded before the permission request so that the later picker
                // result lands in the matching image.
                selectPicFlag = 1;
                checkPer();
                break;
            case R.id.fm_layout:
                selectPicFlag = 2;
                checkPer();
                break;
            case R.id.edt_id_number:
                showCardTypeDialog();
                break;
        }
    }

    private void showCardTypeDialog() {
        // options1 is the index into mCardTypeList and is stored directly as mCardType. Choosing 0
        // shows fm_layout again; any other choice hides it.
        OptionsPickerView mPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = mCardTypeList.get(options1);
                mCardType = options1;
                fm_layout.setVisibility(mCardType == 0 ? View.VISIBLE : View.GONE);
                edtIdNumber.setText(tx);
            }
        }).build();
        mPickerView.setPicker(mCardTypeList);
        mPickerView.show();
    }

    /**
     * Uploads zmFile alone under the image[] field and keeps the URL of the first returned entry.
     */
    private void uploadZM() {
        List<File> bes = new ArrayList<>();
        bes.add(zmFile);
        net().file(My.net.img_file, ImageFileBean.class, NetGo.Param.apply().files("image[]", bes), new NetGo.Listener() {
            // uploaded belongs to this single request and lets ending show the failure toast only
            // when back never received a List.
            private boolean uploaded;

            @Override
            public void back(Object object) {
                // An error or a result that is not a List closes the loading dialog in ending and
                // shows a message.
                if (object instanceof List) {
                    uploaded = true;
                    List<ImageFileBean.DataBean> dataBeans = (List<ImageFileBean.DataBean>) object;

                    // The returned list must hold at least one entry, or get(0) throws.
                    idcard_positive_img = dataBeans.get(0).getUrl();
                    // Type 0 waits for the second upload; other types send at once, with the
                    // single URL under passport_img instead of the idcard image keys.
                    if ( mCardType == 0 ) {
                        uploadFM();
                    }else {
                        String username = edtUserName.getText().toString().trim();
                        // The idcard value comes from tv_paperwork_type_label, while edtIdNumber
                        // only shows the card-type label.
                        String idNumber = tv_paperwork_type_label.getText().toString().trim();
                        mRequestHashMap.put("idcard", idNumber);
                        mRequestHashMap.put("real_name", username);
                        mRequestHashMap.put("passport_img", idcard_positive_img);
                        mRequestHashMap.put("type", mCardType);

                        getP().realNameVerify(mRequestHashMap);
                    }
                }
            }

            @Override
            protected void ending() {
                // super.ending runs first; then a request that never delivered a List closes the
                // dialog and reports the failure.
                super.ending();
                if (!uploaded) {
                    loadingDialog.close();
                    toast("上传失败");
                }
            }


        });
    }

    /**
     * The second link of the chain, started only after idcard_positive_img holds the first URL, so
     * both image keys go out in one request.
     */
    private void uploadFM() {
        List<File> bes = new ArrayList<>();
        bes.add(fmFile);
        net().file(My.net.img_file, ImageFileBean.class, NetGo.Param.apply().files("image[]", bes), new NetGo.Listener() {
            private boolean uploaded;

            @Override
            public void back(Object object) {
                if (object instanceof List) {
                    uploaded = true;
                    List<ImageFileBean.DataBean> dataBeans = (List<ImageFileBean.DataBean>) object;

                    // As in the first upload, an empty returned list makes get(0) throw.
                    idcard_negative_img = dataBeans.get(0).getUrl();

                    String username = edtUserName.getText().toString().trim();
                    String idNumber = tv_paperwork_type_label.getText().toString().trim();
                    mRequestHashMap.put("idcard", idNumber);
                    mRequestHashMap.put("real_name", username);
                    mRequestHashMap.put("idcard_positive_img", idcard_positive_img);
                    mRequestHashMap.put("idcard_negative_img", idcard_negative_img);
                    mRequestHashMap.put("type", mCardType);

                    // This request is sent only for type 0, after both uploads have returned
                    // lists.
                    getP().realNameVerify(mRequestHashMap);
                }
            }

            @Override
            protected void ending() {
                super.ending();
                if (!uploaded) {
                    loadingDialog.close();
                    toast("上传失败");
                }
            }


        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The check reads edtIdNumber, which initData and the picker fill with a card-type label,
        // not the edited name; with a label present, each name edit enables the button.
        if (edtIdNumber.getText().length() > 0 ) {
            tvNextStep.setEnabled(true);
        } else {
            tvNextStep.setEnabled(false);
        }
    }

    /**
     * Opens a picker limited to one image with request code 1, which onActivityResult matches;
     * capture lets the camera also supply the picture.
     */
    private void addImage(){
        // 跳转到相册界面
        Matisse.from(this)
                .choose(MimeType.ofImage()) // 图片类型
                .countable(true)    // 设置是否开启数字按钮
                .capture(true)  // 开启相机
                .captureStrategy(new CaptureStrategy(true, "dream.style.miaoy.fileprovider")) // 存储到哪里
                .maxSelectable(1) // 最大选择数量
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)   // 设置竖屏显示
                .thumbnailScale(0.85f)   // 设置缩略图的比例
                .imageEngine(new Glide4Engine())    // 设置图片加载方式
                .originalEnable(true)    // 勾选是否选择原图
                .maxOriginalSize(10) // 设置原图最大大小
                .autoHideToolbarOnSingleTap(true)    // 单击是否隐藏标题
                .forResult(1); // 发起跳转
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent returns early, so the previously chosen files stay as they were.
        if (data == null){
            return;
        }

        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

        // Only request code 1 from addImage is handled; index 0 is the single allowed pick.
        if (requestCode == 1) {
            List<Uri> uris = Matisse.obtainResult(data);
            String file = FileUtil.getRealFilePath(RealNameVerifyActivity.this,uris.get(0));

            // selectPicFlag is read inside the callback, so the slot is decided by its value when
            // compression finishes.
            Tiny.getInstance().source(file).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {


                    // If compression fails, neither file field changes, so the last successful
                    // pick for that slot is kept.
                    if (isSuccess) {
                        if ( selectPicFlag == 1) {
                            Glide.with(getApplicationContext())
                                    .load(outfile).apply(new RequestOptions().placeholder(R.drawable.icon_camera2)) .into(iv_zm);
                            // The file uploaded later is the compressed output, not the picked
                            // original.
                            zmFile = new File(outfile);
                        }else {
                            Glide.with(getApplicationContext())
                                    .load(outfile).apply(new RequestOptions().placeholder(R.drawable.icon_camera2)) .into(iv_fm);
                            fmFile = new File(outfile);
                        }
                    }else {
                        Log.e("1","1");
                    }

                }
            });

        }
    }



    /**
     * Only the camera permission is requested, and the picker opens only when isAll reports every
     * requested permission granted.
     */
    private void checkPer() {
        XXPermissions.with(RealNameVerifyActivity.this)
                .permission(Permission.CAMERA)
                .request(new OnPermission() {


                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {

                        if (isAll) {
                            addImage();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // When quick is true, the user is sent to the app's permission settings;
                        // otherwise the denial is only logged and nothing opens.
                        if (quick) {
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(RealNameVerifyActivity.this);
                        } else {
                            LogUtils.d("获取权限失败");
                        }
                    }
                });
    }
}
