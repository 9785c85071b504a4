package dream.style.miaoy.main.video;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.VideoListBean;
import dream.style.miaoy.dialog.ShareToWeChatDialog;
import dream.style.miaoy.login.HelloActivity;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.wxapi.WxTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 竖向翻页的视频页：从 "video_id" 那条视频开始，按 "type" 分页加载视频列表；每页一个视频，
 * 停下的那页自动播放，右侧可点赞、分享、查看视频里的商品。
 */
public class VideoShowActivity extends BaseActivity {

    @BindView(R.id.rv_page2)
    RecyclerView rvPage2;
    @BindView(R.id.srl_page)
    SmartRefreshLayout srlPage;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_love)
    ImageView iv_love;
    @BindView(R.id.product_layout)
    FrameLayout product_layout;

    private final List<VideoListBean.DataBean.ListBean> videoList = new ArrayList<>();
    private ShowVideoAdapter videoAdapter;
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;
    private ShareToWeChatDialog shareDialog;
    private int videoId;
    private String type;
    private int currentIndex = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.act_video_show;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        videoId = getIntent().getIntExtra("video_id", 0);
        type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "pv";
        }
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvPage2);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPage2.setLayoutManager(layoutManager);
        videoAdapter = new ShowVideoAdapter(videoList);
        rvPage2.setAdapter(videoAdapter);
        srlPage.setEnableRefresh(false);
        srlPage.setEnableLoadMore(false);
        srlPage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getVideoList();
            }
        });
        rvPage2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                View itemView = snapHelper.findSnapView(layoutManager);
                if (itemView == null) {
                    return;
                }
                int pos = recyclerView.getChildAdapterPosition(itemView);
                if (pos == RecyclerView.NO_POSITION || pos == currentIndex) {
                    return;
                }
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(itemView);
                if (holder instanceof ShowViewHolder) {
                    ((ShowViewHolder) holder).mp_video.startVideo();
                }
                currentIndex = pos;
                showCurrent();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLike();
            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWx();
            }
        });
        product_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProducts();
            }
        });
        getVideoList();
    }

    /**
     * Loads one page; page 1 replaces the list, later pages append to it.
     */
    private void getVideoList() {
        HttpUtil.getVideoList(videoId, type, page, size, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (isDestroyed()) {
                    return;
                }
                srlPage.finishLoadMore();
                try {
                    JSONObject object = new JSONObject(response.body());
                    if (object.getInt("status") != 200) {
                        toast(object.getString("msg"));
                        return;
                    }
                    VideoListBean bean = new Gson().fromJson(response.body(), VideoListBean.class);
                    List<VideoListBean.DataBean.ListBean> list = bean.getData() == null || bean.getData().getList() == null
                            ? new ArrayList<VideoListBean.DataBean.ListBean>() : bean.getData().getList();
                    if (page == 1) {
                        videoList.clear();
                    }
                    videoList.addAll(list);
                    videoAdapter.notifyDataSetChanged();
                    // 一页不满说明没有更多视频了
                    srlPage.setEnableLoadMore(list.size() >= size);
                    if (videoList.isEmpty()) {
                        toast(getString(R.string.recycler_swipe_data_empty));
                        product_layout.setVisibility(View.GONE);
                        return;
                    }
                    if (page == 1) {
                        currentIndex = 0;
                        showCurrent();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (!isDestroyed()) {
                    srlPage.finishLoadMore();
                }
            }
        });
    }

    /**
     * Shows the like state and product count of the video at currentIndex.
     */
    private void showCurrent() {
        if (currentIndex < 0 || currentIndex >= videoList.size()) {
            return;
        }
        VideoListBean.DataBean.ListBean d = videoList.get(currentIndex);
        iv_love.setBackgroundResource(d.getIsLike() == 0 ? R.drawable.xin3 : R.drawable.xin2);
        int num = d.getProduct_list() == null ? 0 : d.getProduct_list().size();
        tv_num.setText(String.valueOf(num));
        product_layout.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    private void changeLike() {
        if (currentIndex >= videoList.size()) {
            return;
        }
        if (!isLogin()) {
            startActivity(HelloActivity.class);
            return;
        }
        final VideoListBean.DataBean.ListBean d = videoList.get(currentIndex);
        final boolean like = d.getIsLike() == 0;
        StringCallback back = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    if (object.getInt("status") == 200) {
                        d.setIsLike(like ? 1 : 0);
                        toast(getString(like ? R.string.add_video_like_success : R.string.cancel_video_like_success));
                        showCurrent();
                    } else {
                        toast(object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        if (like) {
            HttpUtil.videoLike(d.getId(), back);
        } else {
            HttpUtil.videounlike(d.getId(), back);
        }
    }

    private void shareToWx() {
        if (currentIndex >= videoList.size()) {
            return;
        }
        final String url = videoList.get(currentIndex).getVideo();
        shareDialog = ShareToWeChatDialog.init(getSupportFragmentManager())
                .setListener(new ShareToWeChatDialog.WxListener() {
                    @Override
                    public void shareToWxFriends(boolean toFriends) {
                        WxTool.shareVideoToWx(url, toFriends);
                    }
                });
        shareDialog.show();
    }

    /**
     * Lists the products of the current video; picking one opens its detail page.
     */
    private void showProducts() {
        if (currentIndex >= videoList.size()) {
            return;
        }
        final List<VideoListBean.DataBean.ListBean.ProductListBean> products = videoList.get(currentIndex).getProduct_list();
        if (products == null || products.isEmpty()) {
            return;
        }
        String[] names = new String[products.size()];
        for (int i = 0; i < products.size(); i++) {
            names[i] = products.get(i).getProduct_info() + "  ￥" + products.get(i).getMarket_price();
        }
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.all_products) + products.size())
                .setItems(names, (dialog, which) -> GoodsHelper.launch(VideoShowActivity.this, products.get(which).getId()))
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * One full-height page per video; the first page starts playing as soon as it is bound.
     */
    class ShowVideoAdapter extends BaseRecAdapter<VideoListBean.DataBean.ListBean, ShowViewHolder> {

        ShowVideoAdapter(List<VideoListBean.DataBean.ListBean> list) {
            super(list);
        }

        @Override
        public void onHolder(ShowViewHolder holder, VideoListBean.DataBean.ListBean bean, int position) {
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            String url = bean.getVideo() == null ? "" : bean.getVideo().trim();
            holder.mp_video.setUp(url, "", Jzvd.SCREEN_NORMAL);
            Glide.with(context).load(bean.getImage()).into(holder.mp_video.thumbImageView);
            holder.mp_video.progressBar.setVisibility(View.GONE);
            holder.mp_video.fullscreenButton.setVisibility(View.GONE);
            Jzvd.TOOL_BAR_EXIST = false;
            Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            if (position == currentIndex) {
                holder.mp_video.startVideo();
            }
        }

        @Override
        public ShowViewHolder onCreateHolder() {
            return new ShowViewHolder(getViewByRes(R.layout.view_show_item));
        }
    }

    static class ShowViewHolder extends BaseRecViewHolder {

        MyJzvdStd2 mp_video;

        ShowViewHolder(View itemView) {
            super(itemView);
            mp_video = itemView.findViewById(R.id.mp_video);
        }
    }
}
