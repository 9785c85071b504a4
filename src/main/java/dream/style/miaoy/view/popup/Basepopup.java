/*
 * Popup window whose content view is inflated from the pop_cancel_like layout and that adds no
 * behavior beyond that.
 */
package dream.style.miaoy.view.popup;

import android.content.Context;
import android.view.View;

import dream.style.miaoy.R;

import razerdp.basepopup.BasePopupWindow;

public class Basepopup extends BasePopupWindow {
    public Basepopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_cancel_like);
    }


}
