/*
 * Drives the friends features through MyFriendModel. It pages the friend list and the list of
 * friend applications, searches by phone, submits an application, counts pending applications,
 * sets two per-friend flags and reads a friend's permission. Each method subscribes to one model
 * observable, registers it through addDisposable and forwards the emitted bean unchanged to a
 * matching MyFriendView callback, with no status check. The view field is the only shared mutable
 * state: detachView sets it to null, and every callback tests it, so late results are dropped.
 * Failures go to onError, except in searchFriend, which reports only onFindFail.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.ApplyFriendCountBean;
import dream.style.miaoy.bean.ApplyFriendListBean;
import dream.style.miaoy.bean.BaseResult;
import dream.style.miaoy.bean.CirclePermisssionBean;
import dream.style.miaoy.bean.FindFriendResultBean;
import dream.style.miaoy.bean.RecommendFriendListBean;
import dream.style.miaoy.mvp.model.MyFriendModel;
import dream.style.miaoy.mvp.view.MyFriendView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

public class MyFriendPresenter extends BasePresenter {

    private MyFriendModel model = new MyFriendModel();
    private MyFriendView view;

    public MyFriendPresenter(MyFriendView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Clearing the view first means any callback that runs afterwards skips the view instead
        // of calling a detached screen.
        view = null;
        clearDisposable();
    }

    /**
     * 获取好友列表
     */
    public void getMyFriendList(int start, int limit) {
        // start and limit are passed straight to the model without range checks. A call such as
        // (0, 20) reaches the request exactly as given.
        addDisposable(model.getMyFriendList(start, limit).subscribe(new Consumer<RecommendFriendListBean>() {
            @Override
            public void accept(RecommendFriendListBean result) throws Exception {

                if (view != null) {
                    view.onGetFriendListSuccess(result);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        }));
    }

    /**
     * 获取申请好友列表
     */
    public void getApplyFriendList(int start, int limit, int type) {
        // type travels with the paging values to the model. Its meaning is settled by the model
        // and server, not here.
        addDisposable(model.getApplyFriendList(start, limit, type).subscribe(new Consumer<ApplyFriendListBean>() {
            @Override
            public void accept(ApplyFriendListBean result) throws Exception {

                if (view != null) {
                    view.onGetAppyFriendListSuccess(result);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        }));
    }

    /**
     * 搜索好友
     */
    public void searchFriend(String searchPhone) {
        // searchPhone goes to the model as given; an empty or null string is not rejected at this
        // level.
        addDisposable(model.searchFriend(searchPhone).subscribe(new Consumer<FindFriendResultBean>() {
            @Override
            public void accept(FindFriendResultBean findFriendBean) throws Exception {
                if (view != null) {
                    view.onFindSuccess(findFriendBean);

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    // The throwable is discarded, so the view learns only that the search failed,
                    // not why. onError is not called on this path.
                    view.onFindFail();
                }
            }
        }));
    }

    /**
     * 好友申请
     */
    public void friendApplyCommit(String phone, int type, String content) {
        // phone, type and content are forwarded without checks; only a failure produces a view
        // callback.
        addDisposable(model.friendApplyCommit(phone, type, content).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                // The result is not passed on to the view
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        }));
    }

    /**
     * 检测新的好友申请
     */
    public void getFriendApplyCount() {
        // Each call adds another subscription to the base class, so repeated polling keeps
        // registering new ones until clearDisposable runs in detachView.
        addDisposable(model.countFriendApply().subscribe(new Consumer<ApplyFriendCountBean>() {
            @Override
            public void accept(ApplyFriendCountBean countBean) throws Exception {
                if (view != null) {
                    view.onCountFriendApplySussess(countBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        }));
    }

    /*
   设置特别关注好友
    */
    public void setWatchFriend(int friendId, int state) {
        // friendId and state go to the model unchanged. The raw BaseResult is forwarded, so the
        // view itself must read whether the change succeeded.
        addDisposable(model.setWatchFriend(friendId, state).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {

                if (view != null) {
                    view.onSetWatchFriendSussess(baseResult);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        }));
    }

    /**
     * Same shape as setWatchFriend, but it calls the model's setShowFriend and reports to
     * onSetShowFriendSussess.
     */
    public void setShowFriend(int friendId, int state) {
        addDisposable(model.setShowFriend(friendId, state).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {

                if (view != null) {
                    view.onSetShowFriendSussess(baseResult);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        }));
    }

    /**
     * 获取关系权限
     */
    public void getFriendPermission(int friendId){
        // The permission bean is passed on without inspection, and errors follow the same onError
        // path as the other requests.
        addDisposable(model.getFriendPermission(friendId)
                .subscribe(new Consumer<CirclePermisssionBean>() {
                    @Override
                    public void accept(CirclePermisssionBean permisssionBean) throws Exception {
                        if (view != null) {
                            view.onGetFriendPermissionSussess(permisssionBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            view.onError(MyException.handleException(throwable), MyException.errorMsg);
                        }
                    }
                }));
    }
}
