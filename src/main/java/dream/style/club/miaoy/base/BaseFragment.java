/*
 * Base fragment that inflates a layout chosen by the subclass, binds it with ButterKnife and runs
 * a fixed setup order. onCreateView inflates and binds. onViewCreated creates the optional
 * presenter, then calls initData, initView and initListener. onDestroyView resets the loaded flag,
 * unbinds the views and detaches the presenter. Visibility hints call updateFragmentData only
 * after setup. toast and net cast the host to BaseActivity.
 */
package dream.style.club.miaoy.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseFragment<T extends IPresenter> extends Fragment implements BaseView,CustomAdapt {

    protected Activity mContext;
    /**
     * True from the end of onViewCreated until onDestroyView. It gates updateFragmentData.
     */
    private boolean isLoadInitData; // 是否加载过初始数据
    private Unbinder mUnBinder;
    /**
     * Created by createPresenter, which returns null unless overridden. It is detached in
     * onDestroyView.
     */
    private T mPresenter;

    protected T getP() {
        return mPresenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mContext is set here, and the startActivity helpers depend on it.
        mContext = getActivity();
        View view = inflater.inflate(setLayoutId(), container, false);
        // The unbinder is kept so onDestroyView can release the bindings.
        mUnBinder = ButterKnife.bind(this, view);
        setUpFragmentComponent();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter exists before initData, so initData and the later steps can use getP().
        mPresenter = createPresenter();
        initData(savedInstanceState);
        initView(view);
        initListener();
        isLoadInitData = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every other case calls hideFragment, including a visible hint that arrives before setup.
        if (isVisibleToUser && isLoadInitData) {
            showFragment(); // Fragment显示
        } else {
            hideFragment();// Fragment隐藏
        }
    }

    /**
     * 对用户可视的时候调用
     */
    private void showFragment() {
        updateFragmentData();
    }

    /**
     * 初始化Fragment Component
     */
    protected void setUpFragmentComponent(){};

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * show或hide隐藏
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 更新界面数据
     */
    protected void updateFragmentData(){};

    /**
     * Fragment隐藏的时候调用
     */
    private void hideFragment(){};

    /**
     * 初始化数据
     */
    protected abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * 初始化view
     */
    protected void initView(@NonNull View view){};

    abstract protected int setLayoutId();

    protected void initListener(){};

    @Override
    public void onError(int code, String msg) {
        toast(msg);
    }

    /**
     * 创建Presenter
     */
    protected T createPresenter() {
        return null;
    }

    public void toast(@NonNull String text) {
        ((BaseActivity) getActivity()).toast(text);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoadInitData = false;
        mUnBinder.unbind();
        if (mPresenter != null) mPresenter.detachView();
    }

    public void showProgressDialog() {
    }

    public void dismissProgressDialog() {
    }

    public void netLoadError() {
    }

    public NetGo net() {
        BaseActivity activity = (BaseActivity) getActivity();
        // Returns null only when detached. If the host has no NetGo, a new one is made for it.
        if (activity == null) return null;
        NetGo net = activity.net();
        if (net == null) net = new NetGo(activity);
        return net;
    }

    @Override
    public boolean isBaseOnWidth() {
        // With AutoSize, sizes scale by screen width against a design width of
        // My.screen.BASE_WIDTH dp.
        return true;
    }

    @Override
    public float getSizeInDp() {
        return My.screen.BASE_WIDTH;
    }

    protected void noImpl() {
        toast("\u656c\u8bf7\u671f\u5f85");
    }

    /**
     * 是否已经登录
     */
    protected static boolean isLogin() {
        return My.is.login();
    }

    public boolean isActivityFinish() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // A missing activity counts as finished. isDestroyed needs API 17, so older versions
            // check isFinishing only.
            return true;
        } else if (Build.VERSION.SDK_INT >= 17) {
            return getActivity().isFinishing() || getActivity().isDestroyed();
        } else {
            return getActivity().isFinishing();
        }
    }

    public void launch(Class<?> tClass) {
        startActivity(new Intent(getActivity(), tClass));
    }

    public Intent myIntent(Class<? extends Activity> tClass) {
        return new Intent(getActivity(), tClass);
    }

    protected FragmentManager fm() {
        return getActivity().getSupportFragmentManager();
    }

    public void startActivity(Class<?> tClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mContext, tClass);
        // Extras are added only when a bundle is given.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivity(Class<? extends Activity> tClass) {
        startActivity(new Intent(mContext, tClass));
    }
}
