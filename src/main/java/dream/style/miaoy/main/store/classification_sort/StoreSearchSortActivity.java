/*
 * Hosts a three-page product search for one merchant and category; each page is a fragment built
 * with its own sort number plus the merchant_id and cid from the launching intent. Tapping a tab
 * header or swiping the pager restyles the three headers so only the chosen one is colored and
 * marked. Tapping the third header also flips price between 4 and 3 and swaps its drawable. Typing
 * turns the cancel button into a search button. A search from that button, the keyboard's search
 * action or the third header posts three events carrying the keyword, and the last one also
 * carries price.
 */
package dream.style.miaoy.main.store.classification_sort;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.club.miaoy.ad.FrAdapter;
import dream.style.miaoy.main.store.classification_sort.event.StoreSearchEvent1;
import dream.style.miaoy.main.store.classification_sort.event.StoreSearchEvent2;
import dream.style.miaoy.main.store.classification_sort.event.StoreSearchEvent3;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreSearchSortActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.iv_three)
    ImageView iv_three;

    @BindView(R.id.iv_low_price)
    ImageView iv_low_price;

    @BindView(R.id.vp_show)
    ViewPager pager;

    @BindView(R.id.ed_search)
    EditText ed_search;

    @BindView(R.id.fr_back)
    FrameLayout fr_back;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    private FrAdapter fragmentAdapter;
    private List<Fragment> fragmentList;

    int merchant_id;
    int cid;
    /**
     * Starts at 4. Each tap on the third header toggles it between 4 and 3. It is sent with
     * StoreSearchEvent3 and decides which drawable iv_low_price shows while the third page is
     * selected.
     */
    int price=4;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_store_search_sort;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both extras default to 0 when the intent lacks them, and the pages are built with
        // whatever values result.
        merchant_id=getIntent().getIntExtra("merchant_id",0);
        cid=getIntent().getIntExtra("cid",0);
        // The three header layouts are looked up directly rather than bound, and they share this
        // activity's onClick with the back and cancel views.
        findViewById(R.id.layout_one).setOnClickListener(this);
        findViewById(R.id.layout_two).setOnClickListener(this);
        findViewById(R.id.layout_three).setOnClickListener(this);
        fr_back.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        fragmentList = new ArrayList<>();
        // Each page gets the sort value 1, 2 or 3, one more than its position in the list.
        fragmentList.add(new StoreSearchSortFragment1(1,merchant_id,cid));
        fragmentList.add(new StoreSearchSortFragment2(2,merchant_id,cid));
        fragmentList.add(new StoreSearchSortFragment3(3,merchant_id,cid));
        fragmentAdapter = new FrAdapter(getSupportFragmentManager(), fragmentList);
        pager.setAdapter(fragmentAdapter);
        // Swiping keeps the headers in step with the pager. This listener only restyles; unlike a
        // tap on the third header, it never changes price or starts a search.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        tv_one.setTextColor(getResources().getColor(R.color.e81758));
                        iv_one.setVisibility(View.VISIBLE);
                        tv_two.setTextColor(getResources().getColor(R.color.f999));
                        iv_two.setVisibility(View.INVISIBLE);
                        tv_three.setTextColor(getResources().getColor(R.color.f999));
                        iv_three.setVisibility(View.INVISIBLE);
                        iv_low_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
                        break;
                    case 1:
                        tv_one.setTextColor(getResources().getColor(R.color.f999));
                        iv_one.setVisibility(View.INVISIBLE);
                        tv_two.setTextColor(getResources().getColor(R.color.e81758));
                        iv_two.setVisibility(View.VISIBLE);
                        tv_three.setTextColor(getResources().getColor(R.color.f999));
                        iv_three.setVisibility(View.INVISIBLE);
                        iv_low_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
                        break;
                    case 2:
                        tv_one.setTextColor(getResources().getColor(R.color.f999));
                        iv_one.setVisibility(View.INVISIBLE);
                        tv_two.setTextColor(getResources().getColor(R.color.f999));
                        iv_two.setVisibility(View.INVISIBLE);
                        tv_three.setTextColor(getResources().getColor(R.color.e81758));
                        iv_three.setVisibility(View.VISIBLE);
                        // Shows the drawable for the current price without toggling it. A price
                        // other than 3 or 4 leaves the background as it was.
                        if(price==4){
                            iv_low_price.setBackground(getResources().getDrawable(R.drawable.high_price));
                        }else if(price==3){
                            iv_low_price.setBackground(getResources().getDrawable(R.drawable.low_price));
                        }
                        break;
                    case 3:
                        tv_one.setTextColor(getResources().getColor(R.color.f999));
                        iv_one.setVisibility(View.INVISIBLE);
                        tv_two.setTextColor(getResources().getColor(R.color.f999));
                        iv_two.setVisibility(View.INVISIBLE);
                        tv_three.setTextColor(getResources().getColor(R.color.f999));
                        iv_three.setVisibility(View.INVISIBLE);
                        iv_low_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text, even spaces, relabels the button as search, and clearing the field
                // relabels it as cancel. onClick tells the two roles apart by comparing this
                // label.
                if(s.length()>0){
                    tv_cancel.setText(getResources().getString(R.string.search_serarch));
                }else{
                    tv_cancel.setText(getResources().getString(R.string.search_cancel));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Other actions return false, so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        fr_back.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // The button's role is read from its trimmed label: the cancel label closes the
                // screen, and any other label runs a search.
                if (tv_cancel.getText().toString().trim().equals(getResources().getString(R.string.search_cancel))) {
                    finish();
                } else {
                    search();
                }
                break;
            case R.id.fr_back:
                finishAc();
                break;
            case R.id.layout_one:
                tv_one.setTextColor(getResources().getColor(R.color.e81758));
                iv_one.setVisibility(View.VISIBLE);
                tv_two.setTextColor(getResources().getColor(R.color.f999));
                iv_two.setVisibility(View.INVISIBLE);
                tv_three.setTextColor(getResources().getColor(R.color.f999));
                iv_three.setVisibility(View.INVISIBLE);
                // When the page actually changes, setCurrentItem also fires onPageSelected, which
                // applies the same styling again.
                pager.setCurrentItem(0);
                iv_low_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
                break;
            case R.id.layout_two:
                tv_one.setTextColor(getResources().getColor(R.color.f999));
                iv_one.setVisibility(View.INVISIBLE);
                tv_two.setTextColor(getResources().getColor(R.color.e81758));
                iv_two.setVisibility(View.VISIBLE);
                tv_three.setTextColor(getResources().getColor(R.color.f999));
                iv_three.setVisibility(View.INVISIBLE);
                pager.setCurrentItem(1);
                iv_low_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
                break;
            case R.id.layout_three:
            case R.id.iv_low_price:
                tv_one.setTextColor(getResources().getColor(R.color.f999));
                iv_one.setVisibility(View.INVISIBLE);
                tv_two.setTextColor(getResources().getColor(R.color.f999));
                iv_two.setVisibility(View.INVISIBLE);
                tv_three.setTextColor(getResources().getColor(R.color.e81758));
                iv_three.setVisibility(View.VISIBLE);
                pager.setCurrentItem(2);
                // Each tap flips price and its drawable. From the starting value of 4, the first
                // tap gives 3 with low_price and the next gives 4 with high_price. The search
                // below then sends the new value.
                if(price==3){
                    price=4;
                    iv_low_price.setBackground(getResources().getDrawable(R.drawable.high_price));
                }else if(price==4){
                    price=3;
                    iv_low_price.setBackground(getResources().getDrawable(R.drawable.low_price));
                }
                // The search runs even when the field is empty, so a price change alone starts a
                // reload with the current keyword.
                search();
                break;
        }
    }

    /**
     * Posts the field's untrimmed text in three events through the default EventBus. Only the
     * third event carries price.
     */
    private void search() {
        String keyword= ed_search.getText().toString();
        EventBus.getDefault().post(new StoreSearchEvent1(keyword));
        EventBus.getDefault().post(new StoreSearchEvent2(keyword));
        EventBus.getDefault().post(new StoreSearchEvent3(keyword,price));
    }
}
