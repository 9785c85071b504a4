/*
 * Shows an agreement or rules page in a WebView, choosing the title and the content by the "type"
 * string extra. initData sets up the header and configures the WebView, then calls getData.
 * getData either reads a bundled HTML asset when no network is available, or asks the server
 * through HttpUtil.agreement. Both paths end in setHtml, which strips inline styles, caps image
 * widths and wraps the markup in a styled body before loading it. setTitle must run after type is
 * read, because it switches on that field.
 */
package dream.style.miaoy.main.aftersale.aftermarket;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.util.play.HttpUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * @Purpose:协议规则activity
 */
public class RuleActivity extends BaseActivity {
    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Page key from the intent; it picks the header title in setTitle and, when offline, which
     * bundled asset is read.
     */
    private String type;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_aftersale_rule;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        tv_top_title.setText(getString(R.string.intimate_after_sale));
        ll_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle();
        // 开启JavaScript支持
        webView.getSettings().setJavaScriptEnabled(true);
        // Loads an empty page first so the view stays blank until getData delivers content.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        // Together with the layout algorithm below, this fits the page to the screen width and
        // reflows text into narrow columns.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                return true;
            }
        });
        getData();
    }

    /**
     * Cleans the markup and displays it; null input leaves the current page as it is. The order
     * matters: inline styles are removed first and the image style is added afterwards, because
     * the reverse order would make the regex strip the new max-width rule again.
     */
    public void setHtml(String d) {
        if (d == null)
            return;
        // The lazy match removes each style attribute that follows a space, e.g. <p
        // style="color:red">Hi</p> becomes <p>Hi</p>; when nothing matches, the text is left
        // untouched.
        Pattern pattern = Pattern.compile(" style=\"(.*?)\"");
        Matcher matcher = pattern.matcher(d);
        if (matcher.find()) {
            d = matcher.replaceAll("");
        }
        // Every <img tag gets max-width:100% with auto height, so wide pictures scale down to the
        // screen without distortion. The onselectstart handler returns false, and with JavaScript
        // enabled this blocks text selection inside the wrapper.
        String detailStr = "<a onselectstart = \"return false\">"
                + d.replace("<img", "<img style=\"max-width:100%;height:auto\"")
                + "</a>";
        // Long words break anywhere so text never scrolls sideways; all text is 15px dark grey.
        detailStr = "<body style=\"word-break:break-all; font-size:15px; color:#333333;\">"
                + detailStr
                + "</body>";
        // With a null base URL, relative links and image paths in the markup have nothing to
        // resolve against.
        webView.loadDataWithBaseURL(null, detailStr, "text/html", "utf-8", null);

    }

    /**
     * Offline, type "user" reads the asset xieyi.html and every other type reads yinsi.html;
     * online, the server is queried with the type extra. Asset lines are concatenated without
     * separators, so the markup reaches setHtml as a single line.
     */
    private void getData() {
        if (!NetworkUtils.isAvailable(this)) {//无网络的时候
            String asString = "";
            if ("user".equals(type)) {
                InputStreamReader is = null;
                try {
                    is = new InputStreamReader(getResources().getAssets().open("xieyi.html"), "UTF-8");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                BufferedReader bf = new BufferedReader(is);
                String line = "";
                while (true) {
                    try {
                        // readLine returns null at the end of the asset, which ends the loop.
                        if (!((line = bf.readLine()) != null)) break;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    asString += line;
                }
                try {
                    is.close();
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {//隐私协议
                InputStreamReader is = null;
                try {
                    is = new InputStreamReader(getResources().getAssets().open("yinsi.html"), "UTF-8");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                BufferedReader bf = new BufferedReader(is);
                String line = "";
                while (true) {
                    try {
                        if (!((line = bf.readLine()) != null)) break;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    asString += line;
                }
                try {
                    is.close();
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            setHtml(asString); //字符串传递
            return;
        }
        // The request is asynchronous; the blank page from initData stays until onSuccess runs.
        HttpUtil.agreement(getIntent().getStringExtra("type"), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // Only status 200 displays content; any other status, or an exception caught
                    // below, leaves the page unchanged.
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        // The data value is read as a string and parsed again, which works whether
                        // the server sends a nested object or a JSON-encoded string.
                        JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                        String content = jsonObject1.getString("content");
                        setHtml(content);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 设置html的图片宽度
     */
    private String changeImageWidth(String html) {
        // Jsoup returns a whole document, so the result includes html, head and body wrappers.
        // Each img has its style replaced outright by width: 100%, dropping any earlier style.
        Document doc = Jsoup.parse(html);
        Elements elements = doc.getElementsByTag("img");
        if (elements.size() > 0) {
            for (Element element : elements) {
                element.attr("style", "width: 100%");
            }
        }
        return doc.toString();
    }

    private void setTitle() {
        // Maps each known type key to a header string; an unknown key keeps the default title set
        // in initData.
        switch (type) {
            case "register":
                tv_top_title.setText(getString(R.string.register));
                break;
            case "p_coin":
                tv_top_title.setText(getString(R.string.p_coin));
                break;
            case "group_purchasing":
                tv_top_title.setText(getString(R.string.group_play));
                break;
            case "kill_goods":
                tv_top_title.setText(getString(R.string.kill_goods));
                break;
            case "normal_goods":
                tv_top_title.setText(getString(R.string.normal_goods));
                break;
            case "after_sale":
                tv_top_title.setText(getString(R.string.after_sale));
                break;
            case "withdrawal":
                tv_top_title.setText(getString(R.string.withdrawal));
                break;
            case "user":
                tv_top_title.setText(getString(R.string.user_agreement));
                break;
            case "shiping_area":
                tv_top_title.setText(getString(R.string.shiping_area));
                break;
            case "overseas_purchase":
                tv_top_title.setText(getString(R.string.overseas_purchase));
                break;
            case "instructions":
                tv_top_title.setText(getString(R.string.instructions));
                break;
            case "growth_value":
                tv_top_title.setText(getString(R.string.growth_value1));
                break;
            case "privacy_policy":
                // setText with a resource id loads the same string that getString returns in the
                // other cases.
                tv_top_title.setText(R.string.yinsi_rule);
                break;
        }
    }
}
