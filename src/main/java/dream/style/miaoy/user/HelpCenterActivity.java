/*
 * Help center screen that shows help entries fetched by the presenter and lets the user drill into
 * them in place. initData finds the views, then builds the adapter over the shared mHelpList, then
 * attaches listeners, and only then asks the presenter for the top-level list, so the adapter
 * exists before any result arrives. Both presenter callbacks replace the contents of mHelpList and
 * notify the adapter. Tapping an entry either swaps in its children, opens its content as a page,
 * or requests the articles for its id.
 */
package dream.style.miaoy.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.HelpCenterAdapter;
import dream.style.miaoy.bean.HelpListBean;
import dream.style.miaoy.listener.OnItemClickListener;
import dream.style.miaoy.mvp.presenter.HelpListPresenter;
import dream.style.miaoy.mvp.view.HelpCenterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity<HelpListPresenter> implements HelpCenterView {


    /**
     * Starts this screen from any Context; no extras are passed.
     */
    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, HelpCenterActivity.class));
    }

    private LinearLayout mLlTopBack;
    private TextView mTvTopTitle;

    private RecyclerView mHelpRv;
    private HelpCenterAdapter mHelpCenterAdapter;
    /**
     * Single list instance shared with the adapter; it is only cleared and refilled, never
     * reassigned, so the adapter sees every change.
     */
    private List<HelpListBean.DataBean> mHelpList = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters: setData needs the views found here, and setListener attaches to the
        // adapter that setData creates.
        initView();
        setData();
        setListener();
        getP().getHelpList();
    }

    @Override
    protected HelpListPresenter createPresenter() {
        return new HelpListPresenter(this);
    }

    private void setData() {
        mTvTopTitle.setText(getString(R.string.help_center));
        mHelpCenterAdapter = new HelpCenterAdapter(this, mHelpList);
        mHelpRv.setAdapter(mHelpCenterAdapter);

    }

    private void setListener() {
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mHelpCenterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the current contents of mHelpList, which may be a child level
                // after earlier taps.
                HelpListBean.DataBean dataBean = mHelpList.get(position);
                // Three-way choice: an entry with at least one child replaces the list with those
                // children, an entry with non-empty content opens it by title and content, and any
                // other entry asks the presenter for articles by its id, answered in
                // getArticleList.
                if (dataBean.getChild() != null && dataBean.getChild().size() > 0) {
                    mHelpList.clear();
                    mHelpList.addAll(dataBean.getChild());
                    mHelpCenterAdapter.notifyDataSetChanged();
                } else {
                    if (!TextUtils.isEmpty(dataBean.getContent())) {
                        NormalWebViewActivity.newInstance(HelpCenterActivity.this, dataBean.getTitle(), dataBean.getContent());
                    } else {
                        getP().getArticleList(dataBean.getId());
                    }
                }
            }
        });
    }

    private void initView() {
        mLlTopBack = findViewById(R.id.ll_top_back);
        mTvTopTitle = findViewById(R.id.tv_top_title);

        mHelpRv = findViewById(R.id.help_rv);
        mHelpRv.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public void getHelpList(HelpListBean helpListBean) {
        // Replaces rather than appends, so a result overwrites whatever level is currently shown.
        mHelpList.clear();
        mHelpList.addAll(helpListBean.getData());
        mHelpCenterAdapter.notifyDataSetChanged();
    }

    @Override
    public void getArticleList(HelpListBean helpListBean) {
        mHelpList.clear();
        mHelpList.addAll(helpListBean.getData());
        mHelpCenterAdapter.notifyDataSetChanged();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_help_center;
    }
}
