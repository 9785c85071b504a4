package dream.style.miaoy.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.data.NetGoTest;
import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.bean.CommodityDetailBean;
import dream.style.miaoy.main.goods.detail.GoodsDetailsActivity;
import dream.style.miaoy.main.goods.detail.GoodsHelper;

import java.io.Serializable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The quantity rule of the SKU dialog: a typed quantity above the stock is cut to what can be
 * bought, and that is what goes into the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class CommodityAttrsDialogTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000001", "123456");
    }

    @Test
    public void quantityAboveStockIsCutToTheStockEvenWithAPurchaseLimit() throws Exception {
        BaseActivity host = Robolectric.buildActivity(NetGoTest.Host.class).setup().get();
        // product 2: colour "01 正红" has 3 in stock and a purchase limit of 5
        CommodityDetailBean.DataBean detail = new Gson().fromJson(
                "{\"id\":2,\"price\":\"89.00\",\"attr\":[{\"name\":\"色号\",\"value\":[\"01 正红\",\"02 豆沙\"]}]}",
                CommodityDetailBean.DataBean.class);
        CommodityAttrsDialog dialog = CommodityAttrsDialog.init(host.getSupportFragmentManager(), "commodity_details", 0, detail);
        dialog.setIntent(GoodsHelper.getStyleIntent(2, 2, 0, false, false, 0, (Serializable) detail.getAttr())).show();
        assertTrue(TestBackend.waitFor(() -> dialog.getView() != null
                && ((TextView) dialog.getView().findViewById(R.id.tv_weight)).getText().toString().endsWith("3"), 5000));

        EditText amount = editText(dialog.getView().findViewById(R.id.num_change));
        amount.setText("9");
        assertEquals("3", amount.getText().toString());
        dialog.getView().findViewById(R.id.btn_left).performClick();
        assertTrue(TestBackend.waitFor(() -> cartNum(2) > 0, 5000));
        assertEquals(3, cartNum(2));
    }

    @Test
    public void joiningAGroupWhenNoneIsOpenLeavesTheDialogOpen() throws Exception {
        // the storage box (product 6) sells in groups, and no group of it is open to join
        assertEquals(0, TestBackend.call("GET", "productDetail?product_id=6").getAsJsonObject().getAsJsonArray("join_group_list").size());
        GoodsDetailsActivity detail = TestBackend.openProduct(6);
        assertTrue(TestBackend.waitFor(() -> detail.findViewById(R.id.tv_start_group).isShown(), 5000));
        TestBackend.tap(detail.findViewById(R.id.tv_start_group));
        CommodityAttrsDialog dialog = (CommodityAttrsDialog) detail.mCommodityAttrsDialog;
        assertTrue(TestBackend.waitFor(() -> dialog.getView() != null
                && ((TextView) dialog.getView().findViewById(R.id.tv_weight)).getText().length() > 0, 5000));
        TestBackend.tap(dialog.getView().findViewById(R.id.tv_join_group));
        assertTrue(dialog.getView().isShown());
        assertFalse(detail.isFinishing());
    }

    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    private static int cartNum(int productId) {
        try {
            int n = 0;
            for (JsonElement g : TestBackend.call("GET", "member/cartList").getAsJsonObject().getAsJsonArray("valid")) {
                for (JsonElement c : g.getAsJsonObject().getAsJsonArray("cart_list")) {
                    JsonObject line = c.getAsJsonObject();
                    if (line.get("product_id").getAsInt() == productId) n += line.get("cart_num").getAsInt();
                }
            }
            return n;
        } catch (Exception e) {
            return -1;
        }
    }
}
