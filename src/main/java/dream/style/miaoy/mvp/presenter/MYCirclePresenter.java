/*
 * Backs the friend-circle screens. Each public method issues one MYCircleModel request with its
 * arguments passed straight through, subscribes, and routes the parsed result to a matching
 * MYCircleView callback. Several unrelated actions share a callback: the delete calls for
 * dynamics, comments and applications, unClickLike and setWatchFriend all report through
 * onCancelSuccess. getFriendApplyResult and friendApplyCommit both use onGetApplySuccess.
 * Responses are not inspected, and each failure is converted by MyException into a code and
 * message for onError.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.ApplyFriendListBean;
import dream.style.miaoy.bean.BaseResult;
import dream.style.miaoy.bean.CircleDynamicBean;
import dream.style.miaoy.bean.CircleMessageListBean;
import dream.style.miaoy.bean.MyCircleInfoBean;
import dream.style.miaoy.bean.OneCircleDynamicBean;
import dream.style.miaoy.bean.RecommendFriendListBean;
import dream.style.miaoy.mvp.model.MYCircleModel;
import dream.style.miaoy.mvp.view.MYCircleView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * The view is set only in the constructor and in detachView, and each presenter creates its own
 * MYCircleModel instance.
 */
public class MYCirclePresenter extends BasePresenter {
    private MYCircleView view;
    private MYCircleModel model;

    public MYCirclePresenter(MYCircleView view) {
        this.view = view;
        model = new MYCircleModel();
    }

    @Override
    public void detachView() {
        // Success callbacks test for null, so setting the view to null here stops them from
        // delivering results after detach.
        view = null;
        clearDisposable();
    }

    /**
     * All three arguments reach the model in the order given. Nothing is validated here, so a page
     * of 0 or an empty phone string is sent as is.
     */
    public void getRecommendFriendList(int currentPage, int pageSize,String phone){
        // The subscription goes to addDisposable, as in every method below, so that
        // clearDisposable in detachView can act on it.
        addDisposable(model.getRecommendFriendList(currentPage,pageSize,phone).subscribe(new Consumer<RecommendFriendListBean>() {
            @Override
            public void accept(@NonNull RecommendFriendListBean bean) throws Exception {
                if (view != null) {
                    view.onGetRecommendFriendListSuccess(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // Arguments are evaluated left to right, so errorMsg is read after handleException
                // has processed this throwable.
                view.onError(MyException.handleException(throwable), MyException.errorMsg);
            }
        }));
    }

    /**
     * The three ints reach the model in the order given, and the resulting list arrives in
     * onGetAppyFriendListSuccess.
     */
    public void getApplyFriendList(int currentPage, int applyType,int userId){
        addDisposable(model.getApplyFriendList(currentPage,applyType,userId).subscribe(new Consumer<ApplyFriendListBean>() {
            @Override
            public void accept(@NonNull ApplyFriendListBean bean) throws Exception {
                if (view != null) {
                    view.onGetAppyFriendListSuccess(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                view.onError(MyException.handleException(throwable), MyException.errorMsg);
            }
        }));
    }

    /**
     * Sends the outcome for one application, with applyResult passed through as an int. The reply
     * is the same ApplyFriendListBean type used by the list call and goes to onGetApplySuccess.
     * Because friendApplyCommit uses that callback too, the view cannot tell from the callback
     * alone which action finished.
     */
    public void getFriendApplyResult(String friendApplyId,int applyResult){
        addDisposable(model.getFriendApplyResult(friendApplyId,applyResult).subscribe(new Consumer<ApplyFriendListBean>() {
            @Override
            public void accept(@NonNull ApplyFriendListBean bean) throws Exception {
                if (view != null) {
                    view.onGetApplySuccess(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                view.onError(MyException.handleException(throwable), MyException.errorMsg);
            }
        }));
    }

    /**
     *
     * 获取消息列表
     */
    public void getMessageList() {
        // No argument is passed to the model, so nothing in this method selects whose messages are
        // loaded.
        addDisposable(model.getMessageList().subscribe(new Consumer<CircleMessageListBean>() {
            @Override
            public void accept(@NonNull CircleMessageListBean bean) throws Exception {
                if (view != null) {
                    view.onGetMessageListSuccess(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                view.onError(MyException.handleException(throwable), MyException.errorMsg);
            }
        }));
    }

    /**
     * The four ints pass to the model in the same order, and type and userId are not interpreted
     * here.
     */
    public void getFriendDynamicList(int currentPage, int pageSize, int type,int userId) {
        addDisposable(model.getFriendDynamicList(currentPage, pageSize, type,userId).subscribe(new Consumer<CircleDynamicBean>() {
            @Override
            public void accept(@NonNull CircleDynamicBean bean) throws Exception {
                if (view != null) {
                    view.onGetCircleDynamicSuccess(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                view.onError(MyException.handleException(throwable), MyException.errorMsg);
            }
        }));
    }

    /**
     * Calls the model's getOneFriendDynamicList with a single dynamicId and delivers one
     * OneCircleDynamicBean to onGetOneCircleDynamicSuccess.
     */
    public void getOneFriendDynamic(int dynamicId) {
        addDisposable(model.getOneFriendDynamicList(dynamicId).subscribe(new Consumer<OneCircleDynamicBean>() {
            @Override
            public void accept(@NonNull OneCircleDynamicBean bean) throws Exception {
                if (view != null) {
                    view.onGetOneCircleDynamicSuccess(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                view.onError(MyException.handleException(throwable), MyException.errorMsg);
            }
        }));
    }

    /**
     * A like reports through onLikeSuccess, whereas unClickLike reports through onCancelSuccess,
     * so the two actions arrive in different view callbacks.
     */
    public void clickLike(int dynamicId,int friendId,int userId) {
        addDisposable(model.clickLike(dynamicId,friendId,userId).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(@NonNull BaseResult bean) throws Exception {
                if (view != null) {
                    view.onLikeSuccess(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                view.onError(MyException.handleException(throwable), MyException.errorMsg);
            }
        }));
    }

    /**
     * myUserId, userId and friendId are all ints sent alongside content in this order. Swapping
     * two of them would still compile but would send the wrong ids.
     */
    public void sendComment(int dynamicId, int myUserId, String content, int userId,int friendId) {
        addDisposable(model.sendComment(dynamicId,myUserId,content,userId,friendId).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(@NonNull BaseResult bean) throws Exception {
                if (view != null) {
                    view.onCommentSuccess(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                view.onError(MyException.handleException(throwable), MyException.errorMsg);
            }
        }));
    }

    /**
     * The first argument is named dynamicId, and watch is an int passed as given. The result
     * shares onCancelSuccess with the delete calls.
     */
    public void setWatchFriend(int dynamicId, int watch) {
        addDisposable(model.setWatchFriend(dynamicId,watch).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(@NonNull BaseResult bean) throws Exception {
                if (view != null) {
                    view.onCancelSuccess(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                view.onError(MyException.handleException(throwable), MyException.errorMsg);
            }
        }));
    }

    /**
     * newUserId is the only input, and the resulting info bean goes to onGetInfoSuccess.
     */
    public void getMyInfo(int newUserId) {
        addDisposable(model.getMyInfo(newUserId).subscribe(new Consumer<MyCircleInfoBean>() {
            @Override
            public void accept(@NonNull MyCircleInfoBean bean) throws Exception {
                if (view != null) {
                    view.onGetInfoSuccess(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                view.onError(MyException.handleException(throwable), MyException.errorMsg);
            }
        }));
    }

    public void delFriendDynamic(int dynamicId) {
        addDisposable(model.delFriendDynamic(dynamicId).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(@NonNull BaseResult bean) throws Exception {
                if (view != null) {
                    // This callback is shared with unClickLike, setWatchFriend, delComment and
                    // delFriendApply, so a view that needs to know which call finished must track
                    // that itself.
                    view.onCancelSuccess(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                view.onError(MyException.handleException(throwable), MyException.errorMsg);
            }
        }));
    }

    public void unClickLike(int dynamicId) {
        addDisposable(model.unClickLike(dynamicId).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(@NonNull BaseResult bean) throws Exception {
                if (view != null) {
                    view.onCancelSuccess(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                view.onError(MyException.handleException(throwable), MyException.errorMsg);
            }
        }));
    }

    /**
     * Sends name, userId and remark to the model as given. The reply goes to onGetApplySuccess,
     * the same callback getFriendApplyResult uses.
     */
    public void friendApplyCommit(String name, int userId, String remark) {
        addDisposable(model.friendApplyCommit(name,userId,remark).subscribe(new Consumer<ApplyFriendListBean>() {
            @Override
            public void accept(@NonNull ApplyFriendListBean bean) throws Exception {
                if (view != null) {
                    view.onGetApplySuccess(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                view.onError(MyException.handleException(throwable), MyException.errorMsg);
            }
        }));
    }

    public void delComment(int commentId) {
        addDisposable(model.delComment(commentId).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(@NonNull BaseResult bean) throws Exception {
                if (view != null) {
                    view.onCancelSuccess(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                view.onError(MyException.handleException(throwable), MyException.errorMsg);
            }
        }));
    }

    /**
     * delFriend is the only delete call that reports through onDeleteFriendSuccess; the other
     * removals use onCancelSuccess.
     */
    public void delFriend(int userId) {
        addDisposable(model.delFriend(userId).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(@NonNull BaseResult bean) throws Exception {
                if (view != null) {
                    view.onDeleteFriendSuccess(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                view.onError(MyException.handleException(throwable), MyException.errorMsg);
            }
        }));
    }

    /**
     * clickObjectId is the only input and is forwarded unchanged to the model.
     */
    public void clickMessageTip(int clickObjectId) {
        addDisposable(model.clickMessageTip(clickObjectId).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(@NonNull BaseResult bean) throws Exception {
                if (view != null) {
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                view.onError(MyException.handleException(throwable), MyException.errorMsg);
            }
        }));
    }

    /**
     * Takes no arguments, and a failure still reaches onError in the same way as every other call
     * here.
     */
    public void setMessageTipRead() {
        addDisposable(model.setMessageTipRead().subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(@NonNull BaseResult bean) throws Exception {
                if (view != null) {
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                view.onError(MyException.handleException(throwable), MyException.errorMsg);
            }
        }));
    }

    /**
     * Both applyId and userId are sent, and the result goes to onCancelSuccess like the other
     * removals.
     */
    public void delFriendApply(int applyId,int userId) {
        addDisposable(model.delFriendApply(applyId,userId).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(@NonNull BaseResult bean) throws Exception {
                if (view != null) {
                    view.onCancelSuccess(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                view.onError(MyException.handleException(throwable), MyException.errorMsg);
            }
        }));
    }
}
