/*
 * Extends BaseView with eight callbacks for friend data. Most of them deliver one bean each, while
 * the show and watch setters receive a plain BaseResult. onFindFail carries nothing and pairs with
 * onFindSuccess, which delivers a FindFriendResultBean.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.ApplyFriendCountBean;
import dream.style.miaoy.bean.ApplyFriendListBean;
import dream.style.miaoy.bean.BaseResult;
import dream.style.miaoy.bean.CirclePermisssionBean;
import dream.style.miaoy.bean.FindFriendResultBean;
import dream.style.miaoy.bean.RecommendFriendListBean;

public interface MyFriendView extends BaseView {
    public void onGetFriendListSuccess(RecommendFriendListBean recommendFriendBean);
    public void onGetAppyFriendListSuccess(ApplyFriendListBean applyFriendListBean);
    public void onSetShowFriendSussess(BaseResult baseResult);
    public void onSetWatchFriendSussess(BaseResult baseResult);
    public void onGetFriendPermissionSussess(CirclePermisssionBean circlePermisssionBean);
    public void onCountFriendApplySussess(ApplyFriendCountBean applyFriendCountBean);
    /**
     * Takes no argument, so the implementer learns nothing about why the find failed.
     */
    public void onFindFail();
    public void onFindSuccess(FindFriendResultBean findFriendResultBean);
 
}
