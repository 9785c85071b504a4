/*
 * Full-screen viewer for a single image. `showImagePreview` puts a path and an `isUseBaseUrl` flag
 * into an Intent. `onCreate` reads them back, makes the status bar translucent and pushes the back
 * bar below it. A tap on the image or on the back bar closes the screen. Loading goes through
 * Glide as a bitmap, and the progress bar is swapped for the image only once the bitmap is ready.
 */
package dream.style.miaoy.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import dream.style.miaoy.R;
import dream.style.club.miaoy.view.StatusBarUtil;
import dream.style.miaoy.util.view.TouchImageView;

/**
 * 提供 查看大图 功能
 *
 */
public class UrlOSCPhotosActivity extends Activity {

    /**
     * The same key is used for writing in `showImagePreview` and reading in `onCreate`; it holds
     * one path string.
     */
    public static final String BUNDLE_KEY_IMAGES = "bundle_key_images";

    public String mImagePath ;
    private TouchImageView mTouchImageView;
    private LinearLayout mLlTopBack;
    private ProgressBar mProgressBar;
    private boolean mIsUseBaseUrl;

    public static void showImagePreview(Context mContext, String path,boolean isUseBaseUrl) {
        Intent intent = new Intent(mContext, UrlOSCPhotosActivity.class);
        intent.putExtra(BUNDLE_KEY_IMAGES, path);
        intent.putExtra("isUseBaseUrl", isUseBaseUrl);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before `super.onCreate` and `setContentView` so the window flag is in place before
        // the content is laid out.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browse);


        mIsUseBaseUrl=getIntent().getBooleanExtra("isUseBaseUrl",false);
        mImagePath=getIntent().getStringExtra(BUNDLE_KEY_IMAGES);

        mTouchImageView=findViewById(R.id.photoview);
        mLlTopBack=findViewById(R.id.ll_top_back);
        StatusBarUtil.setMargin(this,mLlTopBack);
        // `setMargin20` is applied on top of the earlier `setMargin` only when `hasNotchAtHuawei`
        // returns true.
        if(StatusBarUtil.hasNotchAtHuawei(this)){
            StatusBarUtil.setMargin20(this,mLlTopBack);
        }
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTouchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mProgressBar=findViewById(R.id.pb_loading);
        // `mProgressBar` must be looked up before this call, because the Glide callback hides it.
        loadImageByUrl(mTouchImageView,mImagePath);

    }

    private void loadImageByUrl(final ImageView headerImageView, String url) {

        // Loading happens only when the flag is false, which is also its default when the extra is
        // absent.
        if(!mIsUseBaseUrl){
            Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource,  Transition<? super Bitmap> transition) {
                    // Runs on success only, so until then the image view keeps its initial state
                    // and the progress bar stays visible.
                    headerImageView.setImageBitmap(resource);
                    mProgressBar.setVisibility(View.GONE);
                    headerImageView.setVisibility(View.VISIBLE);
                }
            });

        }
    }
}
