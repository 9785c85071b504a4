/*
 * Groups eight requests against the circle service, rather than the API service that the other
 * models use. Each request returns a raw Observable that is subscribed on the IO scheduler and
 * observed on the Android main thread. Because the type is raw, subscribers receive Object and
 * must cast it to the expected bean. A wrong cast therefore fails only at runtime, in the
 * subscriber.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyFriendModel {
    /**
     * Page and limit are passed straight through as ints with no range check here, so any paging
     * rules come from the circle service.
     */
    public Observable getMyFriendList(int page, int limit) {
        return RetrofitManager.getCircleService().getMyFriendList(page, limit)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable getApplyFriendList(int page, int limit, int type) {
        return RetrofitManager.getCircleService().getApplyFriendList(page, limit, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable searchFriend(String searchName) {
        return RetrofitManager.getCircleService().searchFriend(searchName)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable countFriendApply() {
        return RetrofitManager.getCircleService().countFriendApply()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like isShow and isWatch below, isPass is an int flag that is forwarded without validation.
     */
    public Observable friendApplyCommit(String applyId, int isPass, String reason) {
        return RetrofitManager.getCircleService().friendApplyCommit(applyId, isPass, reason)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable getFriendPermission(int friendId) {
        return RetrofitManager.getCircleService().getFriendPermission(friendId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable setShowFriend(int friendId, int isShow) {
        return RetrofitManager.getCircleService().setShowFriend(friendId, isShow)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable setWatchFriend(int friendId, int isWatch) {
        return RetrofitManager.getCircleService().setWatchFriend(friendId, isWatch)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
