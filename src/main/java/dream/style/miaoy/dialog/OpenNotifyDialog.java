package dream.style.miaoy.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;

/**
 * 提醒打开通知：点"去开启"回调 onClickItem、打开本应用的通知设置并关闭；点关闭只关闭。
 * 无论怎样关闭，都回调 onDismiss。
 */
public class OpenNotifyDialog extends BaseDialog {

    private OnViewClickListener mOnViewClickListener;

    public OpenNotifyDialog(FragmentManager manager) {
        super(manager);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_open_notify;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        holder.get(R.id.tv_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onClickItem();
                }
                openNotifySetting();
                dismiss();
            }
        });
        holder.get(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void openNotifySetting() {
        if (getActivity() == null) {
            return;
        }
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        }
        try {
            startActivity(intent);
        } catch (Exception ignored) {
            // 没有设置页可开时只关闭
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnViewClickListener != null) {
            mOnViewClickListener.onDismiss();
        }
    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.CENTER;
    }

    @Override
    protected float setWidthWeight() {
        return WEIGHT_3B4;
    }

    public interface OnViewClickListener {
        void onDismiss();

        void onClickItem();
    }
}
