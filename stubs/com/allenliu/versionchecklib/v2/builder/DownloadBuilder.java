/* Stand-in for AllenVersionChecker's DownloadBuilder (com.allenliu.versionchecklib.v2.builder),
 * written from this app's calls. executeMission(context) GETs the request url with OkHttp 3;
 * the RequestVersionListener turns the body into UIData; then the app's custom version dialog is
 * shown (its views named versionchecklib_version_dialog_commit / _cancel get the actions). Commit
 * downloads UIData's apk url with OkHttp into the setDownloadAPKPath dir (or the app's external
 * files dir when that can't be written), updating the custom downloading dialog, then opens the
 * package installer; a failure shows the custom failed dialog (versionchecklib_failed_dialog_retry
 * / _cancel). Cancelling calls the OnCancelListener and the ForceUpdateListener. All callbacks run
 * on the main thread. The download notification is not shown (the app turns it off). */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.allenliu.versionchecklib.callback.CommitClickListener;
import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 一次版本检查和下载任务
 */
public class DownloadBuilder {

    private final String requestUrl;
    private final RequestVersionListener requestVersionListener;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    private ForceUpdateListener forceUpdateListener;
    private boolean forceRedownload;
    private boolean showDownloadingDialog = true;
    private boolean showNotification = true;
    private NotificationBuilder notificationBuilder;
    private boolean showDownloadFailDialog = true;
    private OnCancelListener onCancelListener;
    private CommitClickListener readyDownloadCommitClickListener;
    private CustomVersionDialogListener customVersionDialogListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;
    private CustomDownloadFailedListener customDownloadFailedListener;
    private String downloadAPKPath;

    private Context mContext;
    private UIData mUIData;
    private Call mCall;
    private Dialog mDialog;
    private boolean mDestroyed;

    DownloadBuilder(String requestUrl, RequestVersionListener listener) {
        this.requestUrl = requestUrl;
        this.requestVersionListener = listener;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean showDownloadFailDialog) {
        this.showDownloadFailDialog = showDownloadFailDialog;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public DownloadBuilder setReadyDownloadCommitClickListener(CommitClickListener listener) {
        this.readyDownloadCommitClickListener = listener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        this.customDownloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadFailedListener(CustomDownloadFailedListener listener) {
        this.customDownloadFailedListener = listener;
        return this;
    }

    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    /**
     * 开始：请求版本信息，有新版本时弹出更新对话框
     */
    public void executeMission(Context context) {
        mContext = context;
        mDestroyed = false;
        AllenVersionChecker.getInstance().addMission(this);
        mCall = AllenVersionChecker.getInstance().getClient().newCall(new Request.Builder().url(requestUrl).build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> requestVersionListener.onRequestVersionFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        String message = response.message();
                        post(() -> requestVersionListener.onRequestVersionFailure(message));
                        return;
                    }
                    String result = body.string();
                    post(() -> {
                        mUIData = requestVersionListener.onRequestVersionSuccess(DownloadBuilder.this, result);
                        if (mUIData != null) {
                            showVersionDialog();
                        }
                    });
                }
            }
        });
    }

    /**
     * 取消任务并关闭对话框
     */
    public void destory() {
        mDestroyed = true;
        if (mCall != null) {
            mCall.cancel();
        }
        dismissDialog();
        AllenVersionChecker.getInstance().removeMission(this);
    }

    private void showVersionDialog() {
        Dialog dialog = customVersionDialogListener != null
                ? customVersionDialogListener.getCustomVersionDialog(mContext, mUIData)
                : new AlertDialog.Builder(mContext).setTitle(mUIData.getTitle()).setMessage(mUIData.getContent())
                .setPositiveButton("立即更新", (d, w) -> commit())
                .setNegativeButton("取消", (d, w) -> cancel()).create();
        bind(dialog, "versionchecklib_version_dialog_commit", v -> commit());
        bind(dialog, "versionchecklib_version_dialog_cancel", v -> cancel());
        showDialog(dialog);
    }

    private void commit() {
        dismissDialog();
        if (readyDownloadCommitClickListener != null) {
            readyDownloadCommitClickListener.onCommitClick();
        }
        startDownload();
    }

    private void cancel() {
        destory();
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
        if (forceUpdateListener != null) {
            forceUpdateListener.onShouldForceUpdate();
        }
    }

    private void startDownload() {
        final File apk = new File(downloadDir(), apkName());
        if (apk.exists() && !forceRedownload) {
            install(apk);
            return;
        }
        if (showDownloadingDialog) {
            Dialog dialog = customDownloadingDialogListener != null
                    ? customDownloadingDialogListener.getCustomDownloadingDialog(mContext, 0, mUIData)
                    : new AlertDialog.Builder(mContext).setMessage("0%").create();
            showDialog(dialog);
        }
        mCall = AllenVersionChecker.getInstance().getClient().newCall(
                new Request.Builder().url(mUIData.getDownloadUrl()).build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> downloadFailed());
            }

            @Override
            public void onResponse(Call call, Response response) {
                File part = new File(apk.getPath() + ".part");
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int last = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[64 * 1024];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            done += n;
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != last) {
                                last = progress;
                                post(() -> updateProgress(progress));
                            }
                        }
                    }
                    if (apk.exists()) {
                        apk.delete();
                    }
                    if (!part.renameTo(apk)) {
                        throw new IOException("can not write " + apk);
                    }
                    post(() -> {
                        updateProgress(100);
                        dismissDialog();
                        AllenVersionChecker.getInstance().removeMission(DownloadBuilder.this);
                        install(apk);
                    });
                } catch (IOException e) {
                    part.delete();
                    post(() -> downloadFailed());
                }
            }
        });
    }

    private void updateProgress(int progress) {
        if (mDialog != null && customDownloadingDialogListener != null && showDownloadingDialog) {
            customDownloadingDialogListener.updateUI(mDialog, progress, mUIData);
        } else if (mDialog instanceof AlertDialog) {
            ((AlertDialog) mDialog).setMessage(progress + "%");
        }
    }

    private void downloadFailed() {
        dismissDialog();
        if (!showDownloadFailDialog) {
            return;
        }
        Dialog dialog = customDownloadFailedListener != null
                ? customDownloadFailedListener.getCustomDownloadFailedDialog(mContext, mUIData)
                : new AlertDialog.Builder(mContext).setMessage("下载失败")
                .setPositiveButton("重试", (d, w) -> startDownload())
                .setNegativeButton("取消", (d, w) -> cancel()).create();
        bind(dialog, "versionchecklib_failed_dialog_retry", v -> {
            dismissDialog();
            startDownload();
        });
        bind(dialog, "versionchecklib_failed_dialog_cancel", v -> cancel());
        showDialog(dialog);
    }

    private void install(File apk) {
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apk);
        } catch (RuntimeException e) {
            uri = Uri.fromFile(apk);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mContext.startActivity(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private File downloadDir() {
        if (downloadAPKPath != null) {
            File dir = new File(downloadAPKPath);
            if ((dir.isDirectory() || dir.mkdirs()) && dir.canWrite()) {
                return dir;
            }
        }
        File dir = mContext.getExternalFilesDir(null);
        return dir != null ? dir : mContext.getFilesDir();
    }

    private String apkName() {
        String path = Uri.parse(mUIData.getDownloadUrl()).getLastPathSegment();
        return path != null && path.endsWith(".apk") ? path : mContext.getPackageName() + ".apk";
    }

    /** 给对话框里按名字找到的控件设置点击事件 */
    private void bind(Dialog dialog, String idName, View.OnClickListener l) {
        int id = mContext.getResources().getIdentifier(idName, "id", mContext.getPackageName());
        View view = id == 0 ? null : dialog.findViewById(id);
        if (view != null) {
            view.setOnClickListener(l);
        }
    }

    private void showDialog(Dialog dialog) {
        dismissDialog();
        mDialog = dialog;
        dialog.setOnCancelListener(d -> cancel());
        dialog.show();
    }

    private void dismissDialog() {
        if (mDialog != null) {
            Dialog d = mDialog;
            mDialog = null;
            d.setOnCancelListener(null);
            if (d.isShowing()) {
                d.dismiss();
            }
        }
    }

    private void post(Runnable r) {
        mMain.post(() -> {
            if (!mDestroyed) {
                r.run();
            }
        });
    }
}
