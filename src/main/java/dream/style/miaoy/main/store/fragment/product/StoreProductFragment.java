/*
 * Shows one merchant's products in a three-page ViewPager and keeps a row of three tabs and a
 * price sort icon in step with it. Pages 0 and 1 are StoreProductFragment1 lists with sort 1 and
 * 2, and page 2 is a StoreProductPriceFragment that starts with sort 3. Tab clicks and swipes both
 * go through the matching changeX method, which shows that tab's marker view, hides the other two
 * and sets the icon. Clicking the price icon flips price_flag between 3 and 4 and posts it on the
 * default EventBus, where the price list picks it up and reloads.
 */
package dream.style.miaoy.main.store.fragment.product;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.club.miaoy.ad.FrAdapter;
import dream.style.miaoy.event.StoreProductPriceEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//店铺-首页
public class StoreProductFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private FrAdapter fragmentAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Merchant whose products every child list loads. The one-argument constructor sets it, and
     * onCreate restores it from the "merchant_id" key after re-creation.
     */
    int merchant_id;

    public StoreProductFragment(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    /**
     * The platform uses this constructor when it re-creates the fragment, so merchant_id then
     * comes only from saved state in onCreate.
     */
    public StoreProductFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            merchant_id = savedInstanceState.getInt("merchant_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with onCreate: without this key, getInt would give a re-created fragment
        // merchant_id 0.
        outState.putInt("merchant_id", merchant_id);
    }

    @BindView(R.id.layout_one)
    RelativeLayout layout_one;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.view_one)
    View view_one;
    @BindView(R.id.layout_two)
    RelativeLayout layout_two;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.view_two)
    View view_two;
    @BindView(R.id.layout_three)
    RelativeLayout layout_three;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.view_three)
    View view_three;

    @BindView(R.id.iv_price)
    ImageView iv_price;

    //3（默认），4降序
    int price_flag = 3;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_store_product;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Page order matters, because indexes 0, 1 and 2 here are the indexes that onPageSelected
        // and onClick use. The first argument is the sort each child sends with its request, so
        // the pages query with sort 1, 2 and 3, and 3 matches price_flag's starting value.
        fragmentList.add(new StoreProductFragment1(1, merchant_id));
        fragmentList.add(new StoreProductFragment1(2, merchant_id));
        fragmentList.add(new StoreProductPriceFragment(3, merchant_id));
        fragmentAdapter = new FrAdapter(getChildFragmentManager(), fragmentList);
        viewpager.setAdapter(fragmentAdapter);

        layout_one.setOnClickListener(this);
        layout_two.setOnClickListener(this);
        layout_three.setOnClickListener(this);
        iv_price.setOnClickListener(this);

        // Swipes reach the same changeX methods as tab clicks, so the markers and icon follow the
        // page whichever way it changes.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        changeOne();
                        break;
                    case 1:
                        changeTwo();
                        break;
                    case 2:
                        changeThree();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts with the sort1 icon, the one changeOne and changeTwo use, because page 0 is shown
        // first.
        iv_price.setBackgroundResource(R.drawable.icon_store_product_sort1);

    }


    /**
     * Each tab restyles first and then selects its page. Moving to a new page fires
     * onPageSelected, so changeThree can run twice. The price_flag toggle comes last so that its
     * icon is the one left showing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_one:
                changeOne();
                viewpager.setCurrentItem(0);
                break;
            case R.id.layout_two:
                changeTwo();
                viewpager.setCurrentItem(1);
                break;
            case R.id.layout_three:
                changeThree();
                viewpager.setCurrentItem(2);
                // Worked case: price_flag 3 becomes 4 with icon sort3, and a second click turns 4
                // back into 3 with icon sort2. This branch changes the flag and icon but posts no
                // event, so the price list keeps the last sort it received.
                if (price_flag == 3) {
                    price_flag = 4;
                    iv_price.setBackgroundResource(R.drawable.icon_store_product_sort3);
                } else {
                    price_flag = 3;
                    iv_price.setBackgroundResource(R.drawable.icon_store_product_sort2);
                }
                break;
            // Moves to page 2, flips price_flag as the tab branch does, then posts it as a string
            // such as "4". StoreProductPriceFragment.onEvent parses that string and reloads from
            // page 1.
            case R.id.iv_price:
                viewpager.setCurrentItem(2);
                if (price_flag == 3) {
                    price_flag = 4;
                    iv_price.setBackgroundResource(R.drawable.icon_store_product_sort3);
                } else {
                    price_flag = 3;
                    iv_price.setBackgroundResource(R.drawable.icon_store_product_sort2);
                }

                EventBus.getDefault().post(new StoreProductPriceEvent(price_flag + ""));
                break;
        }
    }

    /**
     * Leaves price_flag as it is, so the next price toggle continues from the last flag; only the
     * icon goes back to sort1.
     */
    private void changeTwo() {
        view_one.setVisibility(View.GONE);
        view_two.setVisibility(View.VISIBLE);
        view_three.setVisibility(View.GONE);
        iv_price.setBackgroundResource(R.drawable.icon_store_product_sort1);
    }

    private void changeOne() {
        view_one.setVisibility(View.VISIBLE);
        view_two.setVisibility(View.GONE);
        view_three.setVisibility(View.GONE);
        iv_price.setBackgroundResource(R.drawable.icon_store_product_sort1);
    }

    /**
     * Selects page 2 itself as well, so a caller that reaches it from a tab needs no extra page
     * change.
     */
    private void changeThree() {
        view_one.setVisibility(View.GONE);
        view_two.setVisibility(View.GONE);
        view_three.setVisibility(View.VISIBLE);

        if (price_flag == 0) {
            //0 无排序
            viewpager.setCurrentItem(2);
            iv_price.setBackgroundResource(R.drawable.icon_store_product_sort2);
        } else {
            viewpager.setCurrentItem(2);
            iv_price.setBackgroundResource(R.drawable.icon_store_product_sort3);
        }
    }


}
