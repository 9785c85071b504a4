/*
 * Serves as the common parent of the app's screens. It fixes portrait orientation, builds the
 * content view with an optional white strip the height of the system status bar above the subclass
 * layout, applies the saved app language, binds views with ButterKnife, and registers the activity
 * with Lin.handle and AppManager. onCreate runs hooks in a fixed order: beforeOnCreate and window
 * setup, createPresenter, super.onCreate, then locale, layout, view binding,
 * setUpActivityComponent, initData and initListener. onDestroy undoes the registrations, unbinds
 * views and detaches the presenter. Toasts, navigation, back-press timing and result callbacks are
 * handed on to My and Lin.handle.
 */
package dream.style.club.miaoy.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.noober.background.BackgroundLibrary;
import com.umeng.analytics.MobclickAgent;

import dream.style.club.miaoy.R;
import dream.style.club.miaoy.com.Lin;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.SpGo;
import dream.style.club.miaoy.view.StatusBarUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import me.jessyan.autosize.internal.CustomAdapt;

import qiu.niorgai.StatusBarCompat;

/**
 * desc : BaseAc
 */
public abstract class BaseActivity<T extends IPresenter> extends AppCompatActivity implements BaseView,CustomAdapt {

    private NetGo netGo;
    private T mPresenter;
    protected static final boolean DEBUG = My.DEBUG;
    protected Context mContext = this;
    protected final String TAG = getClass().getSimpleName();
    protected int page = 1;
    protected int size = 10;
    /**
     * Kept so onDestroy can pass AppManager the very object added in onCreate; a fresh
     * WeakReference to this activity would not match on removal.
     */
    private WeakReference<BaseActivity> mActivityWeakReference;
    private View statusBarView;
    private LinearLayout rootView;

    /**
     * 尚未实现的功能，提示敬请期待
     */
    protected void noImpl(View view) {
        // With a view, the message appears on each later click of that view; with null, it appears
        // at once.
        String msg = getString(R.string.stay_tuned);
        if (view != null)
            toast(view, msg);
        else
            toast(msg);
    }

    @Override
    public float getSizeInDp() {
        // Because isBaseOnWidth returns true, AutoSize scales layouts so that the screen width
        // equals this many dp.
        return My.screen.BASE_WIDTH;
    }

    /**
     * 单击
     */
    protected void toast(View view, String msg) {
        // Shows nothing now; it replaces the view's click listener with one that toasts msg on
        // every click.
        view.setOnClickListener(v -> toast(msg));
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * 获取presenter 赋值时需要
     */
    protected T getP() {
        return mPresenter;
    }

    /**
     * 创建presenter
     */
    protected T createPresenter() {
        // The default null leaves getP() null and makes onDestroy skip detachView. An override's
        // presenter is created in before(), ahead of super.onCreate, so it exists by the time
        // initData runs.
        return null;
    }

    /**
     * 创建布局
     */
    protected abstract int setLayoutId();

    /**
     * 初始化数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    protected void setUpActivityComponent() {
    }

    protected void initListener() {
    }

    // -------------- ButterKnife To Unbind --------------
    private Unbinder unbinder;
    private View.OnClickListener clickListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Window features and flags such as FEATURE_NO_TITLE must be set before any content view
        // exists, so this runs ahead of super.onCreate and the layout setup in after().
        before(savedInstanceState);

        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status bar icons on API 23 and above.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        after(savedInstanceState);

        // Registration comes last, so AppManager only tracks activities whose setup through
        // initListener returned without throwing.
        mActivityWeakReference = new WeakReference<>(this);
        AppManager.getAppManager().addActivity(mActivityWeakReference);
    }


    private void after(Bundle bundle) {
        // A stored value of 1 selects traditional Chinese, 2 selects English, and anything else
        // selects simplified Chinese. The locale is applied before the layout is inflated, so
        // resources resolve in the chosen language.
        int localLanguage = SpGo.user().getLocalLanguage();
        if (localLanguage==1)
            setAppLocal(Locale.TRADITIONAL_CHINESE);
        else if (localLanguage==2)
            setAppLocal(Locale.ENGLISH);
        else
            setAppLocal(Locale.SIMPLIFIED_CHINESE);
        initBaseView();
        // ButterKnife.bind inside initTool needs the content view, so it must follow initBaseView
        // and precede setUpActivityComponent and initData.
        initTool();
        setUpActivityComponent();
        initData(bundle);
        initListener();
    }

    private void initBaseView() {
        if (adjust_status_bar()) {
            // A layout id of 0 leaves the activity with no content view and no statusBarView.
            // hideStatusBarView, showStatusBarView and setStatusBarViewColor need this branch to
            // have built the strip.
            if (setLayoutId() == 0) return;
            rootView = new LinearLayout(this);
            statusBarView = new View(this) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // Height comes from the platform status_bar_height dimension and width from
                    // whatever the parent offers, so the strip reserves the status bar's height
                    // across the full width.
                    Resources resources = getResources();
                    int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
                    int STATUS_HEIGHT = resources.getDimensionPixelSize(identifier);
                    int w = MeasureSpec.getSize(widthMeasureSpec);
                    setMeasuredDimension(w, STATUS_HEIGHT);
                }
            };
            statusBarView.setBackgroundColor(Color.WHITE);

            // Inflated without a parent, so the layout's own root params are dropped and replaced
            // below. The shared MATCH_PARENT params let it fill the height left under the strip in
            // the vertical LinearLayout.
            View view = LayoutInflater.from(this).inflate(setLayoutId(), null, false);

            LinearLayout.LayoutParams rootP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            rootView.setLayoutParams(rootP);
            rootView.setOrientation(LinearLayout.VERTICAL);

            view.setLayoutParams(rootP);

            rootView.addView(statusBarView);
            rootView.addView(view);

            setContentView(rootView);


            if (!StatusBarUtil.hasNotchInHuawei(this)) {
                StatusBarUtil.immersive(this);
            }
        } else if (setLayoutId() != 0) {
            setContentView(setLayoutId());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. The event is still passed to super, so the tapped view
        // receives it after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View currentFocus = getCurrentFocus();

            if (isHideInput(currentFocus, ev)) {
                HideSoftInput(currentFocus.getWindowToken());

                currentFocus.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void HideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * window-relative rectangle. Example: an EditText at left 0, top 100, 300 wide and 50 high
     * gives true for a touch at y 200 and false for x 10, y 120. Points exactly on an edge count
     * as outside because the comparisons are strict.
     */
    private boolean isHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    private void log(String tag) {
        if (DEBUG) Log.e(TAG, tag);
    }

    // -------------- do something before initData --------------
    private void initTool() {
        // Paired with Lin.handle.updateActivity in onResume and Lin.handle.removeActivity in
        // onDestroy.
        Lin.handle.addActivity(this);
        log(getClass().getSimpleName());
        unbinder = ButterKnife.bind(this);

    }

    public void addNet(NetGo net) {
        netGo = net;
    }

    public NetGo net() {
        // Created lazily on first use unless addNet supplied one earlier; the same instance is
        // returned afterwards.
        if (netGo == null) netGo = new NetGo(this);
        return netGo;
    }

    public FragmentManager fm() {
        return getSupportFragmentManager();
    }

    /**
     * 清单app全部权限
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // The framework calls this overload instead of onCreate(Bundle) only for activities whose
        // persistable mode is persistAcrossReboots, so the permission request here runs only for
        // those.
        super.onCreate(savedInstanceState, persistentState);
        getPersimmions();
    }

    /**
     * 错误
     */
    @Override
    public void onError(int errorCode, String msg) {
        toast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Lin.handle.updateActivity(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors setup: the Lin.handle and AppManager registrations are dropped,
        // ButterKnife bindings are released, and the presenter is detached before super.onDestroy.
        Lin.handle.removeActivity(this);
        // 解绑
        unbinder.unbind();

        AppManager.getAppManager().removeActivity(mActivityWeakReference);

        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    // -------------- do something before super.onCreate --------------
    private void before(Bundle savedInstanceState) {
        // beforeOnCreate runs first, so subclasses act before any window feature, flag or
        // presenter is set up.
        beforeOnCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        BackgroundLibrary.inject(this);
        Window window = getWindow();
        // Each of these flag hooks defaults to false, so by default only the title bar is removed
        // here.
        if (adjust_input_method())
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (keep_screen_on())
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (keep_full_screen())
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mPresenter = createPresenter();
    }

    protected void beforeOnCreate(Bundle savedInstanceState) {
    }

    /**
     * 是否调整输入法
     */
    protected boolean adjust_input_method() {
        return false;
    }

    /**
     * 是否调整 StatusBar 保持一个较浅的状态
     */
    protected boolean adjust_status_bar() {
        return true;
    }

    /**
     * 是否保持屏幕常亮
     */
    protected boolean keep_screen_on() {
        return false;
    }

    /**
     * 是否保持屏幕全屏
     */
    protected boolean keep_full_screen() {
        return false;
    }

    /**
     * 设置状态栏为透明，有状态栏和无状态栏两种效果
     */
    protected void translucentStatusBar(boolean hideStatusBarBackground) {
        // Lollipop and above use the overload with a fixed true flag; after that,
        // hideStatusBarBackground only decides whether the fake strip is hidden or shown.
        // changeToLightStatusBar passes false and keeps the strip, while setStatusBarColor passes
        // true and hides it before colouring the system bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarCompat.translucentStatusBar(this, true);
        } else {
            StatusBarCompat.translucentStatusBar(this);
        }
        if (hideStatusBarBackground) {
            hideStatusBarView();
        } else {
            showStatusBarView();
        }
    }

    /**
     * 修改状态栏为全透明
     */
    @TargetApi(21)
    public void changeToLightStatusBar() {
        translucentStatusBar(false);
        StatusBarCompat.changeToLightStatusBar(this);
    }

    @TargetApi(21)
    protected void cancelLightStatusBar() {
        StatusBarCompat.cancelLightStatusBar(this);
    }

    public void setStatusBarColor(int color) {
        translucentStatusBar(true);
        // color is a colour resource id, resolved through ContextCompat before it reaches
        // StatusBarCompat.
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, color),
                0);
    }

    /**
     * 隐藏伪状态栏View
     */
    protected void hideStatusBarView() {
        statusBarView.setVisibility(View.GONE);
    }

    /**
     * 显示伪状态栏View
     */
    protected void showStatusBarView() {
        statusBarView.setVisibility(View.VISIBLE);
    }

    /**
     * 给伪状态栏View设置颜色
     */
    protected void setStatusBarViewColor(@ColorRes int color) {
        statusBarView.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    /**
     * 双击退出
     */
    @Override
    public void onBackPressed() {
        // Double-click exit is off unless a subclass overrides openDoubleClickToExit. When it is
        // on and Lin.handle.onBackPressed(2000) returns true, the press shows the double-exit
        // prompt instead of leaving; otherwise normal back handling runs.
        boolean click = openDoubleClickToExit();
        if (click) {
            if (isAgainClickInTime(2000))
                toast(R.string.double_exit_app);
            else super.onBackPressed();
        } else super.onBackPressed();
    }

    /**
     * 是否开启双击退出功能
     */
    protected boolean openDoubleClickToExit() {
        return false;
    }

    /**
     * 是否再次点击时间
     */
    protected boolean isAgainClickInTime(int mseconds) {
        return Lin.handle.onBackPressed(mseconds);
    }

    /**
     * 跳转，可选择是否结束自己
     */
    protected void launch(Class<? extends Activity> clazz, boolean finish) {
        Lin.handle.launchAc(clazz, finish);
    }

    /**
     * 跳转 不结束自己
     */
    public void launch(Class<? extends Activity> clazz) {
        launch(clazz, false);
    }

    /**
     * 结束Activity
     */
    public void finishAc() {
        Lin.handle.finishAc();
    }

    /**
     * 请求成功
     */
    public void toastSuccess() {
    }

    /**
     * 吐司
     */
    public void toast(@StringRes int res) {
        toast(getString(res));
    }

    /**
     * 吐司
     */
    public void toast(String msg) {
        My.test.toast(msg);
    }

    /**
     * 返回启动Intent ---
     */
    public Intent myIntent(Class<? extends Activity> clz) {
        return new Intent(this, clz);
    }

    /**
     * 是否登录
     */
    protected static boolean isLogin() {
        return My.is.login();
    }

    /**
     * 回调权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first so the framework can deliver the results to fragments, then Lin.handle
        // receives the same arrays.
        Lin.handle.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Lin.handle.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Request code for the batch sent by getPersimmions; its result comes back through
     * onRequestPermissionsResult.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    /**
     * 提前获取权限 适配 Android 6.0
     */
    private void getPersimmions() {
        // Runtime permission checks exist only from API 23. Everything collected is requested in
        // one call, and only when at least one entry was collected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            // 写的权限
            addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissions.size() > 0) {
                String[] arr = permissions.toArray(new String[permissions.size()]);
                requestPermissions(arr, SDK_PERMISSION_REQUEST);
            }
        }
    }

    /**
     * 权限
     */
    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        // Returns true and adds nothing when the permission is granted or a rationale should be
        // shown. It adds the permission and returns false only when the permission is missing and
        // no rationale is due.
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        }
        return true;
    }


    private void setAppLocal(Locale locale) {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Changes the configuration of this activity's Resources in place, so later getString
        // calls and inflation use the new locale.
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // Extras are copied only from a non-null bundle; a null bundle starts the activity with a
        // bare intent.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }
}
