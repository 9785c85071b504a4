/*
 * Static factories for a wrap-content, centered loading dialog using the dialog_loading layout,
 * each built through CustomDialog's fluent builder with the same size, gravity and cancel
 * settings. One overload also sets the tv_message text from a string resource id. The other leaves
 * the text defined by the layout. Both return the resulting Dialog to the caller, who keeps it to
 * close it later.
 */
package dream.style.miaoy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;

import com.qzc.customdialog.CustomDialog;

import dream.style.miaoy.R;

public class LoadingsDialog {

    /**
     * txtMsgId must be a string resource id, because it is passed to setText for tv_message after
     * build().
     */
    public static Dialog show(Activity activity, int txtMsgId) {
        return CustomDialog.with(activity)
                .setWidthHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setLayoutId(R.layout.dialog_loading)
                .setGravity(Gravity.CENTER)
                .setCancelStrategy(true, false)
                .build()
                .setText(R.id.tv_message, txtMsgId);
    }

    /**
     * Same configuration as the other overload, but tv_message keeps whatever text the layout
     * defines.
     */
    public static Dialog show(Activity activity) {
        return CustomDialog.with(activity)
                .setWidthHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setLayoutId(R.layout.dialog_loading)
                .setGravity(Gravity.CENTER)
                .setCancelStrategy(true, false)
                .build();
    }
}
