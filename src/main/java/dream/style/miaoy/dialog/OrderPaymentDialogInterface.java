/*
 * A callback that receives the id of the reason chosen in OrderPaymentCancellationDialog.
 */
package dream.style.miaoy.dialog;

public interface OrderPaymentDialogInterface {
    public void RefreshDataallBack(int id);

}
