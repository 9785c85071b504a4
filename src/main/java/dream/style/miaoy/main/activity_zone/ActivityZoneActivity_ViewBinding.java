/*
 * Binds ActivityZoneActivity's six view fields to their layout views by id, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, so it needs the
 * content view to be set already. Each lookup throws if the id is missing or the view has another
 * type. unbind drops the target before clearing the fields, so it may run only once; a second call
 * throws IllegalStateException.
 */
package dream.style.miaoy.main.activity_zone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import dream.style.miaoy.R;

public class ActivityZoneActivity_ViewBinding implements Unbinder {
    private ActivityZoneActivity target;

    public ActivityZoneActivity_ViewBinding(ActivityZoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityZoneActivity_ViewBinding(ActivityZoneActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.content_Rl = Utils.findRequiredViewAsType(source, R.id.content_Rl, "field 'content_Rl'", RelativeLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", Banner.class);
        target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", ImageView.class);
        target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityZoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.content_Rl = null;
        target.banner = null;
        target.tv_share = null;
        target.tvTopBack = null;
        target.tvTopTitle = null;
    }
}
