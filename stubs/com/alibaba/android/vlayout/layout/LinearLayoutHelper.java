/* Stand-in for vlayout's LinearLayoutHelper (com.alibaba.android.vlayout.layout), written from this
 * app's calls: full-width items stacked vertically, dividerHeight pixels apart, inside the margin and
 * padding. */
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
    private int dividerHeight;

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = Math.max(0, dividerHeight);
    }

    @Override
    protected int getGapBefore() {
        return dividerHeight;
    }
}
