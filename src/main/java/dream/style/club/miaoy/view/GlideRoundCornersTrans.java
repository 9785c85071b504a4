/*
 * Center-crops a Glide-loaded bitmap to the aspect ratio of the requested size and redraws it into
 * a pooled ARGB_8888 bitmap with rounded corners. The constructor turns the dp radius into pixels.
 * transform then finds the largest source crop matching outWidth:outHeight, rescales the radius to
 * the crop height, paints the crop through a shifted BitmapShader, and squares off each corner
 * whose setNeedCorner flag is false.
 */
package dream.style.club.miaoy.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * Glide设置圆角并居中裁剪Bitmap, 以及不显示圆角方向的设置
 */

public class GlideRoundCornersTrans implements Transformation<Bitmap> {

    /**
     * Supplies the output bitmap in transform and takes back the returned BitmapResource.
     */
    private BitmapPool mBitmapPool;
    // 圆角大小
    private float radius = 0f;
    //是否显示左顶部圆角
    private boolean isLeftTop = false;
    //是否显示左底部圆角
    private boolean isLeftBottom = false;
    //是否显示右顶部圆角
    private boolean isRightTop = false;
    //是否显示右底部圆角
    private boolean isRightBottom = false;

    //是否显示指定的角?
    public GlideRoundCornersTrans setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        // All four flags start false, so without this call every corner is drawn square; returns
        // this for chaining after the constructor.
        isLeftTop = leftTop;
        isRightTop = rightTop;
        isLeftBottom = leftBottom;
        isRightBottom = rightBottom;
        return this;
    }

    public GlideRoundCornersTrans(Context context, float dp) {
        mBitmapPool = Glide.get(context).getBitmapPool();
        this.radius = dp2px(dp);
    }

    /**
     * dp2px
     */
    private int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {

        Bitmap source = resource.get();
        int finalWidth, finalHeight;
        if (outWidth > outHeight) {//w>h       宽400，高300  图片宽400，高300  取：400.300
            float i = (float) outHeight / (float) outWidth;//0.75
            finalWidth = source.getWidth();
            finalHeight = (int) ((source.getWidth() * i));
            // The full source width would need more height than the source has, so height becomes
            // the limit: a 400x300 target on a 1000x500 source first gives 1000x750, then 666x500.
            if (finalHeight > source.getHeight()) { //不满足则反向
                finalHeight = source.getHeight();
                finalWidth = (int) ((source.getHeight() * ((float) outWidth / (float) outHeight)));
            }

        } else if (outWidth < outHeight) {//w<h     宽300，高400  图片宽400，高300  取：225,300
            float i = (float) outWidth / (float) outHeight;//0.75
            finalHeight = source.getHeight();
            finalWidth = (int) ((source.getHeight() * i));

            // Same fallback for portrait targets: a 300x400 target on a 200x600 source first gives
            // 450x600, which is too wide, then 200x266.
            if (finalWidth > source.getWidth()) {//不满足则反向
                finalWidth = source.getWidth();
                finalHeight = (int) ((source.getWidth() * ((float) outHeight / (float) outWidth)));
            }
        } else {
            // For a square target the crop is the shorter source side squared.
            finalHeight = Math.min(source.getWidth(), source.getHeight());
            finalWidth = finalHeight;
        }

        //  修正我们的弧度大小
        float radius = this.radius * ((float) finalHeight / (float) outHeight);
        // The radius just above scales by crop height over outHeight: 30 px with a 500-high crop
        // and outHeight 250 becomes 60 px. A null from the pool falls back to a new bitmap of the
        // same size.
        Bitmap outBitmap = mBitmapPool.get(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        if (outBitmap == null) {
            outBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        //居中剪切
        int dx = (source.getWidth() - finalWidth) / 2;
        // Offsets are half the unused source span, so the crop is centered; integer division
        // floors odd remainders, e.g. (1000 - 666) / 2 = 167.
        int dy = (source.getHeight() - finalHeight) / 2;

        // Shifting the shader by the negative offsets paints source pixel (dx, dy) at the output
        // origin; with no offset the default matrix is kept.
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        //绘制圆角矩形
        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        // The rounded rectangle spans the whole output and is filled through the shader, so the
        // image shows only inside the rounded outline.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        //绘制左上、右上、左下、右下角的直角矩形
        //如果左上角不要圆角，就绘制直角
        if (!isLeftTop) {
            // Each corner square is radius by radius and uses the same shader paint, so it fills
            // the cut corner back in with image pixels.
            canvas.drawRect(0, 0, radius, radius, paint);
        }

        //如果右上角不要圆角，就绘制直角
        if (!isRightTop) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }

        //如果左下角不要圆角，就绘制直角
        if (!isLeftBottom) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }

        //如果右下角不要圆角，就绘制直角
        if (!isRightBottom) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Wrapping with the pool lets Glide return the output bitmap to it when the resource is
        // released.
        return BitmapResource.obtain(outBitmap, mBitmapPool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

}
