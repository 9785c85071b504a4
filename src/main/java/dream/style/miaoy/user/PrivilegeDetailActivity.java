package dream.style.miaoy.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.PrivilegeDetailAdapter;
import dream.style.miaoy.bean.PrivilegeDetailBean;
import dream.style.miaoy.mvp.presenter.PrivilegeDetailPresenter;
import dream.style.miaoy.mvp.view.PrivilegeDetailView;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 特权列表: the member levels in a horizontal strip; the picture and HTML text of the chosen level
 * are shown below it. It opens on the user's own level.
 */
public class PrivilegeDetailActivity extends BaseActivity<PrivilegeDetailPresenter> implements PrivilegeDetailView {

    private ImageView mInfoIv;
    private WebView mWebView;
    private PrivilegeDetailAdapter mAdapter;
    private final List<PrivilegeDetailBean.DataBean.LevelListBean> mLevelList = new ArrayList<>();

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, PrivilegeDetailActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_privilege_detail;
    }

    @Override
    protected PrivilegeDetailPresenter createPresenter() {
        return new PrivilegeDetailPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.user_member_privilege);
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finishAc());
        mInfoIv = findViewById(R.id.info_iv);
        mWebView = findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        RecyclerView privilegeRv = findViewById(R.id.privilege_rv);
        privilegeRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The adapter shares mLevelList, so a result only refills the list and notifies.
        mAdapter = new PrivilegeDetailAdapter(this, mLevelList);
        mAdapter.setOnItemClickListener(this::showLevel);
        privilegeRv.setAdapter(mAdapter);
        getP().getPrivilegeDetail();
    }

    @Override
    public void getPrivilegeDetailResult(PrivilegeDetailBean privilegeDetailBean, boolean isRefresh) {
        if (!isRefresh || privilegeDetailBean.getData() == null) return;
        mLevelList.clear();
        if (privilegeDetailBean.getData().getLevel_list() != null) {
            mLevelList.addAll(privilegeDetailBean.getData().getLevel_list());
        }
        showLevel(privilegeDetailBean.getData().getLevel_selected());
    }

    /**
     * Marks the level and shows its picture and text; an index outside the list only redraws.
     */
    private void showLevel(int position) {
        mAdapter.setCurrentIndex(position);
        mAdapter.notifyDataSetChanged();
        if (position < 0 || position >= mLevelList.size()) return;
        PrivilegeDetailBean.DataBean.LevelListBean level = mLevelList.get(position);
        GlideUtil.loadPhoto(this, mInfoIv, level.getImg());
        String data = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                "user-scalable=no\"><style>img {max-width:100% ;width:auto;height:auto;}</style></head><body >"
                + (level.getContent() == null ? "" : level.getContent()) + "</body></html>";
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
