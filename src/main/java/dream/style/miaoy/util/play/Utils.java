/*
 * Holds standalone helpers for writing a bitmap or a downloaded URL to external storage and asking
 * the media scanner to index it. It also has helpers for dp-to-pixel conversion, query string
 * parsing, second-based timestamp formatting and file extension extraction. download uses
 * getExtensionName to name its file. The storage helpers catch their own exceptions, so callers
 * see failure only as a -1 return or the absence of a file.
 */
package dream.style.miaoy.util.play;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import dream.style.miaoy.main.MyApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Utils {

    /**
     * Returns 2 once the JPEG is written and flushed and the scan broadcast is sent, and -1 if
     * writing failed. Each call writes to the same file name, so it replaces the previous image.
     */
    public static int saveImageToGallery(Bitmap bmp) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The folder name is "erweima" followed by 16, under the external storage root.
        File appDir = new File(path, "erweima" + 16);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        File file = new File(appDir, "aaa.jpg");
        FileOutputStream fileOutputStream = null;
        int number = -1;
        try {
            fileOutputStream = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            number = 2;
            MyApp.getContext().sendBroadcast(
                    // 广播系统去扫描该文件
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(new File(file.getPath()))));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return number;
    }

    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. Example: 10 dp at density 2.75 is 27.5 + 0.5,
        // cast to 28.
        return (int) (dpValue * scale + 0.5f);

    }

    public static UrlEntity parse(String url) {
        UrlEntity entity = new UrlEntity();
        if (url == null)
            return entity;
        url = url.trim();
        if (url.equals(""))
            return entity;
        String[] sourceStrArray = url.split("\\?");
        entity.baseUrl = sourceStrArray[0];
        if (sourceStrArray.length == 1)
            return entity;
        // Text after a second '?' is dropped, because only element 1 of the split is used.
        sourceStrArray = sourceStrArray[1].split("&");
        entity.params = new HashMap<>();
        for (String param : sourceStrArray) {
            String[] p = param.split("=");
            entity.params.put(p[0], p.length > 1 ? p[1] : "");
        }
        return entity;
    }

    public static String timeStamp2Date(String seconds, String format) {
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appending "000" to the string turns seconds into milliseconds. Example: "1" becomes 1000
        // ms. Input that is not a number throws NumberFormatException.
        return sdf.format(new Date(Long.valueOf(seconds + "000")));
    }

    /**
     * Returns the text from the last dot, dot included. Example: "a.tar.gz" gives ".gz". A name
     * without a dot or ending in one is returned unchanged, and null or empty input is returned as
     * it came.
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot);
            }
        }
        return filename;
    }

    public static void download(String url) {
        try {
            URL url1 = new URL(url);
            URLConnection con = url1.openConnection();

            //获取长度
            InputStream in = con.getInputStream();
            String downloadLength = String.valueOf(con.getContentLength());
            Log.e("MotionScene", "contentLength = " + downloadLength);


            //获取内容
            String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/";
            File fileParent = new File(path);

            // 创建文件夹
            if (!fileParent.exists())
                fileParent.mkdir();

            long timeStamp = System.currentTimeMillis(); // 时间戳
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String timestring = sd.format(new Date(timeStamp));

            // The local name is the current time plus the extension taken from the last segment of
            // the url path.
            String name = url1.getPath().substring(url1.getPath().lastIndexOf('/') + 1);
            String ext = getExtensionName(name);
            // The extension is added only when getExtensionName found a dot; otherwise the file is
            // named by the timestamp alone.
            url = path + timestring + (ext.startsWith(".") ? ext : "");
            File f = new File(url);
            if (f.exists())
                f.delete();// 如果文件存在，删除它，否则将抛出FileNotFoundException异常

            byte[] buffer = new byte[1024];

            // The body is copied in 1 KB chunks until read returns -1.
            FileOutputStream fos = new FileOutputStream(url);
            int byteRead = -1;

            while ((byteRead = in.read(buffer)) != -1) {
                fos.write(buffer, 0, byteRead);
            }

            Log.e("MotionScene", "download-finish");

            fos.close();
            in.close();

            // The scan request names the storage root folder, not the downloaded file.
            MyApp.getContext().sendBroadcast(
                    // 广播系统去扫描该文件
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(new File(fileParent.getPath()))));

        } catch (Exception e) {
            // Any failure, network or file, is only printed, and the method returns normally.
            e.printStackTrace();
        }

    }

    /**
     * baseUrl is the part before '?'. params stays null when there is no query.
     */
    public static class UrlEntity {
        public String baseUrl;
        public Map<String, String> params;
    }
}
