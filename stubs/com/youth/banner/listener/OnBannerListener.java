/* Stand-in for Banner 1.4.x's OnBannerListener (com.youth.banner.listener), written from this app's
 * calls: told which image (0-based) of the banner was clicked. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
