/*
 * Bottom-anchored dialog with a save button and a cancel button. Cancel closes the dialog; save
 * passes the dialog itself to the registered listener and leaves closing to it.
 */
package dream.style.miaoy.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;

public class SaveMyViewDialog extends BaseDialog implements View.OnClickListener {


  private TextView mSave_view;
  private TextView mCancel;
  private OnViewClickListener onViewClickListener;

  public SaveMyViewDialog(FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  /**
   * Ignores the requested gravity and always anchors the dialog to the bottom edge.
   */
  @Override protected int setGravity(int gravity) {
    return Gravity.BOTTOM;
  }

  @Override
  public int setLayoutId() {
    return R.layout.dialog_save_my_view;
  }


  @Override
  public void convertView(RvHolder holder, BaseDialog dialog) {
    mSave_view = holder.get(R.id.save_view);
    mCancel = holder.get(R.id.cancel);

    mCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });

    mSave_view.setOnClickListener(new View.OnClickListener() {
      // Does not dismiss; the listener gets the dialog so it can close it once saving is done, and
      // nothing happens when no listener is set.
      @Override public void onClick(View view) {
        if (onViewClickListener != null) {
          onViewClickListener.onSaveViewClick(SaveMyViewDialog.this);
        }
      }
    });
  }

  @Override
  public void onClick(View view) {


    switch (view.getId()) {

    }
  }

  public interface OnViewClickListener {
    /**
     * 保存海报
     */
    void onSaveViewClick(BaseDialog dialog);
  }

  public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
    this.onViewClickListener = onViewClickListener;
  }
}
