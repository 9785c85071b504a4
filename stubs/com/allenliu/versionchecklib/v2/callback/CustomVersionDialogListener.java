/* Stand-in for AllenVersionChecker's CustomVersionDialogListener
 * (com.allenliu.versionchecklib.v2.callback), written from this app's calls: the app's own update
 * dialog; its views with ids versionchecklib_version_dialog_commit / _cancel get the actions. */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {

    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
