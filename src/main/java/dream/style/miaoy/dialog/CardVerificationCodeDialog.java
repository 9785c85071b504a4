/*
 * Shows a notice dialog whose single main button is relabelled with the confirm string and only
 * closes the dialog; nothing is reported back to the caller.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;

public class CardVerificationCodeDialog extends BaseDialog {

    public static CardVerificationCodeDialog init(FragmentManager manager) {
        CardVerificationCodeDialog dialog = new CardVerificationCodeDialog(manager);
        return dialog;
    }

    public CardVerificationCodeDialog(FragmentManager manager) {
        super(manager);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_card_verification_code;
    }

    @Override
    public void convertView(RvHolder holder , BaseDialog dialog) {
        TextView tv = holder.get(R.id.btn_main);
        // The label is set in code, so whatever text the layout gives btn_main is replaced each
        // time the view is built.
        tv.setText(R.string.confirm);
        tv.setOnClickListener(v -> dismiss());
    }
}
