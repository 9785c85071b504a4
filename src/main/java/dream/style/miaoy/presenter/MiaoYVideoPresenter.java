package dream.style.miaoy.presenter;

import dream.style.miaoy.bean.MiaoYVideoDetailBean;
import dream.style.miaoy.bean.MiaoYVideoListBean;
import dream.style.miaoy.bean.MineVideoListBean;
import dream.style.miaoy.bean.VideoMessageListBean;
import dream.style.miaoy.bean.VideoMsgTipBean;
import dream.style.miaoy.bean.VideoSettingBean;
import dream.style.miaoy.constract.MiaoYVideoContract;
import dream.style.miaoy.service.VideoService;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.functions.Action1;

/**
 * 秒约视频的 presenter: 调 VideoService, 结果回给 MiaoYVideoView
 */
public class MiaoYVideoPresenter implements MiaoYVideoContract.MiaoYVideoPresenter {

    private final MiaoYVideoContract.MiaoYVideoView mView;
    private final VideoService mService;

    public MiaoYVideoPresenter(MiaoYVideoContract.MiaoYVideoView view, VideoService service) {
        this.mView = view;
        this.mService = service;
    }

    @Override
    public void getVideoList(String sort, int page, int pageSize) {
        ApiRequest.send(mService.getVideoList(sort, page, pageSize), mView, new Action1<MiaoYVideoListBean>() {
            @Override
            public void call(MiaoYVideoListBean bean) {
                mView.onGetVideoListSuccess(bean);
            }
        });
    }

    @Override
    public void getUserTip() {
        ApiRequest.send(mService.getTipInfo(), mView, new Action1<VideoMsgTipBean>() {
            @Override
            public void call(VideoMsgTipBean bean) {
                mView.onGetTipSuccess(bean);
            }
        });
    }

    /**
     * 发布视频: 参数依次为标题、封面图地址、视频地址
     */
    @Override
    public void releaseVideo(String title, String image, String video) {
        ApiRequest.send(mService.releaseVideo(title, image, video), mView, new Action1<Void>() {
            @Override
            public void call(Void v) {
                mView.onSuccess();
            }
        });
    }

    @Override
    public void uploadVideo(Map<String, RequestBody> map) {
        ApiRequest.send(mService.uploadVideo(map), mView, new Action1<List<String>>() {
            @Override
            public void call(List<String> ids) {
                mView.onUploadSuccess(ids);
            }
        });
    }

    @Override
    public void getMineVideoList(String sort, int page, int pageSize) {
        ApiRequest.send(mService.getMyVideoList(sort, page, pageSize), mView, new Action1<MineVideoListBean>() {
            @Override
            public void call(MineVideoListBean bean) {
                mView.onGetMineVideoListSuccess(bean);
            }
        });
    }

    /**
     * id 可以是逗号分隔的多个视频 id
     */
    @Override
    public void deleteVideo(String id) {
        ApiRequest.send(mService.deleteVideo(id), mView, new Action1<Void>() {
            @Override
            public void call(Void v) {
                mView.onDeleteSuccess();
            }
        });
    }

    /**
     * memberId 是视频 id, status 是否本人的视频
     */
    @Override
    public void getVideoDetail(int memberId, String sort, int page, int pageSize, int status) {
        ApiRequest.send(mService.getVideoDeail(memberId, sort, page, pageSize, status), mView,
                new Action1<MiaoYVideoDetailBean>() {
                    @Override
                    public void call(MiaoYVideoDetailBean bean) {
                        mView.onGetVideoDetail(bean);
                    }
                });
    }

    /**
     * 编辑视频: 参数依次为标题、封面图地址、视频地址、视频 id
     */
    @Override
    public void editVideo(String title, String image, String video, int id) {
        ApiRequest.send(mService.editVideo(title, image, video, id), mView, new Action1<Void>() {
            @Override
            public void call(Void v) {
                mView.onSuccess();
            }
        });
    }

    @Override
    public void getMessageList(int page, int pageSize) {
        ApiRequest.send(mService.getNoticeList(page, pageSize), mView, new Action1<VideoMessageListBean>() {
            @Override
            public void call(VideoMessageListBean bean) {
                mView.onGetMessageListSuccess(bean);
            }
        });
    }

    @Override
    public void getSetting() {
        ApiRequest.send(mService.getVideoSetting(), mView, new Action1<VideoSettingBean>() {
            @Override
            public void call(VideoSettingBean bean) {
                mView.onGetSettingSuccess(bean);
            }
        });
    }
}
