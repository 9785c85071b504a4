/*
 * Builds a tabbed ranking screen whose tabs come from the server's member level list. initData
 * binds the tab strip and title, initview binds the pager and the back button, then initDatas
 * requests the levels. On a 200 response it creates one AssembleCommonRankFragment per level,
 * titled with the level name, and attaches pager and tabs. Until that response arrives, the pager
 * has no adapter and no tabs show.
 */
package dream.style.miaoy.main.assemble.assemblerank;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.MyViewPageAdapter;
import dream.style.miaoy.bean.MemberLevelBean;
import dream.style.miaoy.main.assemble.assemblerank.fragment.AssembleCommonRankFragment;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AssembleRankActivity extends BaseActivity {


    private ViewPager mViewPager;

    private FragmentPagerAdapter mAdapter;

    private SlidingTabLayout mTabLayout;
    private MyViewPageAdapter mMyViewPageAdapter;
    /**
     * Fragments are appended in the same order as the tab titles, so index i of this list matches
     * tabTitle[i].
     */
    private List<Fragment> mTabContents = new ArrayList<>();
    MemberLevelBean memberLevelBean;

    @Override
    protected void initData(Bundle savedInstanceState) {

        mTabLayout = findViewById(R.id.tablayout);
        ((TextView) findViewById(R.id.tv_top_title)).setText(getResources().getString(R.string.assemble_ranking));
        initview();
        initDatas();
    }

    private void initDatas() {
        HttpUtil.memberLevelList( new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        memberLevelBean = new Gson().fromJson(body, MemberLevelBean.class);
                        int size = memberLevelBean.getData().size();
                        String [] tabTitle = new String[size];
                        for (int i = 0; i < memberLevelBean.getData().size(); i++) {
                            tabTitle[i] = memberLevelBean.getData().get(i).getName();
                            // The first level gets mode 1 and every later level mode 2, each with
                            // its level id; for three levels this yields (1,id0), (2,id1),
                            // (2,id2).
                            mTabContents.add(new AssembleCommonRankFragment(i==0?1:2, memberLevelBean.getData().get(i).getId()));
                        }
                        mMyViewPageAdapter = new MyViewPageAdapter(getSupportFragmentManager(), tabTitle, mTabContents);
                        // Keeps every page alive once visited; with three levels the limit is 2.
                        // ViewPager raises values below 1, so one level (0) or none (-1) falls
                        // back to its default of 1.
                        mViewPager.setOffscreenPageLimit(size - 1);
                        mViewPager.setAdapter(mMyViewPageAdapter);
                        // The tab layout reads page titles from the pager's adapter, so the
                        // adapter has to be set before this call.
                        mTabLayout.setViewPager(mViewPager);

                    } else {
                        // A non-200 status shows the server's "msg" text; parse failures fall into
                        // the empty catch and show nothing.
                        toast(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    private void initview() {

        mViewPager = findViewById(R.id.id_vp);

        findViewById(R.id.ll_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_assemble_rank;
    }

}
