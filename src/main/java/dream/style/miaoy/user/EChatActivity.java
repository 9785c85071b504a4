package dream.style.miaoy.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;

import java.net.URLEncoder;

/**
 * 在线客服. The customer-service chat SDK can't be had, so this screen opens the service's
 * mobile chat page in a web view, with the company id, the signed member data (metaData), the
 * visit event, the entry tag and the route entrance the caller passes as its parameters.
 */
public class EChatActivity extends BaseActivity {
    /**
     * The chat service's mobile chat window.
     */
    private static final String CHAT_PAGE = "https://chat.echatsoft.com/visitor/mobile/chat.html";

    private WebView mWebView;

    /**
     * visEvt is expected already URL-encoded, as GoodsDetailsActivity passes it; the other values
     * are encoded here.
     */
    public static void openChat(Context context, String companyId, String pushInfo, String metaData,
                                String visEvt, String echatTag, String routeEntranceId) {
        Intent intent = new Intent(context, EChatActivity.class)
                .putExtra("companyId", companyId)
                .putExtra("pushInfo", pushInfo)
                .putExtra("metaData", metaData)
                .putExtra("visEvt", visEvt)
                .putExtra("echatTag", echatTag)
                .putExtra("routeEntranceId", routeEntranceId)
                .putExtra("type", "chat");
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_echat;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.user_online_customer_service);
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finishAc());
        mWebView = findViewById(R.id.webView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links of the chat page stay inside this screen.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(chatUrl(getIntent()));
    }

    /**
     * A "url" extra is opened as it is; otherwise the chat page address is built from the extras,
     * leaving out the empty ones.
     */
    static String chatUrl(Intent intent) {
        String url = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(url)) return url;
        StringBuilder sb = new StringBuilder(CHAT_PAGE).append('?');
        append(sb, "companyId", intent.getStringExtra("companyId"), true);
        append(sb, "metaData", intent.getStringExtra("metaData"), true);
        append(sb, "echatTag", intent.getStringExtra("echatTag"), true);
        append(sb, "routeEntranceId", intent.getStringExtra("routeEntranceId"), true);
        append(sb, "visEvt", intent.getStringExtra("visEvt"), false);
        sb.setLength(sb.length() - 1);
        return sb.toString();
    }

    private static void append(StringBuilder sb, String key, String value, boolean encode) {
        if (TextUtils.isEmpty(value)) return;
        try {
            sb.append(key).append('=').append(encode ? URLEncoder.encode(value, "UTF-8") : value).append('&');
        } catch (Exception e) {
            // UTF-8 is always there
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
    }
}
