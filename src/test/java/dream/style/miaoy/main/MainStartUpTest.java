package dream.style.miaoy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import dream.style.club.miaoy.tDialog.TDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.dialog.GoodWorldDialog;
import dream.style.miaoy.dialog.HomePopupDialog;
import dream.style.miaoy.dialog.OpenNotifyDialog;
import dream.style.miaoy.main.aftersale.aftermarket.RuleActivity;
import dream.style.miaoy.main.goods.detail.GoodsDetailsActivity;
import dream.style.miaoy.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The start-up chain after the tabs: the privacy dialog (its link opens the agreement), then
 * the notification prompt, the home popup from the backend's banners, and a copied group password
 * that the backend decodes to the product it names; a logged-in start sets the push alias to the
 * user.
 */
@RunWith(RobolectricTestRunner.class)
public class MainStartUpTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void privacyThenNotifyThenPopupThenCopiedPasswordOpensItsProduct() {
        Context app = RuntimeEnvironment.getApplication();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("pwd", "复制这段话 MY8K2Q 打开秒丫"));
        Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();

        // the privacy dialog: its first link opens the service agreement
        View privacy = TestBackend.dialog(main, TDialog.class).getView();
        Spanned text = (Spanned) ((TextView) privacy.findViewById(R.id.tv_message)).getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(privacy);
        assertEquals("user", TestBackend.nextIntent(RuleActivity.class).getStringExtra("type"));
        TestBackend.tap(privacy.findViewById(R.id.tv_confirm));

        // notifications are off: the prompt, then the popup banner, then the copied password
        TestBackend.tap(TestBackend.dialog(main, OpenNotifyDialog.class).getView().findViewById(R.id.iv_close));
        TestBackend.tap(TestBackend.dialog(main, HomePopupDialog.class).getView().findViewById(R.id.iv_ic_delete));
        GoodWorldDialog goods = TestBackend.dialog(main, GoodWorldDialog.class);
        assertNotNull("the password should open the product dialog", goods);
        assertTrue(TestBackend.visibleTexts(goods.getView()).containsAll(java.util.List.of("阿强", "碎花雪纺连衣裙")));
        TestBackend.tap(goods.getView().findViewById(R.id.open_layout));
        assertEquals(3, TestBackend.nextIntent(GoodsDetailsActivity.class).getIntExtra("product_id", 0));
    }

    @Test
    public void loggedInStartSetsThePushAliasToTheUser() throws Exception {
        TestBackend.login("13800000002", "123456");
        SPUtils.put("is_agree", 1);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(LoadActivity.class, launcher).setup().get();
        assertTrue(TestBackend.waitFor(splash::isFinishing, 5000));
        assertEquals(MainActivity.class, TestBackend.startNext().getClass());
        assertTrue(TestBackend.waitFor(() -> "2".equals(JPushInterface.getAlias(RuntimeEnvironment.getApplication())), 5000));
    }
}
