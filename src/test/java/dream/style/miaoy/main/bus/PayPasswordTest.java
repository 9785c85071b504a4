package dream.style.miaoy.main.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static dream.style.miaoy.TestBackend.text;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.user.com.AccountManageActivity;
import dream.style.miaoy.user.com.RealNameVerifyActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A user without a pay password sets one on the keypad, changes it (a wrong old one is
 * refused), resets it by SMS code, and verifies the real name with ID card photos.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
    private static final String MOBILE = "13900001106";

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login(MOBILE, "123456");
    }

    @Test
    public void setChangeAndResetThePayPassword() throws Exception {
        Activity manage = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        assertEquals("设置支付密码", ((TextView) manage.findViewById(R.id.tv_set_pay_pwd)).getText().toString());
        TestBackend.tap(manage.findViewById(R.id.ll2));
        Activity set = TestBackend.startNext();
        assertEquals(SetPayPswActivity.class, set.getClass());
        keyIn(set, "246810");
        keyIn(set, "246810");
        assertTrue(TestBackend.waitFor(set::isFinishing, 10000));
        assertEquals("246810", user().get("pay_password").getAsString());

        Activity change = Robolectric.buildActivity(ChangePayPswActivity.class).setup().get();
        keyIn(change, "111111");
        assertTrue(TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertTrue(TestBackend.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("支付密码错误，请重试"));
        assertTrue(TestBackend.clickText(TestBackend.dialogView(), "重试"));
        keyIn(change, "246810");
        assertTrue(TestBackend.waitFor(() -> "新支付密码".equals(text(change, R.id.dialog_tv_title)), 10000));
        keyIn(change, "135791");
        keyIn(change, "135791");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(TestBackend.visibleTexts(confirm.getWindow().getDecorView()).contains("确定修改支付密码吗？"));
        assertTrue(TestBackend.clickText(confirm.getWindow().getDecorView(), "确定"));
        assertTrue(TestBackend.waitFor(change::isFinishing, 10000));
        assertEquals("135791", user().get("pay_password").getAsString());

        // forgotten: reset with an SMS code to the user's phone
        Activity again = Robolectric.buildActivity(ChangePayPswActivity.class).setup().get();
        again.findViewById(R.id.tv_forget).performClick();
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) TestBackend.startNext();
        ((TextView) forgot.findViewById(R.id.et_phone)).setText(MOBILE);
        String code = TestBackend.requestSmsCode(forgot, forgot.findViewById(R.id.tv_get_code), MOBILE);
        ((TextView) forgot.findViewById(R.id.et_code)).setText(code);
        forgot.findViewById(R.id.btn_main).performClick();
        assertTrue(TestBackend.waitFor(forgot::isFinishing, 10000));
        Activity reset = TestBackend.startNext();
        assertEquals(SetPayPswActivity.class, reset.getClass());
        keyIn(reset, "975310");
        assertTrue(TestBackend.waitFor(reset::isFinishing, 10000));
        assertEquals("975310", user().get("pay_password").getAsString());
    }

    @Test
    public void realNameWithIdCardPhotosThenTheBankCard() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RealNameVerifyActivity verify = Robolectric.buildActivity(RealNameVerifyActivity.class).setup().get();
        ((TextView) verify.findViewById(R.id.edt_username)).setText("冯小冯");
        ((TextView) verify.findViewById(R.id.tv_paperwork_type_label)).setText("11010519900307123X");
        verify.findViewById(R.id.tv_next_step).performClick();
        assertTrue(TestBackend.waitFor(() -> "选择身份证正面".equals(ShadowToast.getTextOfLatestToast()), 10000));
        pickPhoto(verify, R.id.zm_layout, "ffab40");
        pickPhoto(verify, R.id.fm_layout, "90caf9");
        verify.findViewById(R.id.tv_next_step).performClick();
        assertTrue(TestBackend.waitFor(verify::isFinishing, 10000));
        assertEquals(BindBankCardActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        JsonObject u = user();
        assertEquals("冯小冯", u.get("real_name").getAsString());
        assertEquals(2, u.getAsJsonArray("idcard_imgs").size());
    }

    /**
     * Taps the side's picture, picks a photo in the system picker and waits for its compressed copy.
     */
    private static void pickPhoto(RealNameVerifyActivity verify, int side, String colour) throws Exception {
        TestBackend.settle(600);
        verify.findViewById(side).performClick();
        Intent pick = shadowOf(verify).getNextStartedActivityForResult().intent;
        File photo = new File(verify.getCacheDir(), colour + ".png");
        try (InputStream in = new URL(TestBackend.start() + "/img/" + colour + ".png").openStream()) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        File compressed = new File(verify.getCacheDir(), "tiny");
        int before = compressed.exists() ? compressed.list().length : 0;
        ImageView picture = verify.findViewById(side == R.id.zm_layout ? R.id.iv_zm : R.id.iv_fm);
        Drawable.ConstantState camera = verify.getDrawable(R.drawable.icon_camera2).getConstantState();
        shadowOf(verify).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(TestBackend.waitFor(() -> compressed.exists() && compressed.list().length > before, 10000));
        // the photo itself is shown (it loads after the camera placeholder); a load still on its
        // way when the test ends would lay this screen out during the next test's set-up
        assertTrue(TestBackend.waitFor(() -> picture.getDrawable().getConstantState() != camera, 10000));
    }

    /**
     * Types the digits on the screen's keypad.
     */
    private static void keyIn(Activity screen, String digits) {
        View keypad = screen.findViewById(R.id.gv_pass);
        for (char c : digits.toCharArray()) TestBackend.clickText(keypad, String.valueOf(c));
        TestBackend.settle(200);
    }


    private static JsonObject user() {
        for (com.google.gson.JsonElement e : TestBackend.state().getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(MOBILE)) return e.getAsJsonObject();
        }
        throw new AssertionError("no user " + MOBILE);
    }
}
