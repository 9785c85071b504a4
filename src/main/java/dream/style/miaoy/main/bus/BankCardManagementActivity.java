/*
 * Lists the user's bank cards, shows an empty state when there are none, and routes the add button
 * either to card binding or to real-name verification first. initData builds the same stacked,
 * animated list used on the card detail screen, requests the cards and registers on EventBus;
 * onGetBankCardList replaces the whole list and, for page 1, switches between the list and the
 * empty view. Pull-to-refresh, load-more, UpdateBankListEvent and most activity results all lead
 * back to getBankCardList. mRealNameVerify is re-read from SpGo in onResume and after verification
 * returns, and it alone decides where the add button goes.
 */
package dream.style.miaoy.main.bus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.BankCardAdapter;
import dream.style.miaoy.bean.BankCardListBean;
import dream.style.miaoy.event.UpdateBankListEvent;
import dream.style.miaoy.main.bus.bankcardDetail.BankCardDetail2Activity;
import dream.style.miaoy.mvp.presenter.BankCardListPresenter;
import dream.style.miaoy.mvp.view.BankCardListView;
import dream.style.miaoy.user.com.RealNameVerifyActivity;
import dream.style.miaoy.util.play.DisplayUtil;
import dream.style.miaoy.util.view.PullSeparateRecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.animators.FlipInBottomXAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankCardManagementActivity extends BaseActivity<BankCardListPresenter> implements BankCardListView {

    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.recyclerView)
    PullSeparateRecyclerView recyclerView;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.btn_main)
    TextView btnMain;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.v_icon)
    View emptyIcon;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;

    private BankCardAdapter mAdapter;
    private List<BankCardListBean.DataBean> mList = new ArrayList<>();
    /**
     * Cached real-name verification flag; refreshed in onResume and after a successful
     * verification result.
     */
    private boolean mRealNameVerify;


    /**
     * Card-count label, looked up by id in initData rather than bound.
     */
    private TextView mCount;

    /**
     * Static launcher for opening this screen from any Context.
     */
    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, BankCardManagementActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bank_card_management;
    }

    @Override
    protected BankCardListPresenter createPresenter() {
        return new BankCardListPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mCount = findViewById(R.id.count);

        tvTopTitle.setText(R.string.bank_card_management);
        btnMain.setText(R.string.add_bank_card);

        mAdapter = new BankCardAdapter(mList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        SlideInBottomAnimationAdapter adapter = new SlideInBottomAnimationAdapter(mAdapter);
        adapter.setDuration(500);
        adapter.setFirstOnly(false);
        adapter.setInterpolator(new DecelerateInterpolator());

        ScaleInAnimationAdapter scaleAdapter = new ScaleInAnimationAdapter(adapter);
        scaleAdapter.setDuration(200);
        scaleAdapter.setFirstOnly(false);
        scaleAdapter.setInterpolator(new DecelerateInterpolator());
        recyclerView.setAdapter(scaleAdapter);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = -DisplayUtil.dp2px(90);
            }
        });
        recyclerView.setItemAnimator(new FlipInBottomXAnimator());

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped position is passed, with request code 1000; the result falls
                // into the else branch of onActivityResult and reloads the list.
                startActivityForResult(
                        new Intent(getApplication(), BankCardDetail2Activity.class)
                                .putExtra("position", position), 1000);
            }
        });
        getP().getBankCardList();

        //注册到事件主线
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册事件主线
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateBankListEvent event) {
        getP().getBankCardList();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // getBankCardList takes no argument, so page only affects how onGetBankCardList
                // treats the response.
                page = 1;
                getP().getBankCardList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getP().getBankCardList();
            }
        });
    }

    @Override
    public void onGetBankCardList(BankCardListBean bean) {
        // Both are finished on every response so whichever indicator is running stops, including
        // when data is null.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Null data leaves the list and the visible views as they were.
        if (bean.getData() == null) {
            return;
        }
        // The list is replaced rather than appended. With 3 cards and a size of 10, 3 < 10 marks
        // load-more as having no more data.
        mList.clear();
        mList.addAll(bean.getData());
        if (mList.size() < size) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Only page 1 toggles the main and empty views; a later page with zero cards just empties
        // the adapter.
        if (page == 1) {
            if (mList.size() > 0) {
                // The label is the sum string, the card count and the zhang string; with 2 cards
                // the digit in the middle is "2".
                mCount.setText(getResources().getString(R.string.sum) + bean.getData().size() + getResources().getString(R.string.zhang));
                mAdapter.replaceData(mList);
                llMain.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
            } else {
                llMain.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(R.string.haven_t_bound_any_bank_card_yet);
            }
        } else {
            // On pages after the first, the adapter is refreshed from the current list.
            mAdapter.replaceData(mList);
        }
    }

    @OnClick({R.id.ll_top_back, R.id.btn_main})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
            case R.id.btn_main:
                // The flag comes from onResume, so it reflects the stored state when this screen
                // last came to the front.
                if (mRealNameVerify) {
                    // Request code 10000; its result reloads the list through the else branch of
                    // onActivityResult.
                    startActivityForResult(new Intent(getApplicationContext(), BindBankCardActivity.class), 10000);
                } else {
                    Intent intent = myIntent(RealNameVerifyActivity.class);
                    intent.putExtra("type", 1);
                    // Request code 2000 is what onActivityResult checks to chain straight into
                    // card binding.
                    startActivityForResult(intent, 2000);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a verification completed on another screen is picked up.
        mRealNameVerify = SpGo.user().isRealNameVerify();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the verification request means verification succeeded: the flag is
        // refreshed and binding starts at once. Every other combination, including cancellation
        // and the detail and binding requests, reloads the card list.
        if (resultCode == 1 && requestCode == 2000) {
            mRealNameVerify = SpGo.user().isRealNameVerify();
            startActivityForResult(new Intent(getApplicationContext(), BindBankCardActivity.class), 10000);
        } else {
            getP().getBankCardList();
        }
    }
}
