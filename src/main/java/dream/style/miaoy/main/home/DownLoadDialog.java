package dream.style.miaoy.main.home;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

/**
 * 版本更新用的对话框 (发现新版本 / 下载中 / 下载失败), 内容就是传入的布局;
 * 按钮的点击由版本检查库按 id 设置
 */
public class DownLoadDialog extends Dialog {

    public DownLoadDialog(@NonNull Context context, @StyleRes int theme, @LayoutRes int layout) {
        super(context, theme);
        setContentView(layout);
        // 更新相关的弹窗只能点按钮关闭
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }
}
