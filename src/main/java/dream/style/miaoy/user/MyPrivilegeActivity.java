/*
 * Shows the user's privilege page: a header image, a horizontal strip of levels and an HTML
 * description in a WebView. initData sets up the immersive status bar and the views, then asks the
 * presenter for the data. The presenter's reply arrives in getMyPrivilegeInfoResult, which stores
 * the bean and calls setData to fill all three parts. The level list belongs to this activity and
 * is shared by reference with the adapter. onDestroy detaches and tears down the WebView.
 */
package dream.style.miaoy.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.MyPrivilegeAdapter;
import dream.style.miaoy.bean.MyPrivilegeBean;
import dream.style.miaoy.mvp.presenter.MyPrivilegePresenter;
import dream.style.miaoy.mvp.view.MyPrivilegeView;
import dream.style.miaoy.util.play.GlideUtil;
import dream.style.club.miaoy.view.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPrivilegeActivity extends BaseActivity<MyPrivilegePresenter> implements MyPrivilegeView {
    private TextView mTvTopBack;
    private RecyclerView mPrivilegeRv;
    private ImageView mInfoIv;
    private WebView mWebView;

    private MyPrivilegeAdapter mMyPrivilegeAdapter;
    /**
     * The adapter gets this same list instance in initView, so setData must clear and refill it in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<MyPrivilegeBean.DataBean.LevelListBean> mPrivilegeList = new ArrayList<>();
    /**
     * Stays null until the presenter reports a successful load, and setData does nothing while it
     * is null.
     */
    private MyPrivilegeBean mBean;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, MyPrivilegeActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_privilege;
    }

    @Override
    protected MyPrivilegePresenter createPresenter() {
        return new MyPrivilegePresenter(this);
    }

    @Override
    protected boolean adjust_status_bar() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTextColorWhite(this, true);
        StatusBarUtil.immersive(this);
        initView();
        setData();
        setListener();
        getP().getMyPrivilegeInfo();
    }

    private void setListener() {
        mTvTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setData() {
        if (mBean == null) {
            return;
        }
        GlideUtil.loadPhoto(this, mInfoIv, mBean.getData().getImg());
        // Wraps the server's HTML body in a page with a device-width, non-zoomable viewport and a
        // rule capping images at 100% width, so wide pictures scale down to the screen.
        String data = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                "user-scalable=no\"><style>img {max-width:100% ;width:auto;height:auto;}</style></head><body >" + mBean.getData().getContent() + "</body></html>";
        // The page is loaded straight from this string as UTF-8 text/html, with no base URL and no
        // history URL.
        mWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        mPrivilegeList.clear();
        mPrivilegeList.addAll(mBean.getData().getLevel_list());
        // Passes the selected level index from the response to the adapter; notifyDataSetChanged
        // then redraws the strip with both the new items and the selection.
        mMyPrivilegeAdapter.setCurrentIndex(mBean.getData().getLevel_selected());
        mMyPrivilegeAdapter.notifyDataSetChanged();
    }

    private void initView() {
        LinearLayout layoutTopTitle = findViewById(R.id.top_layout);
        layoutTopTitle.setBackgroundResource(R.color.main_color1);
        StatusBarUtil.setPadding(this, layoutTopTitle);
        // When hasNotchAtHuawei reports true, an extra top margin is added on top of the
        // status-bar padding set just above.
        if (StatusBarUtil.hasNotchAtHuawei(this)) {
            StatusBarUtil.setMargin20(this, layoutTopTitle);
        }
        mTvTopBack = findViewById(R.id.tv_top_back);
        // setCompoundDrawables draws with the drawable's own bounds, so those bounds are set first
        // from its minimum size; the arrow goes in the right-hand slot of the text view.
        Drawable drawable = getResources().getDrawable(R.drawable.arrow_left_ff);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvTopBack.setCompoundDrawables(null, null, drawable, null);
        mPrivilegeRv = findViewById(R.id.privilege_rv);
        // The levels scroll sideways, and nested scrolling is turned off for this list.
        mPrivilegeRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mPrivilegeRv.setNestedScrollingEnabled(false);
        mInfoIv = findViewById(R.id.info_iv);
        mMyPrivilegeAdapter = new MyPrivilegeAdapter(this, mPrivilegeList);
        mPrivilegeRv.setAdapter(mMyPrivilegeAdapter);
        mWebView = findViewById(R.id.webView);
        // Images load automatically only on KitKat and later; on older versions automatic image
        // loading is turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWebView.getSettings().setLoadsImagesAutomatically(false);
        }
        WebSettings mWebSettings = mWebView.getSettings();
        // JavaScript and DOM storage are enabled for the loaded content, and the wide viewport
        // together with overview mode lays the page out to the screen width.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebView.setVerticalScrollBarEnabled(false); //设置不显示右侧竖向滚动条。
        mWebView.setVerticalScrollbarOverlay(false);
        mWebView.setHorizontalScrollBarEnabled(false);//不显示下侧横向滚动条。
        mWebView.setHorizontalScrollbarOverlay(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its parent before it is stopped, cleared and destroyed, and
        // the field is nulled so a second pass skips it.
        if (mWebView != null) {
            ViewParent viewParent = mWebView.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void getMyPrivilegeInfoResult(MyPrivilegeBean mBean, boolean b) {
        // Only a successful result replaces the stored bean; on failure the page keeps whatever it
        // showed last.
        if (b) {
            this.mBean = mBean;
            setData();
        }
    }
}
