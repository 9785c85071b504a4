package dream.style.miaoy.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.main.home.CaptureActivity;
import dream.style.miaoy.user.fans.MyFansActivity;
import dream.style.miaoy.user.vip_integral.VipIntegralActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The member pages of the personal center show what the stand-in computes for the user: the
 * two-level team of invited members, the name card with my number in its QR code (saved as a
 * picture; WeChat sharing reports WeChat absent), the privileges of my level, and my points.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MemberPagesTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000001", "123456");
    }

    @Test
    public void fansShowTheCountsOfMyTwoLevelTeam() throws Exception {
        JsonObject team = TestBackend.call("GET", "business/team").getAsJsonObject();
        assertTrue(team.toString(), team.getAsJsonObject("first_team").toString().contains("小雨")
                && team.getAsJsonObject("second_team").toString().contains("大熊"));
        Activity fans = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        TextView first = fans.findViewById(R.id.tv_first_team_count);
        assertTrue(TestBackend.waitFor(() -> !"0".contentEquals(first.getText()), 5000));
        assertEquals(team.getAsJsonObject("first_team").get("count").getAsString(), first.getText().toString());
        assertEquals(team.getAsJsonObject("second_team").get("count").getAsString(),
                ((TextView) fans.findViewById(R.id.tv_second_team_count)).getText().toString());
    }

    @Test
    public void nameCardCarriesMyNumberInItsQrCodeAndIsSavedAsAPicture() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MyNameCardActivity card = Robolectric.buildActivity(MyNameCardActivity.class).setup().get();
        ImageView qr = card.findViewById(R.id.qr_code);
        assertTrue(TestBackend.waitFor(() -> qr.getDrawable() instanceof BitmapDrawable, 5000));
        assertEquals("会员号: MY0001", ((TextView) card.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("MY0001", CaptureActivity.decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));

        File saved = new File(Environment.getExternalStorageDirectory(), "erweima16/aaa.jpg");
        saved.delete();
        qr.performClick();
        TestBackend.settle(300);
        TestBackend.dialogView(card).findViewById(R.id.save_view).performClick();
        assertTrue(TestBackend.waitFor(saved::exists, 5000));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // sharing to WeChat: the served SDK finds no WeChat, and the code says so
        card.findViewById(R.id.iv_top_right).performClick();
        TestBackend.settle(300);
        TestBackend.tap(TestBackend.dialogView(card).findViewById(R.id.ll_l1));
        TestBackend.settle(300);
        assertEquals(card.getString(R.string.please_install_wechat_client_first), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privilegesMarkMyLevelAndTheListShowsEachLevel() {
        Activity mine = Robolectric.buildActivity(MyPrivilegeActivity.class).setup().get();
        RecyclerView levels = mine.findViewById(R.id.privilege_rv);
        assertTrue(TestBackend.waitFor(() -> levels.getChildCount() == 4, 5000));
        // 小美 is a VIP member: the second level is the current one
        View vip = TestBackend.row(levels, "VIP会员");
        assertEquals(View.VISIBLE, vip.findViewById(R.id.current_iv).getVisibility());
        assertEquals(View.INVISIBLE, TestBackend.row(levels, "金卡会员").findViewById(R.id.current_iv).getVisibility());
        assertTrue(Shadows.shadowOf((android.webkit.WebView) mine.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("95折"));

        Activity detail = Robolectric.buildActivity(PrivilegeDetailActivity.class).setup().get();
        RecyclerView all = detail.findViewById(R.id.privilege_rv);
        assertTrue(TestBackend.waitFor(() -> all.getChildCount() == 4, 5000));
        assertTrue(TestBackend.clickText(TestBackend.row(all, "金卡会员"), "金卡会员"));
        TestBackend.settle(100);
        assertEquals(View.VISIBLE, TestBackend.row(all, "金卡会员").findViewById(R.id.current_iv).getVisibility());
        assertTrue(Shadows.shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("9折"));
    }

    @Test
    public void pointsTotalsAndMonthlyHistoryComeFromMyPointRecords() {
        // as the personal center's "会员积分" opens it
        Activity points = Robolectric.buildActivity(VipIntegralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipIntegralActivity.class).putExtra("type", "-1")).setup().get();
        TextView balance = points.findViewById(R.id.tv_integral);
        assertTrue(TestBackend.waitFor(() -> "300".contentEquals(balance.getText()), 5000));
        assertEquals("320", ((TextView) points.findViewById(R.id.tv_income)).getText().toString());
        assertEquals("20", ((TextView) points.findViewById(R.id.tv_expenditure)).getText().toString());

        // this month holds a purchase reward and a deduction
        RecyclerView days = points.findViewById(R.id.recyclerview);
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(days).contains("积分抵扣"), 5000));
        List<String> texts = TestBackend.visibleTexts(days);
        assertTrue(texts.toString(), texts.contains("+120") && texts.contains("-20") && !texts.contains("注册赠送"));

        points.findViewById(R.id.tv_tab_income).performClick();
        assertTrue(TestBackend.waitFor(() -> !TestBackend.visibleTexts(days).contains("-20"), 5000));
        assertTrue(TestBackend.visibleTexts(days).contains("购物获得"));

        // last month: the registration gift
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        points.findViewById(R.id.tv_time).performClick();
        TestBackend.settle(200);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        pickers(picker, wheels);
        wheels.get(0).setValue(last.get(Calendar.YEAR) - 1900);
        wheels.get(1).setValue(last.get(Calendar.MONTH));
        findText(picker, points.getString(R.string.determine)).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(days).contains("注册赠送"), 5000));
        assertTrue(TestBackend.visibleTexts(days).contains("+200") && !TestBackend.visibleTexts(days).contains("购物获得"));
    }

    private static void pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            if (v.getVisibility() == View.VISIBLE && !out.contains(v)) out.add((NumberPicker) v);
            return;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) pickers(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
