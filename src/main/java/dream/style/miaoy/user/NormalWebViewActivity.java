package dream.style.miaoy.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.TextView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;

/**
 * Shows a title and an HTML text (e.g. a help article) in a web view.
 */
public class NormalWebViewActivity extends BaseActivity {

    private WebView mWebView;

    public static void newInstance(Context context, String title, String content) {
        context.startActivity(new Intent(context, NormalWebViewActivity.class)
                .putExtra("title", title)
                .putExtra("content", content));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_normal_web_view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finishAc());
        mWebView = findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        String content = getIntent().getStringExtra("content");
        // Same page frame as MyPrivilegeActivity: device-width viewport, images no wider than the
        // screen.
        String data = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                "user-scalable=no\"><style>img {max-width:100% ;width:auto;height:auto;}</style></head><body >"
                + (content == null ? "" : content) + "</body></html>";
        mWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
    }
}
