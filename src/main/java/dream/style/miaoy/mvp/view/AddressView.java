/*
 * Extends BaseView with callbacks that each deliver one response bean: an AddressListBean, a
 * LabelBean, or a SimpleBean for the add and edit calls.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.AddressListBean;
import dream.style.miaoy.bean.LabelBean;
import dream.style.miaoy.bean.SimpleBean;

public interface  AddressView extends BaseView  {
    public void onGetAddressListSuccess(AddressListBean data);

    /**
     * Add and edit both receive a SimpleBean, so an implementer can tell the two results apart
     * only by which method is called.
     */
    public void onAddAddress(SimpleBean data);

    public void onEditAddress(SimpleBean data);

    public void onGetLabelSuccess(LabelBean data);
}
