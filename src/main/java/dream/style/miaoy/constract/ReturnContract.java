/*
 * Contract for express returns: the presenter fetches the express list or adds an express entry,
 * and the view receives the list or a success call.
 */
package dream.style.miaoy.constract;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.ExpressListBean;

import java.util.List;

public interface ReturnContract {

    interface ReturnView extends BaseView {
        void onGetSuccess(List<ExpressListBean> bean);

        void onAddSuccess();
    }

    interface ReturnPresenter {
        void getExpressList();

        void addExpress(int id, String code, String expId, String[] ids, String expName);
    }
}
