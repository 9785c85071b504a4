/* Stand-in for vlayout's SingleLayoutHelper (com.alibaba.android.vlayout.layout), written from this
 * app's calls: one full-width item inside its margin and padding. */
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class SingleLayoutHelper extends LayoutHelper {

    public SingleLayoutHelper() {
        setItemCount(1);
    }
}
