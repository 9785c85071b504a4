/*
 * Butter Knife binding for WebActivity: finds the required web_view in the given view, or in the
 * window's decor view, and assigns it to superWebView.
 */
package dream.style.miaoy.main.home;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.superWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'superWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.superWebView = null;
    }
}
