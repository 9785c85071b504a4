/*
 * Receives requests and responses that the WeChat SDK sends back to the app, hands each intent to
 * WxTool.handleIntent, and closes once it has handled one. A response becomes a toast: either the
 * localized tip for its error code or a dump of fields for a few response types. A login response
 * also passes its authorization code to WxTool, which forwards it to the caller of wxLoginRequest.
 * On Android 8.0 a translucent or floating window has its fixed orientation cleared through
 * reflection.
 */
package dream.style.miaoy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.util.play.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static String TAG = "MicroMsg.WXEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 26 the platform's Activity.onCreate rejects a fixed orientation for translucent
        // or floating windows. The orientation is cleared first, so this must run before
        // super.onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                fixOrientation();
            }
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int setLayoutId() {
        return 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Depends on WxTool.init having created the shared SDK instance. The result is ignored
        // here, unlike in onNewIntent.
        init();
    }

    protected boolean init() {
        return WxTool.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first: init reads getIntent, so without it the intent that started
        // the activity would be handled again. If the SDK does not handle the new intent, the
        // activity closes.
        setIntent(intent);
        if (!init()) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        req.getType();
        // Requests from WeChat are not processed; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.e("微信返回:" + resp.errCode + "---" + resp.errStr);
        int result = 0;

        // Each known error code picks a string resource, and unlisted codes fall to
        // errcode_unknown. For example, ERR_USER_CANCEL yields the errcode_cancel text.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                LogUtils.e("微信返回成功!" + resp.transaction);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = R.string.errcode_unsupported;
                break;
            case BaseResp.ErrCode.ERR_COMM:
                result = R.string.operation_failed;
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                result = R.string.failed_to_send;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }
        String errorTips = getString(result);
        String tips = "";
        if (!TextUtils.isEmpty(errorTips)) {
            tips = errorTips;
        }
        // The result's tip, unless the response type matches one of the branches below.
        String text = tips;
        LogUtils.e("微信返回：type=" + resp.getType());
        if (resp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
            SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) resp;
            text = String.format("openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s", subscribeMsgResp.openId, subscribeMsgResp.templateID, subscribeMsgResp.scene, subscribeMsgResp.action, subscribeMsgResp.reserved);
        }
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            text = String.format("openid=%s\nextMsg=%s\nerrStr=%s", launchMiniProgramResp.openId, launchMiniProgramResp.extMsg, launchMiniProgramResp.errStr);
        }
        // open business view response
        if (resp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
            WXOpenBusinessView.Resp businessViewResp = (WXOpenBusinessView.Resp) resp;
            text = String.format("openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s", businessViewResp.openId, businessViewResp.extMsg, businessViewResp.errStr, businessViewResp.businessType);
        }
        // open business webview response
        if (resp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_WEBVIEW) {
            WXOpenBusinessWebview.Resp businessWebviewResp = (WXOpenBusinessWebview.Resp) resp;
            text = String.format("businessType=%d\nresultInfo=%s\nret=%d", businessWebviewResp.businessType, businessWebviewResp.resultInfo, businessWebviewResp.errCode);
        }
        // The toast appears for every response, including a successful login, and before the login
        // code is passed on.
        toast(text);
        // For a login response, the code goes to WxTool's internal receiver. That receiver
        // forwards non-null data to the callback stored by wxLoginRequest and only logs null.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp sendResp = (SendAuth.Resp) resp;
            String code = sendResp.code;
            // WxTool.resp() reads WxTool's shared instance, so WxTool.init must have run. The null
            // check only covers the receiver.
            if (WxTool.resp() != null) {
                WxTool.resp().data(code);
            }
        }
        finish();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 with a translucent or floating window the request is dropped, matching the
        // orientation cleared in onCreate. Other versions pass it through.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Calls the hidden static ActivityInfo.isTranslucentOrFloating with this activity's theme
     * attributes, read through the internal Window styleable array. Any reflection failure is
     * logged and reported as false, which skips the orientation handling.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Sets the orientation in Activity's private mActivityInfo to -1, the value of
     * ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED. Returns false if the field cannot be reached;
     * onCreate ignores the result.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
