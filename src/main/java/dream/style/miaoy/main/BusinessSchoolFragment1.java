/*
 * Shows one activity zone, type_id 3, as a fragment. initData requests the zone detail and fills
 * the list adapter, page background, header image and title. initView sets up the header and
 * decides whether the share button is shown, first locally and then from the level-settings reply.
 * Tapping the share button, or the top-right icon when enabled, requests share info, downloads its
 * image on a worker thread and opens the share dialog with it. Each reply is used only when its
 * JSON status is 200, and exceptions while handling it are caught and dropped.
 */
package dream.style.miaoy.main;

import android.app.Activity;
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

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.club.miaoy.com.My;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.ActivityShareInfoBean;
import dream.style.miaoy.bean.LevelSettingBean;
import dream.style.miaoy.dialog.ShareToWeChatDialog;
import dream.style.miaoy.main.activity_zone.ActivityZoneAdapter;
import dream.style.miaoy.main.activity_zone.ActivityZoneDetailBean;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.play.ViewUtil;
import dream.style.miaoy.wxapi.WxTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BusinessSchoolFragment1 extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.home_banner)
    Banner banner;
    @BindView(R.id.content_Rl)
    RelativeLayout content_Rl;
    /**
     * Found by id in initView rather than bound; setView gives it a click listener only under its
     * level and type_id check.
     */
    ImageView iv_top_right;
    ActivityZoneAdapter adapter;
    /**
     * Zone id sent to both the zone-detail and share-info requests; initData fixes it at 3.
     */
    int type_id;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    String banner_str;
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_share)
    ImageView tv_share;
    /**
     * Read by the dialog listener when the user picks a share target, not when the dialog opens,
     * so the most recently downloaded image is the one shared.
     */
    private Bitmap mShareBitmap;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_school;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The request below reads type_id, so it must be set first.
        type_id = 3;
        banner_str = "商学院";
        // Needs the fragment attached, since getActivity() supplies the fragment manager. The
        // request may start before setAdapter because its callback only needs the adapter object
        // created here.
        adapter = new ActivityZoneAdapter(getActivity().getSupportFragmentManager(), mContext);
        getZoneDetail();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext.getApplicationContext()));
        recyclerView.setAdapter(adapter);
    }

    ActivityZoneDetailBean activityZoneDetailBean;
    LinearLayout layout_banner;

    private ImageView mImage;

    @Override
    protected void initView(View v) {
        super.initView(v);
        v.findViewById(R.id.ll_top_back).setOnClickListener(this);
        iv_top_right = v.findViewById(R.id.iv_top_right);
        mImage = v.findViewById(R.id.image);
        layout_banner = v.findViewById(R.id.layout_banner);
        // setView and levelSetting both decide share-button visibility. The levelSetting reply
        // arrives after this synchronous setup, so on status 200 its is_share flag overrides
        // setView's choice.
        setTopImage();
        setView();
        levelSetting();
    }

    /**
     * Shows the share button when is_share equals 1 and hides it for any other value; a non-200 or
     * malformed reply leaves visibility unchanged.
     */
    private void levelSetting() {
        HttpUtil.levelSetting(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String jsonStr = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    if (jsonObject.getInt("status") == 200) {
                        LevelSettingBean levelSettingBean = new Gson().fromJson(jsonStr, LevelSettingBean.class);
                        if (levelSettingBean.getData().getIs_share() == 1) {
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

    /**
     * With type_id 3 the share button is shown. For other ids it is hidden, and the top-right icon
     * gets the share drawable and this listener only when My.level.noHuiYuan() returns false.
     */
    private void setView() {
        tv_share.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        if (type_id == 3) {
            tv_share.setVisibility(View.VISIBLE);
        } else {
            tv_share.setVisibility(View.GONE);
        }
        if (!My.level.noHuiYuan() && type_id != 3) {
            iv_top_right.setBackgroundResource(R.drawable.icon_activity_share_top);
            iv_top_right.setOnClickListener(this);
        }
    }

    private void setTopImage() {
        mImage.setVisibility(View.VISIBLE);
        layout_banner.setVisibility(View.GONE);
    }

    /**
     * On status 200 it fills the list, background colour, header image and title, in that order.
     */
    private void getZoneDetail() {
        HttpUtil.getZoneDetail(type_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String jsonStr = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    if (jsonObject.getInt("status") == 200) {
                        activityZoneDetailBean = new Gson().fromJson(jsonStr, ActivityZoneDetailBean.class);
                        adapter.setNewData(activityZoneDetailBean.getData().getActivity_list());
                        // Color.parseColor throws on a colour string it cannot parse. The catch
                        // then skips the image and title, but the list was already filled on the
                        // line above.
                        content_Rl.setBackgroundColor(Color.parseColor(activityZoneDetailBean.getData().getBackground_color()));
                        Glide.with(mContext).load(activityZoneDetailBean.getData().getBanner()).into(mImage);
                        tvTopTitle.setText(activityZoneDetailBean.getData().getName());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    List<String> bannerimages = new ArrayList<>();

    /**
     * Each banner item is loaded by Glide with the bg_r10_main_color1 placeholder and a
     * cross-fade. On API 21+ the whole banner is clipped to rounded corners before start() is
     * called.
     */
    private void setBanner() {
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(final Context context, Object path, final ImageView imageView) {
                Glide.with(context.getApplicationContext())
                        .load(path)
                        .apply(new RequestOptions().placeholder(R.drawable.bg_r10_main_color1))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView);
            }
        });

        banner.setBannerStyle(1);
        //设置指示器的位置
        banner.setIndicatorGravity(6);
        // Outline clipping APIs exist only from API 21, so older devices keep square corners.
        if (Build.VERSION.SDK_INT >= 21) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Radius is 10 dp rounded to whole pixels: at density 3.0 it is 30.5, cast to
                    // 30 px; at 2.75 it is 28.0, giving 28 px.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), (int) (Resources.getSystem().getDisplayMetrics().density * 10f + 0.5f));
                }
            });
            // Without this the outline only shapes shadows, and images would still draw past the
            // rounded edge.
            banner.setClipToOutline(true);
        }
        banner.setImages(bannerimages);

        banner.start();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                break;
            case R.id.iv_top_right:
            case R.id.tv_share:
            // type_id is sent as a string, e.g. "3". On status 200 the share data is parsed;
            // otherwise the server's msg is shown as a toast.
            HttpUtil.activityShareInfo(String.valueOf(type_id), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String jsonStr = response.body();
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        if (jsonObject.getInt("status") == 200) {
                            ActivityShareInfoBean activityShareInfoBean = new Gson().fromJson(jsonStr, ActivityShareInfoBean.class);
                            // The bitmap is downloaded off the main thread, and the dialog opens
                            // on the main thread once the download has ended.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    final Bitmap bitmap = ViewUtil.returnBitMap(activityShareInfoBean.getData().getShare_img());
                                    view.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // If the fragment detached during the download,
                                            // getActivity() returns null; the catch then drops the
                                            // exception and no dialog opens.
                                            try {
                                                mShareBitmap = bitmap;
                                                ShareToWeChatDialog.init(getActivity().getSupportFragmentManager()).setListener(new ShareToWeChatDialog.WxListener() {
                                                    @Override
                                                    public void shareToWxFriends(boolean isWX) {
                                                        // isWX is passed through from the dialog unchanged;
                                                        // the text fields come from the captured share-info
                                                        // reply.
                                                        WxTool.shareTextBitmap(activityShareInfoBean.getData().getShare_title(), activityShareInfoBean.getData().getShare_synopsis(), activityShareInfoBean.getData().getShare_url(), mShareBitmap, isWX);
                                                    }
                                                }).show();
                                            } catch (Exception e) {
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } else {
                            toast(jsonObject.getString("msg"));
                        }
                    } catch (Exception e) {
                    }
                }
            });
                break;
            default:
                break;
        }
    }
}
