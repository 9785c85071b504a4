/*
 * Shows a merchant's details from a MerchantInfoBean passed in the intent under "merchantInfo". It
 * fills the name, follower count, follow button, three score bars and their numbers, good-comment
 * percentage, entry time, address and a grayscale rounded image. The follow button calls the add
 * or remove collect request through HttpUtil according to isLike. On status 200 the callback flips
 * isLike in the bean and redraws the screen through setMerchantInfo. Leaving by the top back
 * button or the system back posts the bean, including any changed isLike, on the default EventBus
 * so another screen can take the new state.
 */
package dream.style.miaoy.main.store;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.view.GlideRoundCornersTrans;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MerchantInfoBean;
import dream.style.miaoy.util.play.HttpUtil;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class StoreDetailActivity extends BaseActivity {
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;

    @BindView(R.id.tv_store_like)
    TextView tv_store_like;

    @BindView(R.id.like_layout)
    LinearLayout like_layout;

    @BindView(R.id.iv_xin)
    ImageView iv_xin;

    /**
     * Label inside the follow button, switched between the follow and have_follow strings.
     */
    @BindView(R.id.tv1)
    TextView tv1;


    @BindView(R.id.product_score_progressBar)
    ProgressBar product_score_progressBar;


    @BindView(R.id.service_score_progressBar)
    ProgressBar service_score_progressBar;

    @BindView(R.id.shipping_score_progressBar)
    ProgressBar shipping_score_progressBar;


    @BindView(R.id.tv_good_comment)
    TextView tv_good_comment;

    @BindView(R.id.tv_product_score)
    TextView tv_product_score;

    @BindView(R.id.tv_service_score)
    TextView tv_service_score;

    @BindView(R.id.tv_shipping_score)
    TextView tv_shipping_score;

    @BindView(R.id.tv_entry_time)
    TextView tv_entry_time;

    @BindView(R.id.tv_address)
    TextView tv_address;


    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    /**
     * Shared state: read by setMerchantInfo, changed by both request callbacks, and posted on
     * exit; it and its getData() must be non-null or initData throws.
     */
    MerchantInfoBean merchantInfoBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_store_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // If the extra is missing this is null and the setMerchantInfo call below fails with a
        // NullPointerException.
        merchantInfoBean = (MerchantInfoBean) getIntent().getSerializableExtra("merchantInfo");

        tv_top_title.setText(getString(R.string.store_detail));
        //左上角返回按钮监听
        ll_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posted before finish so subscribers receive the bean with the follow state as
                // last confirmed by the server.
                EventBus.getDefault().post(merchantInfoBean);
                finish();
            }
        });
        setMerchantInfo();

        like_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only 0 and 1 are handled; any other isLike value makes the tap do nothing.
                if (merchantInfoBean.getData().getIsLike() == 1) {
                    removeCollect();
                } else if (merchantInfoBean.getData().getIsLike() == 0) {
                    addMerchantCollect();
                }
            }
        });

    }

    private void removeCollect() {
        // Only onSuccess is overridden, so the screen changes only when a response body arrives.
        HttpUtil.delCollect(merchantInfoBean.getData().getId(), "merchant", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A body that is not JSON or lacks "status" throws here and lands in the empty
                    // catch, leaving isLike and the views unchanged.
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        toast(getResources().getString(R.string.cancel_collection_success));
                        // The local flag changes only after the server confirms, then the whole
                        // screen is redrawn from the bean.
                        merchantInfoBean.getData().setIsLike(0);
                        setMerchantInfo();

                    } else {
                        // Any other status shows the server's own "msg" text and keeps the current
                        // state.
                        toast(jsonObject.getString("msg"));
                    }

                } catch (Exception ce) {

                }

            }
        });
    }

    /**
     * Rebuilds every view from the bean; it runs at start and after each follow change, so each
     * call must fully overwrite what the last one set.
     */
    private void setMerchantInfo() {
        tv_store_name.setTextColor(getResources().getColor(R.color.black));
        tv_store_like.setTextColor(getResources().getColor(R.color.black));

        // This image view is looked up by id here rather than bound, so R.id.image must exist in
        // activity_store_detail.
        ImageView iv_store_background = (ImageView) findViewById(R.id.image);
        // Corner radius 4 on all four corners.
        GlideRoundCornersTrans glideRoundCornersTrans = new GlideRoundCornersTrans(getApplicationContext(), 4);
        glideRoundCornersTrans.setNeedCorner(true, true, true, true);
        // Loading with the application context ties the request to the application's lifecycle
        // rather than this activity's.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(merchantInfoBean.getData().getImage())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new GrayscaleTransformation(), glideRoundCornersTrans)))
                .into(iv_store_background);

        tv_store_name.setText(merchantInfoBean.getData().getName());
        // Joins the count with two strings, so 12 followers shows as 12 followed directly by the
        // people and follow strings.
        tv_store_like.setText(merchantInfoBean.getData().getAttention_num() + getResources().getString(R.string.people) + getResources().getString(R.string.follow));
        // isLike 0 draws the unfollowed style (heart shown, white follow text); 1 draws the
        // followed style (heart gone, gray have_follow text).
        if (merchantInfoBean.getData().getIsLike() == 0) {
            like_layout.setBackgroundResource(R.drawable.background_halfangle_gooddetail_top_select);
            iv_xin.setVisibility(View.VISIBLE);
            tv1.setText(getResources().getString(R.string.follow));
            tv1.setTextColor(getResources().getColor(R.color.white));
        } else if (merchantInfoBean.getData().getIsLike() == 1) {
            like_layout.setBackgroundResource(R.drawable.bg_r12_f1f1);
            iv_xin.setVisibility(View.GONE);
            tv1.setTextColor(getResources().getColor(R.color.color_9999));
            tv1.setText(getResources().getString(R.string.have_follow));
        }
        // Scores arrive as text and are rounded, so "4.6" becomes 5 and "4.4" becomes 4; a null or
        // non-numeric score throws here.
        shipping_score_progressBar.setProgress(Math.round(Float.valueOf(merchantInfoBean.getData().getShipping_score())), true);
        service_score_progressBar.setProgress(Math.round(Float.valueOf(merchantInfoBean.getData().getService_score())), true);
        product_score_progressBar.setProgress(Math.round(Float.valueOf(merchantInfoBean.getData().getProduct_score())), true);
        // A good-comment value of 98 shows as "98%".
        tv_good_comment.setText(merchantInfoBean.getData().getGood_comment()+"%");

        tv_product_score.setText(merchantInfoBean.getData().getProduct_score());
        tv_service_score.setText(merchantInfoBean.getData().getService_score());
        tv_shipping_score.setText(merchantInfoBean.getData().getShipping_score());
        tv_entry_time.setText(merchantInfoBean.getData().getEntry_time());
        tv_address.setText(merchantInfoBean.getData().getAddress());


    }

    private void addMerchantCollect() {
        // Converts the id to text by appending an empty string before passing it on; the callback
        // mirrors removeCollect with isLike set to 1.
        HttpUtil.addCollect(merchantInfoBean.getData().getId() + "", "merchant", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        toast(getResources().getString(R.string.collection_success));
                        // Set before redrawing so setMerchantInfo picks the followed style.
                        merchantInfoBean.getData().setIsLike(1);
                        setMerchantInfo();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }


                } catch (Exception ce) {

                }

            }
        });


    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the post below still runs and carries the same bean
        // as the top back button does.
        super.onBackPressed();
        EventBus.getDefault().post(merchantInfoBean);
    }
}
