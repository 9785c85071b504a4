/*
 * Shows a user's orders as six pages in a ViewPager, each an OrderFragmentOne given an order type
 * and an order status, with a SlidingTabLayout over the pager and a separate row of five clickable
 * header labels. initData binds the views, then initVp builds the pages and opens the page named
 * by the "type" intent extra. Clicking a header label calls one of changeOne to changeFive, which
 * recolour the five labels, show only the matching indicator image and move the pager. Picking an
 * order type in ChooseOrderTypeDialog rewrites the statuses of the first five fragments in place,
 * relabels the header and returns to the first page.
 */
package dream.style.miaoy.main.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.MyTeamDialogAdapter;
import dream.style.miaoy.adapter.MyViewPageAdapter;
import dream.style.miaoy.dialog.ChooseOrderTypeDialog;
import dream.style.miaoy.main.order.fragment.OrderFragmentOne;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * ButterKnife.bind in initData fills these annotated fields through
     * MyOrderActivity_ViewBinding, so they are null before that call. Their names must stay as
     * they are because that binding class assigns them directly by name.
     */
    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.page)
    ViewPager pager;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.tv_five)
    TextView tv_five;
    /**
     * iv_one to iv_five pair with tv_one to tv_five. After any changeX call exactly one is
     * VISIBLE, and the others are INVISIBLE rather than GONE, so the header row keeps its layout.
     */
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.iv_three)
    ImageView iv_three;
    @BindView(R.id.iv_four)
    ImageView iv_four;
    @BindView(R.id.iv_five)
    ImageView iv_five;
    private MyViewPageAdapter fragmentAdapter;
    /**
     * Found with findViewById rather than ButterKnife. Once setViewPager has run, it mirrors the
     * pager's pages as tabs.
     */
    private SlidingTabLayout mTabLayout;
    private List<Fragment> fragmentList;
    /**
     * The six pages are created with the activity and never replaced. The dialog handler changes
     * what they show by calling setStatus on these same instances, which fragmentList also holds.
     * The first argument is the order type ("all", "normal_order" or "group_order" in onClick),
     * and the second is the status.
     */
    OrderFragmentOne orderOneFragment = new OrderFragmentOne("all", "all");
    OrderFragmentOne orderTwoFragment = new OrderFragmentOne("all", "pending_payment");
    OrderFragmentOne orderThreeFragment = new OrderFragmentOne("all", "pending_share");
    OrderFragmentOne orderFourFragment = new OrderFragmentOne("all", "pending_delivered");
    OrderFragmentOne orderFiveFragment = new OrderFragmentOne("all", "pending_receipt");
    OrderFragmentOne orderSixFragment = new OrderFragmentOne("all", "pending_comment");
    /**
     * Tab titles in page order, filled in initVp; entry i titles fragmentList entry i.
     */
    private String[] mTabs = new String[6];


    @Override
    protected int setLayoutId() {
        // The layout must hold every id bound in MyOrderActivity_ViewBinding, plus tablayout and
        // layout_one to layout_five, which are looked up with findViewById.
        return R.layout.my_order;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Resets a static field on MyTeamDialogAdapter to 0 each time this screen is set up.
        MyTeamDialogAdapter.index = 0;
        // Must run before any bound field is used: the lines after it dereference ll_top_back and
        // tv_top_title, and initVp dereferences pager.
        ButterKnife.bind(this);
        mTabLayout = findViewById(R.id.tablayout);

        ll_top_back.setOnClickListener(this);

        tv_top_title.setText(getResources().getString(R.string.all_order));

        initVp();
        // The five header layouts share this activity as their click listener, and onClick tells
        // them apart by view id.
        findViewById(R.id.layout_one).setOnClickListener(this);
        findViewById(R.id.layout_two).setOnClickListener(this);
        findViewById(R.id.layout_three).setOnClickListener(this);
        findViewById(R.id.layout_four).setOnClickListener(this);
        findViewById(R.id.layout_five).setOnClickListener(this);
    }

    private void initVp() {
        // The titles are filled before the adapter is created, so the adapter receives a complete
        // array.
        mTabs[0] = getString(R.string.all);
        mTabs[1] = getString(R.string.pending_payment);
        mTabs[2] = getString(R.string.pending_share);
        mTabs[3] = getString(R.string.to_be_shipped);
        mTabs[4] = getString(R.string.good_to_be_received);
        mTabs[5] = getString(R.string.pending_comment);

        // This order fixes the page indexes: 0 all, 1 pending_payment, 2 pending_share, 3
        // pending_delivered, 4 pending_receipt, 5 pending_comment. The "type" extra and changeOne
        // to changeFive address pages by these indexes.
        fragmentList = new ArrayList<>();
        fragmentList.add(orderOneFragment);
        fragmentList.add(orderTwoFragment);
        fragmentList.add(orderThreeFragment);
        fragmentList.add(orderFourFragment);
        fragmentList.add(orderFiveFragment);
        fragmentList.add(orderSixFragment);

        fragmentAdapter = new MyViewPageAdapter(getSupportFragmentManager(), mTabs,
                fragmentList);
        pager.setAdapter(fragmentAdapter);
        // Runs after setAdapter because the tab layout builds its tabs from the pager's adapter.
        mTabLayout.setViewPager(pager);
        // The "type" extra picks the opening page and defaults to 0. For example, type 3 opens the
        // fourth page, whose fragment was built with status "pending_delivered".
        pager.setCurrentItem(getIntent().getIntExtra("type", 0));
        // With six pages, a limit of 5 keeps every other page alive from any position; from page
        // 0, pages 1 to 5 all stay created. So moving between pages does not recreate fragments.
        pager.setOffscreenPageLimit(5);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id: the back area, the title area that opens the order
        // type dialog, and the five header layouts.
        switch (v.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
            case R.id.top_title_layout:
                // The dialog is shown first and the listener is attached right after; the chosen
                // row arrives as i.
                ChooseOrderTypeDialog dialog = new ChooseOrderTypeDialog(getSupportFragmentManager());
                dialog.show();
                // 0: all orders, 1: normal orders, 2: group orders
                dialog.setOnViewClickListener(new ChooseOrderTypeDialog.OnViewClickListener() {
                    @Override
                    public void onClickItem(int i) {
                        // Only the first five fragments are updated here. orderSixFragment keeps
                        // its construction values "all" and "pending_comment" whichever type is
                        // chosen.
                        switch (i) {
                            case 0:
                                // Restores the normal header labels, undoing the group labels that
                                // choice 2 writes.
                                changText();
                                orderOneFragment.setStatus("all", "all");
                                orderTwoFragment.setStatus("all", "pending_payment");
                                // In the normal choice the third to fifth fragments move one status
                                // along from their construction values, so pages 2 to 4 no longer
                                // match the tab titles set in initVp.
                                orderThreeFragment.setStatus("all", "pending_share");
                                orderFourFragment.setStatus("all", "pending_delivered");
                                orderFiveFragment.setStatus("all", "pending_receipt");
                                tv_top_title.setText(getResources().getString(R.string.all_order));
                                break;
                            case 1:
                                changText();
                                orderOneFragment.setStatus("normal_order", "all");
                                orderTwoFragment.setStatus("normal_order", "pending_payment");
                                orderThreeFragment.setStatus("normal_order", "pending_delivered");
                                orderFourFragment.setStatus("normal_order", "pending_receipt");
                                orderFiveFragment.setStatus("normal_order", "pending_comment");
                                tv_top_title.setText(getResources().getString(R.string.comment_order));
                                break;
                            case 2:
                                // The group choice relabels the header directly instead of calling
                                // changText. Its fourth and fifth labels use subsidiespaid and
                                // title79, matching the send_subsidy and get_product statuses set
                                // below.
                                tv_one.setText(getResources().getString(R.string.all));
                                tv_two.setText(getResources().getString(R.string.pending_payment));
                                tv_three.setText(getResources().getString(R.string.pending_share));
                                tv_four.setText(getResources().getString(R.string.subsidiespaid));
                                tv_five.setText(getResources().getString(R.string.title79));

                                orderOneFragment.setStatus("group_order", "all");
                                orderTwoFragment.setStatus("group_order", "pending_payment");
                                orderThreeFragment.setStatus("group_order", "pending_share");
                                orderFourFragment.setStatus("group_order", "send_subsidy");
                                orderFiveFragment.setStatus("group_order", "get_product");
                                tv_top_title.setText(getResources().getString(R.string.assemble_order));
                                break;
                        }
                        // Runs after every choice, including an i outside 0 to 2 where no status
                        // changed. It highlights the first label and shows page 0.
                        changeOne();
                    }
                });
                break;
            case R.id.layout_one:
                changeOne();
                break;

            case R.id.layout_two:
                changeTwo();
                break;
            case R.id.layout_three:
                changeThree();
                break;
            case R.id.layout_four:
                changeFour();
                break;
            case R.id.layout_five:
                changeFive();
                break;
        }
    }

    /**
     * Sets the five header labels used by choices 0 and 1; colours and indicator images are left
     * to the changeX methods.
     */
    private void changText() {
        tv_one.setText(getResources().getString(R.string.all));
        tv_two.setText(getResources().getString(R.string.pending_payment));
        tv_three.setText(getResources().getString(R.string.to_be_shipped));
        tv_four.setText(getResources().getString(R.string.good_to_be_received));
        tv_five.setText(getResources().getString(R.string.pending_comment));
    }

    /**
     * Highlights the fifth header label in e81758, greys the other four with f999 and shows page
     * index 4. changeOne to changeFour follow the same pattern for indexes 0 to 3. No header label
     * selects page 5, which is reached only through the tab layout or by swiping.
     */
    private void changeFive() {
        tv_one.setTextColor(getResources().getColor(R.color.f999));
        iv_one.setVisibility(View.INVISIBLE);

        tv_two.setTextColor(getResources().getColor(R.color.f999));
        iv_two.setVisibility(View.INVISIBLE);

        tv_three.setTextColor(getResources().getColor(R.color.f999));
        iv_three.setVisibility(View.INVISIBLE);

        tv_four.setTextColor(getResources().getColor(R.color.f999));
        iv_four.setVisibility(View.INVISIBLE);

        tv_five.setTextColor(getResources().getColor(R.color.e81758));
        iv_five.setVisibility(View.VISIBLE);
        pager.setCurrentItem(4);

    }

    /**
     * Same pattern as changeFive for the fourth label and page index 3.
     */
    private void changeFour() {
        tv_one.setTextColor(getResources().getColor(R.color.f999));
        iv_one.setVisibility(View.INVISIBLE);

        tv_two.setTextColor(getResources().getColor(R.color.f999));
        iv_two.setVisibility(View.INVISIBLE);

        tv_three.setTextColor(getResources().getColor(R.color.f999));
        iv_three.setVisibility(View.INVISIBLE);

        tv_four.setTextColor(getResources().getColor(R.color.e81758));
        iv_four.setVisibility(View.VISIBLE);

        tv_five.setTextColor(getResources().getColor(R.color.f999));
        iv_five.setVisibility(View.INVISIBLE);

        pager.setCurrentItem(3);
    }

    /**
     * Same pattern as changeFive for the third label and page index 2.
     */
    private void changeThree() {
        tv_one.setTextColor(getResources().getColor(R.color.f999));
        iv_one.setVisibility(View.INVISIBLE);

        tv_two.setTextColor(getResources().getColor(R.color.f999));
        iv_two.setVisibility(View.INVISIBLE);

        tv_three.setTextColor(getResources().getColor(R.color.e81758));
        iv_three.setVisibility(View.VISIBLE);

        tv_four.setTextColor(getResources().getColor(R.color.f999));
        iv_four.setVisibility(View.INVISIBLE);

        tv_five.setTextColor(getResources().getColor(R.color.f999));
        iv_five.setVisibility(View.INVISIBLE);
        pager.setCurrentItem(2);
    }

    /**
     * Same pattern as changeFive for the second label and page index 1.
     */
    private void changeTwo() {
        tv_one.setTextColor(getResources().getColor(R.color.f999));
        iv_one.setVisibility(View.INVISIBLE);

        tv_two.setTextColor(getResources().getColor(R.color.e81758));
        iv_two.setVisibility(View.VISIBLE);

        tv_three.setTextColor(getResources().getColor(R.color.f999));
        iv_three.setVisibility(View.INVISIBLE);

        tv_four.setTextColor(getResources().getColor(R.color.f999));
        iv_four.setVisibility(View.INVISIBLE);

        tv_five.setTextColor(getResources().getColor(R.color.f999));
        iv_five.setVisibility(View.INVISIBLE);

        pager.setCurrentItem(1);
    }

    /**
     * Selects the first label and page index 0. It also runs after every dialog choice, so this is
     * the header state shown right after an order type switch.
     */
    private void changeOne() {
        tv_one.setTextColor(getResources().getColor(R.color.e81758));
        iv_one.setVisibility(View.VISIBLE);

        tv_two.setTextColor(getResources().getColor(R.color.f999));
        iv_two.setVisibility(View.INVISIBLE);

        tv_three.setTextColor(getResources().getColor(R.color.f999));
        iv_three.setVisibility(View.INVISIBLE);

        tv_four.setTextColor(getResources().getColor(R.color.f999));
        iv_four.setVisibility(View.INVISIBLE);

        tv_five.setTextColor(getResources().getColor(R.color.f999));
        iv_five.setVisibility(View.INVISIBLE);
        pager.setCurrentItem(0);
    }
}
