/* Stand-in for BGAPhotoPicker's BGAImageView (cn.bingoogolapple.photopicker.widget), written from
 * this app's calls: an ImageView the app loads head pictures into with Glide (the library's
 * circle/corner XML attributes are not used by the app's layouts). */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 头像等图片控件
 */
public class BGAImageView extends AppCompatImageView {

    public BGAImageView(Context context) {
        this(context, null);
    }

    public BGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
