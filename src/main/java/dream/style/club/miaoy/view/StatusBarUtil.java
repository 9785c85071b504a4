package dream.style.club.miaoy.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏: 透明状态栏, 以及给顶部视图加上状态栏高度的内边距或外边距.
 */
public class StatusBarUtil {

    /**
     * 状态栏透明, 内容延伸到状态栏下面
     */
    public static void immersive(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * @param white true: 状态栏白色文字; false: 深色文字
     */
    public static void setStatusBarTextColorWhite(Activity activity, boolean white) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (white) flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        else flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 华为刘海屏(系统类 HwNotchSizeUtil 报告有刘海)
     */
    public static boolean hasNotchInHuawei(Context context) {
        try {
            Class<?> util = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            return (Boolean) util.getMethod("hasNotchInScreen").invoke(null);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean hasNotchAtHuawei(Context context) {
        return hasNotchInHuawei(context);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 顶部内边距加上状态栏高度
     */
    public static void setPadding(Context context, View view) {
        addPadding(view, getStatusBarHeight(context));
    }

    /**
     * 顶部内边距再加 20dp
     */
    public static void setPadding20(Context context, View view) {
        addPadding(view, dp20(context));
    }

    /**
     * 顶部外边距加上状态栏高度
     */
    public static void setMargin(Context context, View view) {
        addMargin(view, getStatusBarHeight(context));
    }

    /**
     * 顶部外边距再加 20dp(刘海屏)
     */
    public static void setMargin20(Context context, View view) {
        addMargin(view, dp20(context));
    }

    private static int dp20(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
    }

    private static void addPadding(View view, int top) {
        if (view == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) lp.height += top;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + top, view.getPaddingRight(), view.getPaddingBottom());
    }

    private static void addMargin(View view, int top) {
        if (view == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += top;
            view.setLayoutParams(lp);
        }
    }
}
