/* Stand-in for XXPermissions 6.x (com.hjq.permissions.Permission), written from this app's calls:
 * the permission names it asks for. */
package com.hjq.permissions;

public final class Permission {

    public static final String CAMERA = "android.permission.CAMERA";
    public static final String READ_CONTACTS = "android.permission.READ_CONTACTS";

    private Permission() {
    }
}
