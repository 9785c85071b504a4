package dream.style.miaoy.mvp.model;

import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Wraps the circle service from RetrofitManager, not the general API service. It covers friend
 * recommendations and requests, dynamics, likes, comments, message tips and friend removal. Every
 * method returns an untyped Observable that does its network work on the io scheduler and delivers
 * on the Android main thread, so subscribers must cast results. No request is sent until the
 * Observable is subscribed.
 */
public class MYCircleModel {

    /**
     * page and pageSize choose which slice of recommendations comes back. The keyword filters them
     * and is passed as given.
     */
    public Observable getRecommendFriendList(int page, int pageSize, String keyword) {
        return RetrofitManager.getCircleService().getRecommendFriendList(page, pageSize, keyword).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Paged like getRecommendFriendList. The operator value is forwarded unchanged, and the
     * service decides what it selects.
     */
    public Observable getApplyFriendList(int page, int pageSize, int operator) {
        return RetrofitManager.getCircleService().getApplyFriendList(page, pageSize, operator).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The tag string and friend id are sent together. friendApplyCommit takes the same pair plus a
     * terminal value.
     */
    public Observable getFriendApplyResult(String tag, int friendId) {
        return RetrofitManager.getCircleService().getFriendApplyResult(tag, friendId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This calls the service's getMessageTipList, so the result is the list of message tips.
     */
    public Observable getMessageList() {
        return RetrofitManager.getCircleService().getMessageTipList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All four ints go to the service unchanged. The way dynamicId, type and userId combine to
     * narrow the list is set by the service.
     */
    public Observable getFriendDynamicList(int dynamicId, int page, int type, int userId) {
        return RetrofitManager.getCircleService().getFriendDynamicList(dynamicId, page, type, userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches a single dynamic by id, unlike the paged getFriendDynamicList.
     */
    public Observable getOneFriendDynamicList(int dynamicId) {
        return RetrofitManager.getCircleService().getOneFriendDynamic(dynamicId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Liking takes a reply id, dynamic id and user id, but unClickLike takes only the reply id.
     */
    public Observable clickLike(int replyId, int dynamicId, int userId) {
        return RetrofitManager.getCircleService().clickLike(replyId, dynamicId, userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The page number is sent along with the comment, next to the reply, dynamic and user ids.
     */
    public Observable sendComment(int replyId, int dynamicId, String content, int page, int userId) {
        return RetrofitManager.getCircleService().sendComment(replyId, dynamicId, content, page, userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable setWatchFriend(int dynamicId, int userId) {
        return RetrofitManager.getCircleService().setWatchFriend(dynamicId, userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable getMyInfo(int userId) {
        return RetrofitManager.getCircleService().getMyInfo(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable delFriendDynamic(int dynamicId) {
        return RetrofitManager.getCircleService().delFriendDynamic(dynamicId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the reply id is sent. Callers must keep the id from the matching like.
     */
    public Observable unClickLike(int replyId) {
        return RetrofitManager.getCircleService().unClickLike(replyId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The terminal string is forwarded as given, along with the tag and friend id.
     */
    public Observable friendApplyCommit(String tag, int friendId, String terminal) {
        return RetrofitManager.getCircleService().friendApplyCommit(tag, friendId, terminal).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable delComment(int replyId) {
        return RetrofitManager.getCircleService().delComment(replyId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable delFriend(int userId) {
        return RetrofitManager.getCircleService().delFriend(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments, so the service decides which tips become read.
     */
    public Observable setMessageTipRead() {
        return RetrofitManager.getCircleService().setMessageTipRead().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable clickMessageTip(int tipId) {
        return RetrofitManager.getCircleService().clickMessageTip(tipId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The operator value is sent with the application id, as in getApplyFriendList.
     */
    public Observable delFriendApply(int applyId, int operator) {
        return RetrofitManager.getCircleService().delFriendApply(applyId, operator).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
