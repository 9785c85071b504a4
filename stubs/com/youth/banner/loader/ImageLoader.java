/* Stand-in for Banner 1.4.x's ImageLoader (com.youth.banner.loader), written from this app's calls:
 * makes the ImageView of each banner page and loads one image path into it. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** 把 path 指向的图片显示到 imageView */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** 每一页的 ImageView, 可重写成自定义的 ImageView */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
