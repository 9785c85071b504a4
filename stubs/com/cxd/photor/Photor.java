/* Stand-in for Photor (com.cxd.photor), written from this app's calls:
 * Photor.getInstance().context(activity).crop(w, h).onPhotorListener(l).requestImgsFromAlbum(n)
 * opens the system image picker from a headless fragment, center-crops each picked image to the
 * w:h ratio and scales it to w x h (without crop it is copied as is), saves it as a JPEG in the
 * app's cache and hands the files to the listener on the main thread (source ALBUM). */
package com.cxd.photor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cxd.photor.model.ImgBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 从相册选图并裁剪
 */
public class Photor {

    private static final String TAG = "photor_fragment";
    private static final int REQUEST_ALBUM = 0x5043;
    private static final Photor INSTANCE = new Photor();

    private Context mContext;
    private int mCropWidth;
    private int mCropHeight;
    private OnPhotorListener mListener;

    private Photor() {
    }

    public static Photor getInstance() {
        return INSTANCE;
    }

    public Photor context(Context context) {
        mContext = context;
        return this;
    }

    /**
     * 裁剪成 width x height 像素
     */
    public Photor crop(int width, int height) {
        mCropWidth = width;
        mCropHeight = height;
        return this;
    }

    public Photor onPhotorListener(OnPhotorListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 打开相册，最多选 count 张
     */
    public void requestImgsFromAlbum(int count) {
        if (!(mContext instanceof FragmentActivity)) {
            throw new IllegalStateException("Photor needs a FragmentActivity context");
        }
        FragmentManager fm = ((FragmentActivity) mContext).getSupportFragmentManager();
        mContext = null;
        PhotorFragment fragment = new PhotorFragment();
        Bundle args = new Bundle();
        args.putInt("count", count);
        fragment.setArguments(args);
        fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }

    private void deliver(final Context context, final List<Uri> uris) {
        final OnPhotorListener listener = mListener;
        final int w = mCropWidth;
        final int h = mCropHeight;
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final List<ImgBean> imgs = new ArrayList<>();
            for (Uri uri : uris) {
                try {
                    imgs.add(new ImgBean(save(app, uri, w, h)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            main.post(() -> {
                if (listener != null && !imgs.isEmpty()) {
                    listener.onSuccess(imgs, EMSource.ALBUM);
                }
            });
        }, "photor").start();
    }

    private static String save(Context context, Uri uri, int w, int h) throws IOException {
        File dir = new File(context.getCacheDir(), "photor");
        if (!dir.exists() && !dir.mkdirs()) {
            dir = context.getCacheDir();
        }
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        if (w <= 0 || h <= 0) {
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                if (in == null) throw new IOException("can not open " + uri);
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        }
        Bitmap src;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            src = BitmapFactory.decodeStream(in);
        }
        if (src == null) {
            throw new IOException("can not decode " + uri);
        }
        // 按目标宽高比居中裁剪，再缩放到目标尺寸
        int sw = src.getWidth(), sh = src.getHeight();
        int cw = sw, ch = sw * h / w;
        if (ch > sh) {
            ch = sh;
            cw = sh * w / h;
        }
        Bitmap cropped = Bitmap.createBitmap(src, (sw - cw) / 2, (sh - ch) / 2, Math.max(1, cw), Math.max(1, ch));
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, w, h, true);
        try (OutputStream os = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return out.getAbsolutePath();
    }

    /**
     * 无界面的 Fragment，负责打开相册并接收结果
     */
    public static class PhotorFragment extends Fragment {

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                return;
            }
            int count = getArguments() == null ? 1 : getArguments().getInt("count", 1);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
            startActivityForResult(intent, REQUEST_ALBUM);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_ALBUM) {
                return;
            }
            if (resultCode == Activity.RESULT_OK && data != null) {
                int count = getArguments() == null ? 1 : getArguments().getInt("count", 1);
                List<Uri> uris = new ArrayList<>();
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount() && uris.size() < count; i++) {
                        uris.add(data.getClipData().getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                if (!uris.isEmpty()) {
                    INSTANCE.deliver(requireContext(), uris);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
