/* Stand-in for AllenVersionChecker's ForceUpdateListener (com.allenliu.versionchecklib.v2.callback),
 * written from this app's calls: called when the user turns an update down, so the app can close. */
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {

    void onShouldForceUpdate();
}
