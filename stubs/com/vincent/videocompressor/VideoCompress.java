/* Stand-in for VideoCompressor (com.vincent.videocompressor.VideoCompress), written from this
 * app's calls: compressVideoMedium(src, dst, listener). Re-encoding needs the device's MediaCodec,
 * which can't be had here: the source is COPIED to dst as the "compressed" output on a background
 * thread, with onStart, onProgress(percent 0..100), then onSuccess or onFail on the main thread. */
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 视频压缩（此处为复制）
 */
public class VideoCompress {

    private VideoCompress() {
    }

    public static void compressVideoMedium(String srcPath, String destPath, CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            boolean ok;
            File src = new File(srcPath);
            File dst = new File(destPath);
            try {
                File dir = dst.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                long total = Math.max(1, src.length());
                long done = 0;
                int lastPercent = -1;
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                    byte[] buf = new byte[64 * 1024];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        final int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            main.post(() -> listener.onProgress(percent));
                        }
                    }
                }
                ok = true;
            } catch (Exception e) {
                e.printStackTrace();
                dst.delete();
                ok = false;
            }
            final boolean success = ok;
            main.post(() -> {
                if (success) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            });
        }, "video-compress").start();
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }
}
