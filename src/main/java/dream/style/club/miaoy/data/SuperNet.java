/*
 * Runs the app's phone verification-code, avatar-upload and data-refresh flows as static helpers
 * around NetGo requests and SpGo storage. Each getCode variant first fetches a captcha image into
 * the shared picString, then opens showDialog or showDialog2; that dialog's bind listener renders
 * the string, and its confirm button sends the SMS request with the typed captcha. Avatar changes
 * run in a chain: commontChange picks or shoots a photo, loadSingleImage uploads it,
 * changePersonalImage saves the URL, and updatePersonalData refreshes the profile. Home, school
 * and personal data are fetched from the network when NetGo reports online, written to SpGo as
 * JSON on success, and read back from that JSON when offline or on request failure. Results reach
 * callers through Back.updateUi or Result.
 */
package dream.style.club.miaoy.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import dream.style.club.miaoy.R;
import dream.style.club.miaoy.com.Lin;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.com.Sim;
import dream.style.club.miaoy.tDialog.TDialog;
import dream.style.club.miaoy.tDialog.base.BindViewHolder;
import dream.style.club.miaoy.tDialog.listener.OnBindViewListener;
import dream.style.club.miaoy.tDialog.listener.OnViewClickListener;
import dream.style.club.miaoy.utils.FastClickUtils;
import dream.style.club.miaoy.view.XEditText;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The unchecked warnings come from the casts of cached beans to the generic T in Back<T> and from
 * raw Back parameters.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class SuperNet {
    // Log tag used by log() and by the missing-file message in commontChange.
    private static final String TAG = SuperNet.class.getSimpleName();
    // Copied once when the class initializes, so log() keeps using that value even if the source
    // flag changes later.
    private static boolean DEBUG = My.DEBUG;
    // Holds the most recently built captcha dialog; every showDialog or showDialog2 call
    // overwrites it.
    private static TDialog mDialog;
    // Trimmed text the user typed into the dialog's et_code when pressing confirm; being static it
    // is shared by both dialog variants and overwritten on each confirm.
    private static String captcha = "";

    /**
     * 发送数字验证码
     *
     * @param tvGetCode     获取验证码文字
     * @param etCode        验证码输入框
     * @param type          是哪种类型
     * @param areaCode      手机号前缀
     * @param again         使用单词 重新获取验证码
     * @param fragmentActivity 代码所在位置的fragmentActivity
     */
    public static void getCode(NetGo net, TextView etPhone, EditText etCode, TextView tvGetCode, final String again, final String type, final String areaCode, FragmentActivity fragmentActivity) {
        // The lambda receives the phone string s, which becomes the mobile request value here and
        // is handed to showDialog as its mobile argument for the later send request.
        Sim.checkTel(etPhone, s -> {
            // Parameters for the image-captcha request; the same trio of mobile, type and
            // area_code is rebuilt for every captcha refresh below.
            NetGo.Param param = NetGo.Param.apply()
                    .add("mobile", s)
                    .add("type", type)
                    .add("area_code", areaCode);
            // is_again is added only when a label is given: "1" when the label's current text
            // equals again, "0" otherwise; e.g. with again set to the retry wording and the label
            // showing it, the server gets is_again=1.
            if (tvGetCode != null) {
                param.add("is_again", tvGetCode.getText().equals(again) ? "1" : "0");
            }
            // Only a successful payload of type IntBean.DataBean opens the dialog; any other
            // result object leaves the screen unchanged.
            net.get(My.net.getCaptcha, IntBean.class, param, new NetGo.Listener() {
                @Override
                public void back(Object o) {
                    if (o instanceof IntBean.DataBean) {
                        // picString has to be stored before showDialog, because the dialog's
                        // bindView reads it when the layout is bound rather than receiving it as
                        // an argument.
                        picString = ((IntBean.DataBean) o).getPic();
                        showDialog(net, etPhone, etCode, tvGetCode, again, type, areaCode, fragmentActivity,s);
                    }
                }

                @Override
                public void error() {
                    super.error();
                }

                @Override
                protected void handle(String msg) {
                    // Message from the base handling is also shown as a toast so the user sees why
                    // no dialog appeared.
                    super.handle(msg);
                    My.test.toast(msg);
                }
            });
        });
    }

    // Image-captcha string from the last captcha response, expected in the form "header,payload"
    // where the part after the first comma is Base64; shared by both dialogs and replaced on every
    // refresh.
    private static String picString = "";

    /**
     * 展示图形验证码Dialog
     */
    private static void showDialog(NetGo net, TextView view, EditText etCode, TextView tvGetCode, final String again, final String type, final String areaCode, FragmentActivity fragmentActivity,String mobile) {
        // Dialog uses 80% of the screen width, and routes taps on the close icon, confirm text and
        // captcha image to onViewClick below.
        mDialog = new TDialog.Builder(fragmentActivity.getSupportFragmentManager()).setLayoutRes(R.layout.dlg_code)
                .setScreenWidthAspect(fragmentActivity, 0.8f)
                .addOnClickListener(R.id.iv_btn, R.id.tv_confirm, R.id.iv_code)
                .setDialogAnimationRes(R.style.Animation_Bottom2Top)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        ImageView ivQRCode = viewHolder.getView(R.id.iv_code);
                        // With no captcha string the image view is left without a bitmap and the
                        // user can tap it to request one.
                        if (TextUtils.isEmpty(picString)) {
                            return;
                        }
                        Bitmap bitmap = null;
                        try {
                            // split(",")[1] keeps only the Base64 part, e.g. "head,payload"
                            // decodes "payload"; a string without a comma throws
                            // ArrayIndexOutOfBoundsException, and bad Base64 throws
                            // IllegalArgumentException, both caught below.
                            byte[] bitmapArray = Base64.decode(picString.split(",")[1], Base64.DEFAULT);
                            // decodeByteArray returns null when the bytes are not a decodable
                            // image, so bitmap can be null here as well as after an exception.
                            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Setting a null bitmap clears the image, which is what the user sees when
                        // the captcha string could not be decoded.
                        ivQRCode.setImageBitmap(bitmap);
                    }
                }).setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // Drops taps that FastClickUtils reports as too quick, so a double tap
                        // does not send two SMS or captcha requests.
                        if (FastClickUtils.getInstance().isFastClick()) {
                            return;
                        }
                        int id = view.getId();
                        // The close icon dismisses the dialog without any request.
                        if (id == R.id.iv_btn) {
                            tDialog.dismiss();
                        } else if (id == R.id.tv_confirm) {
                            // The cast requires the layout's et_code view to be an XEditText; the
                            // trimmed value is kept in the static captcha field.
                            captcha = ((XEditText) viewHolder.getView(R.id.et_code)).getText().toString().trim();
                            // An empty captcha stops here with a toast, before any request is
                            // made.
                            if (TextUtils.isEmpty(captcha)) {
                                My.test.toast("请输入验证码");
                                return;
                            }
                            // Send request carries the typed captcha with is_new fixed to "1",
                            // plus the same mobile, type and area_code used for the captcha image.
                            NetGo.Param param = NetGo.Param.apply()
                                    .add("mobile", mobile)
                                    .add("type", type)
                                    .add("captcha", captcha)//验证码
                                    .add("is_new", "1")
                                    .add("area_code", areaCode);
                            if (tvGetCode != null) {
                                param.add("is_again", tvGetCode.getText().equals(again) ? "1" : "0");
                            }
                            net.get(My.net.send, IntBean.class, param, new NetGo.Listener() {
                                @Override
                                public void back(Object o) {
                                    // Runs before the payload type check, so Sim.getCode is
                                    // invoked on every successful callback when a label exists,
                                    // even if o is not an IntBean.DataBean.
                                    if (tvGetCode != null) {
                                        Sim.getCode(etCode,tvGetCode, 60, again);
                                    }
                                    if (o instanceof IntBean.DataBean) {
                                        // has_register is stored through setIsNeedCodeToBind only
                                        // for the "login" type; other types skip it.
                                        if ("login".equals(type)) {
                                            int has_register = ((IntBean.DataBean) o).getHas_register();
                                            SpGo.user().setIsNeedCodeToBind(has_register);
                                        }

                                        SpGo.common().getVerificationCode(mobile);
                                        // The dialog closes only after a DataBean payload;
                                        // otherwise it stays open for another attempt.
                                        tDialog.dismiss();
                                    }
                                }

                                @Override
                                public void error() {
                                    super.error();
                                }

                                @Override
                                protected void handle(String msg) {
                                    // On a failed send the message is toasted and a new captcha
                                    // image is requested into the same dialog, so the next confirm
                                    // is made against a fresh picture.
                                    super.handle(msg);
                                    My.test.toast(msg);
                                    NetGo.Param param = NetGo.Param.apply()
                                            .add("mobile", mobile)
                                            .add("type", type)
                                            .add("area_code", areaCode);
                                    if (tvGetCode != null) {
                                        param.add("is_again", tvGetCode.getText().equals(again) ? "1" : "0");
                                    }
                                    net.get(My.net.getCaptcha, IntBean.class, param, new NetGo.Listener() {
                                        @Override
                                        public void back(Object o) {
                                            if (o instanceof IntBean.DataBean) {
                                                // viewHolder is the one captured from the enclosing
                                                // onViewClick, so the image is swapped in place
                                                // without rebuilding the dialog; picString is
                                                // updated too so a later rebind shows the same
                                                // image.
                                                ImageView ivQRCode = viewHolder.getView(R.id.iv_code);
                                                picString = ((IntBean.DataBean) o).getPic();
                                                if (TextUtils.isEmpty(picString)) {
                                                    return;
                                                }
                                                Bitmap bitmap = null;
                                                try {
                                                    byte[] bitmapArray = Base64.decode(picString.split(",")[1], Base64.DEFAULT);
                                                    bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                ivQRCode.setImageBitmap(bitmap);
                                            }
                                        }

                                        @Override
                                        public void error() {
                                            super.error();
                                        }

                                        @Override
                                        protected void handle(String msg) {
                                            super.handle(msg);
                                            My.test.toast(msg);
                                        }
                                    });
                                }
                            });
                        } else if (id == R.id.iv_code) {
                            // Tapping the captcha image requests a new one with the same
                            // parameters getCode used; the decode steps mirror bindView.
                            NetGo.Param param = NetGo.Param.apply()
                                    .add("mobile", mobile)
                                    .add("type", type)
                                    .add("area_code", areaCode);
                            if (tvGetCode != null) {
                                param.add("is_again", tvGetCode.getText().equals(again) ? "1" : "0");
                            }
                            net.get(My.net.getCaptcha, IntBean.class, param, new NetGo.Listener() {
                                @Override
                                public void back(Object o) {
                                    if (o instanceof IntBean.DataBean) {
                                        ImageView ivQRCode = viewHolder.getView(R.id.iv_code);
                                        picString = ((IntBean.DataBean) o).getPic();
                                        if (TextUtils.isEmpty(picString)) {
                                            return;
                                        }
                                        Bitmap bitmap = null;
                                        try {
                                            byte[] bitmapArray = Base64.decode(picString.split(",")[1], Base64.DEFAULT);
                                            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        ivQRCode.setImageBitmap(bitmap);
                                    }
                                }

                                @Override
                                public void error() {
                                    super.error();
                                }

                                @Override
                                protected void handle(String msg) {
                                    super.handle(msg);
                                    My.test.toast(msg);
                                }
                            });
                        }
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    // Same dialog as showDialog with these differences: is_ex_user is sent when isOldPerson is
    // true, has_register is stored for every type, callBack is told the registration result,
    // touches outside dismiss it, and a failed captcha refresh after a failed send is tried once
    // more.
    private static void showDialog2(NetGo net, TextView etPhone, EditText etCode, TextView tvGetCode, final String again, final String type, final String areaCode, boolean isOldPerson, FragmentActivity fragmentActivity,String mobile, View.OnClickListener callBack) {
        mDialog = new TDialog.Builder(fragmentActivity.getSupportFragmentManager()).setLayoutRes(R.layout.dlg_code)
                .setScreenWidthAspect(fragmentActivity, 0.8f)
                .addOnClickListener(R.id.iv_btn, R.id.tv_confirm, R.id.iv_code)
                .setDialogAnimationRes(R.style.Animation_Bottom2Top)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        // Renders the picString stored by the caller; the steps and their failure
                        // cases match showDialog's bindView.
                        ImageView ivQRCode = viewHolder.getView(R.id.iv_code);
                        if (TextUtils.isEmpty(picString)) {
                            return;
                        }
                        Bitmap bitmap = null;
                        try {
                            byte[] bitmapArray = Base64.decode(picString.split(",")[1], Base64.DEFAULT);
                            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ivQRCode.setImageBitmap(bitmap);
                    }
                }).setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // Same fast-click guard as showDialog so rapid taps send a single request.
                        if (FastClickUtils.getInstance().isFastClick()) {
                            return;
                        }
                        int id = view.getId();
                        if (id == R.id.iv_btn) {
                            tDialog.dismiss();
                        } else if (id == R.id.tv_confirm) {
                            // Shares the static captcha field with showDialog; an empty value
                            // stops with a toast before any request.
                            captcha = ((XEditText) viewHolder.getView(R.id.et_code)).getText().toString().trim();
                            if (TextUtils.isEmpty(captcha)) {
                                My.test.toast("请输入验证码");
                                return;
                            }
                            NetGo.Param param = NetGo.Param.apply()
                                    .add("mobile", mobile)
                                    .add("type", type)
                                    .add("captcha", captcha)//验证码
                                    .add("is_new", "1")
                                    .add("area_code", areaCode);
                            // is_ex_user is added only when isOldPerson is true; otherwise the key
                            // is absent rather than "0".
                            if (isOldPerson) {
                                param.add("is_ex_user", "1");
                            }
                            if (tvGetCode != null) {
                                param.add("is_again", tvGetCode.getText().equals(again) ? "1" : "0");
                            }
                            net.get(My.net.send, IntBean.class, param, new NetGo.Listener() {
                                @Override
                                public void back(Object o) {
                                    // As in showDialog, runs for every successful callback before
                                    // the DataBean check.
                                    if (tvGetCode != null) {
                                        Sim.getCode(etCode,tvGetCode, 60, again);
                                    }
                                    if (o instanceof IntBean.DataBean) {
                                        int has_register = ((IntBean.DataBean) o).getHas_register();
                                        // callBack.onClick receives etPhone when has_register is 1
                                        // and null for any other value, e.g. has_register 0 gives
                                        // onClick(null); it runs before the flag is stored and
                                        // before the dialog closes.
                                        callBack.onClick(has_register == 1 ? etPhone : null);
                                        SpGo.user().setIsNeedCodeToBind(has_register);

                                        SpGo.common().getVerificationCode(mobile);
                                        tDialog.dismiss();
                                    }
                                }

                                @Override
                                protected void handle(String msg) {
                                    // A failed send toasts the message and fetches a replacement
                                    // captcha image into the open dialog.
                                    super.handle(msg);
                                    My.test.toast(msg);
                                    NetGo.Param param = NetGo.Param.apply()
                                            .add("mobile", mobile)
                                            .add("type", type)
                                            .add("area_code", areaCode);
                                    if (tvGetCode != null) {
                                        param.add("is_again", tvGetCode.getText().equals(again) ? "1" : "0");
                                    }
                                    net.get(My.net.getCaptcha, IntBean.class, param, new NetGo.Listener() {
                                        @Override
                                        public void back(Object o) {
                                            if (o instanceof IntBean.DataBean) {
                                                ImageView ivQRCode = viewHolder.getView(R.id.iv_code);
                                                picString = ((IntBean.DataBean) o).getPic();
                                                if (TextUtils.isEmpty(picString)) {
                                                    return;
                                                }
                                                Bitmap bitmap = null;
                                                try {
                                                    byte[] bitmapArray = Base64.decode(picString.split(",")[1], Base64.DEFAULT);
                                                    bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                ivQRCode.setImageBitmap(bitmap);
                                            }
                                        }

                                        @Override
                                        public void error() {
                                            super.error();
                                        }

                                        @Override
                                        protected void handle(String msg) {
                                            // If that replacement request also fails, one more
                                            // captcha request is made; a failure of that third
                                            // request only shows a toast, so retries stop after
                                            // two refreshes.
                                            super.handle(msg);
                                            My.test.toast(msg);
                                            NetGo.Param param = NetGo.Param.apply()
                                                    .add("mobile", mobile)
                                                    .add("type", type)
                                                    .add("area_code", areaCode);
                                            if (tvGetCode != null) {
                                                param.add("is_again", tvGetCode.getText().equals(again) ? "1" : "0");
                                            }
                                            net.get(My.net.getCaptcha, IntBean.class, param, new NetGo.Listener() {
                                                @Override
                                                public void back(Object o) {
                                                    if (o instanceof IntBean.DataBean) {
                                                        ImageView ivQRCode = viewHolder.getView(R.id.iv_code);
                                                        picString = ((IntBean.DataBean) o).getPic();
                                                        if (TextUtils.isEmpty(picString)) {
                                                            return;
                                                        }
                                                        Bitmap bitmap = null;
                                                        try {
                                                            byte[] bitmapArray = Base64.decode(picString.split(",")[1], Base64.DEFAULT);
                                                            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        ivQRCode.setImageBitmap(bitmap);
                                                    }
                                                }

                                                @Override
                                                public void error() {
                                                    super.error();
                                                }

                                                @Override
                                                protected void handle(String msg) {
                                                    super.handle(msg);
                                                    My.test.toast(msg);
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        } else if (id == R.id.iv_code) {
                            // Manual refresh on tapping the image; same parameters and decode path
                            // as the initial captcha request.
                            NetGo.Param param = NetGo.Param.apply()
                                    .add("mobile", mobile)
                                    .add("type", type)
                                    .add("area_code", areaCode);
                            if (tvGetCode != null) {
                                param.add("is_again", tvGetCode.getText().equals(again) ? "1" : "0");
                            }
                            net.get(My.net.getCaptcha, IntBean.class, param, new NetGo.Listener() {
                                @Override
                                public void back(Object o) {
                                    if (o instanceof IntBean.DataBean) {
                                        ImageView ivQRCode = viewHolder.getView(R.id.iv_code);
                                        picString = ((IntBean.DataBean) o).getPic();
                                        if (TextUtils.isEmpty(picString)) {
                                            return;
                                        }
                                        Bitmap bitmap = null;
                                        try {
                                            byte[] bitmapArray = Base64.decode(picString.split(",")[1], Base64.DEFAULT);
                                            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        ivQRCode.setImageBitmap(bitmap);
                                    }
                                }

                                @Override
                                public void error() {
                                    super.error();
                                }

                                @Override
                                protected void handle(String msg) {
                                    super.handle(msg);
                                    My.test.toast(msg);
                                }
                            });
                        }
                    }
                })
                .setCancelableOutside(true)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    /**
     * 发送数字验证码
     *
     * @param tvGetCode     获取验证码文字
     * @param etCode        验证码输入框
     * @param type          是哪种类型
     * @param areaCode      手机号前缀
     * @param again         使用单词 重新获取验证码
     */
    public static void getCode(NetGo net, TextView etPhone, EditText etCode, TextView tvGetCode, final String again, final String type, final String areaCode, boolean isOldPerson, FragmentActivity fragmentActivity, View.OnClickListener callBack) {
        // Same flow as the first getCode, but opens showDialog2 so isOldPerson and callBack take
        // part in the send step.
        Sim.checkTel(etPhone, s -> {
            NetGo.Param param = NetGo.Param.apply()
                    .add("mobile", s)
                    .add("type", type)
                    .add("area_code", areaCode);
            if (tvGetCode != null) {
                param.add("is_again", tvGetCode.getText().equals(again) ? "1" : "0");
            }
            net.get(My.net.getCaptcha, IntBean.class, param, new NetGo.Listener() {
                @Override
                public void back(Object o) {
                    if (o instanceof IntBean.DataBean) {
                        // Stored before showDialog2 because its bindView reads picString when the
                        // view is bound.
                        picString = ((IntBean.DataBean) o).getPic();
                        showDialog2(net,  etPhone, etCode, tvGetCode, again, type, areaCode, isOldPerson, fragmentActivity,s, callBack);
                    }
                }

                @Override
                public void error() {
                    super.error();
                }

                @Override
                protected void handle(String msg) {
                    super.handle(msg);
                    My.test.toast(msg);
                }
            });
        });
    }

    // Two-outcome callback used by savePhoto and questPermission; onError can receive null, as
    // questPermission passes null on denial.
    public abstract static class Result {
        protected abstract void onSuccess(Object data);

        protected abstract void onError(Exception e);
    }

    // Writes at error level only when DEBUG was true at class initialization.
    private static void log(String msg) {
        if (DEBUG)
            Log.e(TAG, msg);
    }

    // Rebuilds the profile bean from the JSON that updateLocalPersonalInfo stores, without any
    // network request.
    public static PcInfoBean.DataBean getPcInfoBean() {
        return new Gson().fromJson(SpGo.user().getPersonalCenterInfo(), PcInfoBean.DataBean.class);
    }

    // Single-method callback for delivering a result; many methods here take the raw type, so
    // their updateUi receives a plain Object that the caller must cast.
    public abstract static class Back<T> {
        protected abstract void updateUi(T bean);
    }

    /**
     * 保存图片到本地
     */
    public static void savePhoto(View view, Result result) {
        // Forwards the save outcome; on success the saved File reaches the caller as an Object
        // through Result.onSuccess.
        Lin.handle.open(new Lin.SaveListener(Lin.Who.PHOTO) {
            @Override
            protected void onError(Exception e) {
                result.onError(e);
            }

            @Override
            protected void onSuccess(File file) {
                result.onSuccess(file);
            }
        }, view);
    }

    // taskType 1 makes the uploaded image the user's head_pic; type 0 chooses the camera, any
    // other value the photo album.
    public static void changePersnalImage(NetGo n, int type, Back<String> back) {
        // 0相机1相册
        commontChange(1, n, type, back);
    }

    // taskType 2 only uploads the image and hands its URL to back, without changing the profile.
    public static void changeAnchorImage(NetGo n, int type, Back<String> back) {
        // 0相机1相册
        commontChange(2, n, type, back);
    }

    // Shared entry for both photo actions; taskType is carried through to loadSingleImage to
    // decide what happens after upload.
    private static void commontChange(int taskType, NetGo n, int type, Back<String> back) {
        // type 0 opens the camera and every other value the photo album.
        Lin.handle.open(new Lin.PhotoListener(type == 0 ? Lin.Who.CAMERA : Lin.Who.PHOTO) {
            @Override
            protected void photoPath(final Bitmap bitmap, String path) {
                File file;
                try {
                    // An empty path means only the bitmap is available, so it is compressed
                    // straight to a file; otherwise the file is produced from the path.
                    if (TextUtils.isEmpty(path)) {
                        file = Lin.get.fileFromBitmapByCompression(bitmap);
                    } else {
                        file = Lin.get.fileFromBitmapByCompress(path);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    file = null;
                }
                // A failed compression or a null file still answers back with an empty string, so
                // the caller is not left waiting.
                if (file == null) {
                    Log.e(TAG, "图片文件不存在");
                    back.updateUi("");
                    return;
                }
                loadSingleImage(taskType, n, file, back);
            }
        });
    }

    // Uploads exactly one file under the multipart key "image[]" and then acts according to
    // taskType.
    private static void loadSingleImage(int taskType, NetGo n, File file, Back<String> back, String... params) {
        List<File> fileList = new ArrayList<>();
        fileList.add(file);
        // One-element array so the anonymous listener can write the URL from back and read it in
        // ending; a captured local variable could not be reassigned.
        final String[] miyAvatar = {""};
        n.file(My.net.img_file, ImageFileBean.class,
                NetGo.Param.apply()
                        .files("image[]", fileList),
                new NetGo.Listener() {
                    @Override
                    public void back(Object o) {
                        if (o instanceof List) {
                            // Only the first element's URL is taken; a non-List result leaves the
                            // value as "".
                            miyAvatar[0] = ((ImageFileBean.DataBean) ((List) o).get(0)).getUrl();
                        }
                    }

                    @Override
                    public void ending() {
                        super.error();
                        // For taskType 1 an empty URL reports "" and a non-empty one continues to
                        // changePersonalImage; taskType 2 reports the URL even when empty; other
                        // values call nothing.
                        if (taskType == 1) {
                            if (TextUtils.isEmpty(miyAvatar[0])) {
                                back.updateUi("");
                            } else {
                                changePersonalImage(n, miyAvatar[0], back);
                            }
                        } else if (taskType == 2) {
                            back.updateUi(miyAvatar[0]);
                        }
                    }
                });
    }

    // Saves imageUrl as head_pic, then refreshes the profile so the cached copy is current, and
    // only afterwards reports imageUrl, not the bean, to back.
    public static void changePersonalImage(NetGo n, final String imageUrl, final Back<String> back) {
        n.put(My.net.member, NullBean.class,
                NetGo.Param.apply()
                        .add("head_pic", imageUrl),
                new NetGo.Listener() {
                    @Override
                    public void back(Object b) {
                        // back is invoked only from this success path; after a failed PUT no
                        // callback runs.
                        updatePersonalData(n, new SuperNet.Back<PcInfoBean.DataBean>() {
                            @Override
                            protected void updateUi(PcInfoBean.DataBean bean) {
                                back.updateUi(imageUrl);
                            }
                        });
                    }
                });
    }

    // Refreshes and caches the profile with no callback, relying on getNetPclInfo and
    // getLocalPcInfo to check back for null.
    public static void updatePersonalCenterInfo(NetGo onLine) {
        updatePersonalData(onLine, null);
    }

    // Network path for the profile: a DataBean payload is cached and then delivered, any other
    // payload delivers null, and no network or an error falls back to the cached JSON.
    private static <T> void getNetPclInfo(NetGo n, Back<T> back){
        n.get(My.net.centerInfo, PcInfoBean.class,
                NetGo.Param.apply(),
                new NetGo.Listener() {
                    @Override
                    public void back(Object o) {
                        if (o instanceof PcInfoBean.DataBean) {
                            PcInfoBean.DataBean bean = (PcInfoBean.DataBean) o;
                            // The cache is written before the callback, so code run from updateUi
                            // already sees the new values in SpGo.
                            updateLocalPersonalInfo(bean);
                            if (back != null) {
                                back.updateUi((T) bean);
                            }
                        } else if (back != null) {
                            back.updateUi(null);
                        }
                    }

                    @Override
                    protected void noNetwork() {
                        super.noNetwork();
                        getLocalPcInfo(back);
                    }

                    @Override
                    public void error() {
                        super.error();
                        getLocalPcInfo(back);
                    }
                });
    }
    // Reads the stored profile JSON; an empty string yields null instead of a bean, and a null
    // back is skipped.
    private static <T> void getLocalPcInfo(Back<T> back){
        String l = SpGo.user().getPersonalCenterInfo();
        PcInfoBean.DataBean data = TextUtils.isEmpty(l) ? null : new Gson().fromJson(l, PcInfoBean.DataBean.class);
        if (back != null) {
            back.updateUi((T) data);
        }
    }
    // Copies selected profile fields into SpGo and stores the whole bean as JSON for the local
    // fallbacks and getPcInfoBean.
    private static void updateLocalPersonalInfo(PcInfoBean.DataBean bean){
        User user = SpGo.user();
        user.setIsEnterprise(bean.getIs_enterprise());
        user.setInvitationCode(bean.getNumber());
        // The numeric id is stored as text, e.g. id 42 becomes "42".
        user.setUserId(bean.getId() + "");
        user.setUserLevel(bean.getLevel());
        user.setUserPortrait(bean.getHead_pic());
        user.setUserName(bean.getNickname());
        user.setUserPhone(bean.getMobile());
        user.setUserPhoneAreaCode(bean.getArea_code());
        user.setUserHasSetPsw(bean.getHas_pwd());
        user.setUserHasSetPayPsw(bean.getIs_set_pay_password());
        user.setPersonalCenterInfo(new Gson().toJson(bean));
        // Stored as a boolean that is true only for the value 1, e.g. 1 gives true while 0 or 2
        // give false.
        user.setRealNameVerify(bean.getHas_real_name_verify() == 1);
        log("更新用户数据成功！");
    }

    // Turns the cached area-code JSON array into display strings, e.g. getArea() "X" with
    // getArea_code() "44" becomes "X +44"; an empty cache yields an empty list.
    public static List<String> getAreaCodeList() {
        String code = SpGo.common().getAreaCode();
        List<AreaCodeBean.DataBean> dataBeans = jsonToList(code, AreaCodeBean.DataBean.class);
        return getListByString(dataBeans);
    }

    // Parses a JSON array into beans one element at a time; an empty string returns an empty list,
    // and JSON that is not an array makes getAsJsonArray throw IllegalStateException.
    private static <T> List<T> jsonToList(String jsonStr, Class<T> classOfT) {
        if (TextUtils.isEmpty(jsonStr)) {
            return new ArrayList<>();
        }
        List<T> list = new ArrayList<>();
        JsonArray jsonArray = new JsonParser().parse(jsonStr).getAsJsonArray();
        for (final JsonElement elem : jsonArray) {
            list.add(new Gson().fromJson(elem, classOfT));
        }
        return list;
    }

    // Keeps the source order, producing one "area +code" string per bean.
    private static List<String> getListByString(List<AreaCodeBean.DataBean> dataList) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            String string = dataList.get(i).getArea_code();
            list.add(dataList.get(i).getArea() + " +" + string);
        }
        return list;
    }

    // The online state is read once here and passed on, so the choice between network and cache is
    // made at call time.
    public static void updateSchoolData(NetGo onLine, Back back) {
        updateSchoolData(onLine, onLine.isOnLine(), back);
    }
    private static void updateSchoolData(NetGo n, boolean online, Back back) {
        // Online goes to the network loader, which itself falls back to the cache on failure;
        // offline reads the cache directly.
        if (online) {
            getNetSchoolData(n, back);
        } else {
            // The threshold check against getHomeDataDtTime only decides whether to log; the
            // cached data is returned either way.
            if (SpGo.user().getHomeDataDtTime() > 2097151L) {
                log("需要更新数据啦，但是没有网络哦");
            }
            getLocalSchoolData(back);
        }
    }
    // Same network-or-cache decision as updateSchoolData, applied to the home data.
    public static void updateHomeData(NetGo onLine, Back back) {
        updateHomeData(onLine, onLine.isOnLine(), back);
    }
    private static void updateHomeData(NetGo n, boolean online, Back back) {
        if (online) {
            getNetHomeData(n, back);
        } else {
            // As in the school branch, the comparison only controls a debug log before the cache
            // is read.
            if (SpGo.user().getHomeDataDtTime() > 2097151L) {
                log("需要更新数据啦，但是没有网络哦");
            }
            getLocalHomeData(back);
        }
    }

    // Public entry for the profile refresh; back may be null, since both the network and local
    // paths check it before use.
    public static void updatePersonalData(NetGo onLine, Back back) {
        updatePersonalInfo(onLine, onLine.isOnLine(), back);
    }
    private static <T> void updatePersonalInfo(NetGo n, boolean online, Back<T> back) {
        if (online) {
            getNetPclInfo(n, back);
        } else {
            // Uses getPcDataDtTime for the threshold, which again only controls the log message.
            if (SpGo.user().getPcDataDtTime() > 2097151L) {
                log("需要更新数据啦，但是没有网络哦");
            }
            getLocalPcInfo(back);
        }
    }

    // An empty stored string yields null; a null back is skipped.
    private static void getLocalHomeData(Back back) {
        String l = SpGo.user().getHomeData();
        HomeBean.DataBean data = TextUtils.isEmpty(l) ? null : new Gson().fromJson(l, HomeBean.DataBean.class);
        if (back != null) {
            back.updateUi(data);
        }
    }
    // Same as getLocalHomeData but for the school data stored by getNetSchoolData.
    private static void getLocalSchoolData(Back back) {
        String l = SpGo.user().getSchoolData();
        BusinessSchoolIndexBean.DataBean data = TextUtils.isEmpty(l) ? null : new Gson().fromJson(l, BusinessSchoolIndexBean.DataBean.class);
        if (back != null) {
            back.updateUi(data);
        }
    }

    // No query parameters are sent. A DataBean updates the real-name flag and the cached JSON; any
    // other payload is turned into null, and updateUi is called for every back() invocation.
    private static void getNetSchoolData(NetGo n, Back back){
        n.get(My.net.businessCenterInfo, BusinessSchoolIndexBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object bean) {
                if (bean instanceof BusinessSchoolIndexBean.DataBean) {
                    log("update school data");
                    // Real-name status is taken from the school payload as well, true only when it
                    // equals 1, so it can change without a profile refresh.
                    SpGo.user().setRealNameVerify(((BusinessSchoolIndexBean.DataBean) bean).getHas_real_name_verify() == 1);
                    SpGo.user().setSchoolData(new Gson().toJson(bean));
                } else {
                    bean = null;
                }
                back.updateUi(bean);
            }

            @Override
            protected void noNetwork() {
                super.noNetwork();
                // No network and request errors both fall back to the last cached school data.
                getLocalSchoolData(back);
            }

            @Override
            public void error() {
                super.error();
                getLocalSchoolData(back);
            }
        });
    }
    // Requests the home data with type "new_android"; a DataBean is cached as JSON and delivered,
    // anything else is delivered as null.
    private static void getNetHomeData(NetGo n, Back back){
        n.get(My.net.index, HomeBean.class,
                NetGo.Param.apply()
                        .add("type", "new_android"),
                new NetGo.Listener() {
                    @Override
                    public void back(Object bean) {
                        if (bean instanceof HomeBean.DataBean) {
                            log("update home data");
                            SpGo.user().setHomeData(new Gson().toJson(bean));
                        } else {
                            bean = null;
                        }
                        back.updateUi(bean);
                    }

                    @Override
                    protected void noNetwork() {
                        super.noNetwork();
                        // No network and request errors both fall back to the last cached home
                        // data.
                        getLocalHomeData(back);
                    }

                    @Override
                    public void error() {
                        super.error();
                        getLocalHomeData(back);
                    }
                });
    }

    // A null or empty permission list is replaced by a default list before requesting.
    public static void questPermission(Result result, String... permissions) {
        if (permissions == null || permissions.length == 0) {
            permissions = My.permission.base;
        }
        //多个权限
        Lin.handle.open(new Lin.PermissionListener() {
            @Override
            public void onSuccess() {
                result.onSuccess(null);
            }

            @Override
            public void handleDenied(List<String> denieds) {
                // Denial reports onError(null); the denied names are not passed on to the caller.
                result.onError(null);
            }
        }, permissions);
    }

    // When the debug flag is set no request is made and back is not called.
    public static void checkVersion(NetGo onLine, Back back) {
        if (My.debug.NO_CHECK_VERSION)
            return;
        onLine.get(My.net.version, VersionBean.class,
                NetGo.Param.apply("type", "android"),
                new NetGo.Listener() {
                    @Override
                    public void back(Object o) {
                        // A payload of any other type returns without calling back.
                        if (!(o instanceof VersionBean.DataBean))
                            return;
                        VersionBean.DataBean b = (VersionBean.DataBean) o;
                        // An update is offered only when the server level is strictly greater than
                        // the local version code, e.g. 12 over 11 delivers the bean, while 11 over
                        // 11 delivers null.
                        if (b.getLevel() > My.config.appVersionCode) {
                            back.updateUi(b);
                        } else {
                            back.updateUi(null);
                        }
                    }
                });
    }

    // The int banner type is first mapped to the server's position string, which is sent as
    // "type".
    public static void getBanner(NetGo onLine, int type, Back<List<BannerBean.DataBean>> back) {
        final String pos = My.config.getMyTypeByAllBannerType(type);
        onLine.get(My.net.banner, BannerBean.class,
                NetGo.Param.apply(
                        "type", pos
                ),
                new NetGo.Listener() {
                    @Override
                    public void back(Object o) {
                        // Only a List payload reaches back; any other result leaves the caller
                        // without a callback.
                        if (o instanceof List) {
                            back.updateUi((List<BannerBean.DataBean>) o);
                        }
                    }
                });
    }

    // When logged in, the stored refresh token is exchanged for a new token pair; when not, back
    // is answered at once with "".
    public static void updateToken(NetGo n, Back back) {
        if (My.is.login()) {
            n.put(My.net.refreshToken, RefreshTokenBean.class,
                    NetGo.Param.apply()
                            .add("refresh_token", SpGo.user().getRefreshToken()),
                    new NetGo.Listener() {
                        @Override
                        public void back(Object o) {
                            if (!(o instanceof RefreshTokenBean.DataBean))
                                return;
                            RefreshTokenBean.DataBean d = (RefreshTokenBean.DataBean) o;
                            log("更新token成功!!!!!!");
                            // Both new tokens are saved together before the user fields are
                            // overwritten from the same response.
                            SpGo.user().saveToken("进入应用", d.getAccess_token(), d.getRefresh_token());
                            SpGo.user().setUserPhone(d.getMobile());
                            SpGo.user().setUserPhoneAreaCode(d.getArea_code());
                            SpGo.user().setUserId(d.getId() + "");
                            SpGo.user().setUserLevel(d.getLevel());
                            SpGo.user().setIsEnterprise(d.getIs_enterprise());
                        }

                        @Override
                        protected void ending() {
                            super.ending();
                            if (My.is.login()) {
                                back.updateUi("");
                            }
                        }
                    });
        } else {
            back.updateUi("");
        }
    }

}
