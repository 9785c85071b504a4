/*
 * Wraps Glide requests that load images into ImageViews, with each static helper building one
 * request chain (decode type, cache strategy, placeholder, transform) and handing it straight to
 * the view. The one-shot GIF loader goes further. It reads each frame's delay out of Glide's
 * internal decoder by reflection, limits the animation to a single loop, and posts the caller's
 * listener on the view once the summed delay has passed. getDownloadPhotoUrl builds a GlideUrl
 * that carries a Referer header and can be passed as the model of a request.
 */
package dream.style.miaoy.util.play;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import dream.style.miaoy.util.CenterCropRoundCornerTransform;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class GlideUtil {

    /**
     * 加载只播放一次
     *
     * @param context      上下文
     * @param model        图片地址
     * @param imageView    ImageView
     * @param gifListener  播放完成监听器
     */
    public static void loadOneTimeGif(Context context, Object model, ImageView imageView, GifListener gifListener){
        // The completion time is counted from when the decoded GIF is ready, as the sum of all
        // frame delays; e.g. frames of 100, 100 and 200 ms post the listener 400 ms later.
        Glide.with(context)
                .asGif()
                .load(model)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure as usual; gifListener is
                        // not called when loading fails.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable drawable, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The frame delays live in private Glide fields, so they are reached by
                        // reflection; any missing field, class or method lands in the catch blocks
                        // below.
                        try {
                            // 通过反射拿到所有的帧总耗时
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);

                            Field gifStateField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState")
                                    .getDeclaredField("frameLoader");
                            gifStateField.setAccessible(true);

                            Field decoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader")
                                    .getDeclaredField("gifDecoder");
                            decoderField.setAccessible(true);

                            Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            // The three field reads are chained from the outside in: the
                            // drawable's state, that state's frame loader, then the loader's
                            // decoder instance.
                            Object gifDecoder= decoderField.get(gifStateField.get(stateField.get(drawable)));

                            // getDelay is looked up on the decoder class and invoked on the
                            // instance read above; it gives the display time of frame i in
                            // milliseconds.
                            Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelay.setAccessible(true);
                            // One pass keeps the summed delay equal to the real play time; this
                            // runs only after every lookup has succeeded, so a failed lookup
                            // leaves the default looping.
                            drawable.setLoopCount(1);

                            //总帧数
                            int frameCount = drawable.getFrameCount();
                            int delay = 0;
                            // With zero frames the sum stays 0 and the listener is posted to run
                            // as soon as the view's queue allows.
                            for (int i = 0; i < frameCount; i++) {
                                delay += (int) getDelay.invoke(gifDecoder,i);
                            }
                            imageView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (gifListener != null){
                                        gifListener.gifPlayComplete();
                                    }
                                }
                            },delay);
                        } catch (NoSuchFieldException e) {
                            // A reflection failure is only printed: the GIF still shows, but no
                            // completion callback is posted.
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        // Returning false lets Glide set the drawable on the target itself.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Called once per successful loadOneTimeGif, after the computed play time; a null listener is
     * simply skipped.
     */
    public interface GifListener{
        void gifPlayComplete();
    }


    public static GlideUrl getDownloadPhotoUrl(String porn_url) {
        // getHeaders builds a fresh map on each call, so every request made with this GlideUrl
        // sends the Referer header.
        return new GlideUrl(porn_url, new Headers() {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> hearders = new HashMap<>();
                hearders.put("Referer", "https://m.video.example");
                return hearders;
            }
        });
    }

    public static void loadCenterCropPhoto(Context context, ImageView img, String url, int errorResId) {
        // apply merges the separate option objects in order, giving one request with full disk
        // caching, errorResId shown as the placeholder, and a center crop.
        Glide.with(context).load(url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .apply(new RequestOptions().placeholder(errorResId))
                .apply(new RequestOptions().centerCrop())
                .into(img);
    }

    public static void loadGifPhoto(Context context, ImageView img, String url, int errorResId) {
        // asGif decodes only animated GIF data, so a non-GIF source makes the load fail rather
        // than falling back to a still image.
        Glide.with(context).asGif().load(url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .apply(new RequestOptions().placeholder(errorResId))
                .into(img);
    }

    public static void loadPhoto(Context context, ImageView img, String url, int... errorResId) {
        // Only the first varargs value is used as the placeholder; e.g. loadPhoto(ctx, img, url,
        // a, b) uses a, and with no value the request has no placeholder.
        if (errorResId == null || errorResId.length == 0)
            Glide.with(context).load(url)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(img);
        else
            Glide.with(context).load(url)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .apply(new RequestOptions().placeholder(errorResId[0]))
                    .into(img);
    }

    public static void loadPathPhoto(Context context, ImageView img, String path, int errorResId) {
        // The path is wrapped in a File, so this loads from local storage with default caching.
        Glide.with(context).load(new File(path)).apply(new RequestOptions().placeholder(errorResId)).into(img);
    }

    public static void loadCirclePhoto(Context context, ImageView img, String url, int errorResId) {
        // asBitmap decodes one still frame, so an animated source is shown static before the
        // circle crop.
        Glide.with(context).asBitmap().load(url).apply(new RequestOptions().circleCrop()).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .apply(new RequestOptions().placeholder(errorResId))
                .into(img);
    }

    public static void loadSmallPhoto(Context context, ImageView img, String url, int errorResId) {
        // Same circle crop as loadCirclePhoto, but without asBitmap, so Glide picks the decoded
        // type from the data.
        Glide.with(context).load(url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).apply(new RequestOptions().placeholder(errorResId))
                .apply(new RequestOptions().circleCrop())
                .into(img);
    }

    public static void loadRoundCircleImage(Context context, ImageView imageView, String url, int radius, int defResId) {
        // radius is handed to CenterCropRoundCornerTransform as the bitmap transform, and defResId
        // is added as the placeholder on the same options.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(radius));
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .apply(requestOptions.placeholder(defResId))
                .into(imageView);
    }
}
