/*
 * Loads images into ImageViews through Glide, either with rounded corners, as a circle, or plain.
 * Each method returns quietly when the view or url is null.
 */
package dream.style.miaoy.util.play;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class ImageViewUtils {

    public static void filletImage(ImageView imageView, String url, int radius, Context context) {
        if (imageView == null || url == null){
            return;
        }
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(ViewUtil.dp2px(radius)));
        // Passing the application context ties the request to the app's lifecycle rather than the
        // screen's. radius goes through ViewUtil.dp2px before reaching RoundedCorners.
        Glide.with(context.getApplicationContext())
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(requestOptions)
                .into(imageView);
    }
    public static void loadCircleImage(ImageView imageView, String url, Context context) {
        if (imageView == null || url == null){
            return;
        }
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    /**
     * url is an Object, so any model Glide accepts, such as a GlideUrl carrying headers, can be
     * passed; no transform or transition is added.
     */
    public static void loadImageByUrl(ImageView photo, Object url, Context context) {
        if (photo == null || url == null){
            return;
        }
        Glide.with(context)
                .load(url)
                .into(photo);
    }
}
