/*
 * Shows one article whose id comes from the "article_id" intent extra. The presenter loads the
 * detail and calls back onSuccess, which fills the header, renders the HTML body in the WebView
 * with images stretched to full width, and starts the article's video through PlayerUtils. Two
 * more requests start alongside it. The share-info request stores the share text and downloads the
 * share image into bitmap for the WeChat share dialog, and the level-setting request shows or
 * hides the share button. Clicks arrive in onViewClicked through the binding class; onStop stops
 * playback and onDestroy tears down the WebView.
 */
package dream.style.miaoy.main.bus;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.view.LinPopWin;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.ArticleDetailBean;
import dream.style.miaoy.bean.ArticleShareInfoBean;
import dream.style.miaoy.bean.LevelSettingBean;
import dream.style.miaoy.dialog.ShareToWeChatDialog;
import dream.style.miaoy.mvp.presenter.ArticleDetailPresenter;
import dream.style.miaoy.mvp.view.ArticleDetailView;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.play.PlayerUtils;
import dream.style.miaoy.util.play.ViewUtil;
import dream.style.miaoy.wxapi.WxTool;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleWebActivity extends BaseActivity<ArticleDetailPresenter> implements ArticleDetailView {


    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_view_count)
    TextView tvViewCount;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_top_back)
    TextView tvTopBack;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    /**
     * Set only by a status-200 share-info reply and null until then; shareToWx checks it before
     * sharing.
     */
    ArticleShareInfoBean articleShareInfoBean;
    /**
     * Written by the download thread started in getShareInfo. Until that thread finishes it is
     * null, and shareToWx passes it on as it is.
     */
    Bitmap bitmap;
    /**
     * Data from the latest detail reply.
     */
    ArticleDetailBean.DataBean dataBean;
    /**
     * Used by both the detail request and the share-info request.
     */
    private String articleId;
    /**
     * Created by initVideo inside onSuccess, so it is null until the detail has arrived.
     */
    private PlayerUtils playerUtils;
    private boolean init = true;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_article_web2;
    }

    @Override
    protected ArticleDetailPresenter createPresenter() {
        return new ArticleDetailPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        articleId = getIntent().getStringExtra("article_id");
        // The result comes back through the ArticleDetailView callback onSuccess below.
        getP().getArticleDetail(articleId);
        ivTopRight.setImageResource(R.drawable.ic_more_open);
        ivTopRight.setVisibility(View.VISIBLE);
        getShareInfo();
        levelSetting();
    }

    /**
     * Shows the share button when is_share is 1 and hides it for any other value. A status other
     * than 200 or a parse failure leaves the visibility set by the layout.
     */
    private void levelSetting() {
        HttpUtil.levelSetting(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    switch (status) {
                        case 200:
                            LevelSettingBean levelSettingBean = new Gson().fromJson(body, LevelSettingBean.class);
                            if (levelSettingBean.getData().getIs_share() == 1) {
                                tvShare.setVisibility(View.VISIBLE);
                            } else {
                                tvShare.setVisibility(View.GONE);
                            }
                            break;
                    }
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * On status 200 it stores the share data and, if there is a share image, downloads it in the
     * background. Otherwise it shows the server's msg as a toast. A parse failure is swallowed, so
     * articleShareInfoBean stays null.
     */
    private void getShareInfo() {
        HttpUtil.articleShareInfo(articleId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        articleShareInfoBean = new Gson().fromJson(s, ArticleShareInfoBean.class);
                        if (articleShareInfoBean.getData().getShare_img() != null) {
                            // The download runs on its own thread, so this callback returns at
                            // once; bitmap is assigned whenever the thread completes.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    bitmap = ViewUtil.returnBitMap(articleShareInfoBean.getData().getShare_img());
                                }
                            }).start();
                        }
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                }catch (Exception e){

                }
            }
        });
    }

    @Override
    public void onSuccess(ArticleDetailBean articleDetailBean) {
        dataBean = articleDetailBean.getData();

        // With no data the header, body and video stay empty.
        if (dataBean == null) return ;

        Glide.with(this).load(dataBean.getIcon()).apply(RequestOptions.circleCropTransform()).into(ivIcon);
        tvAuthor.setText(dataBean.getAuthor());
        tvTitle.setText(dataBean.getTitle());
        // String.valueOf matters: setText with a bare int would be read as a string resource id.
        tvViewCount.setText(String.valueOf(dataBean.getBrowse_num()));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL(null, changeImageWidth(""), "text/html", "utf-8", null);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Links open inside this WebView: the URL is loaded here, and returning true stops the
        // system from handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // The body goes through changeImageWidth first, so wide images fit the screen width.
        webView.loadDataWithBaseURL(null, changeImageWidth(dataBean.getContent()), "text/html", "utf-8", null);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // initVideo creates playerUtils and has to run before the next line uses it.
        initVideo();
        playerUtils.url(articleDetailBean.getData().getVideo()).show().play();

        RvHolder.loadImage(this, articleDetailBean.getData().getImage(), playerUtils.imageView());
        // ivPlay is shown by the player's end callback; tapping it hides the button and resumes
        // playback.
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivPlay.setVisibility(View.GONE);
                playerUtils.continuePlay();
            }
        });
    }

    /**
     * Jsoup wraps the fragment in a full html/head/body document and gives every img the style
     * "width: 100%", replacing any style it had. For example, <img src="a.png"
     * style="height:20px"> becomes <img src="a.png" style="width: 100%">. An empty string yields
     * only the empty skeleton.
     */
    private String changeImageWidth(String content) {
        Document doc = Jsoup.parse(content);
        Elements imgs = doc.getElementsByTag("img");
        if (imgs.size() > 0) {
            for (Element img : imgs) {
                img.attr("style", "width: 100%");
            }
        }
        return doc.toString();
    }

    /**
     * Called by the click listeners that the binding class installs on these five views.
     */
    @OnClick({R.id.ll_top_back, R.id.tv_share, R.id.tv_like, R.id.tv_comment, R.id.iv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_share:
                shareToWx();
                break;
            case R.id.tv_like:
                dinazan();
                break;
            case R.id.tv_comment:
                pinglun();
                break;
            case R.id.iv_top_right:
                // The menu opens only while tvTopBack is more than 75% opaque; otherwise the tap
                // does nothing.
                if (tvTopBack.getAlpha() > 0.75f) {
                    // Each popup entry dismisses the popup first: tv_menu_1 calls pinglun,
                    // tv_menu_2 shareToWx and tv_menu_3 dinazan, the same actions as the buttons.
                    new LinPopWin(view, R.layout.layout_menu_right_top3) {
                        @Override
                        protected void showView(RvHolder holder) {
                            super.showView(holder);
                            holder.get(R.id.tv_menu_1).setOnClickListener(view -> {
                                dismiss();
                                pinglun();
                            });
                            holder.get(R.id.tv_menu_2).setOnClickListener(view -> {
                                dismiss();
                                shareToWx();
                            });
                            holder.get(R.id.tv_menu_3).setOnClickListener(view -> {
                                dismiss();
                                dinazan();
                            });
                        }
                    }.showAt();
                }
                break;
        }
    }

    private void shareToWx() {
        // The dialog decides isFriends, and that value is passed unchanged to WxTool.
        ShareToWeChatDialog.init(getSupportFragmentManager()).setListener(new ShareToWeChatDialog.WxListener() {
            @Override
            public void shareToWxFriends(boolean isFriends) {
                // Needs share info to have loaded; if that request failed, articleShareInfoBean is
                // null and nothing is shared.
                if (articleShareInfoBean == null || articleShareInfoBean.getData() == null) return;
                WxTool.shareTextBitmap(
                        articleShareInfoBean.getData().getShare_title(),
                        articleShareInfoBean.getData().getShare_synopsis(),
                        articleShareInfoBean.getData().getShare_url(),
                        bitmap,
                        isFriends
                );
            }
        }).show();
    }

    private void pinglun() {
    }

    private void dinazan() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // onPause affects only this WebView, not the others in the process.
            webView.onPause();
            // destroy comes last, after child views are removed; the WebView cannot be used after
            // it.
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A static call, not made on this activity's playerUtils instance.
        PlayerUtils.onStop();
    }

    /**
     * Binds a new PlayerUtils to mNiceVideoPlayer. The end callback brings back ivPlay with the
     * continue icon, and its click listener in onSuccess resumes playback.
     */
    private void initVideo() {
        playerUtils = new PlayerUtils();
        playerUtils.setPlayer(mNiceVideoPlayer, 0);
        playerUtils.setClickListener(new PlayerUtils.ClickListener() {
            @Override
            protected void one() {
                boolean play = playerUtils.isPlay();

            }

            @Override
            protected void two() {
                boolean play = playerUtils.isPlay();
            }

            @Override
            protected void share(View v) {
            }

            @Override
            protected void end() {
                // The base end handling runs before the continue button is shown.
                super.end();
                ivPlay.setVisibility(View.VISIBLE);
                ivPlay.setImageResource(R.drawable.ic_video_continue_btn);
            }
        });
    }

}
