/*
 * Adds nothing to BaseView, so implementers get only the BaseView members.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;

public interface MyMeiMeiDouView extends BaseView {
}
