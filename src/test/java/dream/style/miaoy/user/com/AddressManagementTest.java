package dream.style.miaoy.user.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * The address book from the personal centre. A new address is added (region picker, label,
 * default flag) after the code's own checks, shows in the list as the default one, is edited, and
 * deleted again.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressManagementTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000001", "123456");
    }

    @Test
    public void addEditAndDeleteAnAddress() throws Exception {
        int before = TestBackend.call("GET", "member/addressList").getAsJsonArray().size();
        // as PersonCenterUpdateFragment opens it: AddressManagementActivity.newInstance(activity, 0)
        AddressManagementActivity list = Robolectric.buildActivity(AddressManagementActivity.class,
                new Intent().putExtra("flag", 0)).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_data);
        assertTrue(TestBackend.waitFor(() -> rv.getAdapter().getItemCount() == before, 5000));

        list.findViewById(R.id.btn_add_bottom).performClick();
        Intent addIntent = Shadows.shadowOf(list).peekNextStartedActivityForResult().intent;
        Activity edit = TestBackend.startNext();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(edit.findViewById(R.id.labels)).contains("家"), 5000));
        edit.findViewById(R.id.btn_main).performClick();
        assertTrue(TestBackend.waitFor(() -> "请填写收货人姓名".equals(ShadowToast.getTextOfLatestToast()), 3000));

        ((EditText) edit.findViewById(R.id.et_user_name)).setText("测试收货人");
        ((EditText) edit.findViewById(R.id.et_user_phone)).setText("1380000");
        ((EditText) edit.findViewById(R.id.et_user_address)).setText("珠江新城 1 号");
        edit.findViewById(R.id.et_user_region).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.clickText(TestBackend.dialogView(), "广东省"), 3000));
        assertTrue(TestBackend.waitFor(() -> TestBackend.clickText(TestBackend.dialogView(), "广州市"), 3000));
        assertTrue(TestBackend.waitFor(() -> TestBackend.clickText(TestBackend.dialogView(), "天河区"), 3000));
        assertEquals("广东省 广州市 天河区", ((android.widget.TextView) edit.findViewById(R.id.et_user_region)).getText().toString());
        TestBackend.clickText(edit.findViewById(R.id.labels), "公司");
        ((android.widget.Switch) edit.findViewById(R.id.v_stitch)).setChecked(true);

        // a malformed mobile: the stand-in refuses it and the screen shows its message
        edit.findViewById(R.id.btn_main).performClick();
        assertTrue(TestBackend.waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()), 5000));
        ((EditText) edit.findViewById(R.id.et_user_phone)).setText("13912345678");
        edit.findViewById(R.id.btn_main).performClick();
        assertTrue(TestBackend.waitFor(edit::isFinishing, 5000));
        Shadows.shadowOf(list).receiveResult(addIntent, 1000, Shadows.shadowOf(edit).getResultIntent());

        assertTrue(TestBackend.waitFor(() -> rv.getAdapter().getItemCount() == before + 1, 5000));
        JsonObject added = find("测试收货人");
        assertEquals(1, added.get("is_default").getAsInt());
        assertEquals("公司", added.get("label_name").getAsString());
        assertEquals("天河区", added.get("district_name").getAsString());
        for (JsonElement e : TestBackend.call("GET", "member/addressList").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() != added.get("id").getAsInt()) {
                assertEquals(0, e.getAsJsonObject().get("is_default").getAsInt());
            }
        }
        rv.scrollToPosition(before);
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(rv).contains("测试收货人"), 3000));

        // edit it from its row
        clickInRow(rv, "测试收货人", R.id.tv_edit);
        Activity change = TestBackend.startNext();
        ((EditText) change.findViewById(R.id.et_user_address)).setText("珠江新城 2 号");
        change.findViewById(R.id.btn_main).performClick();
        assertTrue(TestBackend.waitFor(change::isFinishing, 5000));
        assertEquals("珠江新城 2 号", find("测试收货人").get("address").getAsString());

        // delete it: the row's delete, then the dialog's confirm
        list.onActivityResult(1000, 1000, null);
        rv.scrollToPosition(before);
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(rv).toString().contains("珠江新城 2 号"), 5000));
        clickInRow(rv, "测试收货人", R.id.tv_delete);
        assertTrue(TestBackend.clickText(TestBackend.dialogView(), "确定"));
        assertTrue(TestBackend.waitFor(() -> rv.getAdapter().getItemCount() == before, 5000));
        assertEquals(null, find("测试收货人"));
    }

    private static void clickInRow(RecyclerView rv, String text, int id) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            android.view.View item = rv.getChildAt(i);
            if (TestBackend.visibleTexts(item).contains(text)) {
                item.findViewById(id).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static JsonObject find(String consignee) throws Exception {
        for (JsonElement e : TestBackend.call("GET", "member/addressList").getAsJsonArray()) {
            if (consignee.equals(e.getAsJsonObject().get("consignee").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
