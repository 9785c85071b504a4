package dream.style.miaoy.service;

import dream.style.miaoy.bean.DataResponse;
import dream.style.miaoy.bean.ExpressListBean;
import dream.style.miaoy.bean.MiaoYVideoDetailBean;
import dream.style.miaoy.bean.MiaoYVideoListBean;
import dream.style.miaoy.bean.MineVideoListBean;
import dream.style.miaoy.bean.MyVideoInfoBean;
import dream.style.miaoy.bean.VideoMessageListBean;
import dream.style.miaoy.bean.VideoMsgTipBean;
import dream.style.miaoy.bean.VideoSettingBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 秒约视频
 */
public interface VideoService {


    // 秒约视频（分页）
    @GET("/api/v1/videoList")
    Observable<DataResponse<MiaoYVideoListBean>> getVideoList(
            @Query("type") String type,
            @Query("page") int page,
            @Query("size") int size
    );


    // 我的视频（分页）
    @GET("/api/v1/myVideoList")
    Observable<DataResponse<MineVideoListBean>> getMyVideoList(
            @Query("type") String type,     // 视频类别
            @Query("page") int page,
            @Query("size") int size
    );


    // 上传视频
    @Multipart
    @POST("/api/v1/uploadVideo")
    Observable<DataResponse<List<String>>> uploadVideo(@PartMap Map<String, RequestBody> params);


    // 获取秒约视频发布参数
    @GET("/api/v1/video/setting")
    Observable<DataResponse<VideoSettingBean>> getVideoSetting();


    // 发布视频
    @POST("/api/v1/member/addVideo")
    Observable<DataResponse<Void>> releaseVideo(
            @Query("title") String title,   // 视频标题
            @Query("image") String image,   //视频封面图
            @Query("video") String video    //视频
    );


    // 删除视频
    @PUT("/api/v1/member/delVideo")
    Observable<DataResponse<Void>> deleteVideo(
            @Query("video_ids") String videoIds     // 要删除的视频ids
    );


    // 编辑视频
    @PUT("/api/v1/member/editVideo")
    Observable<DataResponse<Void>> editVideo(
            @Query("title") String title,   // 视频标题
            @Query("image") String image,   //视频封面图
            @Query("video") String video,   // 视频
            @Query("id") int videoId              // 视频id
    );


    // 快递列表
    @GET("/api/v1/expressList")
    Observable<DataResponse<List<ExpressListBean>>> getExpressList();


    // 填写物流信息
    @POST("/api/v1/return/express/add")
    Observable<DataResponse<Void>> addExpress(
            @Query("return_express_id") int expressId,   // 快递公司id
            @Query("return_waybill_number") String waybill_number,   // 运单号
            @Query("return_member_remark") String remark,   // 备注
            @Query("return_member_photo") String[] photos,   // 凭证
            @Query("id") String id    // 订单id
    );


    // 视频---秒约视频详情（分页）
    @GET("/api/v1/playVideoList")
    Observable<DataResponse<MiaoYVideoDetailBean>> getVideoDeail(
            @Query("video_id") int videoId,
            @Query("type") String type,     // 视频类别
            @Query("page") int page,
            @Query("size") int size,
            @Query("is_self") int isSelf        // 是否是本人的视频
    );


    // 视频---获取秒约视频相关通知列表
    @GET("/api/v1/video/noticeList")
    Observable<DataResponse<VideoMessageListBean>> getNoticeList(
            @Query("page") int currentPage,
            @Query("size") int pageSize
    );

    // 视频---获取秒约视频通知提示
    @GET("/api/v1/video/notice/tip")
    Observable<DataResponse<VideoMsgTipBean>> getTipInfo();

    // 我---背景和姓名
    @GET("/api/v1/FriendCircle/getMyInfo")
    Observable<DataResponse<MyVideoInfoBean>> getMyInfo();
}
