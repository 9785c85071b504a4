/* Stand-in for AllenVersionChecker's CustomDownloadFailedListener
 * (com.allenliu.versionchecklib.v2.callback), written from this app's calls: the app's own
 * download-failed dialog; its views with ids versionchecklib_failed_dialog_retry / _cancel get the
 * actions. */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomDownloadFailedListener {

    Dialog getCustomDownloadFailedDialog(Context context, UIData versionBundle);
}
