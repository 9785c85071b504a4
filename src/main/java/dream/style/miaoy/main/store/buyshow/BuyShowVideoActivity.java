package dream.style.miaoy.main.store.buyshow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.main.video.MyJzvdStd2;

/**
 * 买家秀视频：整页播放 "video" 给出的视频（"image" 为封面，"title" 为标题），播完从头循环。
 */
public class BuyShowVideoActivity extends BaseActivity {

    @BindView(R.id.mp_video)
    MyJzvdStd2 mp_video;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_buy_show_video;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String video = getIntent().getStringExtra("video");
        String image = getIntent().getStringExtra("image");
        String title = getIntent().getStringExtra("title");
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (TextUtils.isEmpty(video)) {
            toast(getString(R.string.buy_show_no_video));
            return;
        }
        mp_video.setUp(video.trim(), title == null ? "" : title, Jzvd.SCREEN_NORMAL);
        if (!TextUtils.isEmpty(image)) {
            Glide.with(this).load(image).into(mp_video.thumbImageView);
        }
        mp_video.fullscreenButton.setVisibility(View.GONE);
        mp_video.startVideo();
    }

    @Override
    protected void onPause() {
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
}
