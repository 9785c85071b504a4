/*
 * Reads video sources through MediaMetadataRetriever to get a frame as a Bitmap, save it as a PNG
 * file, or read the duration, and also reports a file's size. The frame methods release the
 * retriever in a finally block whether or not extraction succeeded. The save path returns an empty
 * string when no frame was captured or writing fails, so callers must check for "" rather than
 * null.
 */
package dream.style.miaoy.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * 视频工具
 */
public class VideoUtils {
  public VideoUtils() {}

  public static String getVideoThumbnail(String videoPath, String fileName) {
    Bitmap bitmap = null;
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      // Passes a header map to setDataSource. An IllegalArgumentException leaves bitmap null, and
      // saveBitmap then returns "".
      retriever.setDataSource(videoPath, new HashMap());
      bitmap = retriever.getFrameAtTime();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } finally {
      try { retriever.release(); } catch (IOException e) { e.printStackTrace(); }
    }

    return saveBitmap(bitmap, fileName);

  }

  /**
   * 获取本地视频缩略图、帧图像，不需要WRITE_EXTERNAL_STORAGE权限；
   */
  public static String getLocalVideoThumbnail(String videoPath, String fileName) {
    Bitmap bitmap = null;
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      // Uses the plain path overload. A failure leaves bitmap null, so this method also returns ""
      // when no frame is obtained.
      retriever.setDataSource(videoPath);
      bitmap = retriever.getFrameAtTime();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } finally {
      try { retriever.release(); } catch (IOException e) { e.printStackTrace(); }
    }

    return saveBitmap(bitmap, fileName);
  }


  /**
   * 保存图片到指定的位置，供后续使用
   */
  private static String saveBitmap(Bitmap bitmap, String fileName) {
    // A null bitmap returns "" without touching storage. Otherwise the parent folder under /sdcard
    // is created if needed, any existing file with the same name is overwritten, and the absolute
    // path is returned. An IOException returns "".
    if (bitmap == null) {
      return "";
    }

    //先判断指定的目录是否存在
    File mainFile = new File("/sdcard/ys", fileName);
    String path = "";

    if (!mainFile.getParentFile().exists()) {
      mainFile.getParentFile().mkdirs();
    }

    //数据流方式写进文件夹里面
    try {
      FileOutputStream fos = new FileOutputStream(mainFile);
      //先压缩一下图片
      bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
      fos.flush();
      fos.close();
      path = mainFile.getAbsolutePath();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return path;
  }

  public static Bitmap createVideoThumbnail(String url) {

    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    Bitmap bitmap = null;
    try {
      // Catches any RuntimeException, unlike the other frame methods, so every setDataSource or
      // extraction failure returns null.
      retriever.setDataSource(url);
      // 获取第一帧图像的bitmap对象
      bitmap = retriever.getFrameAtTime();
    } catch (RuntimeException e) {
      // 无法读取时返回null
    } finally {
      try {
        retriever.release();
      } catch (RuntimeException | IOException ex) {
        // Ignore failures while cleaning up.
      }
    }
    return bitmap;
  }


  /**
   * 获取本地视频的时长
   * 单位秒
   */
  public static int getLocalVideoDuration(String filePath) {
    int duration = 0;
    try {
      MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      retriever.setDataSource(filePath);
      // The metadata duration is in milliseconds and is truncated by integer division, so 2500 ms
      // gives 2. Any failure, including missing metadata, leaves the result at 0.
      duration = Integer.parseInt(
          retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
      //视频宽
      String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
      //视频高
      String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return duration;
  }


  /**
   * 获取 网络视频bitmap
   */
  public static Bitmap getNetVideoBitmap(String videoUrl) {
    Bitmap bitmap = null;
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      // Returns the Bitmap directly and saves nothing. An IllegalArgumentException gives null.
      retriever.setDataSource(videoUrl, new HashMap());
      //获得第一帧图片
      bitmap = retriever.getFrameAtTime();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } finally {
      try { retriever.release(); } catch (IOException e) { e.printStackTrace(); }
    }
    return bitmap;
  }

  /**
   * 获取指定文件大小
   */
  public static long getFileSize(File file) throws Exception {
    long size = 0;
    // For a missing file, shows a toast and returns 0. The size comes from
    // FileInputStream.available() on a freshly opened stream.
    if (file.exists()) {
      FileInputStream fis = null;
      fis = new FileInputStream(file);
      size = fis.available();
    } else {
      ToastUtil.showShortToast("文件不存在！");
    }
    return size;
  }

}
