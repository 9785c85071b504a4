/*
 * Binds and releases the fragment's annotated views. The constructor looks up each required view
 * by id in the given root and assigns it to the matching fragment field, and unbind clears those
 * fields again. unbind may be called only once per binding.
 */
package dream.style.miaoy.main;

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

public class BusinessSchoolFragment1_ViewBinding implements Unbinder {
  private BusinessSchoolFragment1 target;

  public BusinessSchoolFragment1_ViewBinding(BusinessSchoolFragment1 target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is absent or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.content_Rl = Utils.findRequiredViewAsType(source, R.id.content_Rl, "field 'content_Rl'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", Banner.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", ImageView.class);
    target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessSchoolFragment1 target = this.target;
    // The target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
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
