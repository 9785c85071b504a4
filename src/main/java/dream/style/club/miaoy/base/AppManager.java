/*
 * Keeps one process-wide stack of weak references to live BaseActivity instances. Index 0 is the
 * oldest entry and the last element is the newest. BaseActivity adds its own reference at the end
 * of onCreate and removes that same reference object in onDestroy. The kill methods walk the stack
 * from the bottom, drop references whose activity has been collected, remove the matching entries
 * and call finish(). The stack is only created by the first addActivity call.
 */
package dream.style.club.miaoy.base;

import android.app.Activity;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Stack;

/**
 * desc : activity管理
 */
public class AppManager {

    /**
     * Log tag for the exceptions that the kill methods catch and log instead of throwing.
     */
    private static final String TAG = "ActivityStackManager";
    /**
     * Holds WeakReference objects rather than activities, so a destroyed activity can still be
     * collected. Stack.remove compares with WeakReference's identity equality, so callers must
     * pass the exact reference object they added.
     */
    private Stack<WeakReference<BaseActivity>> mActivityStack;
    /**
     * Created eagerly when the class loads; getAppManager hands back this single instance.
     */
    private static AppManager activityStackManager = new AppManager();

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        if (activityStackManager == null) {
            activityStackManager = new AppManager();
        }
        return activityStackManager;
    }

    /**
     * 获取Activity栈大小
     */
    public int stackSize() {
        return mActivityStack.size();
    }

    /**
     * 获取Activity栈
     */
    public Stack<WeakReference<BaseActivity>> getStack() {
        return mActivityStack;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(WeakReference<BaseActivity> activity) {
        if (mActivityStack == null) {
            mActivityStack = new Stack<>();
        }
        mActivityStack.add(activity);
    }

    /**
     * 移除Activity
     */
    public void removeActivity(WeakReference<BaseActivity> activity) {
        if (mActivityStack != null){
            mActivityStack.remove(activity);
        }
    }

    /**
     * 获取栈顶的activity,先进后出原则
     */
    public Activity getTopActivity() {
        // Returns null both for an empty stack and for a cleared newest reference; it does not
        // look past a cleared top entry to older ones.
        if (mActivityStack.isEmpty()) {
            return null;
        }
        Activity activity = mActivityStack.lastElement().get();
        if (activity == null) {
            return null;
        }
        return mActivityStack.lastElement().get();
    }

    /**
     * 根据类名获取Activity
     */
    public Activity getActivityByClass(Class<?> cls) {
        Activity targetActivity = null;
        // Scans from oldest to newest and returns the first live activity whose runtime class
        // equals cls exactly; subclasses do not match.
        for (WeakReference<BaseActivity> activity : mActivityStack) {
            BaseActivity current = activity.get();
            if (current != null && current.getClass().equals(cls)) {
                targetActivity = current;
                break;
            }
        }
        return targetActivity;
    }

    /**
     * 结束栈顶的Activity
     */
    public void killTopActivity() {
        try {
            // lastElement throws on an empty stack, and the catch turns that into a log line, so
            // the call then does nothing.
            killActivity(mActivityStack.lastElement());
        } catch (Exception e) {
            Log.e(TAG, "killTopActivity", e);
        }
    }

    /**
     * 结束指定的Activity
     */
    public void killActivity(WeakReference<BaseActivity> activity) {
        try {
            // Matches the instance itself, so only the activity asked for is finished. Cleared
            // entries met before the match are pruned.
            Iterator<WeakReference<BaseActivity>> iterator = mActivityStack.iterator();
            while (iterator.hasNext()) {
                WeakReference<BaseActivity> next = iterator.next();
                if (next.get() == null)
                    iterator.remove();
                else if (next.get() == activity.get()) {
                    iterator.remove();
                    next.get().finish();
                    break;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public void killActivity1(WeakReference<BaseActivity> activity) {
        try {
            if (mActivityStack != null) {
                mActivityStack.remove(activity);
                activity.get().finish();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 结束指定的Activity
     */
    public void killActivity(Class<?> cls) {
        try {
            ListIterator<WeakReference<BaseActivity>> iterator = mActivityStack.listIterator();
            while (iterator.hasNext()) {
                BaseActivity next = iterator.next().get();
                if (next == null) {
                    iterator.remove();
                    continue;
                }
                // Exact class comparison: only the first, oldest match is removed and finished,
                // and later instances of the same class stay.
                if (next.getClass() == cls) {
                    iterator.remove();
                    if (next != null) {
                        next.finish();
                    }
                    break;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 结束所有的Activity
     */
    public void killAllActivity() {
        try {
            // Each entry is removed whether or not its activity is still alive, so a run that does
            // not throw leaves the stack empty.
            ListIterator<WeakReference<BaseActivity>> iterator = mActivityStack.listIterator();
            while (iterator.hasNext()) {
                BaseActivity next = iterator.next().get();
                if (next != null) {
                    next.finish();
                }
                iterator.remove();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 结束除指定类以外的所有Activity
     */
    public void killAllActivityExceptOne(Class cls) {
        try {
            // Example with stack [A, B, Main] and cls Main: at i=0 A is finished and removed and i
            // steps back to 0. B now sits at 0 and goes the same way. Main at 0 is then kept, and
            // the loop ends at i=1.
            for (int i = 0; i < mActivityStack.size(); i++) {
                WeakReference<BaseActivity> activity = mActivityStack.get(i);
                if (activity.get() == null) {
                    mActivityStack.remove(i--);
                    continue;
                }
                if (!activity.get().getClass().equals(cls)) {
                    if (mActivityStack.get(i) != null) {
                        // killActivity removes this entry, which shifts the next one into index i,
                        // so i is decremented to examine that slot again.
                        killActivity(activity);
                        i--;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 退出应用程序
     * */
    public void AppExit(Context context) {
        // Finishes and clears every tracked activity before ending the process through its own
        // pid.
        killAllActivity();
        Process.killProcess(Process.myPid());
    }
}
