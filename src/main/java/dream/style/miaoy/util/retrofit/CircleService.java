/*
 * Declares the friend-circle HTTP endpoints as a Retrofit interface whose proxy is built by
 * RetrofitManager.getCircleService. Methods marked GET send their arguments as URL query
 * parameters. Methods marked POST with FormUrlEncoded send their arguments as form body fields.
 * Each call returns a cold Observable, so no request is made until it is subscribed, and the JSON
 * reply is parsed into the named bean by the Gson converter. Every path starts with "/", so
 * Retrofit resolves it against the host of the base URL and ignores any path the base URL carries.
 */
package dream.style.miaoy.util.retrofit;

import dream.style.miaoy.bean.ApplyFriendCountBean;
import dream.style.miaoy.bean.ApplyFriendListBean;
import dream.style.miaoy.bean.BaseResult;
import dream.style.miaoy.bean.CircleDynamicBean;
import dream.style.miaoy.bean.CircleMessageListBean;
import dream.style.miaoy.bean.CirclePermisssionBean;
import dream.style.miaoy.bean.FindFriendResultBean;
import dream.style.miaoy.bean.MyCircleInfoBean;
import dream.style.miaoy.bean.OneCircleDynamicBean;
import dream.style.miaoy.bean.RecommendFriendListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Callers get this interface from RetrofitManager rather than building it, so all its calls share
 * that client's timeouts, cache and interceptors.
 */
public interface CircleService {

    /**
     * page and limit are sent on every call, because int parameters can't be null and Retrofit
     * therefore never omits them.
     */
    @GET("/api/v1/FriendCircle/getFriendList")
    Observable<RecommendFriendListBean> getMyFriendList(@Query("page") int page, @Query("limit") int limit);

    /**
     * All four filters are primitive ints and always appear in the query string, so a caller
     * wanting "no friend filter" must pass whatever value the server treats that way.
     */
    @GET("/api/v1/FriendCircle/getFriendDynamicList")
    Observable<CircleDynamicBean> getFriendDynamicList(@Query("type") int type, @Query("f_member_id") int f_member_id, @Query("page") int page, @Query("limit") int limit);

    /**
     * Fetches one dynamic by its id, which is passed as the friend_dynamic_id query value.
     */
    @GET("/api/v1/FriendCircle/getOneFriendDynamic")
    Observable<OneCircleDynamicBean> getOneFriendDynamic(@Query("friend_dynamic_id") int friend_dynamic_id);

    /**
     * The member is chosen by the f_member_id query value, not taken from the logged-in session.
     */
    @GET("/api/v1/FriendCircle/getMyInfo")
    Observable<MyCircleInfoBean> getMyInfo(@Query("f_member_id") int f_member_id);
    /**
     * 提交好友申请
     * @param r_member_id  对方的id
     * @param remark  验证消息
     */
    @POST("/api/v1/FriendCircle/friendApplyCommit")
    @FormUrlEncoded
    Observable<ApplyFriendListBean> friendApplyCommit(@Field("r_member_id") String r_member_id, @Field("type")int type,@Field("remark")String remark);

    /**
     * Takes no arguments, so the only caller-specific data sent is whatever the client's
     * interceptor adds, such as the Authorization header when logged in.
     */
    @GET("/api/v1/FriendCircle/countFriendApply")
    Observable<ApplyFriendCountBean> countFriendApply();

    /**
     *
     * @param page  页数
     * @param limit  一页的数量
     */
    @GET("/api/v1/FriendCircle/getFriendApplyList")
    Observable<ApplyFriendListBean> getApplyFriendList(@Query("type")int type,@Query("page")int page, @Query("limit")int limit);

    /**
     * The application id is sent as a String form field here, while delFriendApply sends its
     * apply_id as an int.
     */
    @POST("/api/v1/FriendCircle/getFriendApplyResult")
    @FormUrlEncoded
    Observable<ApplyFriendListBean> getFriendApplyResult(@Field("id") String id,@Field("status")int status);
    /*
    * 消除好友申请记录
    * */
    @POST("/api/v1/FriendCircle/delFriendApply")
    @FormUrlEncoded
    Observable<BaseResult> delFriendApply(@Field("apply_id") int apply_id, @Field("type")int type);

    /**
     * Neither tip call takes arguments. setMessageTipRead changes state yet is sent as a GET with
     * an empty query.
     */
    @GET("/api/v1/FriendCircle/getMessageTipList")
    Observable<CircleMessageListBean> getMessageTipList();
    /*
    * 设置消息为已读
    * */
    @GET("/api/v1/FriendCircle/setMessageTipRead")
    Observable<BaseResult> setMessageTipRead();

    /**
     * Retrofit does not care about annotation order, so listing FormUrlEncoded before POST behaves
     * the same as the other form methods.
     */
    @FormUrlEncoded
    @POST("/api/v1/FriendCircle/clickMessageTip")
    Observable<BaseResult> clickMessageTip(@Field("notice_id") int notice_id);

    /**
     * 获取推荐好友
     */
    @POST("/api/v1/FriendCircle/getRecommendFriendList")
    @FormUrlEncoded
    Observable<RecommendFriendListBean> getRecommendFriendList(@Field("page") int page, @Field("limit") int limit,@Field("mail_list") String mail_list);

    /**
     * 点赞
     */
    @POST("/api/v1/FriendCircle/clickLike")
    @FormUrlEncoded
    Observable<BaseResult> clickLike(@Field("s_member_id") int s_member_id,@Field("friend_dynamic_id") int friend_dynamic_id ,@Field("order_product_id") int order_product_id);


    /**
     * 取消点赞
     */
    @POST("/api/v1/FriendCircle/unClickLike")
    @FormUrlEncoded
    Observable<BaseResult> unClickLike(@Field("friend_dynamic_id") int friend_dynamic_id);

    /**
     *  评论
     */
    @POST("/api/v1/FriendCircle/sendComment")
    @FormUrlEncoded
    Observable<BaseResult> sendComment(@Field("friend_dynamic_id") int friend_dynamic_id, @Field("order_product_id") int order_product_id, @Field("comment") String comment, @Field("friend_comment_id") int friend_comment_id, @Field("r_member_id") int r_member_id);

    /**
     * 删除评论
     */
    @POST("/api/v1/FriendCircle/delComment")
    @FormUrlEncoded
    Observable<BaseResult> delComment(@Field("comment_id") int comment_id);

    /**
     *删除好友动态
     */
    @POST("/api/v1/FriendCircle/delFriendDynamic")
    @FormUrlEncoded
    Observable<BaseResult> delFriendDynamic(@Field("friend_dynamic_id") int friend_dynamic_id);

    /**
     *删除好友
     */
    @POST("/api/v1/FriendCircle/delFriend")
    @FormUrlEncoded
    Observable<BaseResult> delFriend(@Field("friend_member_id") int friend_member_id);

    /**
     * 设置是否看他的朋友圈
     */
    @POST("/api/v1/FriendCircle/setWatchFriend")
    @FormUrlEncoded
    Observable<BaseResult> setWatchFriend(@Field("friend_member_id") int friend_member_id, @Field("is_watch") int is_watch);

    /**
     * 设置是否让他看我的朋友圈
     */
    @POST("/api/v1/FriendCircle/setShowFriend")
    @FormUrlEncoded
    Observable<BaseResult> setShowFriend(@Field("friend_member_id") int friend_member_id, @Field("is_show") int is_show);

    /**
     * 获取他的权限
     */
    @GET("/api/v1/FriendCircle/getFriendPermission")
    Observable<CirclePermisssionBean> getFriendPermission(@Query("friend_member_id") int friend_member_id);

    /**
     * 通过手机号查找好友
     */
    @POST("/api/v1/FriendCircle/searchFriend")
    @FormUrlEncoded
    Observable<FindFriendResultBean> searchFriend(@Field("mobile") String mobile);

}
