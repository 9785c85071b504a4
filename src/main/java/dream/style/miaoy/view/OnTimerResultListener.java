package dream.style.miaoy.view;

/**
 * description  计时结束回调
 */
public interface OnTimerResultListener {
    /**
     * 计时结束
     */
    void onTimerResult();
}
