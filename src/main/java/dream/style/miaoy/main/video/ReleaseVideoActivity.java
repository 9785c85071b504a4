/*
 * Screen for publishing a new short video or editing an existing one, with a title of up to 30
 * characters and a cover image. The intent gives either a local video path (add mode) or remote
 * video and cover URLs plus a title and id (edit mode). The user can pick a new cover through
 * Photor or a new video through Matisse, and each picker opens only after the camera permission is
 * granted. Releasing runs a chain: upload the cover if it is local, then upload the video
 * (compressed when large) unless a URL is already known, then ask the presenter to release or
 * edit. The presenter's success callback posts a VideoEvent and closes the screen.
 */
package dream.style.miaoy.main.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.cxd.photor.EMSource;
import com.cxd.photor.OnPhotorListener;
import com.cxd.photor.Photor;
import com.cxd.photor.model.ImgBean;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.vincent.videocompressor.VideoCompress;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.ImageFileBean;
import dream.style.club.miaoy.data.NetGo;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MiaoYVideoDetailBean;
import dream.style.miaoy.bean.MiaoYVideoListBean;
import dream.style.miaoy.bean.MineVideoListBean;
import dream.style.miaoy.bean.VideoMessageListBean;
import dream.style.miaoy.bean.VideoMsgTipBean;
import dream.style.miaoy.bean.VideoSettingBean;
import dream.style.miaoy.constract.MiaoYVideoContract;
import dream.style.miaoy.event.VideoEvent;
import dream.style.miaoy.main.MyApp;
import dream.style.miaoy.module.MiaoYVideoModule;
import dream.style.miaoy.presenter.MiaoYVideoPresenter;
import dream.style.club.miaoy.utils.FastClickUtils;
import dream.style.miaoy.util.Glide4Engine;
import dream.style.miaoy.util.SPUtils;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.VideoUtils;
import dream.style.miaoy.util.play.FileUtil;
import dream.style.miaoy.util.play.GlideUtil;
import dream.style.club.miaoy.tDialog.TDialog;
import dream.style.club.miaoy.tDialog.base.BindViewHolder;
import dream.style.club.miaoy.tDialog.listener.OnBindViewListener;
import dream.style.miaoy.view.ShapedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;

public class ReleaseVideoActivity extends BaseActivity implements MiaoYVideoContract.MiaoYVideoView {

    /**
     * Filled by setUpActivityComponent. It receives the release or edit request, and reports back
     * through the MiaoYVideoView callbacks below.
     */
    @Inject
    MiaoYVideoPresenter mPresenter;

    @Override
    public void setUpActivityComponent() {
        // Builds a subcomponent whose module holds this view and injects mPresenter, so this must
        // run before any presenter call.
        MyApp.get(mContext).getAppComponent().addSub(new MiaoYVideoModule(this)).inject(this);
    }


    @BindView(R.id.iv_pic)
    ShapedImageView ivPic;
    @BindView(R.id.tv_select_pic)
    TextView tvSelectPic;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_reselect)
    TextView tvReselect;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_top_back)
    TextView tvTopBack;
    @BindView(R.id.iv_video)
    ShapedImageView ivVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    /**
     * Cover source: a local file picked through Photor, or the remote cover URL passed in edit
     * mode. releaseVideo refuses to continue while it is empty.
     */
    String picFilePath;
    /**
     * Local path or remote URL of the video; a leading "http" is how the code tells the two apart
     * when uploading or opening it.
     */
    String videoFilePath;

    @BindView(R.id.tv_change_number)
    TextView tvChangeNumber;
    /**
     * Set before the permission request so the granted callback knows which picker to open.
     */
    private boolean isVideo;
    /**
     * Server URLs of the uploaded video and cover. An empty value means the matching local file
     * still has to be uploaded, so pickers clear them on a new choice.
     */
    String upVideo;
    String upPIc;
    private String videoPath;
    /**
     * Last title text of at most 30 characters; the watcher restores it when input grows past the
     * limit.
     */
    String comment;
    LoadingDialog loadingDialog;
    /**
     * True for a new release, false for editing; it picks releaseVideo or editVideo on the
     * presenter.
     */
    private boolean isAdd=true;
    /**
     * Id of the video being edited; 0 when the intent has none.
     */
    int id;
    String title;

    @Override
    protected int setLayoutId() {
        return R.layout.act_upload_video;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        isAdd = getIntent().getBooleanExtra("isAdd", true);
        videoPath = getIntent().getStringExtra("video");
        // In add mode only a thumbnail of the local file is shown. In edit mode the passed URLs
        // are copied into upVideo/upPIc, so a release without new picks skips both uploads.
        if (isAdd)
            ivVideo.setImageBitmap(VideoUtils.createVideoThumbnail(videoPath));
        else {
            picFilePath = getIntent().getStringExtra("pic");
            title=getIntent().getStringExtra("title");
            upVideo = videoPath;
            upPIc = picFilePath;
            ivVideo.setImageBitmap(VideoUtils.getNetVideoBitmap(upVideo));
            GlideUtil.loadPhoto(mContext, ivPic, upPIc);
            etReason.setText(title);
        }
        id = getIntent().getIntExtra("id", 0);
        videoFilePath =videoPath;
        // Read from SPUtils with 0 as default. onActivityResult refuses any video whose duration
        // is greater than this value, so with the default any video longer than 0 is refused.
        maxTime= (int) SPUtils.get("upload_max_time",0);
    }


    @Override
    protected void initListener() {
        super.initListener();
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: a 31st typed character gives length 31, so the field is reset to the
                // stored 30-character text and the cursor moved to its end. That setText runs this
                // watcher again with length 30, which stores the same text.
                if (s.toString().length() <= 30) {
                    comment = s.toString();
                    tvChangeNumber.setText(s.toString().length() + "/30");
                } else {
                    etReason.setText(comment);
                    tvChangeNumber.setText(comment.length() + "/30");
                    etReason.setSelection(comment.length());
                }
            }
        });

    }


    @OnClick({R.id.tv_select_pic, R.id.tv_reselect, R.id.tv_release, R.id.tv_top_back, R.id.rl_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                onExit();
            break;
            case R.id.tv_select_pic:
                // The flag is read later in the permission callback, since the request completes
                // asynchronously.
                isVideo = false;
                checkCameraPer();
                break;
            case R.id.tv_reselect:
                isVideo = true;
                checkCameraPer();
                break;
            case R.id.rl_video:
                // Opens the current video in an external player, either the picked local file or
                // the remote URL.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // unescapeJava turns Java escape sequences in the stored path into real characters
                // before it is used as a file or URI.
                File file = new File(StringEscapeUtils.unescapeJava(videoFilePath));
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (videoFilePath.startsWith("http")) {
                        uri = Uri.parse(StringEscapeUtils.unescapeJava(videoFilePath));
                    } else {
                        uri = FileProvider.getUriForFile(mContext, "dream.style.miaoy.fileprovider", file);
                    }
                } else {
                    if (videoFilePath.startsWith("http")) {
                        uri = Uri.parse(StringEscapeUtils.unescapeJava(videoFilePath));
                    } else {
                        uri = Uri.fromFile(file);
                    }
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Lets the receiving player read the content URI produced by FileProvider.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "video/*");
                startActivity(intent);

                break;
            case R.id.tv_release:
                releaseVideo();
                break;
        }
    }

    /**
     * Validates the title and cover, then makes sure the cover has a server URL before going on to
     * the video step in compressVideo.
     */
    private void releaseVideo() {
        title = etReason.getText().toString().trim();
        if (StringUtils.isEmpty(title)) {
            toast("亲，请填写合适的标题～");
            return;
        }
        if (StringUtils.isEmpty(picFilePath)) {
            toast("请选择视频封面");
            return;
        }
        // A new dialog is created for each release attempt. It is shown only in compressVideo when
        // a video upload starts, but every failure path closes it.
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setLoadingText("请等待");
        // The cover upload is skipped when a cover URL is already known or the cover itself is
        // remote. Otherwise the local cover is sent as "image[]", and the first returned URL
        // becomes upPIc.
        if (!StringUtils.isEmpty(upPIc) || picFilePath.startsWith("http")) {
            compressVideo();
        } else {
            List<File> files = new ArrayList<>();
            files.add(new File(picFilePath));
            net().file(My.net.img_file, ImageFileBean.class, NetGo.Param.apply().files("image[]", files), new NetGo.Listener() {
                @Override
                public void back(Object object) {
                    if (object instanceof List) {
                        List<ImageFileBean.DataBean> data = (List<ImageFileBean.DataBean>) object;
                        upPIc = data.get(0).getUrl();
                        compressVideo();
                    }
                }

                @Override
                protected void handle(String e) {
                    super.handle(e);
                    toast(e);
                    loadingDialog.close();
                }
            });
        }
    }

    /**
     * Holds the one file that uploadVideo sends; compressVideo and the compression success
     * callback reset it so that exactly one file is present.
     */
    List<File> files = new ArrayList<>();
    private void compressVideo() {
        // Upload only when no remote video URL is known and the path is local. Otherwise the
        // release or edit is sent with the existing URL.
        if (StringUtils.isEmpty(upVideo)&&!videoFilePath.startsWith("http")) {
            loadingDialog.show();
            files.clear();
            files.add(new File(videoFilePath));
            try {
                // Files larger than 100L*1024*1024 = 104,857,600 are refused before any upload or
                // compression starts.
                if (VideoUtils.getFileSize(files.get(0))>(100L*1024L*1024L)){
                    loadingDialog.close();
                    toast("视频过大,请选择其它视频");
                     return;
                }
                // Videos above 20 MB are compressed before upload
                if (VideoUtils.getFileSize(files.get(0))>(20L*1024L*1024L)){
                    // The compressed copy is written to the public Downloads folder with a
                    // time-based name, for example VID_<current millis>.mp4, and on success it
                    // replaces the original in files.
                    final String destPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                            + File.separator + "VID_" + System.currentTimeMillis() + ".mp4";
                    VideoCompress.compressVideoMedium(videoFilePath, destPath, new VideoCompress.CompressListener() {

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess() {
                            files.clear();
                            files.add(new File(destPath));
                            uploadVideo();
                        }

                        @Override
                        public void onFail() {
                            // On compression failure nothing is uploaded, and the dialog is closed
                            // so the user can try again.
                            loadingDialog.close();
                            toast("上传失败");
                        }

                        @Override
                        public void onProgress(float percent) {

                        }
                    });
                }else {
                    uploadVideo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isAdd) {
            mPresenter.releaseVideo(title, upPIc, upVideo);
        } else {
            mPresenter.editVideo(title, upPIc, upVideo, id);
        }
    }

    /**
     * Sends files under the "video[]" key and stores the first returned URL in upVideo. It then
     * makes the same release-or-edit call as compressVideo, using the cover URL set earlier in the
     * chain.
     */
    private void uploadVideo() {
        net().file(My.net.video_file, ImageFileBean.class, NetGo.Param.apply().files("video[]", files), new NetGo.Listener() {
            @Override
            public void back(Object object) {
                if (object instanceof List) {
                    List<ImageFileBean.DataBean> data = (List<ImageFileBean.DataBean>) object;
                    upVideo = data.get(0).getUrl();
                    loadingDialog.close();
                    if (isAdd) {
                        mPresenter.releaseVideo(title, upPIc, upVideo);
                    } else {
                        mPresenter.editVideo(title, upPIc, upVideo, id);
                    }
                }
            }

            @Override
            protected void handle(String e) {
                // The null check covers this listener running without a dialog; the dialog is
                // closed before the base error handling and the toast.
                if (loadingDialog != null) {
                    loadingDialog.close();
                }
                super.handle(e);
                toast(e);
            }
        });
    }

    /**
     * Both pickers use this gate. The picker opens only when every requested permission is
     * granted; a denial with quick set shows a dialog that leads to the system settings.
     */
    private void checkCameraPer() {
        XXPermissions.with(this)
                .constantRequest()
                .permission(Permission.CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            selectPic(isVideo);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            openPermission();
                        } else {
                            System.out.println("测试失败了");
                        }
                    }
                });
    }

    /**
     * 选择图片和视频
     */
    private void selectPic(boolean isVideo) {
        // Video mode lets the user pick one video with Matisse, and the result comes back in
        // onActivityResult under request code 201. Image mode asks Photor for one album image
        // cropped to 168 by 256, and the result goes to onPhotorListener.
        if (isVideo) {
            Matisse.from(this)
                    .choose(MimeType.ofVideo(), false)
                    .countable(true)
                    .maxSelectable(1)
                    .thumbnailScale(0.85f)
                    .showSingleMediaType(true)
                    .imageEngine(new Glide4Engine())
                    .forResult(201);
        } else {
            Photor.getInstance()
                    .context(this)
                    .crop(168, 256)
                    .onPhotorListener(onPhotorListener)
                    .requestImgsFromAlbum(1);
        }
    }

    /**
     * A new cover replaces picFilePath and clears upPIc, so the next release uploads it instead of
     * reusing an older URL.
     */
    OnPhotorListener onPhotorListener = new OnPhotorListener() {
        @Override
        public void onSuccess(List<ImgBean> imgs, EMSource source) {
            picFilePath = imgs.get(0).getUrl();
            upPIc = "";
            GlideUtil.loadPhoto(mContext, ivPic, imgs.get(0).getUrl());
        }
    };

    /**
     * Shown when the camera permission was denied; confirming opens the app's permission settings.
     * The fast-click check ignores taps that come too close together.
     */
    private void openPermission() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_permission)
                .setScreenWidthAspect(mContext, 0.7f)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                .setDialogAnimationRes(R.style.animate_dialog_scale)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView textView = viewHolder.getView(R.id.tv_message);
                        textView.setText("是否允许获取您的照相机权限");
                    }
                })

                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;
                        case R.id.tv_confirm:
                            XXPermissions.gotoPermissionSettings(mContext);
                            tDialog.dismiss();
                            break;

                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    Uri videoUri;
    private int maxTime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 201 is the Matisse request; a null intent, as on cancel, is ignored. The real file
        // path of the first chosen URI is checked against maxTime before it is accepted.
        if (requestCode == 201 && data != null) {
            Uri uri = Matisse.obtainResult(data).get(0);
            if (maxTime < VideoUtils.getLocalVideoDuration(FileUtil.getRealFilePath(mContext, uri))) {
                toast("该视频时长超过" + maxTime + "秒，请选择其他视频");
            } else {
                videoUri = uri;
                videoFilePath = FileUtil.getRealFilePath(mContext, uri);
                // Clearing upVideo makes compressVideo upload this new file rather than keep a
                // previous URL.
                upVideo = "";
                ivVideo.setImageBitmap(VideoUtils.createVideoThumbnail(videoFilePath));
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation dialog as the top back button instead of closing
        // the screen at once.
        onExit();
    }

    /**
     * Part of the MiaoYVideoView interface; this screen leaves the callbacks it has no use for
     * empty.
     */
    @Override
    public void onGetTipSuccess(VideoMsgTipBean data) {

    }

    @Override
    public void onUploadSuccess(List<String> name) {

    }


    /**
     * Called after either releaseVideo or editVideo succeeds. The VideoEvent lets other
     * subscribers refresh their lists before this screen finishes.
     */
    @Override
    public void onSuccess() {
        toast("发布成功");
        EventBus.getDefault().post(new VideoEvent());
        finish();
    }

    @Override
    public void onError(int code, String error) {
        // Closes the loading dialog if one was created, so the user can retry after a failed
        // presenter call.
        super.onError(code, error);
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }

    @Override
    public void onGetVideoDetail(MiaoYVideoDetailBean data) {

    }

    @Override
    public void onGetVideoListSuccess(MiaoYVideoListBean data) {

    }

    @Override
    public void onGetMineVideoListSuccess(MineVideoListBean data) {

    }

    @Override
    public void onGetMessageListSuccess(VideoMessageListBean data) {

    }

    @Override
    public void onGetSettingSuccess(VideoSettingBean data) {

    }

    @Override
    public void onDeleteSuccess() {

    }

    private void onExit() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_exit)
                .setScreenWidthAspect(mContext, 0.7f)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                .setDialogAnimationRes(R.style.animate_dialog_scale)
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;
                        case R.id.tv_confirm:
                            tDialog.dismiss();
                            // super here is the activity's own superclass method, so confirming
                            // closes the screen without going back into the overridden
                            // onBackPressed and reopening this dialog.
                            super.onBackPressed();
                            break;

                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }
}
