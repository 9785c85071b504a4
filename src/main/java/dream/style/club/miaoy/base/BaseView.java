package dream.style.club.miaoy.base;

/**
 * Error callback for views that a presenter reports to.
 */
public interface BaseView {
    /**
     * 错误提示
     *
     * @param msg
     */
    void onError(int errorCode, String msg);
}
