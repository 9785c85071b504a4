/* Stand-in for Photor's OnPhotorListener (com.cxd.photor), written from this app's calls:
 * receives the picked (and cropped) images on the main thread. */
package com.cxd.photor;

import com.cxd.photor.model.ImgBean;

import java.util.List;

public interface OnPhotorListener {

    void onSuccess(List<ImgBean> imgs, EMSource source);
}
