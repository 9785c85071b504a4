/* Stand-in for XXPermissions 6.x (com.hjq.permissions.OnPermission), written from this app's calls:
 * the result of XXPermissions.request. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** granted: the permissions held now; all: every requested permission is held. */
    void hasPermission(List<String> granted, boolean all);

    /** denied: the permissions refused; quick: at least one was refused for good ("don't ask again"). */
    void noPermission(List<String> denied, boolean quick);
}
