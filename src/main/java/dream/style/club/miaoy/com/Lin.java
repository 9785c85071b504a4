package dream.style.club.miaoy.com;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.base.BaseDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 框架的中枢: handle 记录当前的 Activity 和弹窗, 负责跳转、返回键、权限申请、选图和保存图片;
 * get 负责图片文件的压缩.
 */
public final class Lin {
    public static Handle handle = new Handle();
    public static final Get get = new Get();

    private Lin() {
    }

    /**
     * 由 BaseApp.onCreate 调用
     */
    public static void onCreate() {
        handle = new Handle();
    }

    public enum Who {
        CAMERA, PHOTO
    }

    /**
     * 异步结果
     */
    public abstract static class Result<T> {
        public abstract void back(T t);
    }

    public abstract static class PermissionListener {
        public abstract void onSuccess();

        public abstract void handleDenied(List<String> denieds);
    }

    /**
     * 选图(相机或相册)的结果: 相机给出 Bitmap, 相册给出文件路径
     */
    public abstract static class PhotoListener {
        final Who who;

        public PhotoListener(Who who) {
            this.who = who;
        }

        protected abstract void photoPath(Bitmap bitmap, String path);
    }

    /**
     * 保存图片的结果
     */
    public abstract static class SaveListener {
        final Who who;

        public SaveListener(Who who) {
            this.who = who;
        }

        protected abstract void onError(Exception e);

        protected abstract void onSuccess(File file);
    }

    public static final class Handle {
        private static final int REQUEST_CAMERA = 0x4c01;
        private static final int REQUEST_PHOTO = 0x4c02;
        private static final int REQUEST_PERMISSION = 0x4c03;
        private WeakReference<Activity> current = new WeakReference<>(null);
        private Application app;
        private final List<BaseDialog> dialogs = new ArrayList<>();
        private long lastBackTime;
        private PhotoListener photoListener;
        private PermissionListener permissionListener;

        Handle() {
        }

        public void addActivity(BaseActivity activity) {
            app = activity.getApplication();
            current = new WeakReference<>(activity);
        }

        public void updateActivity(BaseActivity activity) {
            current = new WeakReference<>(activity);
        }

        public void removeActivity(BaseActivity activity) {
            if (current.get() == activity) current = new WeakReference<>(null);
        }

        /**
         * 当前在前台的 Activity, 可能为 null
         */
        public Activity current() {
            return current.get();
        }

        public Application app() {
            return app;
        }

        public void finishAc() {
            Activity ac = current.get();
            if (ac != null) ac.finish();
        }

        public void launchAc(Class<? extends Activity> clazz, boolean finish) {
            Activity ac = current.get();
            if (ac == null) return;
            ac.startActivity(new Intent(ac, clazz));
            if (finish) ac.finish();
        }

        /**
         * @return true: 第一次按下(或距上次超过 mseconds), 需要提示再按一次; false: 在时间内再次按下
         */
        public boolean onBackPressed(int mseconds) {
            long now = System.currentTimeMillis();
            boolean first = now - lastBackTime > mseconds;
            lastBackTime = first ? now : 0;
            return first;
        }

        public void show(BaseDialog dialog) {
            if (!dialogs.contains(dialog)) dialogs.add(dialog);
        }

        public void onDismiss(BaseDialog dialog) {
            dialogs.remove(dialog);
        }

        public void onConfigurationChanged(Configuration newConfig) {
        }

        public void onTerminate() {
            dialogs.clear();
            current = new WeakReference<>(null);
        }

        /**
         * 申请权限, 全部已有时直接 onSuccess
         */
        public void open(PermissionListener listener, String[] permissions) {
            Activity ac = current.get();
            if (ac == null) return;
            List<String> need = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(ac, p) != PackageManager.PERMISSION_GRANTED) need.add(p);
            }
            if (need.isEmpty()) {
                listener.onSuccess();
                return;
            }
            permissionListener = listener;
            ActivityCompat.requestPermissions(ac, need.toArray(new String[0]), REQUEST_PERMISSION);
        }

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_PERMISSION || permissionListener == null) return;
            PermissionListener listener = permissionListener;
            permissionListener = null;
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
            }
            if (denied.isEmpty()) listener.onSuccess();
            else listener.handleDenied(denied);
        }

        /**
         * 拍照或从相册选一张图, 结果在 onActivityResult 里交给 listener
         */
        public void open(PhotoListener listener) {
            Activity ac = current.get();
            if (ac == null) return;
            photoListener = listener;
            if (listener.who == Who.CAMERA) {
                ac.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                ac.startActivityForResult(intent, REQUEST_PHOTO);
            }
        }

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if ((requestCode != REQUEST_CAMERA && requestCode != REQUEST_PHOTO) || photoListener == null) return;
            PhotoListener listener = photoListener;
            photoListener = null;
            if (resultCode != Activity.RESULT_OK || data == null) return;
            if (requestCode == REQUEST_CAMERA) {
                Object bitmap = data.getExtras() == null ? null : data.getExtras().get("data");
                if (bitmap instanceof Bitmap) listener.photoPath((Bitmap) bitmap, null);
                return;
            }
            Uri uri = data.getData();
            if (uri == null) return;
            if ("file".equals(uri.getScheme())) {
                listener.photoPath(null, uri.getPath());
                return;
            }
            // content:// 先复制成缓存文件, 再按路径压缩
            Activity ac = current.get();
            try {
                File file = new File(cacheDir(ac), "pick_" + System.currentTimeMillis() + ".jpg");
                try (InputStream in = ac.getContentResolver().openInputStream(uri);
                     FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while (in != null && (n = in.read(buf)) > 0) out.write(buf, 0, n);
                }
                listener.photoPath(null, file.getPath());
            } catch (Exception e) {
                listener.photoPath(null, null);
            }
        }

        /**
         * 把 view 画成图片保存到相册目录
         */
        public void open(SaveListener listener, View view) {
            try {
                int w = Math.max(1, view.getWidth());
                int h = Math.max(1, view.getHeight());
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                File dir = view.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) dir = view.getContext().getFilesDir();
                if (!dir.exists() && !dir.mkdirs()) throw new IOException("mkdirs " + dir);
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                listener.onSuccess(file);
            } catch (Exception e) {
                listener.onError(e);
            }
        }
    }

    private static File cacheDir(android.content.Context context) {
        if (context == null && handle.app != null) context = handle.app;
        return context.getCacheDir();
    }

    /**
     * 图片文件: 压缩到缓存目录
     */
    public static final class Get {
        private static final int MAX_SIDE = 1280;

        Get() {
        }

        public File fileFromBitmapByCompression(Bitmap bitmap) throws IOException {
            if (bitmap == null) return null;
            File file = new File(cacheDir(handle.current()), "img_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return file;
        }

        public File fileFromBitmapByCompress(String path) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0) throw new IOException("not an image: " + path);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return fileFromBitmapByCompression(BitmapFactory.decodeFile(path, options));
        }
    }
}
