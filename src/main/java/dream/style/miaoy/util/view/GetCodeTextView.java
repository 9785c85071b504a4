package dream.style.miaoy.util.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获取验证码按钮：start 后按秒倒计时并不可点，结束或 cancel 后恢复原文字
 */
public class GetCodeTextView extends TextView {

    private CountDownTimer mTimer;
    private CharSequence mNormalText;

    public GetCodeTextView(Context context) {
        this(context, null);
    }

    public GetCodeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GetCodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始倒计时，显示 "59s" 这样的剩余秒数
     */
    public void start(int seconds) {
        cancel();
        mNormalText = getText();
        setEnabled(false);
        mTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        mTimer.start();
    }

    /**
     * 停止倒计时（页面销毁时调用），按钮恢复可点
     */
    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            reset();
        }
    }

    private void reset() {
        mTimer = null;
        if (mNormalText != null) {
            setText(mNormalText);
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A timer left running would keep this view alive after its screen is gone.
        if (mTimer != null) {
            cancel();
        }
        super.onDetachedFromWindow();
    }
}
