/*
 * Callback contract for page selection, scrolling progress and scroll-state changes in a paged
 * view.
 */
package dream.style.miaoy.util.view.viewpager_pointindicator;

public interface OnPageScrollListener {
	public void onPageSelected(int position);

	public void onPageScroll(int position, int positionOffsetPixels, float positionOffset);

	public void onPageScrollStateChanged(int state);
}
