/*
 * Screen that lists the user's own videos. It has two tab pages: uploaded videos and review
 * status. Each time the screen resumes, the presenter is asked for the user tip, and
 * onGetTipSuccess fills in the avatar, the nickname and the unread-message dot. A shared isDelete
 * flag switches the toolbar between normal mode and delete mode; the fragments also read this flag
 * and can reset it through showDelete. A finished video pick (request 201) is checked against a
 * stored maximum duration before the release screen opens.
 */
package dream.style.miaoy.main.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zhihu.matisse.Matisse;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.MyViewPageAdapter;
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
import dream.style.miaoy.user.com.PersonalInfoActivity;
import dream.style.miaoy.util.SPUtils;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.VideoUtils;
import dream.style.miaoy.util.play.FileUtil;
import dream.style.miaoy.util.play.GlideUtil;
import dream.style.miaoy.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MineVideoActivity extends BaseActivity implements MiaoYVideoContract.MiaoYVideoView {


    @Inject
    MiaoYVideoPresenter mPresenter;
    /**
     * Upload limit read from SPUtils in initData. The duration check in onActivityResult compares
     * against it, and it defaults to 0 when nothing is stored.
     */
    private int maxTime;

    @Override
    public void setUpActivityComponent() {
        // Builds the video subcomponent with this activity as the view and fills in mPresenter.
        // mPresenter stays null until this has run.
        MyApp.get(mContext).getAppComponent().addSub(new MiaoYVideoModule(this)).inject(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_mine_video;
    }

    @BindView(R.id.tablayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    CustomViewPager mViewPager;
    private List<Fragment> fragmentList;
    private MyViewPageAdapter fragmentAdapter;
    private String[] mTabs = new String[2];

    MineVideoFragment fragment1;
    MineVideoFragment2 fragment2;
    @BindView(R.id.iv_arrow)
    BGAImageView ivArrow;
    @BindView(R.id.notice_count)
    TextView noticeCount;
    @BindView(R.id.notice_rl)
    RelativeLayout noticeRl;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_top_back)
    TextView tv_top_back;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The stored value is cast straight to int, so anything other than an Integer under this
        // key would fail here.
        maxTime = (int) SPUtils.get("upload_max_time",0);
        mTabs[0] = "已上传";
        mTabs[1] = "审核状态";
        fragmentList = new ArrayList<>();
        fragment1 = MineVideoFragment.getInstance(true);
        fragment2 = MineVideoFragment2.getInstance(false);
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentAdapter = new MyViewPageAdapter(getSupportFragmentManager(), mTabs, fragmentList);
        mViewPager.setAdapter(fragmentAdapter);
        mTabLayout.setViewPager(mViewPager);
        // With two pages, a limit of 2 keeps both fragments attached. Because of this, fragment1
        // and fragment2 stay usable when onViewClicked calls deleteVideo on them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setScrollable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, so the header is refreshed after returning from the message or
        // profile screens.
        mPresenter.getUserTip();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // In delete mode, choosing a tab switches straight back to the other one, which
                // keeps the current page. For example, in delete mode on tab 0, tapping tab 1
                // gives position 1, so setCurrentTab(0) is called.
                if (isDelete) mTabLayout.setCurrentTab(position == 1 ? 0 : 1);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onGetTipSuccess(VideoMsgTipBean bean) {
        // A null bean leaves the header as it was.
        if (bean != null) {
            GlideUtil.loadCirclePhoto(mContext, ivArrow, bean.getHead_pic(), R.drawable.icon_def_cate);
            tvName.setText(StringUtils.isEmptyString(bean.getNickname()));
            // Only the value 1 shows the dot; every other value hides it.
            if (bean.getHas_message() == 1) {
                noticeCount.setVisibility(View.VISIBLE);
            } else {
                noticeCount.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.tv_finish, R.id.iv_delete, R.id.tv_top_back, R.id.rl_user_info, R.id.notice_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaves delete mode by restoring the normal toolbar. It then asks only the fragment
            // on the visible tab to delete its selection.
            case R.id.tv_finish:
                isDelete = false;
                ivDelete.setVisibility(View.VISIBLE);
                noticeRl.setVisibility(View.VISIBLE);
                tvFinish.setVisibility(View.GONE);
                if (mTabLayout.getCurrentTab() == 0) {
                    fragment1.deleteVideo();
                } else {
                    fragment2.deleteVideo();
                }
                break;
            case R.id.notice_rl:
                startActivity(VideoMessageActivity.class);
                break;
            // Enters delete mode. The delete icon and the notice area are hidden, and Finish is
            // shown in their place.
            case R.id.iv_delete:
                isDelete = true;
                ivDelete.setVisibility(View.GONE);
                noticeRl.setVisibility(View.GONE);
                tvFinish.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_user_info:
                startActivity(PersonalInfoActivity.class);
                break;
            case R.id.tv_top_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 201 is handled here. A cancelled pick with null data also does
        // nothing.
        if (requestCode == 201) {
            if (data != null) {
                // Only the first selected item is used.
                Uri photoUri = Matisse.obtainResult(data).get(0);
                String videoName = FileUtil.getRealFilePath(mContext, photoUri);
                //本地文件时长
                String videoUrl = FileUtil.getRealFilePath(mContext, photoUri);
                long localVideoDuration = VideoUtils.getLocalVideoDuration(videoUrl);
                // The video is refused when its duration is larger than maxTime. With the default
                // maxTime of 0, every video with a positive duration is refused.
                if (maxTime  < localVideoDuration) {
                    toast("该视频时长超过" + maxTime + "秒，请选择其他视频");
                    return;
                }
                startActivity(new Intent(mContext, ReleaseVideoActivity.class).putExtra("video", videoName));
            }
        }
    }

    /**
     * True while delete mode is on. It is set by the delete and finish buttons and by showDelete,
     * and it is read by the tab listener.
     */
    public boolean isDelete = false;

    /**
     * Always ends delete mode and shows the notice area. The delete icon is shown only when show
     * is true.
     */
    public void showDelete(boolean show) {
        isDelete = false;
        noticeRl.setVisibility(View.VISIBLE);
        tvFinish.setVisibility(View.GONE);
        ivDelete.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Rewrites the first tab's title with the count. For example, a count of 5 gives "已上传 5".
     */
    public void setNum(int count) {
        mTabLayout.getTitleView(0).setText("已上传 " + count);
    }

    /**
     * This callback and the ones below come from the contract. This screen does not use them, so
     * they are left empty.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onUploadSuccess(List<String> list) {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onGetSettingSuccess(VideoSettingBean bean) {

    }

    @Override
    public void onGetMineVideoListSuccess(MineVideoListBean bean) {

    }

    @Override
    public void onGetMessageListSuccess(VideoMessageListBean bean) {

    }

    @Override
    public void onGetVideoListSuccess(MiaoYVideoListBean bean) {

    }

    @Override
    public void onGetVideoDetail(MiaoYVideoDetailBean bean) {

    }
}
