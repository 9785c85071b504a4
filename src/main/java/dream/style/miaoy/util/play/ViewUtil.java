/*
 * Static helpers for image and view work: rendering a View or Drawable into a Bitmap, writing
 * Bitmaps as JPEG files under external storage, fetching a URL into a Bitmap or a file, and
 * converting dp values and decimals. saveImageToGallery and download end by sending a media-scan
 * broadcast through the context held by MyApp, so that context must exist before they run.
 * saveImageToGallery, download and returnBitMap print and swallow I/O failures, so their callers
 * see only -1, null or nothing, while saveFile lets IOException reach its caller. The network
 * methods block, so they belong off the main thread.
 */
package dream.style.miaoy.util.play;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import dream.style.miaoy.main.MyApp;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ViewUtil {


    /**
     * Writes the bitmap as a quality-100 JPEG to one fixed folder and file name, so each call
     * replaces the previous image. Returns 2 once the file is flushed and the scan broadcast is
     * sent, or -1 if opening or writing throws. The finally block closes the stream on both paths,
     * even after return 2.
     */
    public static int saveImageToGallery(Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File appDir1 = new File(storePath, "erweima16");
        if (!appDir1.exists()) {
            appDir1.mkdirs();
        }

        String fileName = "aaa.jpg";
        File file = new File(appDir1, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            MyApp.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(file.getPath()))));
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return -1;
    }

    /**
     * Copies the response body 1 KB at a time into a time-named file in the external storage root,
     * until read returns -1. Any exception, such as a malformed URL or a failed connection, is
     * printed and the method simply returns.
     */
    public static void download(String path) {
        try {
            URL url = new URL(path);
            URLConnection connection = url.openConnection();
            InputStream is = connection.getInputStream();
            Log.e("MotionScene", "contentLength = " + connection.getContentLength());
            String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
            File file1 = new File(dir);
            if (!file1.exists()) {
                file1.mkdir();
            }
            // The name comes from the current second, e.g. 2020-01-02 03-04-05 plus ".jpg". Two
            // downloads in the same second map to the same file, and the existing one is deleted
            // first.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
            long time = System.currentTimeMillis();
            String name = sdf.format(new Date(time));
            // If the last path segment has no usable dot, this returns the whole segment, which
            // then becomes part of the file name.
            String urlPath = url.getPath();
            String extensionName = getExtensionName(urlPath.substring(urlPath.lastIndexOf('/') + 1));
            File file = new File(dir + name + extensionName);
            if (file.exists()) {
                file.delete();
            }
            int len = 0;
            byte[] buffer = new byte[1024];
            OutputStream os = new FileOutputStream(dir + name + extensionName);
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            Log.e("MotionScene", "download-finish");
            os.close();
            is.close();

            MyApp.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(file1.getPath()))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the suffix from the last dot, dot included, so "a.b.png" gives ".png". With no dot,
     * or a dot in last place as in "name.", the input comes back unchanged, as do null and "".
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

    /**
     * Rounds to the nearest pixel with the system density: 10 dp at density 2.75 is 27.5, plus 0.5
     * is 28.0, and the int cast gives 28.
     */
    public static int dp2px(float dpVal) {
        return (int) (dpVal * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 测量View高度
     *
     * @param view
     * @param b    true:已知宽度，测量高度，一般是处理有宽高比例的布局时false:已知高度,测量宽度
     * @return
     */
    public static int getViewHeight(View view, boolean b) {
        if (view == null) {
            return 0;
        }
        int mUnspecifiedDimension;
        // Both branches measure with UNSPECIFIED on both axes, so the view reports its wanted size
        // with no parent limit. b only picks whether height or width is returned, and a null view
        // gives 0.
        if (b) {
            mUnspecifiedDimension = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(mUnspecifiedDimension, mUnspecifiedDimension);
            mUnspecifiedDimension = view.getMeasuredHeight();
        } else {
            mUnspecifiedDimension = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(mUnspecifiedDimension, mUnspecifiedDimension);
            mUnspecifiedDimension = view.getMeasuredWidth();
        }
        return mUnspecifiedDimension;
    }



    public static String formatFloatNumber(double value) {
        // Zero is special-cased to "0.00". Other values keep two decimals with no forced integer
        // digit, so 1234.5 gives "1234.50" and 0.5 gives ".50".
        if (value != 0.00) {
            DecimalFormat df = new DecimalFormat("########.00");
            return df.format(value);
        } else {
            return "0.00";
        }

    }

    public static final Bitmap drawableToBitmap(Drawable drawable) {
        // Intrinsic width and height must both be positive for createBitmap to succeed. An opacity
        // of -1 selects RGB_565, which has no alpha, and any other value keeps alpha with
        // ARGB_8888. The bounds cover the full intrinsic size, so draw fills the whole bitmap.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * view转bitmap(可用于生成长截屏)
     *
     * @param view
     * @return
     */
    public static Bitmap convertViewToBitmap(View view) {
        // Uses the current laid-out size, so the view must already be laid out with non-zero
        // dimensions. Areas with no background stay transparent, unlike loadBitmapFromView, which
        // paints white first.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    /**
     * Writes a quality-80 JPEG to a path formed by appending fileName directly to the Ask folder
     * path. Exceptions from opening or writing the file pass to the caller.
     */
    public static File saveFile(Bitmap bm, String fileName) throws IOException {
        String path = Environment.getExternalStorageDirectory() + "/Ask";
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(path + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return myCaptureFile;
    }

    /**
     * Returns null when the URL cannot be parsed, the connection fails or the bytes are not an
     * image. A parse failure leaves myFileUrl null, and the second try then catches the resulting
     * exception.
     */
    public static Bitmap returnBitMap(final String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //该方法把一个View对象转换为Bitmap对象
    //会自动对界面控件排版后才显示
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        /**如果不设置canvas画布为白色，则生成透明*/
        c.drawColor(Color.WHITE);

        // Places the view at the origin at its own size before drawing, so its children are
        // positioned. Because the canvas was filled white first, transparent regions come out
        // white.
        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

}
