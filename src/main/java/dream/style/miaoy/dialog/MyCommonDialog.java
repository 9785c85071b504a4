/*
 * A centered confirm dialog with two buttons. Callers set the title and, optionally, the two
 * button labels, then show it. convertView copies those values onto the views bound from
 * order_payment_dialog. A tap on either button reports to the OnViewClickListener and then
 * dismisses the dialog. The left button is the view with id positiveButton and the right button is
 * negativeButton.
 */
package dream.style.miaoy.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;

public class MyCommonDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.positiveButton)
    TextView positiveButton;
    @BindView(R.id.negativeButton)
    TextView negativeButton;

    @BindView(R.id.tv_tile)
    TextView tv_tile;
    OrderPaymentCancellationDialog cancellationDialog;
    OrderPaymentDialogInterface dialogInterface;
    String tile;
    int state;
    /**
     * Label for the positiveButton view. When it is null, convertView leaves the layout's own text
     * in place.
     */
    String left_title;
    /**
     * Label for the negativeButton view, used the same way as left_title.
     */
    String right_title;

    public MyCommonDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
    /**
     * Builds the dialog exactly as the constructor does, so callers can chain the setters on the
     * result.
     */
    public static MyCommonDialog init(FragmentManager fragmentManager){
        return new MyCommonDialog(fragmentManager);
    }




    public void setOrderPaymentDialogInterface(OrderPaymentDialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;

    }
    public void setTile(String tile) {
        this.tile = tile;
    }
    public void setstate(int state) {
        this.state=state;
    }
    @Override
    public int setLayoutId() {
        return R.layout.order_payment_dialog;
    }
    @Override
    public void convertView(RvHolder rvHolder, BaseDialog baseDialog) {
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        tv_tile.setText(tile);
        if (left_title!=null){
            positiveButton.setText(left_title);
        }
        if (right_title!=null){
            negativeButton.setText(right_title);
        }
    }
    @Override
    protected int setGravity(int gravity) {
        return Gravity.CENTER;
    }
    @Override
    public void onClick(View view) {
        // The listener runs before dismiss, so it is called while the dialog is still showing.
        switch (view.getId()) {
            case R.id.positiveButton:
                onViewClickListener.onLefBtn();
                this.dismiss();
                break;
            case R.id.negativeButton:
                onViewClickListener.onRightBrn();
                this.dismiss();
                break;

        }
    }

    private OnViewClickListener onViewClickListener;
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;

    }

    public void setLeftTitle(String left_title) {
        this.left_title = left_title;
    }

    public void setRightTitle(String right_title) {
        this.right_title = right_title;
    }

    /**
     * onLefBtn is called for the positiveButton tap and onRightBrn for the negativeButton tap.
     */
    public interface OnViewClickListener{
        void onLefBtn();
        void onRightBrn();
    }

    @Override
    public BaseDialog show() {
        return super.show();
    }
}
