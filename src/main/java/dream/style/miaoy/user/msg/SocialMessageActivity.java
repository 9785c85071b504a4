/*
 * Shows the user's social messages (list type 2) as a paged list with pull-to-refresh and
 * load-more, using the same shared page, size and datas as the ordinary message screen. getData
 * replaces datas on page 1 and appends to it on later pages, then updates the adapter's count. A
 * row shows an avatar, a like or reply label chosen by sec_type, a nickname, content and time.
 * Tapping a row sends a read request and then opens the comment details page. Deleting removes the
 * row only after the server answers with status 200. The adapter is created in initData before the
 * first getData.
 */
package dream.style.miaoy.user.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MessagesGetListBean;
import dream.style.miaoy.main.goods.evaluation.DetailsEvaluationActivity;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialMessageActivity extends BaseActivity {

    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_1)
    TextView tvEmpty1;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_social_message;
    }


    /**
     * Draws rows from datas. Its count changes only through updateItemCount and
     * removePosAndUpdateUi.
     */
    RvAdapter ad;
    /**
     * Holds the last parsed response. Only its list is copied into datas.
     */
    MessagesGetListBean messagesGetListBean;

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.social_message);
        // Sets the empty-state image that showEmptyDataUi reveals.
        iv_icon.setBackgroundResource(R.drawable.empty_normal_msg);
        tvEmpty.setText("您没有社交消息");
        tvEmpty1.setVisibility(View.GONE); //不显示提示信息
        ad = new RvAdapter(rvData, R.layout.layout_item_social_message,0) {
            @Override
            protected void showView(RvHolder holder,final int position) {
                //删除消息
                final MessagesGetListBean.DataBean.ListBean item = datas.get(position);
                holder.setViewOnclickListener(R.id.menu_tv1, view -> {
                    // The message is captured when the row binds; the delete request goes out with
                    // its id.
                    deleteMessage(item.getId(), datas.indexOf(item));
                });
                // The avatar is drawn as a circle from head_pic.
                ImageViewUtils.loadCircleImage((ImageView) holder.get(R.id.iv_icon), datas.get(position).getHead_pic(),getApplicationContext());
                // sec_type 1 shows the like label and sec_type 2 the replied label. Other values
                // set no text on tv_type.
                if (datas.get(position).getSec_type() == 1) {
                    holder.setText(R.id.tv_type, getResources().getString(R.string.like));
                } else if (datas.get(position).getSec_type() == 2) {
                    holder.setText(R.id.tv_type, getResources().getString(R.string.replied));
                }
                holder.setText(R.id.tv_name, datas.get(position).getNickname());
                holder.setText(R.id.tv_content, datas.get(position).getMessage());
                holder.setText(R.id.tv_time,datas.get(position).getAdd_time());
                // The read request is sent before handlerItem runs, and handlerItem catches its
                // own JSON errors, so the read goes out even when navigation fails.
                holder.setViewOnclickListener(R.id.layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        messageRead(datas.get(position).getId());
                        handlerItem(datas.get(position));
                    }
                });
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                // The row layout manager comes from the adapter's verticalLinearManager helper.
                return verticalLinearManager(3);
            }

            @Override
            protected void showEmptyDataUi() {
                llEmpty.setVisibility(View.VISIBLE);
                // Replaces the empty text set in initData with the string resource whenever the
                // list is shown empty.
                tvEmpty.setText(R.string.the_message_list_is_empty);
                tvEmpty1.setVisibility(View.GONE); //不显示提示信息
                rvData.setVisibility(View.GONE);
            }

            @Override
            protected void showDataBefore() {
                llEmpty.setVisibility(View.GONE);
                rvData.setVisibility(View.VISIBLE);
            }
        }.show();
        // Advances page first, so getData appends the next page.
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }

        });
        // Resetting page to 1 makes getData replace datas and turn load-more back on.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // First load, with page still 1.
        getData();
    }

    /**
     * Only type 2 messages with sec_type 1 or 2 open the comment details page. order_comment_id is
     * read from extra as a string and passed as an int extra named "comment_id".
     */
    private void handlerItem(MessagesGetListBean.DataBean.ListBean listBean) {
        if (listBean.getType() == 2) {
            if ((listBean.getSec_type() == 1) | (listBean.getSec_type() == 2)) {
                try {
                    JSONObject extra_JSON = new JSONObject(listBean.getExtra());
                    String order_comment_id = extra_JSON.getString("order_comment_id");
                    startActivity(new Intent(getApplicationContext(), DetailsEvaluationActivity.class)
                            .putExtra("comment_id", Integer.valueOf(order_comment_id)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //point 消息已读
    private void messageRead(int messageId) {
        // 2 is the same list type that getData uses. The second argument is 1 only when messageId
        // is 0, otherwise 0.
        HttpUtil.MessageRead(2, messageId == 0 ? 1 : 0, messageId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject object = new JSONObject(body);
                    int status = object.getInt("status");
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Reached through the binding's debounced back-row click, and it closes the screen.
     */
    @OnClick(R.id.ll_top_back)
    public void onViewClicked() {
        finishAc();
    }


    /**
     * Page number for the next request: 1 on refresh, incremented on load-more.
     */
    int page = 1;
    int size = 10;
    /**
     * The adapter's backing list, changed by getData and deleteMessage.
     */
    List<MessagesGetListBean.DataBean.ListBean> datas = new ArrayList<>();

    /**
     * Fetches page number page of type 2 messages, size rows at a time. The value of page when the
     * response arrives decides between replace and append.
     */
    private void getData() {
        HttpUtil.MessageGetList(2, page, size, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    // Any status other than 200, or a parse error, finishes the spinner as a
                    // failure.
                    if (status == 200) {
                        // If data or list is missing from the body, the exception is caught below,
                        // and both spinners finish as failures.
                        messagesGetListBean = new Gson().fromJson(body, MessagesGetListBean.class);
                        if (page == 1) {
                            datas.clear();
                            datas.addAll(messagesGetListBean.getData().getList());
                            srl.finishRefresh(true);
                            // Load-more is re-enabled after every successful first-page load.
                            srl.setEnableLoadMore(true);
                            ad.updateItemCount(datas.size());
                        } else if (page > 1) {
                            datas.addAll(messagesGetListBean.getData().getList());
                            // finishLoadMore with no argument marks the load as successful.
                            srl.finishLoadMore();
                            ad.updateItemCount(datas.size());
                        }
                    } else {
                        srl.finishRefresh(false);
                        srl.finishLoadMore(false);
                    }
                } catch (Exception e){
                    srl.finishRefresh(false);
                    srl.finishLoadMore(false);
                }
            }

        });
    }

    //point 删除消息
    private void deleteMessage(int messageId, final int position){
        // A malformed response or an exception is swallowed silently, with no toast and no change
        // to the list.
        HttpUtil.deleteMessage(messageId,new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try{
                    JSONObject object = new JSONObject(body);
                    int status = object.getInt("status");
                    if(status == 200){
                        // Finds the row by message id instead of the position passed in, because
                        // positions can shift after a refresh or an earlier delete. Example: ids
                        // [3, 7] and 7 is deleted, so index 1 is removed from datas and the
                        // adapter. An id that is no longer listed changes nothing except the
                        // toast.
                        int index = -1;
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getId() == messageId) {
                                index = i;
                                break;
                            }
                        }
                        if (index >= 0) {
                            datas.remove(index);
                            ad.removePosAndUpdateUi(index);
                        }
                        toast("消息删除成功");
                    }
                } catch (Exception e) {
                }
            }
        });
    }

}
