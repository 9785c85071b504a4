package backend;

import com.google.gson.JsonObject;

/**
 * For the tests (through TestBackend): what a user reads off the phone or the picture code, and
 * the stand-in's state.
 */
public final class TestAccess {
    private TestAccess() {
    }

    public static String smsCode(ApiServer server, String mobile) {
        return server.smsCode(mobile);
    }

    public static String captcha(ApiServer server, String mobile) {
        return server.captcha(mobile);
    }

    /**
     * Lets the code sent to the mobile run out, as if its minutes of validity had passed.
     */
    public static void expireSmsCode(ApiServer server, String mobile) {
        server.smsCodes.get(mobile)[1] = String.valueOf(System.currentTimeMillis() - 1);
    }

    public static JsonObject state(ApiServer server) {
        return server.db;
    }
}
