/* Stand-in for AllenVersionChecker's RequestVersionListener
 * (com.allenliu.versionchecklib.v2.callback), written from this app's calls: gets the body of the
 * version request and returns the UIData to show (null shows nothing), or the failure message. */
package com.allenliu.versionchecklib.v2.callback;

import androidx.annotation.Nullable;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {

    @Nullable
    UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result);

    void onRequestVersionFailure(String message);
}
