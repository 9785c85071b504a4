/*
 * Presenter contract; BaseFragment calls detachView when its view is destroyed.
 */
package dream.style.club.miaoy.base;

public interface IPresenter {
    void detachView();
}
