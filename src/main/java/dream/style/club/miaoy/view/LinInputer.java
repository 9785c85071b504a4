/*
 * Detects when the soft keyboard opens or closes by measuring the root view's visible display
 * frame on every global layout pass, and passes each change to registered Helper callbacks. The
 * instance state is the listener list, the last visible height, the last keyboard height and the
 * isShow flag; onGlobalLayout updates them and then calls notifyOnSoftKeyboardOpened or
 * notifyOnSoftKeyboardClosed. An opened change also focuses the EditText given to
 * withNeedShowInput. Static helpers show or hide the input method, wire Enter-key and
 * outside-touch handling onto EditTexts, report whether a group of text views are all filled, and
 * cap input with a weighted length filter.
 */
package dream.style.club.miaoy.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import dream.style.club.miaoy.com.My;

import java.util.LinkedList;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

public class LinInputer implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final boolean DEBUG = My.DEBUG;
    private static final String TAG = LinInputer.class.getSimpleName();

    /**
     * Duplicates are not checked, so a Helper added twice is notified twice; remove drops only one
     * occurrence. Null entries are allowed and are skipped when notifying.
     */
    private final List<Helper> listeners = new LinkedList<>();

    private final View activityRootView;
    /**
     * Decides in onGlobalLayout whether the visible frame's top offset is subtracted from its
     * bottom.
     */
    private final boolean isFull;
    /**
     * Seeded by the constructor, overwritten whenever onGlobalLayout sees the visible height
     * change, and also writable through setShow.
     */
    private boolean isShow;

    private int lastSoftKeyboardHeightInPx;
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height always produces an
     * opened or closed notification.
     */
    private int lastVisibleHeight;

    private EditText needShowInputEditText;
    private View topView;
    private EditText etInput;

    /**
     * Registers itself as a global layout listener at once. Only when the view's context is a
     * LifecycleOwner is it detached, on ON_DESTROY; otherwise nothing in this class removes it.
     */
    public LinInputer(View activityRootView, boolean isShow, boolean isFull) {
        this.activityRootView = activityRootView;
        this.isShow = isShow;
        this.isFull = isFull;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        Context context = activityRootView.getContext();
        if (context instanceof LifecycleOwner)
            addLifeObserver(((LifecycleOwner) context));
    }

    /**
     * Masks softInputMode with SOFT_INPUT_MASK_STATE to get the initial isShow: true for the
     * VISIBLE and ALWAYS_VISIBLE states. isFull is true when FLAG_FULLSCREEN is set. Only the
     * static addSoftKeyboardStateListener uses this constructor.
     */
    private LinInputer(Activity activity) {
        this(activity.getWindow().getDecorView().getRootView(),
                (activity.getWindow().getAttributes().softInputMode &
                        WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE)
                        == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        || (activity.getWindow().getAttributes().softInputMode &
                        WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE)
                        == WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE,
                (activity.getWindow().getAttributes().flags &
                        WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        == WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public LinInputer(View activityRootView) {
        this(activityRootView, false, false);
    }

    public LinInputer(View activityRootView, boolean isFull) {
        this(activityRootView, false, isFull);

    }


    /**
     * Same fullscreen detection as the private Activity constructor, but the caller chooses the
     * initial isShow.
     */
    public LinInputer(Activity activity, boolean isShow) {
        this(activity.getWindow().getDecorView().getRootView(), isShow,
                (activity.getWindow().getAttributes().flags &
                        WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        == WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void addLifeObserver(LifecycleOwner lifeCycleOwner) {
        Lifecycle lifecycle = lifeCycleOwner.getLifecycle();
        // The observer itself stays registered with the lifecycle; on ON_DESTROY it only detaches
        // the layout listener from the root view.
        lifecycle.addObserver(new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (activityRootView != null)
                        activityRootView.getViewTreeObserver().removeOnGlobalLayoutListener(LinInputer.this);
                }
            }
        });
    }

    @Override
    public void onGlobalLayout() {

        Rect r = new Rect();
        // r will be populated with the coordinates of your view that area still visible.
        activityRootView.getWindowVisibleDisplayFrame(r);

        // Example: frame top 60 and bottom 1000 give 940 when not fullscreen, and 1000 when
        // fullscreen.
        int visibleHeight = r.bottom + (isFull ? 0 : -r.top);
        //可见高度发生变化时才处理
        if (visibleHeight != lastVisibleHeight) {
            lastVisibleHeight = visibleHeight;
            // 根视图高度与可见高度之差
            int heightDifference = activityRootView.getRootView().getHeight() - visibleHeight;
            //设定虚拟键盘大小大于 window 1/4 时判断为输入法窗口
            if (heightDifference > (activityRootView.getRootView().getHeight() >> 2)) {
                isShow = true;
                notifyOnSoftKeyboardOpened(heightDifference);
                // Runs after the listeners are notified. It only focuses the remembered EditText
                // and does not ask the input method to show.
                showNeedShowInputEditText(needShowInputEditText);
            } else {
                isShow = false;
                notifyOnSoftKeyboardClosed();
            }

        }
    }

    /**
     * A GONE view is made VISIBLE first, and focusability is restored before requestFocus.
     * Together these undo what hideInput or hintInput(View) set.
     */
    private void showNeedShowInputEditText(EditText editText) {
        if (editText != null) {
            if (editText.getVisibility() == View.GONE) editText.setVisibility(View.VISIBLE);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
        }
    }

    private void scrollTopView(final Rect r) {
        int offset = 0;
        if (isShow) {
            int[] a = new int[2];
            if (topView != null) {
                topView.getLocationInWindow(a);
                offset = a[1] + topView.getHeight() - r.bottom;
            }
            LogUtils.e("打印滚动距离：" + offset);
        }
        if (activityRootView != null && isNeedScroll)
            activityRootView.scrollTo(0, offset);
    }

    private boolean isNeedScroll;

    private void scrollTopView(final Rect r, boolean isNeedScroll) {
        if (topView != null) {
            if (isNeedScroll) {
                int[] a = new int[2];
                topView.getLocationInWindow(a);
                int offset = a[1] + topView.getHeight() - r.bottom;
                activityRootView.scrollTo(0, offset);
            } else activityRootView.scrollTo(0, 0);
        }

    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isShow() {
        return isShow;
    }

    public int getLastSoftKeyboardHeightInPx() {
        return lastSoftKeyboardHeightInPx;
    }

    /**
     * Every call builds a new instance, so each call registers another layout listener. Keep the
     * returned object to remove the listener later.
     */
    public static LinInputer addSoftKeyboardStateListener(Activity activity, Helper listener) {
        return new LinInputer(activity).addSoftKeyboardStateListener(listener);
    }

    public static void removeInputStateListener(LinInputer inputer, Helper listener) {
        inputer.removeSoftKeyboardStateListener(listener);
    }

    /**
     * Returns this so that calls can be chained after construction.
     */
    public LinInputer addSoftKeyboardStateListener(Helper listener) {
        listeners.add(listener);
        return this;
    }

    public void removeSoftKeyboardStateListener(Helper listener) {
        listeners.remove(listener);
    }

    /**
     * The stored height is kept after a close, because notifyOnSoftKeyboardClosed does not reset
     * it.
     */
    private void notifyOnSoftKeyboardOpened(int keyboardHeightInPx) {
        // Listeners get the height difference, not the visible height. The stored value is what
        // getLastSoftKeyboardHeightInPx returns.
        this.lastSoftKeyboardHeightInPx = keyboardHeightInPx;

        for (LinInputer.Helper l : listeners) {
            if (l != null) {
                l.showInput(keyboardHeightInPx);
            }
        }
    }

    /**
     * Hides the input method using the view's window token, then makes the view non-focusable.
     * showInput(EditText) turns focusability back on.
     */
    public static void hideInput(EditText editText) {
        if (editText == null) return;
        hintInput(editText.getContext(), editText.getWindowToken());
        editText.setFocusable(false);
    }

    public static void showInput(EditText editText) {
        if (editText == null) return;
        if (editText.getVisibility() == View.GONE) {
            editText.setVisibility(View.VISIBLE);
        }
        // setFocusable(true) runs before requestFocus, so a view that was made non-focusable by
        // hideInput can take focus again on this call.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Goes through the Context overload, which toggles the input method rather than showing it
        // for this view only.
        showInput(editText.getContext());
    }

    /**
     * Read only when onGlobalLayout detects an opened keyboard; passing null turns that auto-focus
     * off.
     */
    public void withNeedShowInput(EditText editText) {
        this.needShowInputEditText = editText;
    }

    /**
     * Contexts that are not Activities are ignored without any effect.
     */
    public static void hintInput(Context context) {
        if (context instanceof Activity)
            hintInput(context, ((Activity) context).getWindow().getDecorView().getWindowToken());
    }

    private static void hintInput(Window window) {
        hintInput(window.getContext(), window.getDecorView().getWindowToken());
    }

    private static void showInput(Window window) {
        showInput(window.getDecorView());
    }

    /**
     * Like hideInput(EditText), this leaves the view non-focusable after hiding.
     */
    public static void hintInput(View view) {
        if (view == null) return;
        hintInput(view.getContext(), view.getWindowToken());
        view.setFocusable(false);
    }

    /**
     * A ViewGroup goes to the group overload, which requests focus first; any other view only
     * toggles the input method through its context.
     */
    public static void showInput(View view) {
        if (view != null) {
            if (view instanceof ViewGroup)
                showInput((ViewGroup) view);
            else showInput(view.getContext());
        }
    }

    /**
     * requestFocus runs before setFocusable, so it acts on the group's focusability as it was
     * before this call.
     */
    public static void showInput(ViewGroup group) {
        if (group != null) {
            group.requestFocus();
            group.setFocusable(true);
            showInput(group.getContext());
        }
    }

    /**
     * Searches children depth first. At each level, the first direct EditText child gets
     * showInput(EditText) and that level returns. A level without one ends by toggling the input
     * method through its context.
     */
    private static void showInputByEditText(ViewGroup group) {
        if (group != null) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof ViewGroup)
                    showInputByEditText((ViewGroup) child);
                else if (child instanceof EditText) {
                    showInput((EditText) child);
                    return;
                }
            }

            showInput(group.getContext());
        }

    }

    public static void showInput(Context context) {
        if (context != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // toggleSoftInput flips the current state, so calling this while the keyboard is
                // already up can hide it.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            }
        }
    }

    private static void hintInput(Context context, IBinder token) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Flags are 0, so the request is not limited to implicit shows.
            inputMethodManager.hideSoftInputFromWindow(token, 0);
        }
    }

    private static void showInput(Context context, IBinder token) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInputFromInputMethod(token, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Listeners receive no height here.
     */
    private void notifyOnSoftKeyboardClosed() {
        for (LinInputer.Helper l : listeners) {
            if (l != null) {
                l.hideInput();
            }
        }
    }


    /**
     * Makes Enter pass the trimmed text to the SListener, hide the input method and clear focus.
     * Text is still not cleared, because isEnterClearText keeps its default of false.
     */
    public static void setEnterAndHideInputCursor(EditText editText, final SListener listener) {
        setInputOkListener(editText, new Helper() {
            @Override
            protected void enter(String inputStr) {
                listener.handle(inputStr);
            }

            @Override
            protected boolean isEnterHideInput() {
                return true;
            }

            @Override
            protected boolean isEnterHideCursor() {
                return true;
            }
        });
    }

    /**
     * Works only when the EditText's context is an Activity: it replaces the decor view's touch
     * listener, so for each window the last call's EditText wins. The key listener is set on the
     * EditText in every case.
     */
    public static void setInputOkListener(final EditText editText, final Helper listener) {
        Context context = editText.getContext();
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            activity.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Hides the keyboard when the focused view is an EditText and the touch falls
                    // outside it. Every other touch, including one on a non-EditText focus,
                    // focuses this EditText.
                    if (isShouldHideKeyboard(activity.getWindow().getCurrentFocus(), event)) {
                        hintInput(activity);
                        editText.clearFocus();
                    } else {
                        editText.setShowSoftInputOnFocus(true);
                        editText.requestFocus();
                    }
                    // Returning false leaves the touch to the rest of the decor view's handling.
                    return false;
                }
            });
        }

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_UP) {
                    // The listener gets the trimmed text before any clearing, so clearing cannot
                    // empty what enter receives.
                    String inputStr = editText.getText().toString().trim();
                    listener.enter(inputStr);
                    if (listener.isEnterClearText()) {
                        editText.setText("");
                    }
                    if (listener.isEnterHideInput()) {
                        hintInput(editText.getContext());
                        editText.clearFocus();
                    }
                    if (listener.isEnterHideCursor()) {
                        editText.clearFocus();
                    }
                    // Only the Enter key's ACTION_UP is consumed; Enter's ACTION_DOWN and all
                    // other keys pass on.
                    return true;
                }
                return false;
            }
        });

        // The field starts without focus once the listeners are attached.
        editText.clearFocus();
    }


    /**
     * Returns true only for a focused EditText whose window bounds do not strictly contain the
     * touch. Edge pixels count as outside: with left 0 and width 100, x 50 is inside but x 100 is
     * outside.
     */
    private static boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    public static void setInputTakeBackListener(final EditText editText, final Helper listener) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The cast requires the EditText's context to be an Activity; any other context
                // throws when a touch arrives.
                Window window = ((Activity) editText.getContext()).getWindow();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isEditTextArea(window, editText, event)) {
                        hintInput(editText);
                        if (listener != null) listener.hideInput();
                    }
                    // Every ACTION_DOWN is consumed, so the EditText never gets its own down
                    // event. Other actions go on to the EditText's own handling.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Returns true when the touch's raw Y is outside the vertical span of the window's focused
     * EditText, judged by screen position; X is not checked. Example: top 300 and height 100 give
     * false at rawY 350 and true at rawY 450. A true result also makes the given EditText
     * non-focusable.
     */
    private static boolean isEditTextArea(Window window, EditText editText, MotionEvent event) {
        View view = window.getCurrentFocus();
        if (view instanceof EditText) {
            int[] l = {0, 0};
            view.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    right = left + view.getWidth(),
                    bottom = top + view.getHeight();
            if (event.getRawY() > top && event.getRawY() < bottom) return false;
            editText.setFocusableInTouchMode(false);
            editText.setFocusable(false);
            return true;
        }
        return false;
    }

    public void show() {
        // The root view is dispatched by type: a ViewGroup root has focus requested before the
        // input method is toggled.
        showInput(activityRootView);
    }

    public void hide() {
        // Hides through the root's window token and leaves the root view non-focusable.
        hintInput(activityRootView);
    }

    public LinInputer clearEditTextFocus(EditText editText) {
        editText.clearFocus();
        return this;
    }

    public static void setFoucus(View view) {
        //请求焦点
        view.requestFocus();
        //将其设置为可聚焦的
        view.setFocusable(true);
    }

    public void setViewToParentBottomPadding(ViewGroup group, EditText editText) {
        group.setPadding(0, 0, 0, 50);
    }

    public LinInputer setTopView(View topView) {
        this.topView = topView;
        return this;
    }

    public LinInputer scrollToXY(View view, int x, int y) {
        if (view != null) view.scrollTo(x, y);
        return this;
    }

    private static void log(String str) {
        if (DEBUG) Log.e(TAG, str);
    }


    public interface OnResizeListener {
        void onResize(int w, int h, int oldW, int oldH);
    }

    /**
     * Default callbacks that can be overridden. Open and close are only logged, and only when
     * DEBUG is set. On Enter the defaults keep the text, keep the keyboard and clear focus.
     */
    public static abstract class Helper {
        protected void hideInput() {
            log("输入法关闭");
        }

        protected void showInput(int height) {
            log("输入法开启:" + height);
        }

        protected void enter(String text) {
        }

        protected boolean isEnterClearText() {
            return false;
        }

        protected boolean isEnterHideInput() {
            return false;
        }

        protected boolean isEnterHideCursor() {
            return true;
        }
    }

    public interface SListener {
        void handle(String text);
    }

    /**
     * Reports only changes of the all-filled state. pre starts false, so the first false is
     * suppressed: the sequence false, true, true, false produces handle(true) and then
     * handle(false).
     */
    public static abstract class BChangeListener {
        private boolean pre;

        private void toHandle(boolean str) {
            if (pre == str) return;
            pre = str;
            if (str) {
                handle(true);
            } else {
                handle(false);
            }
        }

        public abstract void handle(boolean allInput);
    }

    /**
     * Uses each view's tag as a Boolean "has text" flag, so any tag already set is overwritten;
     * the cast also requires every tag to stay Boolean. Nothing is reported at setup, even if all
     * views start filled. Example with three fields, two already filled: typing into the third
     * reads the other two tags as true and reports true.
     */
    public static void checkAllHasInput(TextView[] ets, BChangeListener sListener) {
        for (TextView et : ets) et.setTag(!TextUtils.isEmpty(et.getText().toString()));
        for (final TextView et : ets) {
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Emptying any one field is enough to report false, without checking the
                    // others.
                    if (TextUtils.isEmpty(s)) {
                        et.setTag(false);
                        sListener.toHandle(false);
                    } else {
                        et.setTag(true);
                        for (TextView view : ets) {
                            if (view != et && !((boolean) view.getTag())) {
                                sListener.toHandle(false);
                                return;
                            }
                        }
                        sListener.toHandle(true);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    public interface BListener {
        void handle(boolean allInput);
    }

    /**
     * The same check for a lambda: changes are reported as by BChangeListener.
     */
    public static void checkAllHasInput(TextView[] ets, BListener listener) {
        // Wraps the plain listener in a BChangeListener, so it too hears only changes.
        checkAllHasInput(ets, new BChangeListener() {
            @Override
            public void handle(boolean allInput) {
                listener.handle(allInput);
            }
        });
    }

    public LinInputer setEditInput(EditText editInput) {
        // The target of noEdit, noClick, canClick and the related calls; each of them does nothing
        // while this is null.
        etInput = editInput;
        return this;
    }

    public LinInputer noEditAndClick() {
        noEdit();
        noClick();
        return this;
    }

    public LinInputer noEditButCanClick() {
        noEdit();
        canClick();
        return this;
    }

    public LinInputer canEdit() {
        if (etInput != null) {
            etInput.setFocusable(false);
            etInput.setFocusableInTouchMode(false);
            etInput.setCursorVisible(true);
        }
        return this;
    }

    /**
     * Turns off both kinds of focusability and hides the cursor, so the field can no longer
     * receive typing through focus.
     */
    public LinInputer noEdit() {
        if (etInput != null) {
            etInput.setFocusable(false);
            etInput.setFocusableInTouchMode(false);
            etInput.setCursorVisible(false);
        }
        return this;
    }

    public LinInputer noClick() {
        if (etInput != null) etInput.setClickable(false);
        return this;
    }

    public LinInputer canClick() {
        if (etInput != null) etInput.setClickable(true);
        return this;
    }


    /**
     * This replaces all filters on the EditText. It also records the limit in MAX_LENGTH, while
     * each EditText set up this way keeps its own limit.
     */
    public static void setMaxLenght(EditText editText, int maxLength) {
        Input.setMaxLength(editText, maxLength);
    }


    private static class Input {
        /**
         * Written on every setMaxLength call but not read by the filter, which uses its own
         * captured maxLength.
         */
        private static int MAX_LENGTH = 20;

        static void setMaxLength(EditText editText, int maxLength) {
            MAX_LENGTH = maxLength;
            // The filter returns null to accept the input unchanged, "" to reject it, or a shorter
            // prefix. The whole current text is weighed, including any range being replaced.
            InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end,
                                           Spanned dest, int dstart, int dend) {
                    String str = source.toString();
                    String editStr = dest.toString();
                    int inputLenght = getTextLength(str);
                    int editTextLenght = getTextLength(editStr);
                    // Lengths are weighted: any char above 255 counts 2 and the rest count 1. The
                    // trimming below keeps the longest prefix of the input that fits the limit.
                    if (inputLenght + editTextLenght > maxLength) {
                        // A field already at or past the limit accepts nothing new.
                        if (editTextLenght >= maxLength) return "";
                        if (getTextLength(dest.toString()) == 0) {
                            return keepWithin(str, maxLength);
                        } else {
                            // Example: with limit 20 and 6 units already present, a prefix of at
                            // most 14 units is kept.
                            return keepWithin(str, maxLength - editTextLenght);
                        }
                    }
                    return null;
                }
            };

            editText.setFilters(new InputFilter[]{filter});

        }

        /**
         * Cuts at the first char that pushes the running weight over budget. Example: "ab中" with
         * budget 3 weighs 1, then 2, then 4, so "ab" is returned.
         */
        private static CharSequence keepWithin(String s, int budget) {
            int len = 0;
            for (int i = 0; i < s.length(); i++) {
                len += s.charAt(i) > 255 ? 2 : 1;
                if (len > budget) return s.substring(0, i);
            }
            return s;
        }

        /**
         * Example: "a中" weighs 1 + 2 = 3.
         */
        private static int getTextLength(String s) {
            int len = 0;
            for (int i = 0; i < s.length(); i++) {
                int tmp = (int) s.charAt(i);
                if (tmp > 255) len += 2;
                else len++;
            }
            return len;
        }


        private static class SketchLengthFilter implements InputFilter {

            private final int LENGTH_ENGLISH;  //英文字符 数量，1个汉字 = 2个英文字符

            SketchLengthFilter() {
                this(12);
            }

            SketchLengthFilter(int maxCNC) {
                this.LENGTH_ENGLISH = maxCNC;
            }

            @Override
            public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd,
                                       Spanned dest, int destStart, int destEnd) {

                // keep is the weighted room left after taking out the replaced range, which is
                // counted in chars. Example: limit 12, dest "abcd" weighing 4, replacing positions
                // 1 to 3 gives 12 - (4 - 2) = 10.
                int keep = this.LENGTH_ENGLISH -
                        (calculateLength(dest.toString()) - (destEnd - destStart));//原长度减去替换掉的字符长度
                int sourceLength = calculateLength(source.toString());

                Log.e("slack", "source(" + sourceStart + "," + sourceLength + ")=" + source + ",dest(" + destStart + "," + destEnd + ")=" + dest + " keep:" + keep);

                CharSequence result;
                // A negative keep rejects the input entirely, and a keep that covers the whole
                // source accepts it unchanged.
                if (keep >= 0) {//小于最大长度
                    if (keep >= sourceLength - sourceStart) {//全部保存下来
                        result = null;
                    } else {
                        result = subSequence(source.toString(), sourceStart, sourceStart +keep);
                    }

                } else {

                    result = "";
                }

                Log.e("slack", "result : " + ((result == null) ? "null" : result) + ".");

                return result;
            }

            private CharSequence subSequence(String source, int startIndex, int endIndex) {
                if (calculateLength(source) < endIndex) return source;
                char[] chars = source.toCharArray();
                if (chars.length < endIndex) return source;
                char[] keepChars = new char[endIndex - startIndex];
                System.arraycopy(chars, startIndex, keepChars, 0, endIndex);
                return new String(keepChars);
            }


            private int calculateLength(String content) {
                char[] arr = content.toCharArray();
                int length = 0;

                for (char temp : arr) {
                    if (isChinese(temp)) {
                        length += 2;
                    } else {
                        length++;
                    }
                }
                return length;
            }


            /**
             * Besides CJK ideographs, this also gives double weight to general punctuation, CJK
             * symbols and punctuation, and halfwidth and fullwidth forms.
             */
            private boolean isChinese(char a) {
                Character.UnicodeBlock block = Character.UnicodeBlock.of(a);
                return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                        || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                        || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                        || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                        || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                        || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
            }
        }

        private static class SketchTextWatcher implements TextWatcher {

            private int maxLen = 12;// 限制长度的最大值，多余的部分将被裁断
            private int editStart;
            private int editEnd;
            private EditText editText;

            public SketchTextWatcher(EditText editText) {
                this.editText = editText;
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                Log.e("slack", "afterTextChanged..." + s);
                editStart = editText.getSelectionStart();
                editEnd = editText.getSelectionEnd();

                // 先去掉监听器，否则会出现栈溢出
                editText.removeTextChangedListener(this);

                if (!TextUtils.isEmpty(s.toString())) {
                    while (calculateLength(s.toString()) > maxLen)// 当输入字符个数超过限制的大小时，进行截断操作
                    {
                        s.delete(--editStart, editEnd--);
                        Log.e("slack", "editStart = " + editStart + " editEnd = " + editEnd + " s = " + s);
                    }
                }

                // 恢复监听器
                editText.setText(s);
                editText.setSelection(editStart);

                editText.addTextChangedListener(this);
            }

            private int calculateLength(String content) {
                char[] arr = content.toCharArray();
                int length = 0;

                for (int i = 0; i < arr.length; i++) {
                    char temp = arr[i];
                    if ((temp >= 0x2E80 && temp <= 0xFE4F) || (temp >= 0xA13F && temp <= 0xAA40) || temp >= 0x0080) {
                        length += 2;
                    } else {
                        length++;
                    }
                }
                Log.e("slack", "length : " + length + " l: " + content.length());
                return length;
            }
        }
    }

    /**
     * A non-static inner class, so every instance needs an enclosing LinInputer to be created.
     */
    public class CheckSoftInputLayout extends FrameLayout {

        private OnResizeListener mOnResizeListener;

        public CheckSoftInputLayout(Context context) {
            super(context);
        }

        public CheckSoftInputLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CheckSoftInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public CheckSoftInputLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);

            if (mOnResizeListener != null) {
                if (oldh == 0) {
                    log("第一次初始化");
                } else {
                    if (w != oldw) {
                        log("横竖屏转换");
                    } else {
                        if (h < oldh) {
                            log("输入法弹出");
                        } else if (h > oldh) {
                            log("输入法关闭");
                        }
                        mOnResizeListener.onResize(w, h, oldw, oldh);
                    }
                }
            }
        }

        public void setOnResizeListener(OnResizeListener onResizeListener) {
            mOnResizeListener = onResizeListener;
        }
    }

}
