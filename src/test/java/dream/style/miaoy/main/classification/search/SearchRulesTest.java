package dream.style.miaoy.main.classification.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.bean.ProductListBean;
import dream.style.miaoy.main.classification.search.searchFragment.ComprehensiveSortFragment;
import dream.style.miaoy.main.classification.search.searchFragment.PriceSortFragment;
import dream.style.miaoy.main.classification.search.searchFragment.SalesVolumeSortFragment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the search results rest on: filtered by category and keyword (a keyword also finds a
 * product by its category's name), sorted by sales and by price both ways, paged until the last
 * page; an empty keyword lists everything, and the keyboard's search key refuses it with the
 * app's own message.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {
    private ActivityController<SearchActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
    }

    @Test
    public void categoryAndKeywordFilterAndSalesAndPriceSortBothWays() throws Exception {
        // the beauty category (1) holds its sub-categories' products; sales as the backend has them now
        List<JsonObject> beauty = new ArrayList<>();
        for (JsonElement e : TestBackend.call("GET", "productList?cid=1&sort=1").getAsJsonObject().getAsJsonArray("list")) {
            beauty.add(e.getAsJsonObject());
        }
        SearchActivity search = open(new Intent().putExtra("cid", 1));
        assertEquals(names(beauty), waitNames(search, ComprehensiveSortFragment.class, beauty.size()));

        beauty.sort(Comparator.comparingInt((JsonObject p) -> p.get("sales").getAsInt()).reversed());
        TestBackend.tap(search.findViewById(R.id.layout_two));
        assertEquals(names(beauty), waitNames(search, SalesVolumeSortFragment.class, beauty.size()));

        beauty.sort(Comparator.comparingDouble((JsonObject p) -> p.get("price").getAsDouble()).reversed());
        TestBackend.tap(search.findViewById(R.id.layout_three));
        assertTrue(TestBackend.waitFor(() -> names(beauty).equals(names(search, PriceSortFragment.class)), 5000));
        beauty.sort(Comparator.comparingDouble((JsonObject p) -> p.get("price").getAsDouble()));
        TestBackend.tap(search.findViewById(R.id.layout_three));
        assertTrue(TestBackend.waitFor(() -> names(beauty).equals(names(search, PriceSortFragment.class)), 5000));

        // a keyword within the category, and a keyword that names a category
        EditText input = search.findViewById(R.id.ed_search);
        input.setText("口红");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestBackend.waitFor(() -> List.of("丝绒哑光口红").equals(names(search, ComprehensiveSortFragment.class))
                && List.of("丝绒哑光口红").equals(names(search, SalesVolumeSortFragment.class))
                && List.of("丝绒哑光口红").equals(names(search, PriceSortFragment.class)), 5000));
        controller.destroy();
        SearchActivity nuts = open(new Intent());
        EditText nutsInput = nuts.findViewById(R.id.ed_search);
        nutsInput.setText("坚果");
        nutsInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestBackend.waitFor(() -> names(nuts, ComprehensiveSortFragment.class).containsAll(List.of("每日坚果 30包", "巴旦木仁 500g"))
                && names(nuts, ComprehensiveSortFragment.class).size() == 2, 5000));
    }

    @Test
    public void emptyKeywordListsEverythingPagedUntilTheLastPage() throws Exception {
        int total = TestBackend.call("GET", "productList?page=1&size=10").getAsJsonObject().get("total").getAsInt();
        SearchActivity search = open(new Intent());
        EditText input = search.findViewById(R.id.ed_search);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入你想搜索的商品", ShadowToast.getTextOfLatestToast());

        TestBackend.tap(search.findViewById(R.id.tv_search));
        RecyclerView list = fragment(search, ComprehensiveSortFragment.class).getView().findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(TestBackend.waitFor(() -> adapter.getData().size() == Math.min(10, total), 5000));
        // scrolling to the end asks for the next page until a page comes back empty
        for (int i = 0; i < 4; i++) {
            list.scrollToPosition(adapter.getItemCount() - 1);
            TestBackend.settle(600);
        }
        assertTrue(TestBackend.waitFor(() -> total == adapter.getData().size(), 5000));
        // the empty page ended the paging: no more row is left to ask for another
        assertTrue(TestBackend.waitFor(() -> total == adapter.getItemCount(), 5000));
        list.scrollToPosition(adapter.getItemCount() - 1);
        TestBackend.settle(600);
        assertEquals(total, adapter.getData().size());
    }

    private SearchActivity open(Intent intent) {
        controller = Robolectric.buildActivity(SearchActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup();
        return controller.get();
    }

    private static List<String> names(List<JsonObject> products) {
        List<String> out = new ArrayList<>();
        for (JsonObject p : products) out.add(p.get("product_name").getAsString());
        return out;
    }

    private static List<String> waitNames(SearchActivity search, Class<? extends Fragment> page, int count) {
        TestBackend.waitFor(() -> names(search, page).size() == count, 5000);
        return names(search, page);
    }

    /**
     * The product names a result page lists, top down.
     */
    private static List<String> names(SearchActivity search, Class<? extends Fragment> page) {
        RecyclerView list = fragment(search, page).getView().findViewById(R.id.recyclerview);
        List<String> out = new ArrayList<>();
        if (list.getAdapter() == null) return out;
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((ProductListBean.DataBean.ListBean) item).getProduct_name());
        }
        return out;
    }

    private static Fragment fragment(SearchActivity search, Class<? extends Fragment> page) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f;
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }
}
