/*
 * Shows a centered dialog with a text passed in by the caller. convertView wires the close and
 * share buttons and puts the text in tv_content. Tapping share copies the text to the clipboard
 * and then launches the app whose package name is given to getLaunchIntentForPackage, if it
 * resolves. Only the close button dismisses the dialog.
 */
package dream.style.miaoy.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MyProductCouponBean;
import dream.style.miaoy.main.MyApp;

public class CopyWorldDialog extends BaseDialog implements View.OnClickListener {
    private OnViewClickListener onViewClickListener;
    String content;

    public CopyWorldDialog(FragmentManager fragmentManager, String content) {
        super(fragmentManager);
        this.content = content;

    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.CENTER;
    }

    @Override
    public int setLayoutId() {
        return R.layout.copy_world_dialog;
    }

    @Override
    public void convertView(RvHolder rvHolder, BaseDialog baseDialog) {
        rvHolder.get(R.id.iv_close).setOnClickListener(this);
        rvHolder.get(R.id.share_friend_layout).setOnClickListener(this);
        rvHolder.setText(R.id.tv_content, content);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.share_friend_layout:
                // The copy comes first so the text is already on the clipboard when the other app
                // opens.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", content);
                clipboard.setPrimaryClip(clip);
                //获取PackageManager的实例
                PackageManager packageManager = MyApp.getContext().getPackageManager();
                //通过getLaunchIntentForPackage()方法获取要跳转应用的主Intent
                Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, and then nothing is started.
                if (intent != null) {
                    // A fresh MAIN/LAUNCHER intent aimed at the resolved component opens the app's
                    // entry activity, and NEW_TASK lets it start in its own task.
                    Intent intent2 = new Intent(Intent.ACTION_MAIN);
                    intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                    //FLAG_ACTIVITY_NEW_TASK 是新开启一个task来启动Activity
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.setComponent(intent.getComponent());
                    startActivity(intent2);
                }
                // Unlike the close button, this path leaves the dialog open.
                break;
        }
    }


    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Callback type taking a MyProductCouponBean; setOnViewClickListener stores a single instance.
     */
    public interface OnViewClickListener {
        void onClickItem(MyProductCouponBean bean);
    }
}
