/* Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan.autosize.internal), written from this app's
 * calls: a screen implementing it states the design size in dp and whether it is the width or the
 * height. Nothing here rescales the density; the app's layouts are shown at the device's own
 * density. */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** 是否以宽度为基准 */
    boolean isBaseOnWidth();

    /** 设计图尺寸 (dp) */
    float getSizeInDp();
}
