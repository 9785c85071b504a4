/*
 * Shows the comments on one video in a bottom dialog, pages through them and posts new ones.
 * convertView wires the controls and asks for page 1. Each load-more raises page and asks again.
 * getNewDataList either replaces the list (page 1) or appends to it, then decides whether more
 * pages can load. A failed later page lowers page again. Posting a comment resets page to 1 and
 * notice_id to 0, then reloads from the top.
 */
package dream.style.miaoy.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.VideoCommentGetListAdapter;
import dream.style.miaoy.bean.VideoCommentGetListBean;
import dream.style.miaoy.login.HelloActivity;
import dream.style.club.miaoy.utils.FastClickUtils;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VideoCommentGetListDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.recyclerview)    RecyclerView recyclerview;
    @BindView(R.id.nodata_layout)   RelativeLayout nodata_layout;
    @BindView(R.id.et_comment)    EditText et_comment;
    @BindView(R.id.tv_send)    TextView tv_send;
    @BindView(R.id.tv_num)    TextView tvNum;
    @BindView(R.id.iv_close)    ImageView ivClose;
    @BindView(R.id.srl)    SmartRefreshLayout srl;

    private OnViewClickListener onViewClickListener;

    /**
     * Page number sent with the next list request: starts at 1, only load-more raises it, and a
     * failed later page lowers it again.
     */
    int page=1;
    /**
     * Rows asked for per page, and also the cut-off: a reply with fewer rows than this turns
     * load-more off.
     */
    int size=10;
    /**
     * Holds the rows of every loaded page; on page 1 it is cleared, refilled and handed to the
     * adapter as its list.
     */
    List<VideoCommentGetListBean.DataBean.ListBean> datas=new ArrayList<>();
    VideoCommentGetListAdapter videoCommentGetListAdapter;
    int video_id,notice_id,video_type;
    Activity activity;
    public VideoCommentGetListDialog(FragmentManager manager, int video_id, int notice_id, int video_type, Activity activity) {
        super(manager);
        this.video_id=video_id;
        this.notice_id=notice_id;
        this.video_type=video_type;
        this.activity=activity;
    }


    @Override
    public int setLayoutId() {
        return R.layout.dialog_video_comment_getlist;
    }

    @Override
    protected int setGravity(int height) {
        return Gravity.BOTTOM;
    }
    @Override
    public void convertView(RvHolder holder, final BaseDialog dialog) {
        // Resetting page here means a rebuilt view reloads from page 1 rather than from the page
        // last reached.
        page=1;
        tv_send.setOnClickListener(this);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dismiss();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so getNewDataList reads the new page; it is lowered
                // again if that request fails.
                page++;
                getNewDataList();
            }
        });

        videoCommentGetListAdapter=new VideoCommentGetListAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(videoCommentGetListAdapter);
        getNewDataList();
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtils.getInstance().isFastClick()) {
            return;
        }

            // Only an exactly empty field is refused, so text of spaces is sent. A user who is not
            // logged in goes to HelloActivity and the text stays in the field.
            if (!et_comment.getText().toString().equals("")) {
                if(!isLogin()){
                    activity.startActivity(new Intent(activity, HelloActivity.class));
                } else {
                    videoComment();
                }
            } else {
                toast("请输入内容");
            }

    }
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }


    public interface OnViewClickListener {
        void onClickItem();
    }

    /**
     * Posts the field text for video_id. A reply whose status is not 200 shows its msg and keeps
     * the text; otherwise the keyboard is hidden, the field cleared and the list reloaded.
     */
    private void videoComment(){
        HttpUtil.videoComment(video_id
                , et_comment.getText().toString()
                , new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject result = new JSONObject(response.body());
                            if (result.getInt("status") != 200) {
                                toast(result.optString("msg"));
                                return;
                            }
                        } catch (Exception e) {}
                        hideInput();
                        et_comment.setText("");
                        toast("发布成功");
                        // From here on, this and every later list request in this dialog sends
                        // notice_id 0, and this reply replaces the whole list.
                        page=1;
                        notice_id=0;
                        getNewDataList();

                    }
                });

    }
    /**
     * Requests page `page` of `size` rows and applies the reply to the count label, the list and
     * the load-more state. Example: with total 25, page 1 brings 10 rows and keeps load-more on,
     * while page 3 brings 5 rows, which are appended and turn load-more off.
     */
    private void getNewDataList() {
        HttpUtil.videoCommentList(page, size, video_id, notice_id, video_type, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data=response.body();

                try {
                   JSONObject result=new JSONObject(data);
                   int status=result.getInt("status");
                   if(status==200){
                       VideoCommentGetListBean videoCommentGetListBean=new Gson().fromJson(data, VideoCommentGetListBean.class);
                       tvNum.setText(videoCommentGetListBean.getData().getTotal()+"条评论");
                       if (page == 1) {
                           // Chooses between the list and the empty layout; the adapter data is
                           // then set again from datas below, so this first setNewData is replaced
                           // straight away.
                           if(videoCommentGetListBean.getData().getList().size()>0){
                               videoCommentGetListAdapter.setNewData(videoCommentGetListBean.getData().getList());
                               srl.setVisibility(View.VISIBLE);
                               nodata_layout.setVisibility(View.GONE);
                           }else{
                               srl.setVisibility(View.GONE);
                               nodata_layout.setVisibility(View.VISIBLE);
                           }
                           datas.clear();
                           datas.addAll(videoCommentGetListBean.getData().getList());
                           videoCommentGetListAdapter.setNewData(datas);
                       } else if (page > 1) {
                           // datas is the adapter's own list, so addData keeps them in step and a
                           // later page-1 reload starts again from a cleared list.
                           videoCommentGetListAdapter.addData(videoCommentGetListBean.getData().getList());
                           srl.finishLoadMore();
                       }

                       // A page shorter than size means no more data; with size 10, a page of 7
                       // rows turns off load-more, and a full page turns it back on.
                       srl.setEnableLoadMore(videoCommentGetListBean.getData().getList().size() >= size);
                   } else if (page > 1) {
                       // A non-200 reply for a later page undoes the raise, so the next load-more
                       // asks for the same page; a page-1 failure changes nothing here.
                       page--;
                       srl.finishLoadMore(false);
                   }
               }catch (Exception e){}
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Same rollback as for a non-200 reply: if page 3 fails, page goes back to 2 and
                // load-more is marked as failed.
                if (page > 1) {
                    page--;
                    srl.finishLoadMore(false);
                }
            }
        });
    }
    //隐藏键盘
    protected void hideInput() {
        // peekDecorView returns null while the window has no decor view yet, and then the hide
        // call is skipped.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = activity.getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


}
