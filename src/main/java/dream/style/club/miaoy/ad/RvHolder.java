/*
 * Binds RecyclerView items: each holder caches child views by id and offers chainable setters for
 * text, visibility, clicks, margins and Glide image loads, while static helpers load images into
 * views outside a holder. Grid and list margin helpers decide an item's row and column from
 * position, itemCount and spanCount, so setItemData and setSpanCount must run before them on each
 * bind. Sizing helpers turn dp into pixels with the system display density and measure widths
 * against the screen width read once at class load. Two inner Glide transformations draw the
 * loaded bitmap through a shader into a rounded rectangle, one cropping to the target's aspect
 * ratio and rounding chosen corners, the other rounding all corners at the bitmap's own size.
 */
package dream.style.club.miaoy.ad;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import dream.style.club.miaoy.R;
import dream.style.club.miaoy.com.Lin;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.view.PhotoView;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

public class RvHolder extends RecyclerView.ViewHolder {

    /**
     * Screen width and height in pixels, read once when the class loads; every width calculation
     * below starts from SW.
     */
    private final static int SW = My.screen.w();
    private final static int SH = My.screen.h();
    private final static String TAG = RvHolder.class.getSimpleName();
    /**
     * Static, so the time is shared by every holder: a click on one item also blocks clicks on any
     * other item for the interval.
     */
    private static long lastClickTime = 0;
    private static int alphaHeight = 0;
    /**
     * View cache keyed by view id, seeded with the item view in the constructor and filled lazily
     * by get.
     */
    private SparseArray<View> viewMap;
    /**
     * position and itemCount come from setItemData; isFirst, isLast and the grid row and column
     * checks all read them.
     */
    private int position;
    /**
     * Column count for the grid checks; it must be positive before setGridItemMargins runs,
     * because the column checks use it as a modulo divisor and zero throws ArithmeticException.
     */
    private int spanCount;
    private int initPos;
    private Context context;
    private int itemCount;
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * Logs at error level, and only when My.DEBUG is true.
     */
    private static void log(String msg) {
        if (My.DEBUG) Log.e(TAG, msg);
    }

    public static void setBitmap(Bitmap bitmap, ImageView iv) {
        iv.setImageBitmap(bitmap);
    }

    /**
     * Returns a new PhotoView with no parent, so the caller must attach it; the placeholder shows
     * until Glide finishes the load.
     */
    public static View loadPhotoView(Activity context, String url, int placeholder) {
        PhotoView photoView = new PhotoView(context);
        RequestOptions options = new RequestOptions().placeholder(placeholder);
        Glide.with(context).load(url).apply(options).into(photoView);
        return photoView;
    }

    public static void loadBitmap3(Context ac, String url, Lin.Result<Bitmap> callback) {
        // Loads at Target.SIZE_ORIGINAL in both directions, so the bitmap is not downsampled to
        // any view; a failure calls back with null, and returning false in both branches leaves
        // Glide's own handling in place.
        Glide.with(ac).asBitmap().load(url).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                callback.back(null);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                callback.back(resource);
                return false;
            }
        }).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }


    /**
     * The callback runs only on success; SimpleTarget's failure hook is not overridden, so a
     * failed load never calls back.
     */
    public static void loadDrawable(Activity context, String url, Lin.Result<Drawable> callback) {
        SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                callback.back(resource);
            }
        };
        Glide.with(context).load(url).into(target);
    }


    public static void loadImage(Activity act, String url, ImageView iv) {
        // Skips a destroyed activity, because Glide.with throws for one; a null url, view or
        // activity also does nothing.
        if (null != act && null != iv && null != url && !act.isDestroyed()) {
            Glide.with(act).load(url).into(iv);
        }
    }

    /**
     * Sizes the ImageView to the screen width, keeping the aspect ratio of its current bitmap,
     * then loads the drawable resource into it.
     */
    public RvHolder loadImageMatchScreenWidth(int resID, int w_h) {
        // Full-width case: proportion 1 and no margin, so the view becomes SW pixels wide.
        return loadImageSplitScreenWidth(resID, w_h, 1);
    }

    /**
     * Same as {@link #loadImageSplitScreenWidth(int, int, int, int)} without a margin.
     */
    public RvHolder loadImageSplitScreenWidth(int resID, int w_h, int married) {
        return loadImageSplitScreenWidth(resID, w_h, 0, married);
    }

    /**
     * Resizes the ImageView from its current bitmap, then loads the drawable resource into it.
     */
    public RvHolder loadImageSplitScreenWidth(int resID, int w_h, int h_margins, int proportion) {
        ImageView iv = get(resID);
        setImageSplitScreenWidth(iv, proportion, h_margins);
        // The resize reads the bitmap the view shows now, before this load replaces it; w_h is
        // passed on as the drawable resource id, and 0 loads nothing.
        loadImage(iv, w_h);
        return this;
    }

    /**
     * Makes the ImageView (SW - married) / proportion pixels wide, keeping the aspect ratio of
     * its current bitmap. Does nothing if the view shows no bitmap.
     */
    private RvHolder setImageSplitScreenWidth(ImageView iv, int proportion, int married) {
        // The cast assumes the current drawable is a BitmapDrawable; any other drawable type
        // throws ClassCastException.
        BitmapDrawable drawable = (BitmapDrawable) iv.getDrawable();
        if (drawable == null) return this;
        Bitmap bitmap = drawable.getBitmap();
        if (bitmap == null) return this;

        // The margin is subtracted first, then the rest is divided. For example, with SW 1080,
        // married 40 and proportion 2, w is (1080 - 40) / 2 = 520. A proportion of 0 throws
        // ArithmeticException.
        int w = (SW - married) / proportion;
        // Scales the height by the same factor as the width. For example, a 260x300 bitmap at w
        // 520 gives a scale of 2.0 and h 600.
        float sale = ((float) w / bitmap.getWidth());
        int h = Math.round(bitmap.getHeight() * sale);
        setImageWidthAndHeight(iv, w, h);

        return this;
    }


    /**
     * Loads a rounded-corner image into a square view whose side is
     * (screen width - marginWorm dp) / spanCount.
     */
    public RvHolder loadFilletImage1B1(int id, String url, int spanCount, int marginWorm, int radius) {
        ImageView iv = get(id);

        RvHolder rvHolder = loadFilletImage1B1(iv, url, spanCount, marginWorm, radius);

        return rvHolder;
    }

    /**
     * Loads a rounded-corner image into a square view whose side is
     * (screen width - marginWorm dp) / spanCount.
     */
    public RvHolder loadFilletImage1B1(ImageView iv, String url, int spanCount, int marginWorm, int radius) {

        // For example, with SW 1080, marginWorm 20 dp at density 3 (60 px) and spanCount 3, w is
        // (1080 - 60) / 3 = 340, giving a 340x340 view.
        int w = (SW - dp2px(marginWorm)) / spanCount;
        setImageWidthAndHeight(iv, w, w);
        log("loadImage1B1: " + iv);

        RvHolder rvHolder = loadFilletImage(iv, url, radius);

        return rvHolder;
    }

    /**
     * Sets the view's layout width and height in pixels.
     */
    private RvHolder setImageWidthAndHeight(ImageView iv, int w, int h) {
        // The view must already have layout params, since the width and height are written into
        // the existing object.
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        iv.setLayoutParams(layoutParams);
        return this;
    }

    public RvHolder setTextLeftDrawable(int idTv, int resourceID, int drawablePadding) {
        TextView tv = get(idTv);
        // Bounds are set to the drawable's minimum size because setCompoundDrawables draws nothing
        // without bounds.
        Drawable drawable = context.getResources().getDrawable(resourceID);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawablePadding(drawablePadding);
        tv.setCompoundDrawables(drawable, null, null, null);
        return this;
    }

    /**
     * Item click that ignores clicks within 200 ms of the previous one.
     */
    public RvHolder setItemAntiQuickClick(final View.OnClickListener onClickListener) {
        // The listener replaces any click listener set earlier on the item view.
        return setItemAntiQuickClick(200, onClickListener);
    }

    /**
     * Item click that ignores clicks within interval ms of the previous one.
     */
    private RvHolder setItemAntiQuickClick(final long interval, final View.OnClickListener onClickListener) {
        setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lastClickTime is updated even when a click is ignored, so steady tapping stays
                // blocked. For example, with interval 200, clicks at 1000, 1150 and 1300 ms pass,
                // skip and skip, because each gap is only 150.
                if (System.currentTimeMillis() - lastClickTime > interval) {
                    // The wrapped listener receives the item view, not the view that was clicked.
                    onClickListener.onClick(RvHolder.this.itemView);
                }
                lastClickTime = System.currentTimeMillis();
            }
        });
        return this;
    }

    protected boolean isFirst() {
        return position == 0;
    }

    protected boolean isLast() {
        // With itemCount 0 this compares against -1, so no position is last.
        return position == itemCount - 1;
    }

    /**
     * Sets the item's margins (dp) according to its row and column in the grid.
     */
    public void setGridItemMargins(int topMargin, int horizontalMargin, int firstMargin, int itemMargin) {
        // Halves by shifting right, rounding down: 15 >> 1 is 7.
        int halfMergin = horizontalMargin >> 1;
        int halfItemMergin = itemMargin >> 1;
        // Arguments go to setItemMargins as left, top, right, bottom. The first column gets
        // topMargin on its left, the last column on its right, and middle columns half of
        // horizontalMargin on both sides. The first row gets firstMargin on top, the last row
        // firstMargin at the bottom, and other rows half of itemMargin there. For example, with
        // spanCount 3, position 3 gives (3 + 1) % 3 = 1, so it is first column.
        if (isFirstCol()) {
            if (isFirstLine()) {
                this.setItemMargins(topMargin, firstMargin, halfMergin, halfItemMergin);
            } else if (isLastLine()) {
                this.setItemMargins(topMargin, halfItemMergin, halfMergin, firstMargin);
            } else {
                this.setItemMargins(topMargin, halfItemMergin, halfMergin, halfItemMergin);
            }
        } else if (isLastCol()) {
            if (isFirstLine()) {
                this.setItemMargins(halfMergin, firstMargin, topMargin, halfItemMergin);
            } else if (isLastLine()) {
                this.setItemMargins(halfMergin, halfItemMergin, topMargin, firstMargin);
            } else {
                this.setItemMargins(halfMergin, halfItemMergin, topMargin, halfItemMergin);
            }
        } else {
            if (isFirstLine()) {
                this.setItemMargins(halfMergin, firstMargin, halfMergin, halfItemMergin);
            } else if (isLastLine()) {
                this.setItemMargins(halfMergin, halfItemMergin, halfMergin, firstMargin);
            } else {
                this.setItemMargins(halfMergin, halfItemMergin, halfMergin, halfItemMergin);
            }
        }
    }

    private boolean isLastCol() {
        // For example, with spanCount 3, positions 2, 5 and 8 give (p + 1) % 3 = 0 and are the
        // last column.
        return (position + 1) % spanCount == 0;
    }

    private boolean isFirstCol() {
        // With spanCount 1, (position + 1) % 1 is always 0, so no item counts as first column and
        // every item takes the isLastCol branch.
        return (position + 1) % spanCount == 1;
    }

    /**
     * Whether the item is in the last row of the grid.
     */
    private boolean isLastLine() {
        boolean b = false;
        if (spanCount <= 0) return b;
        // When every item fits in one row, each item is in the last row as well as the first.
        if (itemCount <= spanCount) return true;
        // surplus is the size of a partial last row. For example, itemCount 7 with spanCount 3
        // gives surplus 1, so only position 6 is last; itemCount 6 gives surplus 0, so positions 3
        // to 5 are last.
        int column = itemCount / spanCount;
        int surplus = itemCount - (column * spanCount);
        if (surplus == 0) {
            b = position >= (itemCount - spanCount);
        } else {
            b = position >= (itemCount - surplus);
        }
        return b;
    }

    private boolean isFirstLine() {
        return position < spanCount;
    }

    /**
     * Sets left and right margins (dp) for a horizontal list: the outer edges get leftMargin,
     * the gaps between items half of rightMargin on each side.
     */
    public void setAllItemMargins(int leftMargin, int rightMargin) {
        // Integer division: rightMargin 15 gives 7 dp on each side of every gap.
        int i = rightMargin / 2;
        if (isFirst()) {
            setItemMarginsHorizontal(leftMargin, i);
        } else if (isLast()) {
            setItemMarginsHorizontal(i, leftMargin);
        } else {
            setItemMarginsHorizontal(i, i);
        }
    }

    /**
     * Centres the view horizontally; its parent must be a RelativeLayout.
     */
    public void setToRLHorizontalCenter(int id) {
        View view = get(id);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // The view id is passed as the rule's value; any non-zero value turns on a boolean rule
        // such as CENTER_HORIZONTAL.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, id);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Loads a rounded image and sizes the ImageView to the screen width minus xMargin_h_dp,
     * keeping the srcWidth : srcHeight ratio.
     */
    public RvHolder loadFilletImgMatchWidth(int id, final String url, final int srcWidth, final int srcHeight,
                                            final int xMargin_h_dp, int radius) {
        // A negative radius is clamped to 0, which leaves square corners.
        if (radius < 0) radius = 0;
        final ImageView iv = get(id);
        if (iv == null) return this;

        // The radius is in dp; GlideRoundTransform converts it to pixels with the display density.
        GlideRoundTransform glideRoundTransform = new GlideRoundTransform(context, radius);
        RequestOptions requestOptions = new RequestOptions().centerCrop().dontAnimate().transform(glideRoundTransform);

        // A SimpleTarget built with no size loads at the original size, so the view's size comes
        // only from srcWidth and srcHeight, not from the bitmap.
        SimpleTarget simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The height keeps the srcHeight : srcWidth ratio, rounded half up. For example,
                // with w 1020 and a 750x500 source, h is 500 / 750 * 1020 + 0.5 = 680.5, which
                // truncates to 680.
                int w = SW - dp2px(xMargin_h_dp), h = (int) ((1.0f * srcHeight / srcWidth * 1.0f *
                        w) + 0.5f);

                log(String.format("\u6253\u5370\u8bbe\u7f6e\u56fe\u7247\u7684\u5bbd\u9ad8\uff08%d , %d\uff09", w, h));

                ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = w;
                    layoutParams.height = h;
                    log(String.format("\u6253\u5370\u56fe\u7247\uff08%d , %d\uff09", layoutParams.width, layoutParams.height));
                } else {
                    // With no params yet, LinearLayout params of the computed size are created.
                    layoutParams = new LinearLayout.LayoutParams(w, h);
                }
                iv.setLayoutParams(layoutParams);
                // The bitmap is set by hand because a custom target does not display anything
                // itself.
                iv.setImageBitmap(resource);
            }
        };

        Glide.with(context).asBitmap().load(url).transition(BitmapTransitionOptions.withCrossFade()).apply
                (requestOptions).into(simpleTarget);

        return this;
    }

    /**
     * Called on each bind so that the position checks use the current item and list size.
     */
    void setItemData(int itemSize, int position) {
        this.itemCount = itemSize;
        this.position = position;
    }

    public static void setTvPadding(TextView textView, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // All four paddings are taken in dp and converted to pixels.
        textView.setPadding(dp2px(paddingLeft), dp2px(paddingTop), dp2px(paddingRight), dp2px(paddingBottom));
    }

    public void show(int idView) {
        View view = get(idView);
        if (null != view) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void gone(int idView) {
        View view = get(idView);
        if (null != view) {
            view.setVisibility(View.GONE);
        }
    }

    public RvHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        viewMap = new SparseArray<>();
        // The root is stored under its own id, so get with that id returns the item view without a
        // search.
        viewMap.put(itemView.getId(), itemView);
    }

    /**
     * A null from findViewById is cached too, but the next get sees null and searches again. The
     * cast is unchecked, so asking for the wrong view type fails at the caller's assignment.
     */
    public <T extends View> T get(int viewId) {
        View view = viewMap.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            viewMap.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Replaces the cache entry with a fresh lookup, including a null when the id is not found.
     */
    public void put(int viewId) {
        View view = itemView.findViewById(viewId);
        viewMap.put(viewId, view);
    }

    private RvHolder setText(TextView tv, CharSequence text) {
        if (null != tv && null != text) tv.setText(text);
        return this;
    }

    private RvHolder setText(TextView tv, int TextId) {
        if (null != tv) {
            try {
                // setText(int) treats the value as a string resource id; an unknown id is caught
                // and only logged, and the text is left unchanged.
                tv.setText(TextId);
            } catch (Resources.NotFoundException e) {
                log("\u60a8\u8f93\u5165\u7684\u5b57\u7b26\u4e32ID\u4e0d\u5230\uff0c\u6216\u8005\u60a8\u5e94\u8be5\u662f\u60f3\u76f4\u63a5\u8f93\u5165\u5b57\u7b26\u4e32\uff01");
            }
        }
        return this;
    }

    public RvHolder setText(int viewId, String text) {
        return setText((TextView) get(viewId), text);
    }

    public RvHolder setText(int viewId, int TextId) {
        return setText((TextView) get(viewId), TextId);
    }

    /**
     * Puts text first, then each suffix in order: ("Price", ":", "5") shows "Price:5".
     */
    public RvHolder setTextStart(int viewId, String text, String... suffix) {
        return setText(viewId, false, text, suffix);
    }

    private RvHolder setText(int viewId, boolean addToLast, String text, String[] suffix) {
        StringBuffer stringBuffer = new StringBuffer();
        // addToLast chooses whether text goes before or after the joined suffixes.
        if (!addToLast) stringBuffer.append(text);
        for (String s : suffix) stringBuffer.append(s);
        if (addToLast) stringBuffer.append(text);
        setText(viewId, stringBuffer.toString());
        return this;
    }

    public RvHolder setTextColor(int viewId, int color) {
        TextView textView = (TextView) get(viewId);
        if (null != textView) textView.setTextColor(color);
        return this;
    }

    public RvHolder setItemClick(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }

    public RvHolder setImageResource(int viewId, int resourceId) {
        ImageView iv = (ImageView) get(viewId);
        if (null != iv) iv.setImageResource(resourceId);
        return this;
    }

    public RvHolder setVisible(int viewId, boolean visible) {
        View view = get(viewId);
        if (null != view) view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RvHolder setViewOnclickListener(int viewId, View.OnClickListener listener) {
        View view = get(viewId);
        if (null != view) view.setOnClickListener(listener);
        return this;
    }

    public RvHolder loadImage(int viewId, String url) {
        ImageView iv = (ImageView) get(viewId);
        return loadImage(iv, url);
    }

    public RvHolder loadImage(ImageView goView, String url) {
        // Glide is bound to the item view's context; a null view or url does nothing.
        if (null != goView && null != url) Glide.with(context).load(url).into(goView);
        return this;
    }

    public RvHolder loadImage(int viewId, int id) {
        ImageView iv = (ImageView) get(viewId);
        return loadImage(iv, id);

    }

    public RvHolder loadImage(ImageView goView, int id) {
        // Resource id 0 is treated as no image and skipped.
        if (null != goView && 0 != id) Glide.with(context).load(id).into(goView);
        return this;
    }

    public void loadCircleImage(int goViewId, String url) {
        ImageView iv = (ImageView) get(goViewId);
        if (null != iv && null != url) {
            Glide.with(context).load(url).transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv);
        }
    }


    public void loadCircleImage(int goViewId, String url, int errorImgId) {
        ImageView iv = (ImageView) get(goViewId);
        if (null != iv && null != url) {
            // errorImgId is used as the placeholder shown while loading.
            Glide.with(context).load(url).transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(errorImgId)).into(iv);
        }
    }

    public static void loadCircleImg(Activity act, String url, int errorImgId,
                                     ImageView view) {
        RequestOptions circleCropTransform = RequestOptions.circleCropTransform().placeholder(errorImgId);
        Glide.with(act).load(url).apply(circleCropTransform).into(view);

    }

    public void loadCircleImage(int goViewId, int id) {
        ImageView iv = (ImageView) get(goViewId);
        if (null != iv && 0 != id) {
            Glide.with(context).load(id).transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv);
        }
    }


    public static void loadBitmap(Activity ac, String url, Lin.Result<Bitmap> result) {
        Glide.with(ac).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // The cast assumes a BitmapDrawable; an animated GIF decodes to a different
                // drawable type and throws ClassCastException.
                BitmapDrawable d = (BitmapDrawable) resource;
                Bitmap bitmap = d.getBitmap();
                result.back(bitmap);
            }
        });
    }

    public static void loadFilletImg(Context ac, String url, int radius, ImageView imageView) {
        loadFilletImg(ac, null, url, radius, imageView);
    }


    /**
     * url takes priority over bitmap; with both null nothing loads. The bitmap is compressed to
     * PNG bytes so Glide can load it as a byte array; PNG is lossless, so quality 100 has no
     * effect.
     */
    private static void loadFilletImg(Context ac, Bitmap bitmap, String url, int radius, ImageView imageView) {
        if (url != null) {
            // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image;
            // radius is in dp.
            RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(dp2px(radius)));
            Glide.with(ac).load(url).apply(options).into(imageView);
        } else if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] array = stream.toByteArray();
            Glide.with(imageView).load(array).apply(new RequestOptions().transforms(new CenterCrop(),
                    new RoundedCorners(dp2px(radius)))).into(imageView);
        }
    }


    public static void loadCircleImg(Context ac, String url, ImageView imageView) {
        if (ac != null) {
            loadCircleImg(ac, (Bitmap) null, url, imageView);
        }
    }

    /**
     * A null bitmap always takes the url path, even if url is null; with both bitmap and url set,
     * nothing loads.
     */
    private static void loadCircleImg(Context ac, Bitmap bitmap, String url, ImageView imageView) {
        if (bitmap == null) {
            Glide.with(ac).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
        } else if (url == null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] array = stream.toByteArray();
            Glide.with(imageView).load(array).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
        }

    }


    public Banner getBanner(int viewId, int padding) {
        Banner banner = get(viewId);

        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The application context ties the banner loads to the application rather than to
                // an activity.
                Glide.with(context.getApplicationContext()).load(path).apply(new RequestOptions().placeholder(R.drawable.bg_r10_main_color1)).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            }
        });
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);


        // Outline clipping exists from API 21; on older versions the banner keeps square corners.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // Clip the banner to rounded corners
            ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline is rebuilt from the view's current size, with a fixed 10 dp
                    // corner radius.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), dp2px(10));
                }
            };
            banner.setOutlineProvider(outlineProvider);
            banner.setClipToOutline(true);
        }
        return banner;
    }

    public RvHolder loadFilletCenterCropImage(int viewId, String url, int radius) {
        ImageView img = get(viewId);
        return loadFilletImage(img, url, radius);
    }

    private RvHolder loadFilletImage(ImageView img, String url, int radius) {
        // A missing view or a null url does nothing.
        if (img == null || url == null) return this;
        RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(dp2px(radius)));
        Glide.with(context.getApplicationContext()).load(url).transition(DrawableTransitionOptions.withCrossFade()).apply(requestOptions).into(img);
        return this;
    }

    private static void loadFilletImg(Context context, ImageView imgView, String url,
                                      int radius) {
        if (radius < 0) radius = 0;
        // GlideRoundTransform rounds every corner of the decoded bitmap at its own size.
        GlideRoundTransform glideRoundTransform = new GlideRoundTransform(context, radius);
        RequestOptions requestOptions = new RequestOptions().centerCrop().dontAnimate().transform(glideRoundTransform);
        Glide.with(context).load(url).apply(requestOptions).into(imgView);
    }

    public static void loadFilletImgWarpWidth(Context context, ImageView iv, String url, int radius) {
        if (radius < 0) radius = 0;
        // adjustViewBounds lets the view's bounds follow the image's aspect ratio, and FIT_XY
        // stretches the image to fill those bounds.
        iv.setAdjustViewBounds(true);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        loadFilletImg(context, iv, url, radius);
    }

    public RvHolder setBackgroundRes(int resID, int bgResID) {
        View view = get(resID);
        if (null != view) view.setBackgroundResource(bgResID);
        return this;
    }

    public void setMyFirstItemClick(View.OnClickListener listener) {
        // The item view must be a ViewGroup with at least one child, or the cast or the child
        // lookup fails.
        ViewGroup viewGroup = (ViewGroup) itemView;
        View view = viewGroup.getChildAt(0);
        view.setOnClickListener(listener);
    }

    public void showViewInIndex(int viewId, int showIndex) {
        View view = get(viewId);
        // Shows every showIndex-th item: showIndex 3 shows positions 2, 5 and 8 and hides the
        // rest; showIndex 0 throws ArithmeticException.
        if ((position + 1) % showIndex == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Converts with the system density and rounds half up: 10 dp at density 2.75 is 27.5 + 0.5,
     * which truncates to 28 px.
     */
    private static int dp2px(float value) {
        float m = Resources.getSystem().getDisplayMetrics().density;
        return (int) (value * m + 0.5f);
    }

    public void loadFilletImage(int viewId, String url, float radius, boolean left_top, boolean
        right_top, boolean left_bt, boolean right_bt) {
        ImageView img = get(viewId);
        // The radius is in dp and is converted in the constructor; the four flags choose which
        // corners stay rounded.
        GlideRoundCornersTrans corners = new GlideRoundCornersTrans(context, radius);
        corners.setNeedCorner(left_top, right_top, left_bt, right_bt);

        // bitmapTransform replaces Glide's default transformations, and loading into the ImageView
        // makes outWidth and outHeight the view's size.
        Glide.with(context).asBitmap().load(url).apply(RequestOptions.bitmapTransform(corners)).into
            (img);
    }

    void setHomePosition(int position) {
        this.initPos = position;
    }

    /**
     * Sets the item's left and right margins in dp.
     */
    public RvHolder setItemMarginsHorizontal(int left, int right) {
        return setItemMargins(left, 0, right, 0);
    }

    /**
     * Sets the item's top and bottom margins in dp.
     */
    public RvHolder setItemMarginsVertical(int top, int bottom) {
        return setItemMargins(0, top, 0, bottom);
    }

    /**
     * Sets the item's margins in dp.
     */
    public RvHolder setItemMargins(int left, int top, int rihgt, int bottom) {
        // All four values are dp converted to pixels. Params that are not MarginLayoutParams keep
        // their margins unchanged but are still reapplied.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // An item with no params yet gets margin params with WRAP_CONTENT width and height.
        if (layoutParams == null)
            layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

        if (layoutParams instanceof ViewGroup.MarginLayoutParams)
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(dp2px(left), dp2px(top),
                    dp2px(rihgt), dp2px(bottom));

        itemView.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * The width is in pixels and changes only when the item's params are margin params.
     */
    void changeViewWidthByHorizontalSpanCount(int width) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            layoutParams.width = width;
            itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * A Glide transformation that cuts the largest centred crop of the source with the output's
     * aspect ratio, then rounds only the corners whose flag is set.
     */
    private class GlideRoundCornersTrans implements Transformation<Bitmap> {

        private BitmapPool mBitmapPool;
        private boolean isLeftTop;
        private boolean isRightTop;
        private boolean isLeftBottom;
        private boolean isRightBottom;
        private float radius;

        private int dp2px(float value) {
            float m = Resources.getSystem().getDisplayMetrics().density;
            return (int) (value * m + 0.5f);
        }

        GlideRoundCornersTrans setNeedCorner(boolean left_top, boolean right_top, boolean left_bt,
                                             boolean right_bt) {
            this.isLeftTop = left_top;
            this.isRightTop = right_top;
            this.isLeftBottom = left_bt;
            this.isRightBottom = right_bt;
            return this;
        }

        GlideRoundCornersTrans(Context context, float radius) {
            // Uses Glide's shared bitmap pool for the output bitmap and for releasing the returned
            // resource.
            this.mBitmapPool = Glide.get(context).getBitmapPool();
            this.radius = dp2px(radius);
        }

        @Override
        public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth,
                                          int outHeight) {
            final Bitmap source = resource.get();
            // Largest centred crop of the source with the output's aspect ratio
            int x1, y1;
            // For example, with a 1000x800 source and a 400x200 output, rateW is 0.5, so the crop
            // is 1000x500. With a 1000x400 source, 500 is too tall, so the crop becomes 800x400.
            if (outWidth > outHeight) {
                float rateW = outHeight / (float) outWidth;
                x1 = source.getWidth();
                y1 = (int) (source.getWidth() * rateW);
                if (y1 > source.getHeight()) {
                    y1 = source.getHeight();
                    x1 = (int) (source.getHeight() * (outWidth / (float) outHeight));
                }
            } else if (outWidth < outHeight) {
                float rateH = outWidth / (float) outHeight;
                y1 = source.getHeight();
                x1 = (int) (source.getHeight() * rateH);
                if (x1 > source.getWidth()) {
                    x1 = source.getWidth();
                    y1 = (int) (source.getWidth() * (outHeight / (float) outWidth));
                }
            } else {
                // Square output uses the shorter source side for both sides.
                x1 = y1 = Math.min(source.getWidth(), source.getHeight());
            }
            // Scale the corner radius to the crop's size
            radius *= (float) y1 / outHeight;

            // The output bitmap has the crop's size, not outWidth x outHeight; a pooled bitmap is
            // used when one is available.
            Bitmap result = mBitmapPool.get(x1, y1, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(x1, y1, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            // The offsets centre the crop. With a 1000x800 source and a 1000x500 crop, _y is 150,
            // and shifting the shader up 150 puts source row 150 at the top.
            int _x = (source.getWidth() - x1) / 2;
            int _y = (source.getHeight() - y1) / 2;

            if (_x != 0 || _y != 0) {
                Matrix matrix = new Matrix();

                matrix.setTranslate(-_x, -_y);
                shader.setLocalMatrix(matrix);
            }

            paint.setShader(shader);
            paint.setAntiAlias(true);

            RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
            // The shader fills the rounded rectangle with the cropped source, and the pixels
            // outside the arcs stay transparent.
            canvas.drawRoundRect(rectF, radius, radius, paint);

            // Paint square corners over the ones that should not be rounded
            if (!isLeftTop) canvas.drawRect(0f, 0f, radius, radius, paint);
            // Each corner square drawn with the same shader repaints the source over that corner,
            // so a corner whose flag is false comes out square.
            if (!isRightTop)
                canvas.drawRect(canvas.getWidth() - radius, 0f, canvas.getWidth(), radius, paint);
            if (!isLeftBottom)
                canvas.drawRect(0f, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
            if (!isRightBottom)
                canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(),
                        canvas.getHeight(), paint);

            // Wrapping with the pool lets Glide return the bitmap to the pool when the resource is
            // released.
            return BitmapResource.obtain(result, mBitmapPool);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }
    }

    /**
     * Rounds all four corners of the incoming bitmap at its own size; the one-argument constructor
     * uses 4 dp.
     */
    private static class GlideRoundTransform extends BitmapTransformation {

        private float radius = 0f;

        private GlideRoundTransform(Context context) {
            this(context, 4);
        }

        private GlideRoundTransform(Context context, int dp) {
            super();
            // Converts dp to pixels without rounding, so the radius can be fractional.
            radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // outWidth and outHeight are not used; the result is the same size as the bitmap
            // passed in.
            return roundCrop(pool, toTransform);
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // The output has the same size and ARGB_8888 config as the source, so the transparent
            // corners keep their alpha.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // The rectangle covers the whole source, so only the corners outside the arcs are cut
            // away.
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }
    }
}
