/*
 * Wraps a SmartRefreshLayout so a list screen can drive pull-to-refresh and load-more paging
 * through one object. A factory (init, home or people) builds it, and chained setters configure
 * the header, drag and overscroll. canRefreshData and canLoadMoreData then install gesture
 * listeners that set page and call back into RefreshListener. After its request, the caller must
 * call checkIfCanLoadMore or netLoadError, which stop the indicator and adjust page. Each refresh
 * also starts a background watchdog that polls isFinishRefresh and, after MAX_SEC seconds, posts
 * to a main-looper Handler that stops the indicator.
 */
package dream.style.miaoy.util.play;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.miaoy.com.My;

public class SrlUtil {
    private final static String TAG = SrlUtil.class.getSimpleName();

    private final static boolean DEBUG = My.DEBUG;
    private final static long MAX_SEC = 10;
    private final static long MAX_PATIENCE = MAX_SEC * 1000;

    private final SmartRefreshLayout srl;
    /**
     * Current page to request: reset to initPage on pull-down and advanced by one on load-more.
     */
    private int page;
    private int size;
    private final int initPage;

    /**
     * Cleared by startRefresh and set by finishGetData; the watchdog thread polls it to know when
     * to stop waiting.
     */
    private boolean isFinishRefresh;
    private RefreshListener listener;

    private boolean isCanRefresh;
    private boolean isCanLoadMore;

    public static abstract class RefreshListener {
        protected abstract void refresh();
    }

    /**
     * The Handler is bound to the context's main looper, so when the watchdog thread sends a
     * message, finishGetData runs on the UI thread.
     */
    private SrlUtil(SmartRefreshLayout srl, int initPage, int size) {
        this.srl = srl;
        this.initPage = initPage;
        page = initPage;
        this.size = size;
        handler = new Handler(srl.getContext().getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                finishGetData();
            }
        };
    }

    /**
     * Defaults to first page 1 and page size 10.
     */
    public static SrlUtil init(SmartRefreshLayout srl) {
        return new SrlUtil(srl, 1, 10);
    }

    public static SrlUtil init(SmartRefreshLayout srl, int initPage) {
        return new SrlUtil(srl, initPage, 10);
    }

    public static SrlUtil init(SmartRefreshLayout srl, int initPage, int size) {
        return new SrlUtil(srl, initPage, size);
    }

    /**
     * Page and size are both 0, for screens that only refresh and do not page.
     */
    private static SrlUtil noPage(SmartRefreshLayout srl) {
        return new SrlUtil(srl, 0, 0);
    }

    public static SrlUtil home(SmartRefreshLayout srl) {
        // Material header 110 tall with max drag rate 2, drag rate 1.5 and overscroll enabled.
        return noPage(srl).setMaterialHeader().header(110, 2f).dragRate(1.5f).overScroll();
    }

    public static SrlUtil people(SmartRefreshLayout srl) {
        // Same header setup as home, but load-more is turned off.
        return noPage(srl).setMaterialHeader().header(110, 2f).dragRate(1.5f).noLoadMoreData();
    }

    public SrlUtil canRefreshData(RefreshListener listener) {
        this.listener = listener;
        isCanRefresh = true;

        srl.setEnableRefresh(true);
        // Each pull goes back to initPage before asking the listener for data, so isRefresh is
        // true while that request runs.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (isCanRefresh) {
                    page = initPage;
                    momoRefresh();
                }
            }
        });
        return this;
    }

    public SrlUtil canLoadMoreData() {
        isCanLoadMore = true;

        srl.setEnableLoadMore(true);
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the flag check, so it moves on even when the else branch
                // only stops the footer.
                page++;
                if (isCanLoadMore) {
                    log("Can Load more data");
                    momoRefresh();
                } else {
                    log("Can not load more");
                    finishGetData();
                }
            }
        });
        return this;
    }

    private void getRefreshData() {
        // With no listener nothing is requested and no watchdog starts, so the indicator stays up
        // until the caller finishes it.
        if (listener != null) {
            startRefresh();
            listener.refresh();
        }
    }


    /**
     * Stops both header and footer animations, whichever one was running, and lets the watchdog
     * loop exit on its next check.
     */
    private void finishGetData() {
        if (srl != null) {
            srl.finishRefresh();
            srl.finishLoadMore();
            isFinishRefresh = true;
        }
    }

    /**
     * Undoes the page advance made by load-more. Example: with initPage 1 and page 3 after a
     * failed load-more, page becomes 2. A page below initPage is reset to it instead.
     */
    public void netLoadError() {
        finishGetData();
        if (page < initPage) {
            page = initPage;
        } else {
            page--;
        }
    }


    public boolean isRefresh() {
        return page == initPage;
    }

    public void updatePage(int newPage) {
        this.page = newPage;
    }

    /**
     * backPageSum is the total page count of the result. Example: page 3 with backPageSum 3 clamps
     * to 3, turns load-more off and enables overscroll. Page 2 with backPageSum 5 turns load-more
     * on and overscroll off. Once isCanLoadMore is false, only the else branch runs, so load-more
     * stays off until canLoadMoreData or openRefresh sets the flag again.
     */
    public void checkIfCanLoadMore(int backPageSum) {
        finishGetData();
        if (isCanLoadMore) {
            if (page >= backPageSum) {
                page = backPageSum;
                noLoadMoreData();
                overScroll();
            } else {
                shouldLoadMoreData();
                noOverScroll();
            }
        } else {
            overScroll();
        }
    }

    public int page() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int size() {
        return size;
    }

    public SrlUtil noLoadMoreData() {
        isCanLoadMore = false;
        srl.setEnableLoadMore(false);
        return this;
    }

    private SrlUtil shouldLoadMoreData() {
        isCanLoadMore = true;
        srl.setEnableLoadMore(true);
        return this;
    }

    /**
     * Only the footer is disabled here; isCanLoadMore keeps its value.
     */
    public void finishGetDataAndShowMoreNull() {
        finishGetData();
        srl.setEnableLoadMore(false);
        srl.setEnableOverScrollBounce(true);
        srl.setEnableOverScrollDrag(true);
    }

    public SrlUtil autoRefresh() {
        srl.autoRefresh();
        return this;
    }


    public void momoRefresh() {
        getRefreshData();
    }

    /**
     * Only logs when DEBUG is on, and at error level.
     */
    private static void log(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }

    private final Handler handler;

    //-----MOREN-----
    public SrlUtil setMaterialHeader() {
        MaterialHeader header = new MaterialHeader(srl.getContext());
        srl.setRefreshHeader(header);
        return this;
    }

    public SrlUtil header(int headerHeight, float headerMaxDragRate) {
        srl.setHeaderHeight(headerHeight);
        srl.setHeaderMaxDragRate(headerMaxDragRate);
        return this;
    }

    public SrlUtil dragRate(float dragRate) {
        srl.setDragRate(dragRate);
        return this;
    }

    public SrlUtil overScroll() {
        srl.setEnableOverScrollBounce(true);
        srl.setEnableOverScrollDrag(true);
        return this;
    }

    public SrlUtil noOverScroll() {
        srl.setEnableOverScrollBounce(false);
        srl.setEnableOverScrollDrag(false);
        return this;
    }
    //-----MOREN-----

    public SrlUtil closeRefresh() {
        // Removing both listeners means gestures do nothing until openRefresh installs new ones.
        isCanRefresh = false;
        srl.setEnableRefresh(false);
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener(null);
        srl.setOnLoadMoreListener(null);
        return this;
    }

    /**
     * Reinstalls both listeners but leaves isCanLoadMore as it was, so load-more only proceeds if
     * that flag was already true.
     */
    public SrlUtil openRefresh() {
        isCanRefresh = true;
        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(true);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (isCanRefresh) {
                    page = initPage;
                    momoRefresh();
                }
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Unlike canLoadMoreData, page is only advanced when loading is allowed.
                if (isCanLoadMore) {
                    page++;
                    log("Can Load more data");
                    momoRefresh();
                } else {
                    log("Can not load more");
                    finishGetData();
                }
            }
        });
        return this;
    }

    public void setEnable(boolean enable) {
        srl.setEnabled(enable);
    }

    public void disEnable() {
        srl.setEnabled(false);
    }

    public void enable() {
        srl.setEnabled(true);
    }

    // Forces the refresh to finish if it has not finished within MAX_SEC seconds.
    private void startRefresh() {
        isFinishRefresh = false;
        Runnable timeRun = new Runnable() {
            // Counts completed one-second sleeps; a sleep that throws is not counted.
            long enableTime = 0;

            @Override
            public void run() {
                log("Th is run: true");
                while (!isFinishRefresh) {
                    if (handler != null && enableTime >= MAX_SEC) {
                        log("Refresh end in " + enableTime + "s");
                        // Stops the indicator through the main-looper handler, since this loop
                        // runs on its own thread.
                        handler.sendEmptyMessage(0);
                        break;
                    } else {
                        try {
                            Thread.sleep(1000);
                            enableTime++;
                        } catch (Exception ex) {
                            log("Th sleep ex:" + ex.toString());
                        }
                    }
                }
            }
        };
        // Each refresh starts a new thread that lives until the flag is set or the timeout message
        // is sent.
        new Thread(timeRun).start();
    }

}
