/*
 * Shows a screen with a titled top bar and a RecommendGoodFragment placed inside frame_layout.
 * initData sets the title from the good_invalid string resource, makes the back bar close the
 * screen, and then adds the fragment.
 */
package dream.style.miaoy.main.goods.invalid;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.main.goods.RecommendGoodFragment;

/**
 * 失效宝贝
 */
public class InvalidGoodActivity extends BaseActivity {
    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    /**
     * Both fields are set only inside initData; the transaction field keeps the last transaction
     * that was begun, or stays null when the activity is recreated.
     */
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_invalid_good;
    }

    @Override
    protected void initData(Bundle mSavedInstanceState) {
        tv_top_title.setText(getResources().getString(R.string.good_invalid));
        ll_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity also removes the fragment it hosts, so the back bar needs
                // no other clean-up.
                finish();
            }
        });
        // The fragment is added only on a fresh start; a recreated activity keeps the restored
        // copy in frame_layout.
        fragmentManager = getSupportFragmentManager();
        if (mSavedInstanceState == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            RecommendGoodFragment invalidGoodsFragment = new RecommendGoodFragment();
            fragmentTransaction.add(R.id.frame_layout, invalidGoodsFragment);
            fragmentTransaction.commit();
        }
    }
}
