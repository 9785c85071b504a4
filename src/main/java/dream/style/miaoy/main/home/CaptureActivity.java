package dream.style.miaoy.main.home;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.view.SimpleHeader;

import java.io.InputStream;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫 (二维码 / 条码).
 * <p>
 * 这里没有摄像头: 相机换成一个替身, 由一张图片充当相机拍到的一帧画面 (从相册选的图片,
 * 或启动时 Intent 的 data 里给的图片 Uri); 对这帧画面的识别是真的 (zxing).
 * <p>
 * extra "type" = 1 (加好友): 识别结果放在 "phone" 里返回调用者; 否则网址用 WebActivity 打开, 其它文字弹窗显示.
 */
public class CaptureActivity extends BaseActivity {

    private static final int REQUEST_PICK_FRAME = 0x51;
    /** 一帧画面的最大边长, 大图先缩小再识别 */
    private static final int MAX_FRAME_SIZE = 1280;

    private ImageView ivFrame;
    private TextView tvHint;
    private int type;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        SimpleHeader header = findViewById(R.id.header);
        header.setCenterText(R.string.capture_title);
        header.bindBackAction(this);
        ivFrame = findViewById(R.id.iv_frame);
        tvHint = findViewById(R.id.tv_hint);
        findViewById(R.id.tv_album).setOnClickListener(v -> pickFrame());

        Uri frame = getIntent().getData();
        if (frame != null) {
            onFrame(frame);
        }
    }

    /**
     * 相机替身: 选一张图片作为一帧画面
     */
    private void pickFrame() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(intent, REQUEST_PICK_FRAME);
        } catch (ActivityNotFoundException e) {
            toast(R.string.capture_no_album);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_FRAME && resultCode == RESULT_OK && data != null && data.getData() != null) {
            onFrame(data.getData());
        }
    }

    private void onFrame(Uri uri) {
        Bitmap bitmap = loadFrame(this, uri);
        if (bitmap == null) {
            tvHint.setText(R.string.capture_read_fail);
            return;
        }
        ivFrame.setImageBitmap(bitmap);
        String text = decode(bitmap);
        if (TextUtils.isEmpty(text)) {
            tvHint.setText(R.string.capture_not_found);
            return;
        }
        handleResult(text);
    }

    private void handleResult(String text) {
        if (type == 1) {
            setResult(RESULT_OK, new Intent().putExtra("phone", text.trim()));
            finish();
        } else if (text.startsWith("http://") || text.startsWith("https://")) {
            startActivity(new Intent(this, WebActivity.class).putExtra("url", text));
            finish();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.capture_result)
                    .setMessage(text)
                    .setNegativeButton(R.string.capture_copy, (d, w) -> {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("scan", text));
                    })
                    .setPositiveButton(R.string.capture_ok, null)
                    .show();
        }
    }

    /**
     * 读出一帧画面 (按比例缩小到 MAX_FRAME_SIZE 以内), 读不出返回 null
     */
    private static Bitmap loadFrame(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_FRAME_SIZE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 识别一帧画面里的二维码/条码, 没有找到返回 null
     */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.EAN_13, BarcodeFormat.CODE_128));
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            reader.reset();
        }
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
