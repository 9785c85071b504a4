/* Stand-in for AllenVersionChecker's OnCancelListener (com.allenliu.versionchecklib.callback),
 * written from this app's calls: called when the user cancels the update. */
package com.allenliu.versionchecklib.callback;

public interface OnCancelListener {

    void onCancel();
}
