/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.header.MaterialHeader), written from
 * this app's calls (new MaterialHeader(context), given to setRefreshHeader): a round white disc with
 * a spinner that grows in while the content is pulled down and stays while refreshing. */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private final FrameLayout disc;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                context.getResources().getDisplayMetrics());
        disc = new FrameLayout(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        circle.setStroke(1, 0x22000000);
        disc.setBackground(circle);
        disc.setElevation(size / 10f);
        ProgressBar progressBar = new ProgressBar(context);
        int pad = size / 5;
        disc.addView(progressBar, new LayoutParams(size - 2 * pad, size - 2 * pad, Gravity.CENTER));
        addView(disc, new LayoutParams(size, size, Gravity.CENTER));
        showProgress(0f);
    }

    private void showProgress(float percent) {
        float p = Math.max(0f, Math.min(1f, percent));
        disc.setScaleX(p);
        disc.setScaleY(p);
        disc.setAlpha(p);
        disc.setRotation(p * 270f);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        showProgress(percent);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        showProgress(1f);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // the disc shrinks as the content moves back up
        return 0;
    }
}
