/*
 * Connects BuyShowCommonDialog's four view fields to views found by id in a source view, and
 * unbind clears them again. Each field is looked up once, in the constructor.
 */
package dream.style.miaoy.main.store.buyshow;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class BuyShowCommonDialog_ViewBinding implements Unbinder {
    private BuyShowCommonDialog target;

    public BuyShowCommonDialog_ViewBinding(BuyShowCommonDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the source or the view has a
        // different type. The quoted field name is used in that error message.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BuyShowCommonDialog target = this.target;
        // unbind can run only once. A second call throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.tv_comment_num = null;
        target.srl = null;
        target.nodata_layout = null;
    }
}
