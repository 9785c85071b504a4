package dream.style.miaoy.main.store.buyshow;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;

/**
 * Shows one picture URL, passed in the constructor and kept across a restore, in a full-size
 * image view.
 */
public class BuyShowPictureFragment extends BaseFragment {
    @BindView(R.id.iv_image)
    ImageView iv_image;
    String url;
    public BuyShowPictureFragment(String url){
        this.url=url;
    }

    public BuyShowPictureFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment restored by the system keeps its picture.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_buy_show_picture;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // mContext is cast to Activity, so the fragment must be hosted by an activity when
        // initData runs.
        Glide.with(mContext).asBitmap().load(url).into(iv_image);

    }

}
