/* Stand-in for BackgroundLibrary (com.noober.background). The real inject() installs a LayoutInflater
 * factory that turns bl_* layout attributes into background drawables; none of this app's layouts
 * use bl_* attributes, so inject() deliberately installs nothing and AppCompat keeps its own
 * inflater factory. */
package com.noober.background;

import android.content.Context;
import android.view.LayoutInflater;

public class BackgroundLibrary {

    private BackgroundLibrary() {
    }

    /** 没有 bl_* 属性要处理, 只返回该 Context 的 LayoutInflater */
    public static LayoutInflater inject(Context context) {
        return LayoutInflater.from(context);
    }
}
