/*
 * A centered prompt for an order, with two buttons. When state is 2, the positive button opens
 * RefundActivity. Otherwise it shows an OrderPaymentCancellationDialog, which is created on first
 * use with this dialog's OrderPaymentDialogInterface. Either way this dialog then closes. The
 * negative button only closes it. Title, state and interface are read when the dialog is built or
 * clicked, so set them before show.
 */
package dream.style.miaoy.dialog;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.main.order.RefundActivity;

public class OrderPaymentDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.positiveButton)
    TextView positiveButton;
    @BindView(R.id.negativeButton)
    TextView negativeButton;

    @BindView(R.id.tv_tile)
    TextView tv_tile;
    /**
     * Created on the first positive tap and reused after that. It keeps the interface it was given
     * at creation, so a later setOrderPaymentDialogInterface does not reach it.
     */
    OrderPaymentCancellationDialog cancellationDialog;
    OrderPaymentDialogInterface dialogInterface;
    String tile;
    /**
     * 2 selects the refund path. Any other value, including the default 0, opens the cancellation
     * dialog.
     */
    int state;
    public OrderPaymentDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
    public static OrderPaymentDialog init(FragmentManager fragmentManager){
        return new OrderPaymentDialog(fragmentManager);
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
    }
    @Override
    protected int setGravity(int gravity) {
        return Gravity.CENTER;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.positiveButton:
                if (state == 2) {
                    Intent intent = new Intent(getActivity(), RefundActivity.class);
                    startActivity(intent);
                } else {
                    if (cancellationDialog==null){
                        // Uses this dialog's fragment manager, so the new dialog appears in the
                        // same host.
                        cancellationDialog = OrderPaymentCancellationDialog.init(getFragmentManager());
                        cancellationDialog.setOrderPaymentDialogInterface(dialogInterface);
                    }
                    cancellationDialog.show();
                }
                // In both branches, dismiss runs after the next screen or dialog has been started.
                this.dismiss();
                break;
            case R.id.negativeButton:
                this.dismiss();
                break;

        }
    }


}
