/*
 * Connects DetailsEvaluationActivity's annotated fields to the views in its layout, following the
 * ButterKnife binding pattern. The constructor looks up each required id under a root view and
 * stores the result in the matching package-visible field of the activity. unbind clears the
 * stored target and sets every one of those fields to null. Once a binding has been unbound it
 * cannot be used again.
 */
package dream.style.miaoy.main.goods.evaluation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class DetailsEvaluationActivity_ViewBinding implements Unbinder {
	/**
	 * Held only between construction and unbind, and set to null by unbind.
	 */
	private DetailsEvaluationActivity target;

	/**
	 * Uses the activity window's decor view as the root, so ids are searched across the whole
	 * window.
	 */
	public DetailsEvaluationActivity_ViewBinding(DetailsEvaluationActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Each findRequiredViewAsType call fails with an exception naming the field if its id is
	 * missing or the view has another type. A layout that lacks any one of these ids therefore
	 * stops the binding.
	 */
	public DetailsEvaluationActivity_ViewBinding(DetailsEvaluationActivity target, View source) {
		this.target = target;

		// The field tv_top_back is bound to the LinearLayout with id ll_top_back, which is the
		// view the activity's back click listener is set on.
		target.tv_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'tv_top_back'", LinearLayout.class);
		target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
		target.tv_sending = Utils.findRequiredViewAsType(source, R.id.tv_sending, "field 'tv_sending'", TextView.class);
		target.iv_head_pic = Utils.findRequiredViewAsType(source, R.id.iv_head_pic, "field 'iv_head_pic'", ImageView.class);
		target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
		target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
		target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
		target.pic_recyclerview = Utils.findRequiredViewAsType(source, R.id.pic_recyclerview, "field 'pic_recyclerview'", RecyclerView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
		target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
		target.reply_layout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'reply_layout'", LinearLayout.class);
		target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
		target.tv_reply_number = Utils.findRequiredViewAsType(source, R.id.tv_reply_number, "field 'tv_reply_number'", TextView.class);
		target.iv_reply_icon = Utils.findRequiredViewAsType(source, R.id.iv_reply_icon, "field 'iv_reply_icon'", ImageView.class);
		target.tv_reply_title = Utils.findRequiredViewAsType(source, R.id.tv_reply_title, "field 'tv_reply_title'", TextView.class);
		target.tv_merchant_reply_content = Utils.findRequiredViewAsType(source, R.id.tv_merchant_reply_content, "field 'tv_merchant_reply_content'", TextView.class);
		target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
		target.tv_product_attr_values = Utils.findRequiredViewAsType(source, R.id.tv_product_attr_values, "field 'tv_product_attr_values'", TextView.class);
		target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		target.merchant_reply_layout = Utils.findRequiredViewAsType(source, R.id.merchant_reply_layout, "field 'merchant_reply_layout'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		// The target is read into a local and the field is cleared before the views are nulled. A
		// second call then finds null and throws instead of running again.
		DetailsEvaluationActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Setting each field to null drops the activity's references to the views bound above, one
		// assignment for each lookup in the constructor.
		target.tv_top_back = null;
		target.tv_top_title = null;
		target.tv_sending = null;
		target.iv_head_pic = null;
		target.tv_nickname = null;
		target.rating_bar = null;
		target.iv_like = null;
		target.pic_recyclerview = null;
		target.recyclerView = null;
		target.srl = null;
		target.reply_layout = null;
		target.ed_content = null;
		target.tv_reply_number = null;
		target.iv_reply_icon = null;
		target.tv_reply_title = null;
		target.tv_merchant_reply_content = null;
		target.tv_comment = null;
		target.tv_product_attr_values = null;
		target.tv_like_num = null;
		target.tv_title = null;
		target.merchant_reply_layout = null;
	}
}
