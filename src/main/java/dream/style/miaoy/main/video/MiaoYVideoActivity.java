/*
 * Hosts two video pages in a ViewPager with a sliding tab strip, plus a user area shown only to
 * logged-in users. initData builds the two fragments and the pager adapter. onResume asks the
 * injected presenter for upload settings and the message tip whenever a user is logged in, and the
 * presenter answers through the MiaoYVideoView callbacks implemented here. onGetSettingSuccess
 * keeps the maximum upload time in maxTime, and onActivityResult uses it to reject a picked video
 * that is too long before opening ReleaseVideoActivity.
 */
package dream.style.miaoy.main.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zhihu.matisse.Matisse;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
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
import dream.style.miaoy.util.SPUtils;
import dream.style.miaoy.util.VideoUtils;
import dream.style.miaoy.util.play.FileUtil;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MiaoYVideoActivity extends BaseActivity implements MiaoYVideoContract.MiaoYVideoView {
    @BindView(R.id.tablayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_top_back)
    TextView tvTopBack;
    @BindView(R.id.iv_arrow)
    BGAImageView ivArrow;
    @BindView(R.id.notice_count)
    TextView noticeCount;
    @BindView(R.id.notice_rl)
    RelativeLayout noticeRl;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.ll_user)
    LinearLayout llUser;

    private MyViewPageAdapter fragmentAdapter;
    private List<Fragment> fragmentList;
    /**
     * Two titles, one for each of the two pages built in initData.
     */
    private String[] mTabs = new String[2];
    /**
     * Stays 0 until onGetSettingSuccess runs, so a video picked before the settings arrive is
     * rejected whenever its duration is above 0.
     */
    private int maxTime;
    /**
     * Set by MiaoYVideoActivity_MembersInjector during the inject call in setUpActivityComponent.
     */
    @Inject
    MiaoYVideoPresenter mPresenter;

    @Override
    public void setUpActivityComponent() {
        // Adds a MiaoYVideoModule built with this activity to the app component, then injects
        // mPresenter.
        MyApp.get(mContext).getAppComponent()
                .addSub(new MiaoYVideoModule(this))
                .inject(this);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.act_miaoy_video;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTabs[0]="秒丫视频";
        mTabs[1]="发现";

        fragmentList = new ArrayList<>();
        // getInstance receives true for the first page and false for the second.
        fragmentList.add(MiaoYVideoFragment.getInstance(true));
        fragmentList.add(MiaoYVideoFragment2.getInstance(false));

        fragmentAdapter = new MyViewPageAdapter(getSupportFragmentManager(), mTabs, fragmentList);
        mViewPager.setAdapter(fragmentAdapter);
        mTabLayout.setViewPager(mViewPager);
        // A limit of 2 keeps both pages' fragments alive while the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the settings and the tip are fetched again each time the screen
        // comes back into view.
        if(My.is.login()){
            mPresenter.getSetting();
            mPresenter.getUserTip();
            llUser.setVisibility(View.VISIBLE);
        }else{
            llUser.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        llUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MineVideoActivity.class);
            }
        });
        tvTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    public void onGetMineVideoListSuccess(MineVideoListBean videoListBean) {

    }

    @Override
    public void onGetTipSuccess(VideoMsgTipBean tipBean) {
        // A null tip leaves the avatar and the badge as they were.
        if(tipBean!=null){
            GlideUtil.loadRoundCircleImage(mContext, ivArrow, tipBean.getHead_pic(), 40, R.drawable.icon_def_cate);
            // has_message 1 shows the notice badge; any other value hides it.
            if(tipBean.getHas_message()==1){
                noticeCount.setVisibility(View.VISIBLE);
            }else{
                noticeCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onGetVideoListSuccess(MiaoYVideoListBean videoListBean) {

    }

    @Override
    public void onGetVideoDetail(MiaoYVideoDetailBean videoDetailBean) {

    }

    @Override
    public void onUploadSuccess(List<String> urls) {

    }

    @Override
    public void onGetSettingSuccess(VideoSettingBean settingBean) {
        // The field feeds the duration check in onActivityResult. Both values are also saved under
        // the keys can_upload and upload_max_time.
        maxTime=settingBean.getUpload_max_time();
        SPUtils.put("can_upload",settingBean.getCan_upload());
        SPUtils.put("upload_max_time",settingBean.getUpload_max_time());
    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onGetMessageListSuccess(VideoMessageListBean messageListBean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 201 with non-null data is read as a Matisse selection, and only the first
        // chosen item is used.
        if (requestCode == 201 && data != null) {
            Uri selectedUri = Matisse.obtainResult(data).get(0);
            String videoPath = FileUtil.getRealFilePath(mContext, selectedUri);
            String filePath = FileUtil.getRealFilePath(mContext, selectedUri);
            // The toast states the limit in seconds. For example, with maxTime 60 a duration of 75
            // shows the toast and returns, while exactly 60 passes.
            int movieLen = VideoUtils.getLocalVideoDuration(filePath);
            if(maxTime<movieLen){
                toast("该视频时长超过"+maxTime+"秒，请选择其他视频");
                return;
            }
            // The path goes to ReleaseVideoActivity under the extra key "video".
            startActivity(new Intent(mContext, ReleaseVideoActivity.class).putExtra("video", videoPath));

        }
    }
}
