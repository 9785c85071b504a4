/*
 * Shows the user's team: a grid of team-type entries, a total count and a list of first-team
 * members. initData calls initView, which wires both RecyclerViews to adapters over lists this
 * activity owns and then asks the presenter for details with an empty parameter map. The presenter
 * answers in onSuccess, which keeps the bean and calls setData to refill the lists in place and
 * update the count. The back row closes the screen.
 */
package dream.style.miaoy.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.MyTeamPersonAdapter;
import dream.style.miaoy.adapter.MyTeamTypeAdapter;
import dream.style.miaoy.bean.MyTeamDetailBean;
import dream.style.miaoy.mvp.presenter.MyTeamDetailPresenter;
import dream.style.miaoy.mvp.view.MyTeamDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyTeamActivity extends BaseActivity<MyTeamDetailPresenter> implements MyTeamDetailView {
    private LinearLayout mLlTopBack;
    private TextView mTvTopTitle;//标题
    private TextView mTeamCount;//团队总数
    private TextView mTvPerson;//我的粉丝
    private RecyclerView mTeamTypeRv;
    private RecyclerView mRvPerson;//好多粉丝

    private MyTeamDetailBean mBean;
    private MyTeamTypeAdapter mMyTeamTypeAdapter;
    /**
     * The type adapter shares this list, and setData refills it in place.
     */
    private List<MyTeamDetailBean.DataBean.ListBean> mMyTeamTypeList = new ArrayList<>();

    private MyTeamPersonAdapter mMyTeamPersonAdapter;
    /**
     * The person adapter shares this list, and setData refreshes it only when the response has at
     * least one first-team member.
     */
    private List<MyTeamDetailBean.DataBean.FirstTeamBean> mMyTeamPersonList = new ArrayList<>();

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, MyTeamActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_team_update;
    }

    @Override
    protected MyTeamDetailPresenter createPresenter() {
        return new MyTeamDetailPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        mLlTopBack = findViewById(R.id.ll_top_back);
        mTvTopTitle = findViewById(R.id.tv_top_title);
        mTvPerson = findViewById(R.id.tv_my_person);
        mTeamTypeRv = findViewById(R.id.team_type_rv);
        mRvPerson = findViewById(R.id.rv_person);
        mTeamCount = findViewById(R.id.team_count);

        // Team types are laid out three per row.
        mTeamTypeRv.setLayoutManager(new GridLayoutManager(this,3));
        mRvPerson.setLayoutManager(new LinearLayoutManager(this));
        mTvTopTitle.setText(getString(R.string.my_team1));

        mMyTeamTypeAdapter=new MyTeamTypeAdapter(this,mMyTeamTypeList);
        mMyTeamPersonAdapter = new MyTeamPersonAdapter(this, mMyTeamPersonList);

        mTeamTypeRv.setAdapter(mMyTeamTypeAdapter);
        mRvPerson.setAdapter(mMyTeamPersonAdapter);
        // setData returns at once here because mBean is null until onSuccess; the request is sent
        // only after the adapters and the back listener are in place.
        setData();
        setListener();
        // An empty map, so no extra parameters are passed to the request.
        getP().getMyTeamDetail(new HashMap<>());
    }

    private void setListener() {
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setData() {
        if (mBean == null) return;
        mMyTeamTypeList.clear();
        mMyTeamTypeList.addAll(mBean.getData().getList());
        mMyTeamTypeAdapter.notifyDataSetChanged();
        // The count is turned into a string by appending "" and then substituted into the
        // team_count format string through String.format.
        mTeamCount.setText(String.format(getString(R.string.team_count), mBean.getData().getCount() + ""));
        // With an empty first team the label is hidden, and the person list is not touched in this
        // branch.
        if (mBean.getData().getFirst_team().size() == 0) {
            mTvPerson.setVisibility(View.GONE);
        } else {
            mTvPerson.setVisibility(View.VISIBLE);
            mMyTeamPersonList.clear();
            mMyTeamPersonList.addAll(mBean.getData().getFirst_team());
            mMyTeamPersonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(MyTeamDetailBean mBean, boolean isSuccess) {
        // The parameter has the same name as the field, so this.mBean refers to the field; only a
        // successful result is stored and shown.
        if (isSuccess) {
            this.mBean = mBean;
            setData();
        }
    }
}
