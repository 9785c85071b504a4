/* Stand-in for Photor's EMSource (com.cxd.photor), written from this app's calls: where the
 * images handed to OnPhotorListener.onSuccess came from. */
package com.cxd.photor;

public enum EMSource {
    /** 相册 */
    ALBUM,
    /** 相机 */
    CAMERA
}
