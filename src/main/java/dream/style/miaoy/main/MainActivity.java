/*
 * Hosts the app's bottom-tab shell: a non-scrolling view pager of fragments with a RecyclerView
 * tab bar. On start it reads a navigation target from the Intent and fetches the tab
 * configuration. It then builds one fragment per server tab code, or a fixed local set with
 * bundled icons, and builds the tab bar over them. The first onResume runs a startup chain:
 * service-agreement dialog until accepted, version check, notification prompt, banner popup, then
 * a clipboard code lookup that may show a product dialog. Later resumes only run the clipboard
 * lookup. Static helpers let other screens return here after logout or a forced sign-out.
 */
package dream.style.miaoy.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;

import dream.style.club.miaoy.ad.FrAdapter;
import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.AppManager;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.AreaCodeBean;
import dream.style.club.miaoy.data.BannerBean;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.SelectIconBean;
import dream.style.club.miaoy.data.SpGo;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.club.miaoy.data.VersionBean;
import dream.style.club.miaoy.view.LinDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.RegionBean;
import dream.style.miaoy.bean.SystemConfigBean;
import dream.style.miaoy.bean.TabBean;
import dream.style.miaoy.bean.WordBean;
import dream.style.miaoy.dialog.GoodWorldDialog;
import dream.style.miaoy.dialog.HomePopupDialog;
import dream.style.miaoy.dialog.OpenNotifyDialog;
import dream.style.miaoy.event.ChangeMainTabToOneEvent;
import dream.style.miaoy.login.HelloActivity;
import dream.style.miaoy.main.aftersale.aftermarket.RuleActivity;
import dream.style.miaoy.main.classification.ClassificationFragment;
import dream.style.miaoy.main.goods.ShoppingBagFragment;
import dream.style.miaoy.main.home.DownLoadDialog;
import dream.style.miaoy.main.home.HomeUpdate2Fragment;
import dream.style.miaoy.main.home.OverseasPurchaseFragment;
import dream.style.miaoy.main.order.MyOrderActivity;
import dream.style.miaoy.user.PersonCenterUpdateFragment;
import dream.style.miaoy.util.SPUtils;
import dream.style.miaoy.util.play.FileUtil;
import dream.style.miaoy.util.play.LogUtils;
import dream.style.miaoy.util.play.NotificationsUtils;
import dream.style.miaoy.util.play.SerializableUtil;
import dream.style.club.miaoy.view.StatusBarUtil;
import dream.style.club.miaoy.tDialog.TDialog;
import dream.style.club.miaoy.tDialog.base.BindViewHolder;
import dream.style.club.miaoy.tDialog.listener.OnBindViewListener;
import dream.style.club.miaoy.tDialog.listener.OnViewClickListener;
import dream.style.miaoy.util.view.NoScrollViewPager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Pager whose current item follows the tab bar; initClickView calls setCurrentItem with the
     * clicked position.
     */
    @BindView(R.id.vp)
    NoScrollViewPager vp;

    /**
     * Holds the tab bar; setHomeTabAd creates its adapter once, with the tab count as the item
     * count.
     */
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created once in initData over frList; initFr refills that same list and sets the adapter on
     * the pager again so it reads the new contents.
     */
    private FrAdapter frAdapter;
    /**
     * Tab definitions from the server, in display order; initFr reads it by the same index for
     * fragments and icons.
     */
    private List<TabBean.DataBean> tabList;
    /**
     * Fragments shown in the pager; its size after initFr drives the offscreen limit, the icon
     * loop and the tab bar item count.
     */
    private List<Fragment> frList;

    /**
     * Created on the first setHomeTabAd call only; later calls just update the chosen index and
     * item count.
     */
    private RvAdapter tabAdapter;

    /**
     * 是否用的h5的icon
     */
    private boolean useH5Icon;

    private boolean isInitMainTab;

    /**
     * 暂存的app手机存的icon
     */
    private SelectIconBean<Integer, Integer, Integer> localList;
    /**
     * 暂存的h5的icon
     */
    private SelectIconBean<String, String, String> h5icList;


    /**
     * Starts MainActivity with the given fragment's class name under "goto_main_who" and finishes
     * the caller. Example: passing HomeUpdate2Fragment.class stores its full class name, which
     * updateFragmentIndex later matches against frList to select that tab.
     */
    public static void gotoFragment(Activity ac, Class aClass) {
        Intent intent = new Intent(ac, MainActivity.class);
        intent.putExtra("goto_main_who", aClass.getName());
        ac.startActivity(intent);
        ac.finish();
    }

    public static void launch(Activity activity) {
        launch(activity, false, null);
    }

    /**
     * Uses a different extra, "main_goto_who", which names a target handled after the tab bar is
     * built, such as MyOrderActivity. A null target adds no extra and the caller is finished only
     * when asked.
     */
    static void launch(Activity activity, boolean needFinishActivity, String gotoWhoStr) {
        Intent intent = new Intent(activity, MainActivity.class);
        if (gotoWhoStr != null)
            intent.putExtra("main_goto_who", gotoWhoStr);
        activity.startActivity(intent);
        if (needFinishActivity)
            activity.finish();
    }

    /**
     * Cancel does nothing. Confirm clears stored user data, sets the flag asking for the home tab
     * first, and reopens MainActivity on HomeUpdate2Fragment, finishing the calling activity.
     */
    public static void gotoHomeIfLogout(BaseActivity activity) {
        // 确认退出登录后清空用户数据并回到首页
        LinDialog.showDialog2(activity, activity.getString(R.string.are_you_sure_you_want_to_log_out),
                v -> {
                },
                v -> {
                    SpGo.user().clearAllData();
                    My.operate.is_user_need_to_home_first = true;
                    gotoFragment(activity, dream.style.miaoy.main.home.HomeUpdate2Fragment.class);
                });
    }

    /**
     * Confirming clears both the user store and SPUtils, then relaunches MainActivity without
     * finishing the caller.
     */
    public static void gotoHomeIfForcedOffline(BaseActivity ac) {
        LinDialog.showDialog1(ac, ac.getString(R.string.the_account_is_logged_in_elsewhere), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpGo.user().clearAllData();
                SPUtils.clear();
                launch(ac);
            }
        }).setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the Back key stops the forced-offline dialog from being dismissed
                // without confirming.
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    return true;
                else
                    return false;
            }
        });
    }

    /**
     * Chooses the overseas-purchase fragment and its icons in the local tab layout; it starts
     * false.
     */
    private boolean isMember = false;

    /**
     * Order matters: frList and frAdapter must exist before gotoFragment, because that call can
     * reach initMainTab and then initFr, which use both.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // Paired with the timeEnding call in updateFragmentIndex, which runs once a tab bar update
        // finds no pending tag.
        My.test.timeStart();
        frList = new ArrayList<>();
        frAdapter = new FrAdapter(getSupportFragmentManager(), frList);
        tabList = new ArrayList<>();
        // False marks a first launch, so the no-target branch loads the home data.
        gotoFragment(getIntent(), false);
        // 初始化状态栏（默认沉浸）
        StatusBarUtil.immersive(this);
        // 获取系统配置
        getSysConfigBean();
    }

    /**
     * Fetches the system config. On success, a background job stores the customer-service flag
     * and, if there is a start image, downloads it. It copies the image to loading.png in the
     * app's external files directory, records that path in the bean and serializes the bean under
     * "sys_team_config". The emitted value and any error are both ignored, so a failed download
     * leaves the previously saved config in place.
     */
    private void getSysConfigBean() {
        net().get(My.net.systemConfig, SystemConfigBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object o) {
                if (o instanceof SystemConfigBean.DataBean) {
                    SystemConfigBean.DataBean bean = (SystemConfigBean.DataBean) o;
                    SystemConfigBean.DataBean bean2 = (SystemConfigBean.DataBean) SerializableUtil.readObject("sys_team_config");
                    // Kept in a field so onDestroy can dispose the job if the activity is
                    // destroyed mid-download.
                    disposable = Observable.<String>create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                            SPUtils.put("is_show_customer_service", bean.getIs_show_customer_service());
                            if (!TextUtils.isEmpty(bean.getApp_start_img())) {
                                FutureTarget<File> target = Glide.with(MyApp.getInstance())
                                        .load(bean.getApp_start_img())
                                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                // Blocks until Glide has the full-size file, which is why the job
                                // is subscribed on a new thread rather than the main thread.
                                File cacheFile = target.get();
                                // A fixed file name, so each download replaces the previous start
                                // image.
                                File file = new File(MyApp.getInstance().getExternalFilesDir(""), "loading.png");
                                FileUtil.copyfile(cacheFile, file, false);
                                bean.setPath(file.getPath());
                            }
                            // Saved whether or not there was a start image; without one the path
                            // is left as the bean already had it.
                            SerializableUtil.saveObject(bean, "sys_team_config");
                            emitter.onNext("");
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                }
                            });
                }
            }
        });
    }

    private Disposable disposable;


    /**
     * Target named by "main_goto_who"; kept after the Intent extra is blanked so
     * handleOtherNetOperate can act on it.
     */
    private String gotoWho;
    /**
     * Fragment class name from "goto_main_who"; updateFragmentIndex clears it once matched so the
     * selection is applied once.
     */
    private String tag;

    /**
     * 根据Intent中的跳转目标初始化页面
     *
     * @param _intent
     * @param isNew   是否是onNewIntent(已经打开了MainActivity)
     */
    private void gotoFragment(Intent _intent, boolean isNew) {
        // With a null Intent the fields keep their earlier values, so a previous target can still
        // drive the branches below.
        if (_intent != null) {
            gotoWho = _intent.getStringExtra("main_goto_who");
            tag = _intent.getStringExtra("goto_main_who");
        }
        // A "main_goto_who" target takes precedence over a fragment tag. Blanking the extra keeps
        // a later read of the same Intent from acting on it again.
        if (!TextUtils.isEmpty(gotoWho)) {
            _intent.putExtra("main_goto_who", "");
            getHomeData();
        }
        else if (!TextUtils.isEmpty(tag)) {
            _intent.putExtra("goto_main_who", "");
            // On a new Intent with no fragment list, the list is recovered from the adapter and
            // nothing is rebuilt.
            if (isNew && frList == null) {
                if (frAdapter != null) {
                    frList = frAdapter.getData();
                    return;
                }
            }
            // Rebuilding the tabs runs setHomeTabAd, whose updateFragmentIndex selects the
            // fragment whose class name equals tag.
            if (frList != null && frAdapter != null) {
                initMainTab(true);
            }
        } else {
            // A plain new Intent with no target leaves the current tabs alone; only the first
            // launch loads home data.
            if (!isNew) {
                getHomeData();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        gotoFragment(intent, true);
    }

    /**
     * Zero until the first onResume finishes; getData uses it to run the startup dialog chain once
     * and only the clipboard check afterwards.
     */
    int First = 0;


    /**
     * Runs once, when the tab bar is first built. It sets the push alias to the user id (the
     * result is only logged). If the launch target was MyOrderActivity, it opens that screen with
     * tab_type 1.
     */
    private void handleOtherNetOperate() {
        // 设置JPush别名
        JPushInterface.setAliasAndTags(getApplicationContext(), SpGo.user().getUserId(),
                null, new TagAliasCallback() {
                    @Override
                    public void gotResult(int code, String alias, Set<String> tags) {
                        LogUtils.e("打印推送：" + code + "   " + alias + "    " + tags);
                    }
                });
        if (!TextUtils.isEmpty(gotoWho)) {
            if (gotoWho.equals(MyOrderActivity.class.getName())) {
                Intent intent = new Intent(this, MyOrderActivity.class);
                intent.putExtra("tab_type", 1);
                startActivity(intent);
            }
        }
    }

    /**
     * Requests banners with the argument 8. A non-empty list shows a popup and defers the
     * clipboard check until the popup is dismissed; an empty list runs the check at once, so the
     * product dialog never stacks on the banner popup.
     */
    private void getBanner() {
        SuperNet.getBanner(net(), 8, new SuperNet.Back<List<BannerBean.DataBean>>() {
            @Override
            protected void updateUi(List<BannerBean.DataBean> data) {
                if (data.size() > 0) {
                    HomePopupDialog dialog = HomePopupDialog.init(getSupportFragmentManager(), data);
                    dialog.setOnViewClickListener(new HomePopupDialog.OnViewClickListener() {
                        @Override
                        public void onDimess() {
                            showGoodsDialogIfNeed();
                        }

                        @Override
                        public void onClickItem() {
                        }
                    });
                    dialog.show();
                } else {
                    showGoodsDialogIfNeed();
                }
            }
        });

    }


    /**
     * Builds the tabs and then fills the cached lookup data.
     */
    private void getHomeData() {
        initMainTab(true);
        getOtherInfo();
    }

    /**
     * Each of the three lookups runs only while its cached value is empty and stores the response
     * as Gson JSON. Region responses that arrive as a String are shown as a toast; area-code
     * responses that are not a List are ignored.
     */
    private void getOtherInfo() {
        if (TextUtils.isEmpty(SpGo.common().getAreaCode())) {
            net().get(My.net.areaCode, AreaCodeBean.class, null, new NetGo.Listener() {
                @Override
                public void back(Object data) {
                    if (data instanceof List) {
                        SpGo.common().setAreaCode(new Gson().toJson(data));
                    }
                }
            });
        }
        if (TextUtils.isEmpty(SpGo.common().getCountry())) {
            net().get(My.net.region, RegionBean.class, null, new NetGo.Listener() {
                @Override
                public void back(Object data) {
                    if (data instanceof String) {
                        toast((String) data);
                    } else {
                        SpGo.common().setRegion(new Gson().toJson(data));
                    }
                }
            });
        }
        if (TextUtils.isEmpty(SpGo.common().getChinaCity())) {
            LogUtils.e("获取省市区");
            // The province-and-city list is requested with pid 7 and cached separately from the
            // top-level region list.
            net().get(My.net.region, RegionBean.class, NetGo.Param.apply("pid", "7"), new NetGo.Listener() {
                @Override
                public void back(Object data) {
                    if (data instanceof String) {
                        toast((String) data);
                    } else {
                        SpGo.common().setChinaCity(new Gson().toJson(data));
                        SpGo.common().getChinaCity();
                    }
                }
            });
        }
    }


    private int sc = 0, dc = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 主要的tab部分
     */
    private void initMainTab(boolean isLogin) {
        LogUtils.e("初始化首页界面");
        // 从后台获取tab配置
        net().get(My.net.tab, TabBean.class, NetGo.Param.apply(), new NetGo.Listener() {
            @Override
            protected void ending() {
                super.ending();
                initFr();
            }


            @Override
            public void back(Object data) {
                if (data instanceof List) {
                    // A List response switches to the server-defined tabs. h5icList is emptied so
                    // initFr can refill it in tab order without leftovers from an earlier build.
                    useH5Icon = true;
                    tabList.clear();
                    tabList.addAll((List) data);
                    if (h5icList == null) {
                        h5icList = SelectIconBean.stringBuild().build();
                    }
                    if (h5icList != null) {
                        h5icList.clear();
                    }
                }
            }
        });
    }


    // 读取剪贴板口令，解析出商品时弹出商品对话框
    private void showGoodsDialogIfNeed() {
        ClipboardManager clipboard = null;
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clip, nothing is requested.
        if (!clipboard.hasPrimaryClip()) {
            return;
        }
        if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData cdText = clipboard.getPrimaryClip();
            ClipData.Item itemAt = cdText.getItemAt(0);
            if (itemAt.getText() == null) {
                return;
            }
            String txt = itemAt.getText().toString();
            final ClipData cdFinal = cdText;
            final ClipboardManager finalClipboard = clipboard;
            net().get(My.net.groupPwddecode, WordBean.class, NetGo.Param.apply()
                    .add("code", txt), new NetGo.Listener() {
                @Override
                public void back(Object data) {
                    if (!(data instanceof WordBean.DataBean)) {
                        return;
                    }
                    WordBean.DataBean bean = (WordBean.DataBean) data;
                    if (bean.getCode_info().getProduct_id() == 0) {
                        return;
                    }

                    GoodWorldDialog dialog = new GoodWorldDialog(getSupportFragmentManager(), bean);
                    dialog.show();
                    try {
                        // Putting the clip back and then setting the text to null empties the
                        // clipboard, so the next resume does not decode the same code and show the
                        // dialog again. Failures here are ignored once the dialog is already
                        // shown.
                        finalClipboard.setPrimaryClip(cdFinal);
                        finalClipboard.setText(null);
                    } catch (Exception e) {
                        return;
                    }
                }
            });
        }
    }

    /**
     * Builds the fragment list. In server mode the list is cleared and filled by tab code. In
     * local mode it is rebuilt only when the configured tab count differs from the previous list
     * size. Example: on the first run the size is 0, so a configured count of 4 triggers the
     * build. It then points the pager at the list and prepares the matching icon set.
     */
    private void initFr() {
        // 这样的话就在home是有返回值的情况下使用网络请求来的fragment
        useH5Icon = useH5Icon & true;
        if (frList == null) {
            frList = new ArrayList<>();
        }
        // Captured before any clearing so the local branch can compare against the old size.
        int preIconSize = frList.size();
        if (useH5Icon) {
            if (frList.size() != 0) {
                frList.clear();
            }
            for (int j = 0; j < tabList.size(); j++) {
                String code = tabList.get(j).getCode();
                // Each tab needs a non-null code, because a switch on a null String throws
                // NullPointerException. A code not listed here adds no fragment.
                switch (code) {
                    case "index":
                        frList.add(new HomeUpdate2Fragment());
                        break;
                    case "category":
                        frList.add(new ClassificationFragment());
                        break;
                    case "cart":
                        frList.add(new ShoppingBagFragment(1));
                        break;
                    case "user":
                        frList.add(new PersonCenterUpdateFragment());
                        break;
                    case "business_school":
                        frList.add(new BusinessSchoolFragment1());
                        break;
                }
            }
        } else {
            // The local layout is home, category or overseas purchase, cart and person center, in
            // that order, matching the four icons built below.
            if (My.config.home_tab_num != preIconSize) {
                if (frList.size() != 0) {
                    frList.clear();
                }
                // 首页
                frList.add(new HomeUpdate2Fragment());
                if (isMember) {
                    // 是会员就换成海外购
                    frList.add(new OverseasPurchaseFragment("1"));
                }
                // 分类
                else {
                    frList.add(new ClassificationFragment());
                }
                if (frList.size() > 4) {
                    // 商学院
                    frList.add(new BusinessSchoolFragment1());
                }
                // 购物车
                frList.add(new ShoppingBagFragment(1));
                // 个人中心
                frList.add(new PersonCenterUpdateFragment());
            }

        }


        // The tab count used for the offscreen limit, the icon loop and the tab bar.
        int NEW_TAB_NUM = frList.size();
        // An offscreen limit equal to the tab count keeps every tab fragment alive while
        // switching.
        vp.setOffscreenPageLimit(NEW_TAB_NUM);
        vp.setAdapter(frAdapter);
        if (useH5Icon) {
            if (tabList != null && h5icList != null) {


                // Reads tabList by the same index as the fragment list, pairing each tab's icons,
                // text and colors with its fragment.
                for (int k = 0; k < NEW_TAB_NUM; k++) {
                    TabBean.DataBean data = tabList.get(k);
                    h5icList.addIconAndTextAndColor(data.getIcon(), data.getIcon_activity(), data.getText(),
                            data.getFont_color(), data.getFont_color_activity());
                }

            }
        } else {
            // Four local icon sets. Only the second slot changes for members, and the selected
            // text color is the fixed ARGB int -1566888.
            int classifyIcon = R.drawable.default_classify;
            int classifyIconActivity = R.drawable.select_classify;
            int classifyName = R.string.sort;
            if (isMember) {
                classifyIcon = R.drawable.ic_hwg_d;
                classifyIconActivity = R.drawable.fr_hwg;
                classifyName = R.string.buy_tiger_area;
            }
            localList = SelectIconBean.intBuild()
                    .defaultLogos(new Integer[]{R.drawable.default_home, classifyIcon, R.drawable.default_cart, R.drawable.default_person})
                    .selectLogos(R.drawable.select_home, classifyIconActivity, R.drawable.select_cart, R.drawable.select_person)
                    .setTextString(R.string.home, classifyName, R.string.shopping_cart1, R.string.personal_center)
                    .defaultColor(My.color.main_tab_default)
                    .selectColor(-1566888)
                    .build();
        }
        // Runs in both modes, so the tab bar is created or updated after every fragment build.
        setHomeTabAd(NEW_TAB_NUM);
    }

    /**
     * The first call creates the tab adapter and its click handling, shows it and runs
     * handleOtherNetOperate once. Later calls only move the chosen index with updateFragmentIndex
     * and resize the bar to the new tab count.
     */
    private void setHomeTabAd(int NEW_TAB_NUM) {
        if (tabAdapter == null) {
            rv.setVisibility(View.VISIBLE);
            tabAdapter = new RvAdapter(rv, R.layout.layout_item_tab, NEW_TAB_NUM) {


                @Override
                protected void showView(RvHolder holder, int position) {
                    // 1.使用h5的icon
                    if (useH5Icon) {
                        if (h5icList != null) {
                            // Label text comes from the server set or the local set, matching the
                            // useH5Icon mode.
                            holder.setText(R.id.tv_name, h5icList.getTextString(position));
                        }

                    }
                    // 2.使用本地的icon
                    else {
                        holder.setText(R.id.tv_name, localList.getTextString(position));
                    }

                    // Applies selected or unselected styling to this position.
                    chooseOne(holder, position);
                }

                @Override
                protected RecyclerView.LayoutManager layoutManager(Context context) {
                    return gridLayoutManager(NEW_TAB_NUM);
                }
            };

            tabAdapter.addOneClickListener(new RvAdapter.Clicker() {

                @Override
                protected int initPosition() {
                    // The bar starts highlighted on the current fragment, so a tag chosen before
                    // the bar existed is reflected.
                    return curFragment;
                }

                // Returns the index to select; returning curFragment keeps the current tab.
                // Logged-out users tapping the last two tabs are sent to the login screen. With
                // more than 4 server tabs those are positions 3 and 4, otherwise 2 and 3. Example:
                // in the local layout tabList is empty, so the cart (2) and person center (3) are
                // gated.
                @Override
                public int handleOnClick(int position) {
                    // 未登录时点击需要登录的tab跳转登录页
                    if (tabList.size() > 4) {
                        if (!isLogin()) {
                            if (position == 3 || position == 4) {
                                HelloActivity.launch(MainActivity.this);
                                return curFragment;
                            }
                        }
                    } else {
                        if (!isLogin()) {
                            if (position == 2 || position == 3) {
                                HelloActivity.launch(MainActivity.this);
                                return curFragment;
                            }
                        }
                    }

                    return position;
                }

                // Selected styling. It also records curFragment and moves the pager, keeping the
                // bar and pager in step. Server colors must be strings Color.parseColor accepts,
                // or it throws IllegalArgumentException.
                @Override
                public void initClickView(RvHolder holder, int position) {
                    if (useH5Icon) {
                        if (h5icList != null) {
                            holder.setTextColor(R.id.tv_name, Color.parseColor(h5icList.getSelectColor(position)));
                            holder.loadImage(R.id.iv_icon, h5icList.getSelectIcon(position));
                        }

                    } else {
                        holder.setTextColor(R.id.tv_name, localList.getSelectColor(position));
                        holder.loadImage(R.id.iv_icon, localList.getSelectIcon(position));
                    }
                    curFragment = position;
                    vp.setCurrentItem(position);
                }

                @Override
                public void initNoClickView(RvHolder holder, int position) {
                    if (useH5Icon) {
                        if (h5icList != null) {
                            holder.setTextColor(R.id.tv_name, Color.parseColor(h5icList.getDefaultColor(position)));
                            holder.loadImage(R.id.iv_icon, h5icList.getDefaultIcon(position));
                        }
                    } else {
                        holder.setTextColor(R.id.tv_name, localList.getDefaultColor(position));
                        holder.loadImage(R.id.iv_icon, localList.getDefaultIcon(position));
                    }

                }
            }).show();
            // Runs only when the bar is first created, so the push alias and order-page launch
            // happen once per activity instance.
            handleOtherNetOperate();
        } else {
            // The index is updated before the count so the selection reflects any pending tag.
            tabAdapter.updateInternalChooseIndex(updateFragmentIndex());
            tabAdapter.updateItemCount(NEW_TAB_NUM);
        }
    }

    /**
     * Maps tab keys to string resources; an unknown key yields a single space rather than an empty
     * label.
     */
    private String getTabName(String tab) {
        int name;
        if ("index_index".equals(tab)) {
            name = R.string.home;
        } else if ("index_category".equals(tab)) {
            name = R.string.sort;
        } else if ("buy_tiger_area".equals(tab)) {//购老虎区
            name = R.string.buy_tiger_area;
        } else if ("index_business_college".equals(tab)) {
            name = R.string.business_school;
        } else if ("index_shipping_package".equals(tab)) {
            name = R.string.shopping_bag;
        } else if ("index_member_center".equals(tab)) {
            name = R.string.personal_center;
        } else {
            return " ";
        }
        return getString(name);
    }

    /**
     * Finds the fragment whose class name equals tag, selects it and clears tag. If none matches,
     * curFragment stays as it was. Example: tag naming ClassificationFragment in the local layout
     * selects index 1.
     */
    private int updateFragmentIndex() {
        if (!TextUtils.isEmpty(tag)) {
            for (int i = 0; i < frList.size(); i++) {
                if (tag.equals(frList.get(i).getClass().getName())) {
                    tag = "";
                    curFragment = i;
                    break;
                }
            }
        } else {
            My.test.timeEnding("启动HomeFr");
        }
        return curFragment;
    }

    /**
     * Current tab index, shared by the click handler, initPosition and updateFragmentIndex.
     */
    private int curFragment = 0;


    private TDialog mDialog;

    /**
     * The debug flag skips the whole resume work, including the clipboard check. Setting First
     * after getData makes the startup chain run only on the first resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (My.debug.NO_CHECK_VERSION) {
            return;
        }
        getData();

        First = 1;
    }

    /**
     * First resume: if the agreement flag is 0, the agreement dialog is shown. Cancel exits the
     * process; confirm stores 1 and checks the version. With the flag set, the version check runs
     * directly. Version data starts the update flow; null continues to the notification prompt,
     * then the banner and the clipboard check.
     */
    private void getData() {
        if (First == 0) {
            int is_agree = (int) SPUtils.get("is_agree", 0);
            if (is_agree == 0) {
                mDialog = new TDialog.Builder(getSupportFragmentManager())
                        .setLayoutRes(R.layout.dlg_service)
                        .setScreenWidthAspect(this, 0.8f)
                        .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                        .setDialogAnimationRes(R.style.animate_dialog_scale)
                        .setOnBindViewListener(new OnBindViewListener() {
                            @Override
                            public void bindView(BindViewHolder viewHolder) {
                                TextView tvMessage = viewHolder.getView(R.id.tv_message);
                                tvMessage.setText(getClickableSpan());
                                tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        })
                        .setOnViewClickListener(new OnViewClickListener() {
                            @Override
                            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                int i = view.getId();
                                if (i == R.id.tv_cancel) {
                                    tDialog.dismiss();
                                    // Declining the agreement ends the whole process, not just
                                    // this activity.
                                    System.exit(0);
                                } else if (i == R.id.tv_confirm) {
                                    // Persisted so later launches skip the dialog and go straight
                                    // to the version check.
                                    SPUtils.put("is_agree", 1);
                                    SuperNet.checkVersion(net(), new SuperNet.Back<VersionBean.DataBean>() {
                                        @Override
                                        protected void updateUi(VersionBean.DataBean data) {
                                            if (data != null) {
                                                sendRequest(data);
                                            } else {
                                                openNotifion();
                                            }
                                        }
                                    });
                                    tDialog.dismiss();
                                }
                            }
                        })
                        .setCancelableOutside(false)
                        .create()
                        .show();
            } else {
                SuperNet.checkVersion(net(), new SuperNet.Back<VersionBean.DataBean>() {
                    @Override
                    protected void updateUi(VersionBean.DataBean data) {
                        if (data != null) {
                            sendRequest(data);
                        } else {
                            openNotifion();
                        }
                    }
                });
            }
        } else {
            showGoodsDialogIfNeed();
        }
    }

    private DownloadBuilder builder;

    /**
     * Configures and starts the update flow. The library requests the version URL itself, but the
     * dialog data is built from the already fetched data, and the response text is ignored. A
     * forced update finishes this activity. The APK is saved under a fixed folder in external
     * storage.
     */
    private void sendRequest(VersionBean.DataBean data) {
        builder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl(My.net.version)
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                        return crateUIData(data);
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                    }
                });

        //设置是否强制更新
        builder
                .setForceUpdateListener(() -> {
                    // Only an is_force of 1 finishes the activity; other values leave the app
                    // running.
                    if (data.getIs_force() == 1) {
                        forceUpdate();
                    }
                });
        //设置是否强制重新下载安装包(如果已经下载)
        builder
                .setForceRedownload(true);
        //设置是否显示下载对话框
        builder
                .setShowDownloadingDialog(true);
        //设置是否显示通知栏进度
        builder
                .setShowNotification(false);
        //设置自定义通知栏
        builder
                .setNotificationBuilder(createCustomNotification());
        //设置是否显示下载失败对话框
        builder
                .setShowDownloadFailDialog(true);
        //设置更新对话框取消事件
        builder
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        // Releases the builder when the update dialog is cancelled.
                        builder.destory();
                    }
                });
        //设置开始提交下载请求回调方法
        builder
                .setReadyDownloadCommitClickListener(() -> {
                });
        //自定义提示更新对话框界面
        builder
                .setCustomVersionDialogListener(createCustomDialogOne(data));
        //自定义下载中对话框
        builder
                .setCustomDownloadingDialogListener(createCustomDownloadingDialog());
        //自定义下载失败对话框
        builder
                .setCustomDownloadFailedListener(createCustomDownloadFailedDialog());
        //设置Apk下载路径
        builder
                .setDownloadAPKPath(Environment.getExternalStorageDirectory() + "/ALLEN/AllenVersionPath2/");
        //设置取消事件
        builder
                .setOnCancelListener(() -> {

                });
        // Starts the configured version check and download flow with this activity as the context.
        builder.executeMission(this);
    }

    private CustomDownloadFailedListener createCustomDownloadFailedDialog() {
        // The failure dialog uses its own layout but the same dialog class and style as the other
        // update dialogs.
        return (context, versionBundle) -> new DownLoadDialog(context, R.style.BaseDialog, R.layout.custom_download_failed_dialog);
    }

    private void forceUpdate() {
        finish();
    }

    private CustomDownloadingDialogListener createCustomDownloadingDialog() {
        return new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                Dialog dialog = new DownLoadDialog(context, R.style.BaseDialog, R.layout.custom_download_layout);
                return dialog;
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                // Fills both the progress bar and the text with the library's progress value,
                // formatted through a string resource.
                TextView tvProgress = dialog.findViewById(R.id.tv_progress);
                ProgressBar progressBar = dialog.findViewById(R.id.pb);
                progressBar.setProgress(progress);
                tvProgress.setText(getString(R.string.versionchecklib_progress, progress));
            }
        };
    }

    /**
     * Builds the update prompt. For a forced update the close icon is INVISIBLE, so it keeps its
     * space in the layout but cannot be tapped.
     */
    private CustomVersionDialogListener createCustomDialogOne(VersionBean.DataBean dataBean) {
        return (context, versionBundle) -> {
            DownLoadDialog baseDialog = new DownLoadDialog(context, R.style.BaseDialog, R.layout.dialog_newversion);
            TextView tv_content = baseDialog.findViewById(R.id.tv_content);
            ImageView cancle = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
            cancle.setVisibility(dataBean.getIs_force() == 1 ? View.INVISIBLE : View.VISIBLE);
            tv_content.setText(versionBundle.getContent());
            return baseDialog;
        };

    }

    private NotificationBuilder createCustomNotification() {
        // Notification settings for the download: ringtone on, the app's pl icon, fixed ticker and
        // title text.
        return NotificationBuilder.create()
                .setRingtone(true)
                .setIcon(R.drawable.pl)
                .setTicker("custom_ticker")
                .setContentTitle("custom title")
                .setContentText(getString(R.string.custom_content_text));

    }

    @NonNull
    private UIData crateUIData(VersionBean.DataBean data) {
        UIData uiData = UIData.create();
        uiData.setTitle("");
        uiData.setDownloadUrl(data.getUrl());
        uiData.setContent(data.getContent());
        return uiData;
    }

    /**
     * Disposes the config-saving job, undoes the EventBus registration from initData and cancels
     * any running version tasks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        AllenVersionChecker.getInstance().cancelAllMission();
    }

    /**
     * Closes every other activity, then selects the first tab in both the pager and the bar; it
     * relies on tabAdapter already existing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeMainTabToOneEvent event) {
        AppManager.getAppManager().killAllActivityExceptOne(MainActivity.class);
        vp.setCurrentItem(0);
        tabAdapter.chooseIndex(0);
    }

    /**
     * If notifications are off, the prompt is shown and the banner step waits for its dismissal;
     * otherwise the banner step runs at once.
     */
    private void openNotifion() {
        My.is.login();

        //检测通知是否开启
        boolean isOpened = NotificationsUtils.checkNotifySetting(getApplicationContext());
        if (!isOpened) {
            OpenNotifyDialog openNotifyDialog = new OpenNotifyDialog(getSupportFragmentManager());
            openNotifyDialog.setOnViewClickListener(new OpenNotifyDialog.OnViewClickListener() {
                @Override
                public void onDismiss() {
                    getBanner();
                }

                @Override
                public void onClickItem() {
                }
            });
            openNotifyDialog.show();
        } else {
            getBanner();
        }

    }

    /**
     * Builds the agreement text with two red clickable ranges measured from the end of the text:
     * [length-42, length-36) opens the user agreement and [length-35, length-29) opens the privacy
     * policy. Because the offsets count from the end, changing the closing sentence shifts both
     * links.
     */
    private SpannableString getClickableSpan() {
        SpannableString ss = new SpannableString("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日记等个人信息。你可以在“帮助中心”中查看、更变、删除个人信息并管理你的授权。\n" +
                "你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 暂时屏蔽窗口触摸，2秒后恢复
                setClickBtnHandle();
                Intent intent2 = new Intent(getApplicationContext(), RuleActivity.class)
                        .putExtra("type", "user");
                startActivity(intent2);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                }, 2000);
            }
        }, ss.length() - 42, ss.length() - 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.RED), ss.length() - 42, ss.length() - 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Same touch block and 2000 ms restore as the agreement link, here opening the
                // privacy policy.
                setClickBtnHandle();
                Intent intent2 = new Intent(getApplicationContext(), RuleActivity.class)
                        .putExtra("type", "privacy_policy");
                startActivity(intent2);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                }, 2000);
            }
        }, ss.length() - 35, ss.length() - 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ForegroundColorSpan(Color.RED), ss.length() - 35, ss.length() - 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private void setClickBtnHandle() {
        // Blocks touches on this whole window; each link's delayed Runnable removes the flag.
        MainActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean adjust_status_bar() {
        // Returning false tells the base class not to adjust for the status bar, since initData
        // already makes the status bar immersive.
        return false;
    }

    /**
     * 可以双击两下退出
     */
    @Override
    protected boolean openDoubleClickToExit() {
        // Returning true enables the base class's double-press-to-exit handling for this screen.
        return true;
    }
}
