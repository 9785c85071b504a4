package dream.style.miaoy.main.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;

/**
 * 网页: 首页/榜单/拼团的 banner 跳第三方链接 (extra "url")
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView superWebView;

    private TextView tvTitle;
    private ProgressBar pbWeb;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.tv_top_title);
        pbWeb = findViewById(R.id.pb_web);
        findViewById(R.id.ll_top_back).setOnClickListener(v -> onBackPressed());

        WebSettings settings = superWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        superWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http(s) 在本页打开, 其它协议(如打开第三方app)交给系统
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    toast(R.string.web_open_fail);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pbWeb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pbWeb.setVisibility(View.GONE);
            }
        });
        superWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                pbWeb.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
        });

        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            toast(R.string.web_no_url);
            return;
        }
        // 后台配的链接可能没写协议
        if (!url.contains("://")) {
            url = "http://" + url;
        }
        superWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (superWebView != null && superWebView.canGoBack()) {
            superWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (superWebView != null) {
            superWebView.setWebChromeClient(null);
            superWebView.setWebViewClient(null);
            superWebView.destroy();
        }
        super.onDestroy();
    }
}
