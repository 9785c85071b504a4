/*
 * Moves the user between the password login, SMS login, register and HelloActivity screens, and
 * reports the login state. Every navigating entry point runs its work through checkClick, which
 * shares one static timestamp across all of them, so any route called within a second of a
 * previous call to any route is dropped. Routes that take a BaseActivity start the target from it
 * and then finish it; the others start from the application context with FLAG_ACTIVITY_NEW_TASK.
 */
package dream.style.miaoy.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.miaoy.main.MyApp;

public final class LoginHelper {
    /**
     * Milliseconds of the last checkClick call, shared by every route; it starts at 0, so the
     * first call always passes.
     */
    private static long lastClickTime = 0;

    public interface Click {
        void click();
    }

    /**
     * Finishes the calling activity after starting the password screen; when debounced, neither
     * step happens.
     */
    static void gotoPswLoginAndFinish(BaseActivity baseActivity) {
        checkClick(aBoolean -> {
            baseActivity.startActivity(new Intent(baseActivity, PswLoginActivity.class));
            baseActivity.finish();
        });
    }


    /**
     * The bundle goes to startActivity as its options argument, not into the intent's extras.
     */
    static void gotoPswLoginAndFinish(BaseActivity baseActivity, Bundle bundle) {
        checkClick(aBoolean -> {
            baseActivity.startActivity(new Intent(baseActivity, PswLoginActivity.class), bundle);
            baseActivity.finish();
        });
    }


    static void gotoSmsLoginAndFinish(BaseActivity baseActivity) {
        checkClick(aBoolean -> {
            baseActivity.startActivity(new Intent(baseActivity, SmsLoginActivity.class));
            baseActivity.finish();
        });
    }



    static void gotoSmsLoginAndFinish(BaseActivity baseActivity, Bundle bundle) {
        checkClick(aBoolean -> {
            baseActivity.startActivity(new Intent(baseActivity, SmsLoginActivity.class), bundle);
            baseActivity.finish();
        });
    }


    static void gotoPswLogin() {
        checkClick(aBoolean -> gotoPswLogin(false));
    }


    public static void gotoSmsLogin() {
        checkClick(aBoolean -> gotoSmsLogin(false));
    }


    /**
     * The application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed for this
     * launch to work.
     */
    private static void gotoSmsLogin(boolean finish) {
        Intent intent = new Intent(MyApp.getContext(), SmsLoginActivity.class);
        if (finish) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.getContext().startActivity(intent);
    }

    private static void gotoPswLogin(boolean finish) {
        Intent intent = new Intent(MyApp.getInstance(), PswLoginActivity.class);
        if (finish) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.getContext().startActivity(intent);
    }


    static void gotoRegister() {
        checkClick(aBoolean -> gotoRegisterFinish(true));
    }


    private static void gotoRegisterFinish(boolean clearTop) {
        Intent intent = new Intent(MyApp.getContext(), RegisterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.getContext().startActivity(intent);
    }


    public static boolean isLogin() {
        return My.is.login();
    }


    /**
     * Passes the current login state to back, then opens HelloActivity when not logged in. When
     * debounced, back is never called, so callers get no answer at all.
     */
    public static void gotoLoginIfNoLogin(Back back) {
        checkClick(aBoolean -> {
            Context c = MyApp.getContext();
            if (isLogin()) {
                if (back != null) {
                    back.back(true);
                }
            } else {
                if (back != null) {
                    back.back(false);
                }
                c.startActivity(new Intent(c, HelloActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    public interface Back {
        void back(boolean isLogin);
    }

    // Ignores clicks that come within a second of the previous one.
    private static void checkClick(Back back) {
        // Example: a call passes at 0 ms; one at 600 ms is dropped but still moves lastClickTime,
        // so one at 1500 ms is only 900 ms later and is dropped too. The callback always receives
        // true.
        if (System.currentTimeMillis() - lastClickTime > 1000) {
            if (back != null) {
                back.back(true);
            }
        }
        lastClickTime = System.currentTimeMillis();
    }
}
