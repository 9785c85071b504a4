/*
 * Shows one activity zone: the type_id from the intent picks the zone, and the server's zone
 * detail fills the title, background color, top image and the section list handed to
 * ActivityZoneAdapter. initData wires the views and starts the detail request. It then starts a
 * level-settings request whose answer can override the share-button visibility that setView chose
 * from type_id. Tapping either share control fetches share info, downloads the share image on a
 * worker thread, then opens ShareToWeChatDialog on the main thread. mShareBitmap carries that
 * image from the download to the dialog's listener.
 */
package dream.style.miaoy.main.activity_zone;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.ActivityShareInfoBean;
import dream.style.miaoy.bean.LevelSettingBean;
import dream.style.miaoy.dialog.ShareToWeChatDialog;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.play.ViewUtil;
import dream.style.miaoy.wxapi.WxTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 活动专区
 *
 */
public class ActivityZoneActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.content_Rl)
    RelativeLayout content_Rl;
    @BindView(R.id.home_banner)
    Banner banner;
    @BindView(R.id.tv_share)
    ImageView tv_share;
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    String banner_str;
    List<String> bannerimages = new ArrayList<>();
    /**
     * Created in initData before the detail request is sent, so the response callback has an
     * adapter to fill.
     */
    ActivityZoneAdapter adapter;
    /**
     * Zone id from the intent, 0 when the extra is absent. It is sent with the detail and
     * share-info requests, and the value 3 decides which share control is used.
     */
    int type_id;
    /**
     * Image from the most recent share download; each tap on a share control starts a new download
     * that replaces it.
     */
    private Bitmap mShareBitmap;
    ActivityZoneDetailBean activityZoneDetailBean;
    /**
     * Top image view, assigned in setTopImage; the detail callback loads the zone banner into it.
     */
    private ImageView mImage;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra still gives a usable id of 0, which is sent to the server as is.
        type_id = getIntent().getIntExtra("type_id", 0);
        banner_str = getIntent().getStringExtra("banner");
        adapter = new ActivityZoneAdapter(getSupportFragmentManager(), this);
        // Only starts the request. The callback loads into mImage, so it relies on setTopImage
        // having assigned that field by the time the response arrives.
        getZoneDetail();
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
        setTopImage();
        setView();
        // Runs after setView, so when its answer arrives it replaces the tv_share visibility that
        // setView chose.
        levelSetting();
    }

    private void levelSetting() {
        HttpUtil.levelSetting(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String jsResult = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(jsResult);
                    int status = jsonObject.getInt("status");
                    // Only a 200 status changes anything; other statuses and any parse error leave
                    // the button as setView left it.
                    if (status == 200) {
                        LevelSettingBean levelSettingBean = new Gson()
                                .fromJson(jsResult, LevelSettingBean.class);
                        if (levelSettingBean.getData().getIs_share() == 1) {//0不开放分享，1开放分享
                            tv_share.setVisibility(View.VISIBLE);
                        } else {
                            tv_share.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void setView() {
        tv_share.setOnClickListener(this);
        // Zone 3 uses tv_share as its share control. Every other zone hides it and may get the
        // title-bar icon below instead.
        if (type_id == 3) {
            tv_share.setVisibility(View.VISIBLE);
        } else {
            tv_share.setVisibility(View.GONE);
        }
        // The top-right icon is shown only when My.level.noHuiYuan() is false and the zone is not
        // 3, so setView itself never turns on both share controls.
        if (!My.level.noHuiYuan()) {
            if (type_id != 3) {
                ImageView imageView = findViewById(R.id.iv_top_right);
                imageView.setBackgroundResource(R.drawable.icon_activity_share_top);
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(this);
            }
        }
        findViewById(R.id.ll_top_back).setOnClickListener(this);
    }


    /**
     * Shows the single top image and hides the banner layout, so the zone's banner URL from the
     * detail response appears as one image.
     */
    private void setTopImage() {
        mImage = findViewById(R.id.image);
        LinearLayout linearLayout = findViewById(R.id.layout_banner);
        mImage.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
    }

    private void getZoneDetail() {
        HttpUtil.getZoneDetail(type_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String jsbeString = response.body();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(jsbeString);
                    int status = jsonObject.getInt("status");
                    // Views are filled in order. If parseColor rejects background_color, the
                    // exception is swallowed: the list is already filled, but the top image and
                    // title are left unset.
                    if (status == 200) {
                        activityZoneDetailBean = new Gson().fromJson(jsbeString, ActivityZoneDetailBean.class);
                        adapter.setNewData(activityZoneDetailBean.getData().getActivity_list());
                        content_Rl.setBackgroundColor(Color.parseColor(
                                activityZoneDetailBean.getData().getBackground_color()));
                        Glide.with(getApplicationContext())
                                .load(activityZoneDetailBean.getData().getBanner())
                                .into(mImage);
                        tvTopTitle.setText(activityZoneDetailBean.getData().getName());
                    }
                } catch (Exception e) {
                }
            }

        });

    }

    private void setBanner() {

        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context.getApplicationContext()).load(path)
                        .apply(new RequestOptions().placeholder(R.drawable.bg_r10_main_color1))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView);
            }
        });

        banner.setBannerStyle(1)
                //设置指示器位置（当banner模式中有指示器时）
                .setIndicatorGravity(6);
        if (Build.VERSION.SDK_INT >= 21) {

            ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {

                @Override
                public void getOutline(View mView, Outline outline) {

                    int radius = (int) (Resources.getSystem().getDisplayMetrics().density * 10 + 0.5F);


                    outline.setRoundRect(0, 0, mView.getWidth(), mView.getHeight(), radius);

                }

            };

            banner.setOutlineProvider(viewOutlineProvider);

            banner.setClipToOutline(true);

        }
        banner.setImages(bannerimages);
        banner.start();
    }

    @Override
    protected int setLayoutId() {
        // Layout that supplies every view bound by ButterKnife or looked up with findViewById
        // here.
        return R.layout.fragment_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
            // Both share controls fall through to the same request, which sends type_id as a
            // string.
            case R.id.tv_share://分享
            case R.id.iv_top_right:

                HttpUtil.activityShareInfo(String.valueOf(type_id), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsResult = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(jsResult);
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                ActivityShareInfoBean activityShareInfoBean =
                                        new Gson().fromJson(jsResult, ActivityShareInfoBean.class);
                                // The bitmap is downloaded off the main thread, and the dialog
                                // opens on the main thread once the download has ended.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final Bitmap bitmap = ViewUtil.returnBitMap(activityShareInfoBean.getData().getShare_img());
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // Stored in the field so the listener reads the
                                                    // image from this download, even when it is tapped
                                                    // long after the dialog opened.
                                                    mShareBitmap = bitmap;
                                                    // Any exception while building or showing the dialog
                                                    // is swallowed, so a failure shows nothing to the
                                                    // user.
                                                    ShareToWeChatDialog.init(getSupportFragmentManager())
                                                            .setListener(new ShareToWeChatDialog.WxListener() {
                                                                @Override
                                                                public void shareToWxFriends(boolean shareFriends) {
                                                                    // If the image download failed, the tap does
                                                                    // nothing.
                                                                    if(mShareBitmap == null){
                                                                        return;
                                                                    }
                                                                    // shareFriends comes from the dialog and is passed
                                                                    // straight through to WxTool along with the server's
                                                                    // title, synopsis and URL.
                                                                    WxTool.shareTextBitmap(activityShareInfoBean.getData().getShare_title(),
                                                                            activityShareInfoBean.getData().getShare_synopsis(),
                                                                            activityShareInfoBean.getData().getShare_url(),
                                                                            mShareBitmap, shareFriends);
                                                                }
                                                            })
                                                            .show();
                                                } catch (Exception e) {
                                                }
                                            }
                                        });
                                    }
                                }).start();

                            } else {
                                // For any status other than 200, the server's msg text is shown as
                                // is and no download starts.
                                toast(jsonObject.getString("msg"));

                            }
                        } catch (Exception e) {
                        }
                    }
                });

                break;
        }
    }
}
