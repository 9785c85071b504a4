/*
 * Runs the product search screen, which has two panels. The history panel shows past queries from
 * a local records table and hot keywords fetched from the server. The results panel holds a pager
 * of three sort fragments. Typing a query, pressing a search control or tapping a tag all end in
 * search(). It stores a new query once in the table, rebuilds the newest-first history tags, swaps
 * the history panel for the results panel, and posts four EventBus events carrying the text, cid,
 * couponId and the current price value. The column headers switch pager pages and recolor their
 * labels, and the price header also flips the price value and posts a price event. cid and
 * couponId are read from the launching Intent in initData.
 */
package dream.style.miaoy.main.classification.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.RecordsDao;
import dream.style.miaoy.R;
import dream.style.club.miaoy.ad.FrAdapter;
import dream.style.miaoy.bean.HotSearchBean;
import dream.style.miaoy.event.CSSearchEvent;
import dream.style.miaoy.event.SVSearchEvent;
import dream.style.miaoy.event.SearchMerchantEvent;
import dream.style.miaoy.event.SearchPriceEvent;
import dream.style.miaoy.main.classification.search.searchFragment.ComprehensiveSortFragment;
import dream.style.miaoy.main.classification.search.searchFragment.PriceSortFragment;
import dream.style.miaoy.main.classification.search.searchFragment.SalesVolumeSortFragment;
import dream.style.miaoy.util.ToastUtil;
import dream.style.club.miaoy.view.StatusBarUtil;
import dream.style.miaoy.util.view.TagContainerLayout;
import dream.style.miaoy.util.view.TagView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

// 搜索
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.fr_back)
    FrameLayout fr_back;

    @BindView(R.id.ed_search)
    EditText ed_search;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.search_history)
    LinearLayout search_history;

    @BindView(R.id.im_delete)
    ImageView im_delete;

    @BindView(R.id.tag_hot)
    TagContainerLayout tag_hot;

    /**
     * Created in initData. Every add, lookup and delete of history goes through it, against the
     * table named by biaoming.
     */
    private RecordsDao recordsDao;//搜素记录 数据库   搜索记录

    private final String biaoming = "records";//搜索记录数据库的表名

    /**
     * tempList holds records in insertion order (oldest first), as read from the table.
     * searchRecordsList is rebuilt from it by reversedList() before each refresh, and it is the
     * list the history tags display.
     */
    private ArrayList<String> tempList,searchRecordsList;//搜索记录、倒叙的搜索记录列表

    @BindView(R.id.layout_history)
    LinearLayout layout_history;

    @BindView(R.id.tag_history)
    TagContainerLayout tag_history;


    @BindView(R.id.search_result)
    LinearLayout search_result;//搜索结果的布局

    @BindView(R.id.tv_search)
    TextView tv_search;//搜索

    @BindView(R.id.vp_show)
    ViewPager pager;

    private List<Fragment> fragmentList;
    private FrAdapter fragmentAdapter;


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


    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.iv_four)
    ImageView iv_four;

    @BindView(R.id.layout_four)
    RelativeLayout layout_four;

    @BindView(R.id.iv_low_price)
    ImageView iv_low_price;



    private final int MSG_SEARCH=1;




    /**
     * Keywords taken from the hot-search reply. showHotData clears and refills it on each reply.
     */
    List<String> tag_hot_list;



    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent=getIntent();
        // Both default to 0 when the extra is absent. With both at 0 the screen opens on history;
        // any non-zero value opens straight on results.
        cid=intent.getIntExtra("cid",0);
        couponId=intent.getIntExtra("couponId",0);
        // Binding must run before initView and before any use of the @BindView fields, or those
        // fields are still null.
        ButterKnife.bind(this);
        initView();
        tempList = new ArrayList<>();
        searchRecordsList = new ArrayList<>();
        //数据库
        recordsDao = new RecordsDao(SearchActivity.this);
        // Loads the stored queries in the table's order. reversedList then flips them so the
        // latest shows first.
        tempList.addAll(recordsDao.getRecordsList(biaoming));//读出数据

        reversedList();//倒叙
        checkRecordsSize();//检查集合里的元素个数，动态调整历史view的显示
        tag_history.setTags(searchRecordsList);
        tag_hot_list=new ArrayList<>();
        // Tapping a history or hot tag runs the full search_keyword path, so the tapped text is
        // also placed in the field before searching.
        tag_history.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                search_keyword(text);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }
        });
        tag_hot.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                search_keyword(text);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }
        });
        im_delete.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        fr_back.setOnClickListener(this);
        ed_search.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        ed_search.setOnEditorActionListener((v, actionId, event) -> {//点击键盘上的搜索
            //隐藏键盘
            if (getCurrentFocus() != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
            }
            //搜索
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if(ed_search.getText().toString().length()>0)
                    search_keyword(ed_search.getText().toString().trim());
                return true;
            }
            return false;
        });
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The label swaps between the search and cancel strings as the field goes from
                // empty to non-empty and back. onClick reads this label to decide what tv_cancel
                // does. Spaces count here, so a field holding only spaces shows the search label.
                if(s.length()>0){
                    tv_cancel.setText(getResources().getString(R.string.search_serarch));
                }else {
                    tv_cancel.setText(getResources().getString(R.string.search_cancel));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Handles the keyboard search key. A blank or whitespace-only field shows a toast and
        // returns false; otherwise search() runs and the action is consumed.
        ed_search.setOnEditorActionListener(new EditText.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (ed_search.getText().toString().trim().length() == 0) {
                        ToastUtil.showFaildShortToastCenter("请输入你想搜索的商品");
                        return false;
                    }
                    search();//搜索
                    return true;
                }
                return false;
            }
        });

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);


        // Sends the hot-search request. The reply arrives later, through the callback in
        // getHostData.
        getHostData();

        findViewById(R.id.layout_one).setOnClickListener(this);
        findViewById(R.id.layout_two).setOnClickListener(this);
        findViewById(R.id.layout_three).setOnClickListener(this);
        layout_four.setOnClickListener(this);
        findViewById(R.id.iv_low_price).setOnClickListener(this);

        fragmentList = new ArrayList<>();
        // Page order 0, 1, 2 matches the headers layout_one, layout_two and layout_three in
        // onClick and onPageSelected. Each fragment receives the category id from the Intent.
        fragmentList.add(new ComprehensiveSortFragment(cid));
        fragmentList.add(new SalesVolumeSortFragment(cid));
        fragmentList.add(new PriceSortFragment(cid));
        // The fourth header is hidden, so it cannot be clicked and only the three pages above are
        // offered in the header row.
        layout_four.setVisibility(View.GONE);
        fragmentAdapter = new FrAdapter(getSupportFragmentManager(), fragmentList);
        pager.setAdapter(fragmentAdapter);
        ed_search.setText("");
        tv_one.setTextColor(getResources().getColor(R.color.main_color1));

        // Keeps the header colors in step when the page changes by swiping, mirroring the click
        // branches in onClick.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        tv_one.setTextColor(getResources().getColor(R.color.main_color1));
                        tv_two.setTextColor(getResources().getColor(R.color.f999));
                        tv_three.setTextColor(getResources().getColor(R.color.f999));
                        tv_four.setTextColor(getResources().getColor(R.color.f999));
                        iv_low_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
                        break;
                    case 1:
                        tv_one.setTextColor(getResources().getColor(R.color.f999));
                        tv_two.setTextColor(getResources().getColor(R.color.main_color1));
                        tv_three.setTextColor(getResources().getColor(R.color.f999));
                        tv_four.setTextColor(getResources().getColor(R.color.f999));
                        iv_low_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
                        break;
                    case 2:
                        tv_one.setTextColor(getResources().getColor(R.color.f999));
                        tv_two.setTextColor(getResources().getColor(R.color.f999));
                        tv_three.setTextColor(getResources().getColor(R.color.main_color1));
                        tv_four.setTextColor(getResources().getColor(R.color.f999));
                        // Swiping onto the price page only shows the arrow for the current price
                        // value. Flipping the value happens in onClick.
                        if(price.equals("4")){
                            iv_low_price.setBackground(getResources().getDrawable(R.drawable.low_price));
                        }else if(price.equals("3")){
                            iv_low_price.setBackground(getResources().getDrawable(R.drawable.high_price));
                        }
                        break;
                    case 3:
                        tv_one.setTextColor(getResources().getColor(R.color.f999));
                        tv_two.setTextColor(getResources().getColor(R.color.f999));
                        tv_three.setTextColor(getResources().getColor(R.color.f999));
                        tv_four.setTextColor(getResources().getColor(R.color.main_color1));
                        iv_low_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Plain entry (both ids 0) starts on history with the back button hidden. Entry with a
        // category or a coupon starts on the results panel with back visible.
        if(cid==0&&couponId==0){
            search_history.setVisibility(View.VISIBLE);
            search_result.setVisibility(View.GONE);
            fr_back.setVisibility(View.GONE);
        }else {
            search_history.setVisibility(View.GONE);
            search_result.setVisibility(View.VISIBLE);
            fr_back.setVisibility(View.VISIBLE);
        }




        // A limit equal to the page count (3) keeps every sort fragment alive, not only the
        // neighbours of the visible page.
        pager.setOffscreenPageLimit(fragmentList.size());

    }

    //        适配"刘海屏"
    public boolean hasNotchInScreen(Context context) {
        // Loads a vendor utility class by name through the context's class loader and calls its
        // static no-argument hasNotchInScreen. For a static method, invoke ignores the receiver
        // passed in.
        try {
            Class<?> clazz = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method getNotchSizeMethod = clazz.getMethod("hasNotchInScreen");
            return (Boolean) getNotchSizeMethod.invoke(clazz);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "hasNotchInScreen Exception");
        }
        // Reached after any caught failure, such as a device without that class, so those devices
        // get no margin change.
        return false;
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_search;
    }

    private LinearLayout mTopLayout;

    /**
     * Pushes the top bar down through StatusBarUtil only when the notch check returns true.
     */
    private void initView() {
        mTopLayout = (LinearLayout) findViewById(R.id.top_layout);
        if (hasNotchInScreen(this)) {
            StatusBarUtil.setMargin(this, mTopLayout);
        }
    }

    /**
     * 执行搜索
     *
     * @param keyword 关键词
     */
    private void search_keyword(String keyword) {
        // Duplicates are checked against the table, not the list. A repeated keyword is neither
        // added again nor moved, so it keeps its old place. Example: tempList [a, b] plus a search
        // for c gives [a, b, c], shown as c, b, a. Searching a again leaves the order c, b, a.
        if (!recordsDao.isHasRecord(biaoming, keyword)) {//如果这条记录 不存在那么将这搜索内容放入数据库中
            tempList.add(keyword);
            recordsDao.addRecords(biaoming, keyword);
        }
        reversedList();//倒叙排列
        checkRecordsSize();//检查集合里的元素个数，动态调整历史view的显示
        tag_history.removeAllTags();
        tag_history.setTags(searchRecordsList);
        // search() reads its query from ed_search, not from this argument, so the field must be
        // filled first. Setting the text also fires the TextWatcher, which switches tv_cancel to
        // the search label.
        ed_search.setText(keyword);
        search();
    }
    private void getHostData(){
        net().get(My.net.hot_search, HotSearchBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object obj) {
                // The reply can arrive after the screen has closed. Returning here avoids updating
                // views of a destroyed activity.
                if(isDestroyed())
                    return;
                // Only a List reply is shown. Any other object is ignored and the hot tags stay as
                // they were.
                if(obj instanceof List){
                    hotList= (List<HotSearchBean.DataBean>) obj;
                    showHotData(hotList);
                }
            }
        });
    }

    private List<HotSearchBean.DataBean> hotList;

    /**
     * Also refreshes the history tags when the hot-search reply arrives.
     */
    private void showHotData(List<HotSearchBean.DataBean> hotList) {
        // Clearing first means a later reply replaces the keywords instead of appending to them.
        tag_hot_list.clear();
        for(HotSearchBean.DataBean bean:hotList){
            tag_hot_list.add(bean.getKeyword());
        }
        tag_hot.setTags(tag_hot_list);
        tag_history.setTags(searchRecordsList);
    }


    /**
     * 倒叙
     */
    private void reversedList() {
        // Rebuilds searchRecordsList as a reversed copy of tempList. Callers must run this after
        // changing tempList, because the tags read only searchRecordsList. An empty tempList gives
        // an empty list.
        searchRecordsList.clear();
        for (int i = tempList.size() - 1; i >= 0; i--) {
            searchRecordsList.add(tempList.get(i));
        }
    }

    /**
     * 检查集合里的元素个数，动态调整历史view的显示
     */
    private void checkRecordsSize() {
        // GONE removes the history container together with the space it takes when no records
        // exist.
        if (searchRecordsList.size() <= 0) {
            layout_history.setVisibility(View.GONE);
        } else {
            layout_history.setVisibility(View.VISIBLE);
        }
    }
    private String keyword="";

    /**
     * Price value that the price header flips between "4" and "3". It starts at "4", so the first
     * click sends "3" with the high_price icon and the next click sends "4" with low_price. Every
     * search() also sends it in its price event.
     */
    String price="4";

    /**
     * cid and couponId come from the Intent in initData and go into the posted search events.
     */
    int isShowStore=0,couponId=0,cid=0;



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                // The label decides the action. The cancel string (empty field) closes the screen;
                // any other label searches with the field's text.
                if (tv_cancel.getText().toString().trim().equals(getResources().getString(R.string.search_cancel))) {
                    finish();  //结束当前Activity界面（返回前一个页面）
                }else {
                    search();//搜索
                }
                break;

            // Tapping the field brings back the history panel and hides the back button, undoing
            // the panel swap that search() makes.
            case R.id.ed_search:
                search_history.setVisibility(View.VISIBLE);
                search_result.setVisibility(View.GONE);
                fr_back.setVisibility(View.GONE);
                break;

            case R.id.layout_one:
                tv_one.setTextColor(getResources().getColor(R.color.main_color1));
                tv_two.setTextColor(getResources().getColor(R.color.f999));
                tv_three.setTextColor(getResources().getColor(R.color.f999));
                tv_four.setTextColor(getResources().getColor(R.color.f999));
                pager.setCurrentItem(0);
                iv_low_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
                break;
            case R.id.layout_two:
                tv_one.setTextColor(getResources().getColor(R.color.f999));
                tv_two.setTextColor(getResources().getColor(R.color.main_color1));
                tv_three.setTextColor(getResources().getColor(R.color.f999));
                tv_four.setTextColor(getResources().getColor(R.color.f999));
                pager.setCurrentItem(1);
                iv_low_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
                break;

            case R.id.layout_three:
                tv_one.setTextColor(getResources().getColor(R.color.f999));
                tv_two.setTextColor(getResources().getColor(R.color.f999));
                tv_three.setTextColor(getResources().getColor(R.color.main_color1));
                tv_four.setTextColor(getResources().getColor(R.color.f999));
                pager.setCurrentItem(2);

                // Each click flips the price value and its arrow icon. It then posts only a
                // SearchPriceEvent, carrying the new value and the current trimmed text.
                if(price.equals("3")){
                    price="4";
                    iv_low_price.setBackground(getResources().getDrawable(R.drawable.low_price));
                }else if(price.equals("4")){
                    price="3";
                    iv_low_price.setBackground(getResources().getDrawable(R.drawable.high_price));
                }
                keyword=ed_search.getText().toString().trim();
                EventBus.getDefault().post(new SearchPriceEvent(ed_search.getText().toString().trim(),cid,price,couponId));
                break;



            // Tapping the arrow icon does the same as the price header, except that tv_four's
            // color is left unchanged.
            case R.id.iv_low_price:
                tv_one.setTextColor(getResources().getColor(R.color.f999));
                tv_two.setTextColor(getResources().getColor(R.color.f999));
                tv_three.setTextColor(getResources().getColor(R.color.main_color1));
                pager.setCurrentItem(2);

                if(price.equals("3")){
                    price="4";
                    iv_low_price.setBackground(getResources().getDrawable(R.drawable.low_price));
                }else if(price.equals("4")){
                    price="3";
                    iv_low_price.setBackground(getResources().getDrawable(R.drawable.high_price));
                }
                keyword=ed_search.getText().toString().trim();
                EventBus.getDefault().post(new SearchPriceEvent(ed_search.getText().toString().trim(),cid,price,couponId));

                break;


            // Only this branch changes the iv_one to iv_four indicators, showing iv_four and
            // hiding the other three. It also moves the pager to index 3.
            case R.id.layout_four:
                tv_one.setTextColor(getResources().getColor(R.color.f999));
                iv_one.setVisibility(View.INVISIBLE);
                tv_two.setTextColor(getResources().getColor(R.color.f999));
                iv_two.setVisibility(View.INVISIBLE);
                tv_three.setTextColor(getResources().getColor(R.color.f999));
                iv_three.setVisibility(View.INVISIBLE);
                tv_four.setTextColor(getResources().getColor(R.color.main_color1));
                iv_four.setVisibility(View.VISIBLE);
                pager.setCurrentItem(3);
                iv_low_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
                break;



            case R.id.fr_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;

            // Clears the table first, then the in-memory list, and reruns the refresh steps so the
            // history block hides and its tags empty.
            case R.id.im_delete:
                recordsDao.deleteAllRecords(biaoming);//删除数据库里的所有的记录
                tempList.clear();
                reversedList();//倒叙
                checkRecordsSize();//检查集合里的元素个数，动态调整历史view的显示
                tag_history.removeAllTags();
                tag_history.setTags(searchRecordsList);
                break;
            default:
                break;
        }
    }



    /**
     * 点击软键盘上的搜索的触发事件
     */

    private void search() {
        // The query comes from the field, trimmed. A caller that wants a specific keyword must set
        // the field first.
        String text = ed_search.getText().toString().trim();

        // An empty query skips the history update, but the rest still runs: the keyboard hides,
        // the results panel shows and all four events are posted with an empty string.
        if (!text.equals("")) {
            if (!recordsDao.isHasRecord(biaoming, text)) {//如果这条记录 不存在那么将这搜索内容放入数据库中
                tempList.add(text);
                recordsDao.addRecords(biaoming, text);
            }
            keyword = text;

            reversedList();//倒叙
            checkRecordsSize();//检查集合里的元素个数，动态调整历史view的显示
            tag_history.removeAllTags();
            tag_history.setTags(searchRecordsList);
        }
        // peekDecorView returns null while the window has no decor view yet, and hiding the
        // keyboard is then skipped.
        View v = getWindow().peekDecorView();
        if (v != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        //隐藏历史记录
        search_history.setVisibility(View.GONE);
        //显示搜索结果
        search_result.setVisibility(View.VISIBLE);
        fr_back.setVisibility(View.VISIBLE);
        // Four events are posted in this order, all with the same text. Only SearchPriceEvent
        // carries price, and SearchMerchantEvent carries the text alone.
        EventBus.getDefault().post(new CSSearchEvent(text,cid,couponId));
        EventBus.getDefault().post(new SVSearchEvent(text,cid,couponId));
        EventBus.getDefault().post(new SearchPriceEvent(text,cid,price,couponId));
        EventBus.getDefault().post(new SearchMerchantEvent(text));

    }


    public int getCouponId() {
        return couponId;
    }

    /**
     * keyword is "" until search() or a price click sets it, and a price click on an empty field
     * sets it to "".
     */
    public String getKeyWord() {
        return keyword;
    }

}
