/*
 * A centered dialog that shows update content text given at creation. Its commit button reports
 * onClickItem, and its close icon dismisses. onDimess goes to the listener from onDismiss and from
 * onDestroy. Instances come only from init, because the constructor is private.
 */
package dream.style.miaoy.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;

public class NewVersionDialog extends BaseDialog implements View.OnClickListener {


    String content;
    String url;

    /**
     * Private, so callers must go through init.
     */
    private NewVersionDialog(FragmentManager fragmentManager, String content, String url) {
        super(fragmentManager);
        this.content = content;
        this.url = url;
    }

    public static NewVersionDialog init(FragmentManager fragmentManager, String content, String url) {
        return new NewVersionDialog(fragmentManager, content, url);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_newversion;
    }

    /**
     * Views are fetched by id through rvHolder, not by annotation. The commit button only reports
     * onClickItem and does not dismiss, so the listener decides whether the dialog stays open.
     */
    @Override
    public void convertView(RvHolder rvHolder, BaseDialog baseDialog) {
        ((TextView) rvHolder.get(R.id.tv_content)).setText(content);
        ((TextView) rvHolder.get(R.id.versionchecklib_version_dialog_commit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClickListener.onClickItem();
            }
        });
        ((ImageView) rvHolder.get(R.id.iv_dimess_dialog)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.CENTER;
    }

    /**
     * Runs on every dismiss, including the close icon path, so onDimess follows each of them.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        onViewClickListener.onDimess();
    }

    /**
     * Acts only on the ids positiveButton and negativeButton. Any other id falls through the
     * switch with no effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.positiveButton:
                if (onViewClickListener != null) {
                    onViewClickListener.onClickItem();
                }

                this.dismiss();
                break;

            case R.id.negativeButton:
                this.dismiss();
                break;

        }
    }



    /**
     * onClickItem is for the commit action and onDimess is for when the dialog goes away.
     */
    public interface OnViewClickListener {
        void onClickItem();

        void onDimess();
    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;

    }

    /**
     * Also reports onDimess when the fragment is destroyed, but only when a listener has been set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (onViewClickListener!=null)onViewClickListener.onDimess();
    }
}
