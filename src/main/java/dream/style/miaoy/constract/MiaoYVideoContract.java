/*
 * Defines the view and presenter contract for the video feature. Presenter methods take request
 * parameters such as sort order, page and page size, and view callbacks receive the resulting
 * beans or a bare success signal.
 */
package dream.style.miaoy.constract;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.MiaoYVideoDetailBean;
import dream.style.miaoy.bean.MiaoYVideoListBean;
import dream.style.miaoy.bean.MineVideoListBean;
import dream.style.miaoy.bean.VideoMessageListBean;
import dream.style.miaoy.bean.VideoMsgTipBean;
import dream.style.miaoy.bean.VideoSettingBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface MiaoYVideoContract {

    interface MiaoYVideoView extends BaseView {
        void onGetVideoListSuccess(MiaoYVideoListBean bean);

        void onGetTipSuccess(VideoMsgTipBean bean);

        /**
         * Takes no data, so a view sharing this callback across several actions cannot tell from
         * the call alone which one succeeded.
         */
        void onSuccess();

        void onUploadSuccess(List<String> ids);

        void onGetMineVideoListSuccess(MineVideoListBean bean);

        void onDeleteSuccess();

        void onGetVideoDetail(MiaoYVideoDetailBean bean);

        void onGetMessageListSuccess(VideoMessageListBean bean);

        void onGetSettingSuccess(VideoSettingBean bean);
    }

    interface MiaoYVideoPresenter {
        void getVideoList(String sort, int page, int pageSize);

        void getUserTip();

        void releaseVideo(String title,String content,String ids);

        /**
         * Each map entry is one okhttp RequestBody keyed by its part name, as multipart uploads
         * use.
         */
        void uploadVideo(Map<String, RequestBody> map);

        void getMineVideoList(String sort, int page, int pageSize);

        void deleteVideo(String id);

        void getVideoDetail(int memberId, String sort, int page, int pageSize,int status);

        void editVideo(String id, String title, String info, int status);

        void getMessageList(int page, int pageSize);

        void getSetting();
    }
}
