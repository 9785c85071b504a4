/*
 * Binds views of a layout to the fields of StoreActivityBeginFragment and later releases them. The
 * constructor looks up each id in the source view and assigns the result, cast to its type, to the
 * matching field of the target. There are three LinearLayout containers, then three slots named
 * one, two and three, each with one ImageView and seven TextViews. unbind may run once after
 * construction: it forgets the target and then nulls every field the constructor set, so a second
 * call throws.
 */
package dream.style.miaoy.main.store.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class StoreActivityBeginFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it back to null, which is how it
   * detects a repeated call.
   */
  private StoreActivityBeginFragment target;

  /**
   * Each lookup runs in order. A missing id, or a view of another class, makes
   * findRequiredViewAsType throw; the description string such as "field 'iv_one'" identifies the
   * field in that message. Fields assigned before the failing line keep their views.
   */
  public StoreActivityBeginFragment_ViewBinding(StoreActivityBeginFragment target, View source) {
    this.target = target;

    // The three containers are bound before any slot content.
    target.layoutone = Utils.findRequiredViewAsType(source, R.id.layoutone, "field 'layoutone'", LinearLayout.class);
    target.layouttwo = Utils.findRequiredViewAsType(source, R.id.layouttwo, "field 'layouttwo'", LinearLayout.class);
    target.layoutthree = Utils.findRequiredViewAsType(source, R.id.layoutthree, "field 'layoutthree'", LinearLayout.class);
    // Slot one is an image, a name, three title lines and three time parts; slots two and three
    // below repeat this pattern with their own ids.
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.tv_name_one = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tv_name_one'", TextView.class);
    target.tv_title1_one = Utils.findRequiredViewAsType(source, R.id.tv_title1_one, "field 'tv_title1_one'", TextView.class);
    target.tv_title2_one = Utils.findRequiredViewAsType(source, R.id.tv_title2_one, "field 'tv_title2_one'", TextView.class);
    target.tv_title3_one = Utils.findRequiredViewAsType(source, R.id.tv_title3_one, "field 'tv_title3_one'", TextView.class);
    target.tv_time1_one = Utils.findRequiredViewAsType(source, R.id.tv_time1_one, "field 'tv_time1_one'", TextView.class);
    target.tv_time2_one = Utils.findRequiredViewAsType(source, R.id.tv_time2_one, "field 'tv_time2_one'", TextView.class);
    target.tv_time3_one = Utils.findRequiredViewAsType(source, R.id.tv_time3_one, "field 'tv_time3_one'", TextView.class);
    // Slot two, the same eight views as slot one.
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.tv_name_two = Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tv_name_two'", TextView.class);
    target.tv_title1_two = Utils.findRequiredViewAsType(source, R.id.tv_title1_two, "field 'tv_title1_two'", TextView.class);
    target.tv_title2_two = Utils.findRequiredViewAsType(source, R.id.tv_title2_two, "field 'tv_title2_two'", TextView.class);
    target.tv_title3_two = Utils.findRequiredViewAsType(source, R.id.tv_title3_two, "field 'tv_title3_two'", TextView.class);
    target.tv_time1_two = Utils.findRequiredViewAsType(source, R.id.tv_time1_two, "field 'tv_time1_two'", TextView.class);
    target.tv_time2_two = Utils.findRequiredViewAsType(source, R.id.tv_time2_two, "field 'tv_time2_two'", TextView.class);
    target.tv_time3_two = Utils.findRequiredViewAsType(source, R.id.tv_time3_two, "field 'tv_time3_two'", TextView.class);
    // Slot three, the same eight views again.
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
    target.tv_name_three = Utils.findRequiredViewAsType(source, R.id.tv_name_three, "field 'tv_name_three'", TextView.class);
    target.tv_title1_three = Utils.findRequiredViewAsType(source, R.id.tv_title1_three, "field 'tv_title1_three'", TextView.class);
    target.tv_title2_three = Utils.findRequiredViewAsType(source, R.id.tv_title2_three, "field 'tv_title2_three'", TextView.class);
    target.tv_title3_three = Utils.findRequiredViewAsType(source, R.id.tv_title3_three, "field 'tv_title3_three'", TextView.class);
    target.tv_time1_three = Utils.findRequiredViewAsType(source, R.id.tv_time1_three, "field 'tv_time1_three'", TextView.class);
    target.tv_time2_three = Utils.findRequiredViewAsType(source, R.id.tv_time2_three, "field 'tv_time2_three'", TextView.class);
    target.tv_time3_three = Utils.findRequiredViewAsType(source, R.id.tv_time3_three, "field 'tv_time3_three'", TextView.class);
  }

  /**
   * Must follow the constructor and be called at most once per binding.
   */
  @Override
  public void unbind() {
    // The target is copied to a local so that the field can be cleared first and the views still
    // released through the local.
    StoreActivityBeginFragment target = this.target;
    // A null here means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so the fragment no
    // longer holds views from a destroyed layout. A field added to the constructor needs a
    // matching line here.
    target.layoutone = null;
    target.layouttwo = null;
    target.layoutthree = null;
    target.iv_one = null;
    target.tv_name_one = null;
    target.tv_title1_one = null;
    target.tv_title2_one = null;
    target.tv_title3_one = null;
    target.tv_time1_one = null;
    target.tv_time2_one = null;
    target.tv_time3_one = null;
    target.iv_two = null;
    target.tv_name_two = null;
    target.tv_title1_two = null;
    target.tv_title2_two = null;
    target.tv_title3_two = null;
    target.tv_time1_two = null;
    target.tv_time2_two = null;
    target.tv_time3_two = null;
    target.iv_three = null;
    target.tv_name_three = null;
    target.tv_title1_three = null;
    target.tv_title2_three = null;
    target.tv_title3_three = null;
    target.tv_time1_three = null;
    target.tv_time2_three = null;
    target.tv_time3_three = null;
  }
}
