/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshHeader), written
 * from this app's calls (setRefreshHeader(new MaterialHeader(...))): the view shown above the
 * content while it is pulled down and while refreshing. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshHeader {

    @NonNull
    View getView();

    /** The content moved: percent is offset / height (1 = far enough to refresh on release). */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** The refresh started. */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh finished; returns how long (ms) to keep the header shown. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
