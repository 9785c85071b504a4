/*
 * Extends BaseView with getMyCollection, which carries a CollectListBean, and cancelMyCollection,
 * which receives only an int.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.CollectListBean;

public interface MyCollectionUpdateView extends BaseView {
    public void getMyCollection(CollectListBean data);

    void cancelMyCollection(int data);
}
