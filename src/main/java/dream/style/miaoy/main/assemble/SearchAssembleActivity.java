/*
 * Shows four tabs over a ViewPager of four SearchAssembleFragment pages and keeps the tab
 * highlight in step with the page. Swiping reaches the highlight through onPageSelected, and
 * tapping a tab layout reaches it through onClick. Both call one of changeOne to changeFour, which
 * shows only the chosen tab's indicator image and colors only its label with R.color.e81758; the
 * other three labels get R.color.color_9999. Tapping the third tab also drops a popup below
 * tv_three, holding three check boxes that handleLogic makes mutually exclusive. initData
 * dereferences viewpager and the four tab layouts, so the bindings must already be in place when
 * it runs.
 */
package dream.style.miaoy.main.assemble;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.zhouwei.library.CustomPopWindow;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.club.miaoy.ad.FrAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchAssembleActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tab one has a clickable container, an indicator image shown only while the tab is selected,
     * and a label that is recolored on selection. Tabs two to four repeat this trio.
     */
    @BindView(R.id.layout_one)
    LinearLayout layout_one;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.tv_one)
    TextView tv_one;

    @BindView(R.id.layout_two)
    LinearLayout layout_two;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.tv_two)
    TextView tv_two;

    @BindView(R.id.layout_three)
    LinearLayout layout_three;
    @BindView(R.id.iv_three)
    ImageView iv_three;
    @BindView(R.id.tv_three)
    TextView tv_three;

    @BindView(R.id.layout_four)
    LinearLayout layout_four;
    @BindView(R.id.iv_four)
    ImageView iv_four;
    @BindView(R.id.tv_four)
    TextView tv_four;

    /**
     * Holds four pages. Page index n belongs to tab n+1 in both the swipe handler and the click
     * handler.
     */
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private FrAdapter fragmentAdapter;
    /**
     * Holds one fragment per tab. Both switch statements handle only indices 0 to 3, so adding a
     * page also needs a tab and a case in each switch.
     */
    private List<Fragment> fragmentList = new ArrayList<>();


    /**
     * A new popup is built on every tap of the third tab, and only the latest one is kept here.
     */
    private CustomPopWindow mCustomPopWindow;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_assemble;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        // Four separate instances built the same way. Nothing here gives a page its own arguments.
        fragmentList.add(new SearchAssembleFragment());
        fragmentList.add(new SearchAssembleFragment());
        fragmentList.add(new SearchAssembleFragment());
        fragmentList.add(new SearchAssembleFragment());
        // The adapter receives the activity's fragment manager and this list, so the list is
        // filled before it is handed over.
        fragmentAdapter = new FrAdapter(getSupportFragmentManager(),fragmentList);
        viewpager.setAdapter(fragmentAdapter);

        // Only onPageSelected acts; the scroll and scroll-state callbacks are empty.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A position outside 0 to 3 matches no case and leaves the highlight unchanged.
                switch (position){
                    case 0:
                        changeOne();
                        break;
                    case 1:
                        changeTwo();
                        break;
                    case 2:
                        changeThree();
                        break;
                    case 3:
                        changeFour();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // All four tabs share this activity as their listener, and onClick tells them apart by
        // view id.
        layout_one.setOnClickListener(this);
        layout_two.setOnClickListener(this);
        layout_three.setOnClickListener(this);
        layout_four.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Each case highlights the tab before moving the pager. If the page actually changes,
        // setCurrentItem also fires onPageSelected, which applies the same highlight again, so the
        // result does not depend on this order.
        switch (v.getId()){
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
                // Only the third tab opens the popup. It opens on every tap, even when that tab is
                // already selected.
                showPopMenu();
                break;
            case R.id.layout_four:
                changeFour();
                viewpager.setCurrentItem(3);
                break;
        }
    }




    /**
     * Builds the filter popup, anchors it below tv_three with an offset of 0 horizontally and 20
     * vertically, and stores the result in mCustomPopWindow.
     */
    private void showPopMenu() {
        // The layout is inflated with no parent, and the check box listeners are wired before the
        // popup is built around it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_search_assemble_popwindow, null);
        //处理popWindow 显示内容
        handleLogic(contentView);
        //创建并显示popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    // The dismiss callback is empty, so closing the popup changes no state in this
                    // activity.
                    @Override
                    public void onDismiss() {
                    }
                })
                .create()
                .showAsDropDown(tv_three,0,20);

    }

    /**
     * Makes the three check boxes act like radio buttons: checking one unchecks the other two.
     * Unchecking a box does nothing, so all three can end up unchecked.
     */
    private void handleLogic(View contentView) {
        CheckBox checkBox_normal = contentView.findViewById(R.id.check_normal);
        CheckBox checkbox_gold = contentView.findViewById(R.id.checkbox_gold);
        CheckBox checkbox_business = contentView.findViewById(R.id.checkbox_business);
        checkBox_normal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This guard ends the cascade. The setChecked(false) calls below fire the other
                // boxes' listeners with isChecked false, and those listeners then do nothing.
                // Without the guard, each uncheck would trigger further unchecks.
                if(isChecked){
                    checkbox_gold.setChecked(false);
                    checkbox_business.setChecked(false);
                }
            }
        });
        checkbox_gold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    checkBox_normal.setChecked(false);
                    checkbox_business.setChecked(false);
                }
            }
        });
        checkbox_business.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    checkBox_normal.setChecked(false);
                    checkbox_gold.setChecked(false);
                }
            }
        });
    }


    /**
     * Highlights tab four. Its indicator becomes visible and its label R.color.e81758, while the
     * other indicators become INVISIBLE (they still take up space) and their labels
     * R.color.color_9999.
     */
    private void changeFour() {
        iv_two.setVisibility(View.INVISIBLE);
        iv_one.setVisibility(View.INVISIBLE);
        iv_three.setVisibility(View.INVISIBLE);
        iv_four.setVisibility(View.VISIBLE);

        tv_one.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_two.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_three.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_four.setTextColor(ContextCompat.getColor(this, R.color.e81758));
    }

    /**
     * Same pattern as changeFour, with tab three highlighted.
     */
    private void changeThree() {
        iv_two.setVisibility(View.INVISIBLE);
        iv_one.setVisibility(View.INVISIBLE);
        iv_three.setVisibility(View.VISIBLE);
        iv_four.setVisibility(View.INVISIBLE);

        tv_one.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_two.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_three.setTextColor(ContextCompat.getColor(this, R.color.e81758));
        tv_four.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
    }

    /**
     * Same pattern as changeFour, with tab two highlighted.
     */
    private void changeTwo() {
        iv_two.setVisibility(View.VISIBLE);
        iv_one.setVisibility(View.INVISIBLE);
        iv_three.setVisibility(View.INVISIBLE);
        iv_four.setVisibility(View.INVISIBLE);

        tv_one.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_two.setTextColor(ContextCompat.getColor(this, R.color.e81758));
        tv_three.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_four.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
    }

    /**
     * Same pattern as changeFour, with tab one highlighted. This is used both for a swipe to page
     * 0 and for a tap on layout_one.
     */
    private void changeOne() {
        iv_two.setVisibility(View.INVISIBLE);
        iv_one.setVisibility(View.VISIBLE);
        iv_three.setVisibility(View.INVISIBLE);
        iv_four.setVisibility(View.INVISIBLE);

        tv_one.setTextColor(ContextCompat.getColor(this, R.color.e81758));
        tv_two.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_three.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_four.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
    }
}
