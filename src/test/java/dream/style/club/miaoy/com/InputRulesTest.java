package dream.style.club.miaoy.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import dream.style.club.miaoy.data.NetGoTest;
import dream.style.club.miaoy.data.SpGo;
import dream.style.club.miaoy.data.User;
import dream.style.club.miaoy.view.LinInputer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The framework's input and login-state rules: phone number check, "all fields filled" watcher,
 * tokens kept by the user store.
 */
@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // the app's classes read the stand-in's address once, whichever test class comes first
        dream.style.miaoy.TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // checks run on a screen, which is where their messages show
        Robolectric.buildActivity(NetGoTest.Host.class).setup();
    }

    @Test
    public void phoneNumberMustBeElevenDigitsStartingWithOne() {
        List<String> accepted = new ArrayList<>();
        TextView phone = new EditText(app);
        phone.setHint("请输入手机号");
        for (String s : new String[]{" 13800000001 ", "23800000001", "1380000000", "1380000000a", ""}) {
            phone.setText(s);
            Sim.checkTel(phone, accepted::add);
        }
        assertEquals("[13800000001]", accepted.toString());
        // the empty field shows its hint; the others the invalid-number message
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allHasInputReportsOnlyChanges() {
        EditText a = new EditText(app);
        EditText b = new EditText(app);
        List<Boolean> states = new ArrayList<>();
        LinInputer.checkAllHasInput(new TextView[]{a, b}, new LinInputer.BChangeListener() {
            @Override
            public void handle(boolean allInput) {
                states.add(allInput);
            }
        });
        a.setText("1");
        b.setText("2");
        b.setText("23");
        a.setText("");
        assertEquals("[true, false]", states.toString());
    }

    @Test
    public void savedTokensLogInAndClearingLogsOut() {
        User user = SpGo.user();
        user.clearAllData();
        assertFalse(My.is.login());
        user.saveToken("test", "access", "refresh");
        assertTrue(My.is.login());
        assertEquals("access", user.getAccessToken());
        assertEquals("refresh", user.getRefreshToken());
        user.clearAllData();
        assertFalse(My.is.login());
        assertEquals("", user.getAccessToken());
    }
}
