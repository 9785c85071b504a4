package dream.style.miaoy.util.play;

import android.graphics.Bitmap;

/**
 * 生成正方形二维码图片
 */
public class QRCode {

    private QRCode() {
    }

    /**
     * @param text 二维码内容
     * @param size 边长(px)
     */
    public static Bitmap createQRCode(String text, int size) {
        return QRUtil.createQRCode(text, size, size);
    }
}
