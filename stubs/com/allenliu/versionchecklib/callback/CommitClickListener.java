/* Stand-in for AllenVersionChecker's CommitClickListener (com.allenliu.versionchecklib.callback),
 * written from this app's calls: called when the user confirms the update, before the download. */
package com.allenliu.versionchecklib.callback;

public interface CommitClickListener {

    void onCommitClick();
}
