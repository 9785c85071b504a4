/*
 * Base dialog that inflates a layout chosen by the subclass, hands it to convertView through an
 * RvHolder, and sizes and places its window from overridable hooks. The constructor keeps the
 * FragmentManager. The chained setters (cancel mode, margin, animation, target, listeners) must
 * run before show(), because their values are read later in onCreateView and onResume. show()
 * reports to Lin.handle, detaches this instance and re-adds it under the class-name tag. onResume
 * applies gravity, dim, width and height. onDismiss reports back to Lin.handle, clears isShow and
 * delivers the back intent and the dismiss callback.
 */
package dream.style.club.miaoy.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import dream.style.club.miaoy.R;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.com.Lin;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;

public abstract class BaseDialog extends DialogFragment implements View.OnClickListener {

    protected static final float WEIGHT_ONE = 1; //为1的时候return 1，  0的时候return 0， 图片一半return .5
    protected static final float WEIGHT_3B4 = (float) 3 / 4; //为1的时候return 1，  0的时候return 0， 图片一半return .5
    protected static final float WEIGHT_2B3 = (float) 2 / 3; //为1的时候return 1，  0的时候return 0， 图片一半return .5
    protected static final float WEIGHT_1B3 = (float) 1 / 3; //为1的时候return 1，  0的时候return 0， 图片一半return .5
    protected static final float WEIGHT_1B2 = (float) 1 / 2; //为1的时候return 1，  0的时候return 0， 图片一半return .5
    private static final String TAG = BaseDialog.class.getSimpleName();
    private static final boolean DEBUG = My.DEBUG;
    /**
     * Screen density shared by all instances and used by dp2px. The constructor reads it again if
     * it is still 0.
     */
    private static float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * These three static initializers must stay in this order. tempTime copies dialogId through
     * me(), so dialogId has to be set first. BASE_TYPE then takes tempTime and moves it one step
     * on. For example, if dialogId is 1000, then BASE_TYPE is 1000 and tempTime becomes 1001.
     */
    private static final int dialogId = buildDialogId();
    private static int tempTime = me(); //临时值用于确定type
    protected static int BASE_TYPE = baseType();
    /**
     * The runtime class name serves as both the fragment tag in show() and the argument key in
     * setIntent/getIntent. All instances of one subclass therefore share it.
     */
    private final String dialogTag;
    private Object target = null;
    private BackListener backListener;
    private Intent backIntent;
    private FragmentManager fm;
    private View view;
    protected Activity c;
    private int screenHeight;
    private int screenWidth;
    private boolean isShow;
    private int mLayoutResId;// 布局layoutId
    private DismissListener dismissListener;
    private ShowListener showListener;
    /**
     * Holds the window's own attributes object, taken in initWindow. initWindowParams edits it and
     * sets it back on every resume.
     */
    private WindowManager.LayoutParams windowParams;
    private int mWidth;// 自定义的宽度
    private int mHeight;
    private int mAnimStyle;
    private int horizontalMargin;
    private RvHolder holder;
    /**
     * 0 means back and outside touch both cancel (the default). 1 leaves the dialog's cancel
     * settings untouched. 2 blocks both.
     */
    private int cancelFlag;
    protected DialogCallBack baseCallBack;

    public BaseDialog(FragmentManager fm) {
        if (density == 0) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        this.fm = fm;
        this.backIntent = null;
        dialogTag = getClass().getName();
    }

    public BaseDialog setTarget(Object object) {
        target = object;
        return this;
    }

    public BaseDialog changeTargetView(ShowListener listener) {
        this.showListener = listener;
        return this;
    }

    private static int buildDialogId() {
        return (int) System.currentTimeMillis();
    }

    private void log(String s) {
        if (DEBUG) {
            Log.e(getClass().getSimpleName(), s);
        }
    }

    protected static boolean isLogin() {
        return My.is.login();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // c is set only here, so get() works only once the host activity is created.
        c = getActivity();
    }

    /**
     * Searches the host activity's view tree, not the dialog layout. Dialog views are reached
     * through the holder passed to convertView.
     */
    public <T extends View> T get(int id) {
        return c.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseDialog);
        // The layout id is read once per creation. onCreateView inflates it.
        mLayoutResId = setLayoutId();
    }

    protected NetGo net() {
        // Returns null when the host is not a BaseActivity, so callers must check the result.
        return getActivity() instanceof BaseActivity ? ((BaseActivity) getActivity()).net() : null;
    }

    protected void toast(String s) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).toast(s);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup parent = getActivity().getWindow().findViewById(android.R.id.content);
        // The content view is passed as parent so the root's XML layout params resolve.
        // attachToRoot is false, so the view is only returned.
        view = inflater.inflate(mLayoutResId, parent, false);
        // Clicks on the root view reach processClick through onClick.
        view.setOnClickListener(this);
        DisplayMetrics d = view.getResources().getDisplayMetrics();
        // setWidth and setHeight read these sizes, so onCreateView must run before onResume
        // applies the window params.
        screenHeight = d.heightPixels;
        screenWidth = d.widthPixels;
        initView(view);
        return view;
    }

    private void initView(View view) {
        Dialog dialog = getDialog();
        // Cancel mode and the no-title feature are set on the dialog before this view becomes its
        // content.
        initDialog(dialog);
        initWindow(dialog.getWindow());
        ButterKnife.bind(this, view);
        // Each show inflates a new view, so the holder is made for the view just inflated.
        holder = new RvHolder(view);
    }

    public BaseDialog notCancel() {
        cancelFlag = 2;
        return this;
    }

    public BaseDialog onlyCanBackCancel() {
        cancelFlag = 1;
        return this;
    }

    public BaseDialog canCancel() {
        cancelFlag = 0;
        return this;
    }

    private void initDialog(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        log("\u6253\u5370\u53d6\u6d88\u6807\u5fd7\uff1a" + cancelFlag);
        // cancelFlag was fixed by notCancel/onlyCanBackCancel/canCancel before show().
        switch (cancelFlag) {
            case 0:
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                break;
            case 1:
                break;
            case 2:
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // 拦截返回键
                dialog.setOnKeyListener((DialogInterface di, int keyCode, KeyEvent event) -> keyCode == KeyEvent.KEYCODE_BACK);
                break;
        }
    }

    private void initWindow(Window window) {
        // Colour 0 is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        initDecorView(window.getDecorView());
        windowParams = window.getAttributes();
    }

    /**
     * 坐标是否不在view上
     */
    private boolean isOutOfBounds(Context context, Window window, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = window.getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    /**
     * 初始化View
     */
    private void initDecorView(View view) {
        if (view == null) {
            return;
        }
        // Layout params are added only when the decor view has none. A subclass can return null
        // from generateWindowLayoutParams to skip this.
        if (view.getLayoutParams() == null) {
            ViewGroup.LayoutParams params = generateWindowLayoutParams();
            if (params != null) {
                view.setLayoutParams(params);
            }
        }
    }

    protected ViewGroup.LayoutParams generateWindowLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after initView, so the holder already wraps the new view. The show listener then
        // gets the target set by setTarget together with the root view.
        convertView(holder, this);
        if (showListener != null) {
            showListener.handle(target, view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Window attributes are set again on each resume, so hook results are reapplied.
        initWindowParams();
    }

    public abstract void convertView(RvHolder holder, BaseDialog dialog);

    public abstract int setLayoutId();

    protected void setOnClick(View view) {
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    /**
     * Empty by default. Subclasses override it to handle the root view and views registered
     * through setOnClick.
     */
    protected void processClick(View v) {

    }

    /**
     * 初始化Dialog的window
     */
    private void initWindowParams() {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = windowParams;
        initDialogLayoutParams(params);
        window.setAttributes(params);
    }

    protected float setBackDimAmount() {
        // Dims the background behind the dialog by half unless a subclass overrides this.
        return WEIGHT_1B2;
    }

    /**
     * Receives the default Gravity.BOTTOM; an override can return another gravity.
     */
    protected int setGravity(int gravity) {
        return gravity;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    /**
     * 初始化Dialog的LayoutParams
     */
    private void initDialogLayoutParams(WindowManager.LayoutParams params) {
        // An animation style of 0 keeps the theme's window animation.
        if (mAnimStyle != 0) {
            params.windowAnimations = mAnimStyle;
        }
        params.gravity = setGravity(Gravity.BOTTOM);
        params.dimAmount = setBackDimAmount();
        params.width = setWidth();
        params.height = setHeight();
    }

    private int setWidth() {
        // A non-zero pixel width wins. Otherwise the weight decides: 0 gives WRAP_CONTENT, and 1
        // with no margin gives MATCH_PARENT. Any other case uses (screenWidth - 2·margin)·weight.
        // For example, with screenWidth 1080, a 48px margin and weight 0.5, the width is
        // (1080-96)·0.5 = 492.
        mWidth = setWidthPx();
        if (mWidth == 0) {
            float real = setWidthWeight();
            if (real == 0) {
                mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (real == 1) {
                if (horizontalMargin == 0) {
                    mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    mWidth = (int) ((screenWidth - horizontalMargin * 2) * real);
                }
            } else {
                mWidth = (int) ((screenWidth - horizontalMargin * 2) * real);
            }
        }
        return mWidth;
    }

    private int setHeight() {
        // Same order as the width, but without margin. For example, weight 0.5 on a 1920px screen
        // gives 960. The default weight 0 gives WRAP_CONTENT.
        mHeight = setHeightPx();
        if (mHeight == 0) {
            float real = setHeightWeight();
            if (real == 0) {
                mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (real == 1) {
                mHeight = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                mHeight = (int) (screenHeight * real);
            }
        }
        return mHeight;
    }

    protected int setWidthPx() {
        return 0;
    }

    protected int setWidthDp() {
        return 0;
    }

    protected float setWidthWeight() {
        return 1;
    }

    protected int setHeightPx() {
        return 0;
    }

    protected int setHeightDp() {
        return 0;
    }

    public int dp2px(float unit) {
        final float scale = density;
        // Rounds to the nearest pixel. For example, 10dp at density 2.75 gives 27.5 + 0.5, which
        // becomes 28.
        return (int) (unit * scale + 0.5f);
    }

    protected float setHeightWeight() {
        return 0;
    }

    protected int getHeightWeight(float weight) {
        return (int) (screenHeight * weight);
    }

    protected int getWidthWeight(float weight) {
        return (int) (screenWidth * weight);
    }

    public BaseDialog setHorizontalMargin(int horizontalMargin) {
        // The value is taken in dp and stored in pixels. setWidth subtracts it once for each side.
        this.horizontalMargin = dp2px(horizontalMargin);
        return this;
    }

    public BaseDialog setAnimStyle(int animStyle) {
        mAnimStyle = animStyle;
        return this;
    }

    public BaseDialog show() {
        // Lin.handle is told before the transactions run.
        Lin.handle.show(this);
        fm.beginTransaction().remove(this).commit();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(this);
        // The synchronous removal detaches this instance from the manager before super.show adds
        // it again under dialogTag.
        transaction.commitNowAllowingStateLoss();
        super.show(fm, dialogTag);
        // This is set as soon as show is requested, before the dialog is on screen. onDismiss
        // clears it.
        isShow = true;
        return this;
    }

    protected void launch(Class<?> tClass) {
        startActivity(new Intent(getActivity(), tClass));
    }

    public BaseDialog setIntent(Intent intent) {
        // A new bundle replaces any earlier arguments. This must be called before show(), because
        // arguments cannot be set once the fragment's state is saved.
        Bundle bundle = new Bundle();
        bundle.putParcelable(dialogTag, intent);
        setArguments(bundle);
        return this;
    }

    public Intent getIntent() {
        if (getArguments() != null) {
            Parcelable parcelable = getArguments().getParcelable(dialogTag);
            if (parcelable != null) return (Intent) parcelable;
        }
        // Returns an empty Intent when none was stored, never null.
        return new Intent();
    }

    protected void setBackIntent(Intent intent) {
        backIntent = intent;
    }

    /**
     * Registers the listener that onDismiss calls with the intent from setBackIntent, or an empty
     * Intent if none was set.
     */
    public BaseDialog getBackIntent(BackListener listener) {
        this.backListener = listener;
        return this;
    }

    public boolean isShow() {
        return isShow;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismiss order: Lin.handle, isShow cleared, back listener, then dismiss listener.
        Lin.handle.onDismiss(this);
        isShow = false;
        if (backListener != null) backListener.handle(backIntent == null ? new Intent() : backIntent);
        if (dismissListener != null) {
            dismissListener.handle();
        }
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    public String tag() {
        return dialogTag;
    }

    public static int me() {
        return dialogId;
    }

    protected static int baseType() {
        // Returns the shared static counter and then increments it, so each call yields the next
        // value.
        return tempTime++;
    }

    public void addCallBack(DialogCallBack listener) {
        // Only the latest callback is kept; subclasses call it through baseCallBack.
        baseCallBack = listener;
    }

    public interface DialogCallBack {
        void dialogBack(int checkFlag, int type, Bundle data);
    }

    public interface BackListener {
        void handle(Intent intent);
    }

    public interface ShowListener {
        void handle(Object target, Object t);
    }

    public interface DismissListener {
        void handle();
    }
}
