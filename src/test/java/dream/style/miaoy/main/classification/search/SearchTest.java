package dream.style.miaoy.main.classification.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import dream.style.club.miaoy.data.NetGoTest;
import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.event.SearchMerchantEvent;
import dream.style.miaoy.main.classification.search.searchFragment.MemchantFragment;
import dream.style.miaoy.main.goods.detail.GoodsDetailsActivity;
import dream.style.miaoy.main.store.StoreActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Searching by a hot word and by a typed keyword, the history kept and cleared, a result
 * opening the product or its store; the merchant results open the store.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void hotWordAndTypedKeywordSearchKeepHistoryAndOpenProductOrStore() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup();
        SearchActivity search = controller.get();
        View page = search.getWindow().getDecorView();
        View hot = search.findViewById(R.id.tag_hot);
        View history = search.findViewById(R.id.tag_history);
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(hot).containsAll(List.of("面霜", "口红")), 5000));
        assertTrue(TestBackend.visibleTexts(history).isEmpty());

        TestBackend.clickText(hot, "口红");
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(page).contains("丝绒哑光口红"), 5000));
        // every sort tab, not only the one shown, holds the single 口红 result before it is scrolled
        assertTrue(TestBackend.waitFor(() -> search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> !(f instanceof MemchantFragment) && f.getView() != null && f.getView().findViewById(R.id.recyclerview) != null)
                .allMatch(f -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView)
                        f.getView().findViewById(R.id.recyclerview)).getAdapter()).getData().size() == 1), 5000));
        // each sort tab, scrolled to its end, asks for a second page of it and learns it is empty
        // before the next search (a late page would land on the next search's list)
        assertTrue(TestBackend.waitFor(() -> scrolledToLastPage(search), 5000));
        EditText input = search.findViewById(R.id.ed_search);
        input.setText("跑步鞋");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(page).contains("轻便跑步鞋")
                && !TestBackend.visibleTexts(page).contains("丝绒哑光口红"), 5000));
        TestBackend.clickText(page, "轻便跑步鞋");
        assertEquals(4, TestBackend.nextIntent(GoodsDetailsActivity.class).getIntExtra("product_id", 0));
        TestBackend.clickText(page, "进店");
        assertEquals(2, TestBackend.nextIntent(StoreActivity.class).getIntExtra("merchant_id", 0));

        // the history, newest first, and clearing it
        TestBackend.tap(input);
        assertEquals(List.of("跑步鞋", "口红"), TestBackend.visibleTexts(history));
        TestBackend.tap(search.findViewById(R.id.im_delete));
        assertFalse(search.findViewById(R.id.layout_history).isShown());
        assertTrue(TestBackend.visibleTexts(history).isEmpty());
        controller.destroy();
    }

    @Test
    public void merchantResultsOpenTheStore() {
        // SearchActivity posts this event with each search; its merchant tab is hidden, so the
        // merchant results are hosted here
        ActivityController<NetGoTest.Host> controller = Robolectric.buildActivity(NetGoTest.Host.class).setup();
        NetGoTest.Host host = controller.get();
        MemchantFragment merchants = new MemchantFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, merchants).commitNow();
        View list = merchants.getView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(list).containsAll(List.of("美妆旗舰店", "生活优选店")), 5000));
        EventBus.getDefault().post(new SearchMerchantEvent("美妆"));
        assertTrue(TestBackend.waitFor(() -> !TestBackend.visibleTexts(list).contains("生活优选店"), 5000));
        assertTrue(TestBackend.visibleTexts(list).contains("美妆旗舰店"));
        TestBackend.clickText(list, "进店");
        assertEquals(1, TestBackend.nextIntent(StoreActivity.class).getIntExtra("merchant_id", 0));
        controller.destroy();
    }

    /**
     * Scrolls each sort tab of the results to its end; true once none waits for a further page.
     */
    private static boolean scrolledToLastPage(SearchActivity search) {
        boolean ended = true;
        for (androidx.fragment.app.Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof MemchantFragment || f.getView() == null) continue;
            androidx.recyclerview.widget.RecyclerView list = f.getView().findViewById(R.id.recyclerview);
            if (list == null || list.getAdapter() == null) continue;
            int rows = list.getAdapter().getItemCount();
            if (rows != ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size()) {
                list.scrollToPosition(rows - 1);
                ended = false;
            }
        }
        return ended;
    }
}
