/*
 * Holds one process-wide WeChat SDK handle, created once by init, and offers static helpers for
 * login, sharing and intent handling. The entry activities pass their intents to handleIntent. For
 * login, wxLoginRequest stores the caller's callback in back; WXEntryActivity later delivers the
 * code through resp, which forwards it to back. The sharing helpers build a WXMediaMessage, scale
 * and recycle any bitmap into PNG thumbnail bytes, and send it through shareToWX. Every static
 * helper reads the shared instance wx, so init must come first.
 */
package dream.style.miaoy.wxapi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dream.style.club.miaoy.com.My;
import dream.style.miaoy.R;
import dream.style.miaoy.main.live.WxLive;

import java.io.ByteArrayOutputStream;
import java.io.File;

public final class WxTool {

    private final static String TAG = WxTool.class.getSimpleName();
    private static WxTool wx;
    private static boolean isInit = false;
    /**
     * Stays false, so log never writes anything.
     */
    private static boolean DEBUG = false;
    /**
     * Filled from a string resource when the instance is built. Until then,
     * toastNoInstallWeChatMessage shows nothing.
     */
    private static String installApp;
    private final static String WX_APPID = "YOUR_WECHAT_APP_ID"; // appId
    private final static String WX_AppSecret = "";//appSecret
    private final static boolean showToast = true;
    /**
     * resp is the receiver used by WXEntryActivity. back is the caller's login callback, and each
     * wxLoginRequest replaces it, so only the latest caller gets a code.
     */
    private WxBack resp;
    private WxBack back;
    private IWXAPI api;
    private int toFriend = SendMessageToWX.Req.WXSceneSession;
    private int toFriendCircle = SendMessageToWX.Req.WXSceneTimeline;

    private WxTool(Context context) {
        // api is a fresh instance field here, so this branch always runs. The SDK handle is
        // created and registered with the app id once per WxTool, and init builds only one WxTool.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, WX_APPID, false);
            installApp = context.getString(R.string.please_install_wechat_client_first);
            api.registerApp(WX_APPID);
            resp = (WxBack<String>) data -> {
                if (data != null) {
                    log("接收数据：" + data.toString());
                    if (back != null) {
                        back.data(data);
                    }
                } else {
                    log("接收数据：NULL");
                }
            };
        }
    }

    /**
     * Package-level accessor for WXEntryActivity. It throws NullPointerException if init has not
     * yet created wx.
     */
    static WxBack resp() {
        return wx.resp;
    }

    private void log(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }

    public static void init(Context context) {
        // Only the first call has any effect. Later calls return at once, even with another
        // Context, and WxLive.init runs only during that first call.
        if (isInit) {
            return;
        }
        if (wx == null) {
            wx = new WxTool(context);
        }
        WxLive.init(context);
        isInit = true;
    }

    private static IWXAPI api() {
        return wx.api;
    }

    static boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        // A null intent is reported as unhandled without reaching the SDK.
        if (intent == null) {
            return false;
        }
        return api().handleIntent(intent, handler);
    }

    public static void wxLoginRequest(WxBack back) {//微信登录，结果通过 back 回调
        if (api().isWXAppInstalled()) {
            // The callback is stored before the request is sent, so the response that arrives at
            // WXEntryActivity can reach it. Without WeChat installed, the callback is neither
            // stored nor called.
            wx.back = back;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "we_chat_login";
            api().sendReq(req);
        } else {
            toastNoInstallWeChatMessage();
        }
    }

    public static void toastNoInstallWeChatMessage() {
        if (TextUtils.isEmpty(installApp)) {
            return;
        }
        My.test.toast(installApp);
    }

    public static boolean isWXAppInstalled() {
        return api().isWXAppInstalled();
    }

    public static void shareTextBitmap(String title, String textContent,
                                       String websiteUrl, Bitmap bmp, boolean isTimelineCb) {
        try {
            WXWebpageObject webpage = new WXWebpageObject();//分享链接
            webpage.webpageUrl = websiteUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);//分享链接
            msg.title = title;
            msg.description = textContent;
            // The thumbnail is scaled to 100 by 100 and the caller's bitmap is then recycled, so
            // bmp is unusable afterwards. Any exception, such as one from a null bitmap, is caught
            // and only logged.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
            bmp.recycle();
            msg.setThumbImage(thumbBmp);
            wx.shareToWX("url", msg, isTimelineCb);
        } catch (Exception e) {
            Log.i("WXShard", "分享异常");
        }
    }

    public static void imageShare(String imgPath, boolean scene) {//微信图片分享
        new File(imgPath).exists();
        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(imgPath);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap bmp = BitmapFactory.decodeFile(imgPath);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
        msg.setThumbImage(thumbBmp);
        bmp.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Here the transaction id is the bare timestamp, and the flag maps directly: true sends to
        // the timeline, false to a chat session.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api().sendReq(req);
    }

    public static void shareVideoToWx(String videoUrl, boolean isTimelineCb) {
        // No title, description or image path is passed along with the video URL.
        wx.shareVideo(null, null, videoUrl, null, isTimelineCb);
    }

    public static void shareUrl(String imgStr, String url, boolean isTimelineCb) {
        // The argument order changes here: url becomes the message text and imgStr its
        // description.
        wx.shareText(url,imgStr, isTimelineCb);
    }

    public void shareText(String url, String desc,boolean isTimelineCb) {//url分享
        WXTextObject wxTextObject = new WXTextObject();
        wxTextObject.text = url;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxTextObject;
        msg.description = desc;
        shareToWX("text", msg, isTimelineCb);
    }

    public void shareImage(String title, String description, String imgPath, boolean isTimelineCb) {
        shareImage(title, description, BitmapFactory.decodeFile(imgPath), isTimelineCb);
    }

    private void shareImage(String title, String description, Bitmap image, boolean isTimelineCb) {
        // scale the thumb before getWXMediaMessage recycles the source bitmap
        Bitmap thumb = Bitmap.createScaledBitmap(image, 150, 150, true);
        WXMediaMessage msg = getWXMediaMessage(title, description, new WXImageObject(image), image);
        // This replaces the 100 by 100 thumbnail that getWXMediaMessage already stored, so the
        // message carries the 150 by 150 one.
        msg.thumbData = bmpToByteArray(thumb, true);
        shareToWX("img", msg, isTimelineCb);
    }

    public void shareMusic(String title, String description, String musicUrl, String imgPath, boolean isTimelineCb) {
        WXMusicObject music = new WXMusicObject();
        music.musicUrl = musicUrl;
        shareToWX("music", getWXMediaMessage(title, description, music, BitmapFactory.decodeFile(imgPath)), isTimelineCb);
    }

    private void shareVideo(String title, String description, String videoUrl, String imgPath, boolean isTimelineCb) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = videoUrl;
        shareToWX("video", getWXMediaMessage(title, description, video, BitmapFactory.decodeFile(imgPath)), isTimelineCb);
    }

    private WXMediaMessage getWXMediaMessage
            (String title, String description, WXMediaMessage.IMediaObject metaInfo, Bitmap thumb_image) {
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = metaInfo;
        msg.title = title;
        msg.description = description;
        // Recycles the given thumbnail, so the caller loses use of it; a null image leaves the message without a thumbnail.
        if (thumb_image != null) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb_image, 100, 100, true);
            thumb_image.recycle();
            msg.thumbData = bmpToByteArray(thumbBmp, true);
        }
        return msg;
    }

    private byte[] bmpToByteArray(Bitmap image, boolean needRecycle) {//Bitmap 转 PNG 字节数组
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The bitmap is compressed before it is recycled, because a recycled bitmap can no longer
        // be read. PNG is lossless, so the quality value of 100 has no effect.
        image.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            image.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String buildTransaction(String type) {
        // For example, type "img" at time 123 gives "img123", and a null type gives just the
        // digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void shareToWX(String type, WXMediaMessage msg, boolean isTimelineCb) { //微信分享
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(type);
        req.message = msg;
        // True selects toFriend, which is WXSceneSession; false selects toFriendCircle, which is
        // WXSceneTimeline. Both are read from the shared instance wx.
        if (isTimelineCb) {
            req.scene = wx.toFriend;
        } else {
            req.scene = wx.toFriendCircle;
        }
        req.userOpenId =WX_APPID;
        api().sendReq(req);
    }

    /**
     * One-method callback that WxTool stores as a raw type. The login path passes it the
     * authorization code as a String.
     */
    public interface WxBack<T> {
        void data(T v);
    }
}
