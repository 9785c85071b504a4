/*
 * Shows one product ranking. The type code from the launch Intent goes to RankingPresenter, and
 * the RankingBaseDetail it returns fills a vertical goods list, a three-column grid of other
 * rankings, the page background colour and a banner image. initData must run initView before
 * setData and setListener, because both use the adapters and views initView creates. mDatas and
 * mOtherRankingTitle are shared with the two adapters, so setData refills them in place and then
 * notifies.
 */
package dream.style.miaoy.main.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.BaseRankingAdapter;
import dream.style.miaoy.adapter.OtherRankingTitleAdapter;
import dream.style.miaoy.bean.RankingBaseDetail;
import dream.style.miaoy.event.ChangeMainTabToOneEvent;
import dream.style.miaoy.listener.OnItemClickListener;
import dream.style.miaoy.main.activity_zone.ActivityZoneActivity;
import dream.style.miaoy.main.classification.search.SearchActivity;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.mvp.presenter.RankingPresenter;
import dream.style.miaoy.mvp.view.RankingView;
import dream.style.miaoy.util.CommonUtils;
import dream.style.miaoy.util.ToastUtil;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RankingActivity extends BaseActivity<RankingPresenter> implements RankingView {
    private LinearLayout mLlTopBack;
    private TextView mTvTopTitle;
    //分类的数据
    private List<RankingBaseDetail.DataBean.ListBean> mDatas = new ArrayList<>();
    private RecyclerView mGoodsRv;
    // 分类布局的适配器
    private BaseRankingAdapter mBaseRankingAdapter;
    private RecyclerView mOtherRankingRv;
    private RelativeLayout mContentRl;
    private OtherRankingTitleAdapter mOtherRankingTitleAdapter;
    //排行榜的bean
    private RankingBaseDetail mBean;
    /**
     * Backs the other-rankings grid; its adapter holds this same list instance, so it is cleared
     * and refilled, never reassigned.
     */
    private List<RankingBaseDetail.DataBean.MoreListBean> mOtherRankingTitle = new ArrayList<>();
    /**
     * Request parameters for the presenter, built in initData from CommonUtils, with the ranking
     * code added under the key "type".
     */
    private HashMap<String, String> mRequestHashMap;
    private ImageView mTopBgIv;
    private LinearLayout mLlMoreRank;

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new ChangeMainTabToOneEvent());
    }

    @Override
    protected RankingPresenter createPresenter() {
        return new RankingPresenter(this);
    }

    /**
     * Puts the ranking code under "code" and the title under "name"; initData reads "code" for the
     * request and initView reads "name" for the top title.
     */
    public static void newInstance(Context context, String type, String title) {
        Intent intent = new Intent(context, RankingActivity.class);
        intent.putExtra("code", type);
        intent.putExtra("name", title);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mRequestHashMap = CommonUtils.getRequestHashMap();
        mRequestHashMap.put("type", getIntent().getStringExtra("code"));
        initView();
        setData();
        setListener();
        // The request is sent last; its result arrives through onSuccess, which fills the screen.
        getP().getAnnunciationInfo(mRequestHashMap);
    }

    private void setData() {
        // mBean is still null on the first call from initData, before any response, so nothing is
        // drawn then.
        if (mBean==null){
            return;
        }
        mDatas.clear();
        mOtherRankingTitle.clear();
        mDatas.addAll(mBean.getData().getList());
        // Example: a more_list of 7 entries shows the section as three grid rows (3, 3, 1); an
        // empty more_list hides it and leaves the grid list empty.
        if (mBean.getData().getMore_list().size() > 0) {
            mLlMoreRank.setVisibility(View.VISIBLE);
            mOtherRankingTitle.addAll(mBean.getData().getMore_list());
        } else {
            mLlMoreRank.setVisibility(View.GONE);
        }
        // Both lists were refilled above, so both adapters are notified.
        mBaseRankingAdapter.notifyDataSetChanged();
        mOtherRankingTitleAdapter.notifyDataSetChanged();
        // Color.parseColor throws IllegalArgumentException if background_color is not a colour
        // string it accepts.
        mContentRl.setBackgroundColor(Color.parseColor(mBean.getData().getBanner().getBackground_color()));
        GlideUtil.loadPhoto(this, mTopBgIv, mBean.getData().getBanner().getImage_url());
    }

    private void setListener() {
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
            }
        });
        mOtherRankingTitleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // pos indexes mOtherRankingTitle, the list the grid adapter renders; this opens a
                // new RankingActivity for that entry's code and name.
                RankingBaseDetail.DataBean.MoreListBean bean = mOtherRankingTitle.get(pos);
                newInstance(RankingActivity.this, bean.getCode(), bean.getName());
            }
        });
        mBaseRankingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                RankingBaseDetail.DataBean.ListBean listBean = mDatas.get(pos);
                GoodsHelper.launch(RankingActivity.this, listBean.getId());
            }
        });
        mTopBgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Banner taps before any response are ignored.
                if (mBean == null) return;
                // Param fields are tried in order: category id, product id, third-party link,
                // product type id. A non-empty category id opens SearchActivity with it as int
                // "cid" and flag 1, then stops.
                if (!mBean.getData().getBanner().getParam().getProduct_cate_id().equals("")) {
                    startActivity(new Intent(RankingActivity.this, SearchActivity.class).putExtra("cid",
                            Integer.valueOf(mBean.getData().getBanner().getParam().getProduct_cate_id())).putExtra("flag", 1));
                    return;
                }
                // A non-empty product id opens the goods page and stops; Integer.valueOf throws
                // NumberFormatException if the id is not numeric.
                if (!mBean.getData().getBanner().getParam().getProduct_id().equals("")) {
                    GoodsHelper.launch(RankingActivity.this,
                            Integer.valueOf(mBean.getData().getBanner().getParam().getProduct_id()));
                    return;
                }
                if (!mBean.getData().getBanner().getParam().getThird_part_id().equals("")) {
                    // Only a value that CommonUtils.isHttpUrl accepts is opened in WebActivity;
                    // anything else shows a toast.
                    if (CommonUtils.isHttpUrl(mBean.getData().getBanner().getParam().getThird_part_id())) {
                        startActivity(new Intent(RankingActivity.this, WebActivity.class).
                                putExtra("url", mBean.getData().getBanner().getParam().getThird_part_id()));
                    } else {
                        ToastUtil.showFaildShortToastCenter("这不是一个有效网址");
                    }
                }
                // TextUtils.isEmpty treats a null product type id like an empty one; the zone page
                // gets it as int "type_id", with empty banner and title extras.
                if (!TextUtils.isEmpty(mBean.getData().getBanner().getParam().getProduct_type_id())) {
                    startActivity(new Intent(RankingActivity.this, ActivityZoneActivity.class).
                            putExtra("type_id", Integer.parseInt(mBean.getData().getBanner().getParam().getProduct_type_id()))
                            .putExtra("banner", "")
                            .putExtra("title", ""));
                }
            }
        });
    }

    private void initView() {
        mContentRl = findViewById(R.id.content_Rl);
        mGoodsRv = findViewById(R.id.goods_rv);
        mGoodsRv.setNestedScrollingEnabled(false);
        mGoodsRv.setLayoutManager(new LinearLayoutManager(this));
        mLlMoreRank = findViewById(R.id.ll_more_rank);
        mBaseRankingAdapter = new BaseRankingAdapter(this, mDatas);
        mGoodsRv.setAdapter(mBaseRankingAdapter);
        mTopBgIv = findViewById(R.id.top_bg_iv);
        mLlTopBack = findViewById(R.id.ll_top_back);
        mTvTopTitle = findViewById(R.id.tv_top_title);
        mTvTopTitle.setText(getIntent().getStringExtra("name"));
        mOtherRankingRv = findViewById(R.id.other_ranking_rv);
        mOtherRankingRv.setLayoutManager(new GridLayoutManager(this, 3));
        mOtherRankingTitleAdapter = new OtherRankingTitleAdapter(this, mOtherRankingTitle);
        mOtherRankingRv.setAdapter(mOtherRankingTitleAdapter);
    }

    @Override
    public void onSuccess(RankingBaseDetail body, boolean isRefresh) {
        // Only refresh results replace mBean and redraw; a result with isRefresh false is ignored.
        if (isRefresh) {
            this.mBean = body;
            setData();
        }
    }
}
