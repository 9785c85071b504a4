/* Stand-in for Tiny's FileCompressEngine (com.zxy.tiny.core), written from this app's calls:
 * withOptions(FileCompressOptions).compress(FileCallback). The image is decoded with an
 * inSampleSize that fits it in 1920 px, written as JPEG at the options' quality (lowered step by
 * step while it exceeds options.size KB), on a background thread; the callback runs on the main
 * thread. */
package com.zxy.tiny.core;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 把图片压缩成 JPEG 文件
 */
public class FileCompressEngine {

    /** 压缩后长边的上限 */
    private static final int MAX_SIDE = 1920;

    private final String mSource;
    private Tiny.FileCompressOptions mOptions = new Tiny.FileCompressOptions();

    FileCompressEngine(String source) {
        mSource = source;
    }

    public FileCompressEngine withOptions(Tiny.FileCompressOptions options) {
        if (options != null) {
            mOptions = options;
        }
        return this;
    }

    public void compress(final FileCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String out = null;
            Throwable error = null;
            try {
                out = compressNow();
            } catch (Throwable t) {
                error = t;
            }
            final String outfile = out;
            final Throwable t = error;
            main.post(() -> {
                if (callback != null) {
                    callback.callback(t == null, outfile, t);
                }
            });
        }, "tiny-compress").start();
    }

    private String compressNow() throws IOException {
        if (mSource == null || !new File(mSource).isFile()) {
            throw new FileNotFoundException("source file not found: " + mSource);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mSource, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(mSource, decode);
        if (bitmap == null) {
            throw new IOException("can not decode image: " + mSource);
        }
        int quality = Math.max(1, Math.min(100, mOptions.quality));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        long limit = (long) (mOptions.size * 1024);
        while (limit > 0 && bytes.size() > limit && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();

        File out = new File(outputDir(), "tiny-" + System.currentTimeMillis() + "-" + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bytes.writeTo(os);
        }
        return out.getAbsolutePath();
    }

    private static File outputDir() {
        Application app = Tiny.getInstance().getApplication();
        File dir = app != null ? new File(app.getCacheDir(), "tiny")
                : new File(System.getProperty("java.io.tmpdir"), "tiny");
        if (!dir.exists() && !dir.mkdirs()) {
            dir = dir.getParentFile();
        }
        return dir;
    }
}
