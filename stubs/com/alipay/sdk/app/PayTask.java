/* Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), written from this app's call
 * new PayTask(activity).pay(orderInfo, true). Payment can't be had here, so pay() answers the
 * Alipay result string of a payment the user cancelled (resultStatus 6001, not paid). Only a
 * test's own call to setPaidForTest(true) makes it answer paid (resultStatus 9000); nothing in the
 * app calls that hook. The switch is the system property pay.paid, which the backend stand-in's
 * payments read too. */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Test hook only: true makes every later pay() answer "paid", false (the default) "cancelled".
     */
    public static void setPaidForTest(boolean paid) {
        System.setProperty("pay.paid", String.valueOf(paid));
    }

    /**
     * Like the SDK, meant to run off the main thread; answers at once.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (Boolean.getBoolean("pay.paid")) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
