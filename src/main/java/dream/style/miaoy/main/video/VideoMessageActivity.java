package dream.style.miaoy.main.video;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.VideoMessageAdapter;
import dream.style.miaoy.bean.MiaoYVideoDetailBean;
import dream.style.miaoy.bean.MiaoYVideoListBean;
import dream.style.miaoy.bean.MineVideoListBean;
import dream.style.miaoy.bean.VideoMessageListBean;
import dream.style.miaoy.bean.VideoMsgTipBean;
import dream.style.miaoy.bean.VideoSettingBean;
import dream.style.miaoy.constract.MiaoYVideoContract;
import dream.style.miaoy.main.MyApp;
import dream.style.miaoy.module.MiaoYVideoModule;
import dream.style.miaoy.presenter.MiaoYVideoPresenter;
import dream.style.miaoy.view.SimpleHeader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 视频消息：别人对我的作品的点赞和评论，分页加载；点击一条打开该视频，并定位到这条评论。
 */
public class VideoMessageActivity extends BaseActivity implements MiaoYVideoContract.MiaoYVideoView {

    @Inject
    MiaoYVideoPresenter mPresenter;

    private SmartRefreshLayout refreshLayout;
    private TextView tvEmpty;
    private VideoMessageAdapter adapter;
    private final List<VideoMessageListBean.ListBean> messages = new ArrayList<>();

    @Override
    public void setUpActivityComponent() {
        MyApp.get(mContext).getAppComponent().addSub(new MiaoYVideoModule(this)).inject(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_video_message;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        SimpleHeader header = findViewById(R.id.header);
        header.setCenterText(getString(R.string.video_message_title));
        header.bindBackAction(this);
        refreshLayout = findViewById(R.id.refreshLayout);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rv = findViewById(R.id.rv_message);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoMessageAdapter(messages);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                VideoMessageListBean.ListBean bean = messages.get(position);
                startActivity(myIntent(VideoDetailActivity.class)
                        .putExtra("video_id", bean.getVideo_id())
                        .putExtra("notice_id", bean.getType() == 1 ? 0 : bean.getId())
                        .putExtra("type", "member")
                        .putExtra("is_self", 1));
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                mPresenter.getMessageList(page, size);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                page++;
                mPresenter.getMessageList(page, size);
            }
        });
        mPresenter.getMessageList(page, size);
    }

    @Override
    public void onGetMessageListSuccess(VideoMessageListBean bean) {
        if (isDestroyed()) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        List<VideoMessageListBean.ListBean> list = bean == null || bean.getList() == null
                ? new ArrayList<VideoMessageListBean.ListBean>() : bean.getList();
        if (page == 1) {
            messages.clear();
        }
        messages.addAll(list);
        adapter.notifyDataSetChanged();
        // 一页不满说明没有更多了
        refreshLayout.setEnableLoadMore(list.size() >= size);
        tvEmpty.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(int errorCode, String msg) {
        super.onError(errorCode, msg);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore();
        }
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onGetVideoListSuccess(MiaoYVideoListBean bean) {
    }

    @Override
    public void onGetTipSuccess(VideoMsgTipBean bean) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onUploadSuccess(List<String> ids) {
    }

    @Override
    public void onGetMineVideoListSuccess(MineVideoListBean bean) {
    }

    @Override
    public void onDeleteSuccess() {
    }

    @Override
    public void onGetVideoDetail(MiaoYVideoDetailBean bean) {
    }

    @Override
    public void onGetSettingSuccess(VideoSettingBean bean) {
    }
}
