package dream.style.miaoy.main.goods;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;

/**
 * 用于描述：购物车类
 */

public class ShoppingCartActivity extends BaseActivity {

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    /**
     * Only reference to the fragment this activity adds; it is created fresh on every initData
     * call.
     */
    ShoppingBagFragment rightFragment;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Hosts a single ShoppingBagFragment in frame_layout, replacing one restored with the saved
        // state; the 0 is passed straight to its constructor.
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        rightFragment = new ShoppingBagFragment(0);
        fragmentTransaction.replace(R.id.frame_layout, rightFragment);
        fragmentTransaction.commit();
    }
}
