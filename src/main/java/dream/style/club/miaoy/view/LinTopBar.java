/*
 * ViewPager that splits a number of items into grid pages. initPagers must run first: it derives
 * the page count from the item total and the per-page capacity. setAdapter passes that count to a
 * PvAdapter, and initScrollView uses the same totals to decide whether to show a sliding
 * indicator. Each page gets its item count from computePagerNeedNum and maps positions to item
 * indices through getHVIndex, which reads a reordered list on the last page. The constructor swaps
 * in a scroller that fixes page switches at 300 ms.
 */
package dream.style.club.miaoy.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import dream.style.club.miaoy.ad.PvAdapter;
import dream.style.club.miaoy.com.My;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LinTopBar extends ViewPager implements View.OnTouchListener {
    private static final String TAG = LinTopBar.class.getSimpleName();
    private static final boolean DEBUG = My.DEBUG;
    private static final int mSwitchTime = 300;

    public LinTopBar(Context context) {
        this(context, null);
    }

    public LinTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSwitchTime(getContext(), this, mSwitchTime);
    }

    private PvAdapter adapter;

    // Replaces ViewPager's private scroller so page switches take the given duration
    public static void initSwitchTime(Context context, ViewPager viewPager, int time) {
        // Looks up the field by name; if it is missing or cannot be set, the stack trace is
        // printed and the default scroller stays.
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mField.set(viewPager, new ViewPagerScroller(context, time));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class ViewPagerScroller extends Scroller {
        final int time;

        private ViewPagerScroller(Context context, int duration) {
            super(context);
            time = duration;
        }

        /**
         * Ignores the requested duration, so every scroll that ViewPager starts takes the fixed
         * time.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, time);
        }
    }

    public void setScrollListener(ScrollListener l) {
        // setOnPageChangeListener keeps a single listener, so each call replaces the previous one,
        // including the one set by initScrollView.
        setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                l.selectPosition(i);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        this.listener = l;
    }

    private ScrollListener listener;

    public abstract static class ScrollListener {
        protected abstract void selectPosition(int i);

        protected void Updatefinish() {

        }
    }

    private int all, hItem, vItem, yeAll;
    /**
     * lastNum is the last page's item count and is set only while the second-to-last page is
     * computed.
     */
    private int tabNum = 0, lastNum;
    private boolean needPaixu;

    private ObjectAnimator animator;
    private ViewGroup.MarginLayoutParams marginParams;

    public void initScrollView(ViewGroup g, View v, int minWidth, int width, int duration) {
        // Needs initPagers first: the container is shown when there are more items than fit on one
        // page, and hidden otherwise.
        if (all > yeAll) {
            g.setVisibility(VISIBLE);
            ViewGroup.LayoutParams paramsv = v.getLayoutParams();

            if (paramsv instanceof ViewGroup.MarginLayoutParams) {
                marginParams = (ViewGroup.MarginLayoutParams) paramsv;
                // Runs later through post and places the indicator at currentItem * width, so page
                // 2 with width 40 sits at 80.
                v.post(() -> {
                    g.setMinimumWidth(minWidth);
                    marginParams.width = width;
                    // The duration argument is used as the indicator's left margin, not as a
                    // time.
                    marginParams.leftMargin = duration;
                    v.setLayoutParams(marginParams);
                    animator = ObjectAnimator.ofFloat(v, "translationX", getCurrentItem() * width);
                    animator.setDuration(mSwitchTime);
                    animator.start();
                });
            }
            // On each page selection the indicator animates from where it is to i * width. If the
            // posted block has not run yet, or v has no margin params, animator is null and
            // nothing moves.
            setScrollListener(new ScrollListener() {
                @Override
                protected void selectPosition(int i) {
                    if (animator != null) {
                        animator.setFloatValues(i * width);
                        animator.start();
                    }
                }
            });
        } else {
            g.setVisibility(GONE);
        }
    }

    private List<Integer> paixuList = new ArrayList<>();

    public void initPagers(int all, int hItem, int vItem) {
        this.all = all;
        this.hItem = hItem;
        this.vItem = vItem;
        yeAll = hItem * vItem;
        if (all < 0) this.all = 0;
        if (yeAll < 0) yeAll = 0;
        if (this.all != 0 && yeAll != 0) {
            // Rounds up: with capacity 8, 10 items give 2 pages, 16 give 2 and 8 give 1.
            if (this.all == yeAll) tabNum = 1;
            else if (all % yeAll != 0) tabNum = (all / yeAll) + 1;
            else tabNum = all / yeAll;

        } else tabNum = 0;

        // The ternary skips the modulo when there are 0 or 1 pages, which also avoids dividing by
        // a zero capacity; only a partly filled last page needs reordering.
        needPaixu = tabNum <= 1 ? false : this.all % yeAll != 0;
        // paixuList is cleared only here, so every later computePagerNeedNum call for the
        // second-to-last page appends to it.
        paixuList.clear();
    }

    public int computePagerNeedNum(int position) {
        if (tabNum == 1 && position == 0) return all;
        final int total = tabNum - 1;
        final int pageNum = position * yeAll;
        // Second-to-last page: fills paixuList and stores lastNum, which the last page reads, so
        // this page must be computed first. With 10 items, hItem 4 and vItem 2 (last 6, length 8,
        // middle 3, offset 1), the list becomes 1, 2, 3, 8, 5, 6, 7, 9 and lastNum is 8.
        if (position == total - 1) {
            final int last = yeAll - all % yeAll;
            final int length = yeAll - last % vItem;
            int lasti = 0, yuanxu = 0;

            int middle = last / 2;
            int offset = hItem + pageNum - middle;
            for (int i = 0; i < length; i++) {
                lasti++;
                if (lasti <= hItem) {
                    if (lasti <= middle) paixuList.add(offset + i);
                    else paixuList.add(pageNum + yeAll + (yuanxu++));
                } else {
                    // row full: start a new row and redo this index
                    lasti = 0;
                    i--;
                }
            }
            lastNum = length;
            return yeAll;
        } else if (position == total) return lastNum;
        return yeAll;
    }

    public int tabNum() {
        return tabNum;
    }

    public boolean isLastPager(int position) {
        return position == tabNum - 1;
    }

    public boolean needPaixu(int position) {
        return isLastPager(position) && needPaixu;
    }

    /**
     * Row-major global index: page 2, slot 3, capacity 8 gives 19.
     */
    public int getHIndex(int position, int i) {
        return position * yeAll + i;
    }

    public int getVIndex(int i) {
        return paixuList.get(i);
    }

    public int getHVIndex(int position, int p) {
        if (needPaixu(position)) return getVIndex(p);
        else return getHIndex(position, p);
    }

    /**
     * The first call builds the adapter from tabNum, res and holder and keeps three pages on each
     * side alive. Later calls pass only the new page count, so their res and holder go unused.
     */
    public void setAdapter(int res, PvAdapter.Holder holder) {
        if (adapter == null) {
            adapter = new PvAdapter(tabNum, res, holder);
            adapter.notifyDataSetChanged();
            setAdapter(adapter);
            setOffscreenPageLimit(3);
        } else adapter.updateDatesAndUi(tabNum);
    }

    public void onPause() {
    }

    public void onReusme() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
