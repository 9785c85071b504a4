/*
 * Connects RuleActivity's three view fields to the views with matching ids, and clears them again.
 * The one-argument constructor searches the activity's decor view. Each lookup throws if the id is
 * absent or the view has another type, naming the field in the message. unbind may run once; a
 * second call throws because the target is already null.
 */
package dream.style.miaoy.main.aftersale.aftermarket;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class RuleActivity_ViewBinding implements Unbinder {
    private RuleActivity target;

    public RuleActivity_ViewBinding(RuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RuleActivity_ViewBinding(RuleActivity target, View source) {
        this.target = target;

        target.ll_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        RuleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_top_back = null;
        target.tv_top_title = null;
        target.webView = null;
    }
}
