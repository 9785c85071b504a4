/*
 * Shows the user's ordinary messages (list type 0) as a paged list with pull-to-refresh and
 * load-more. page, size and datas are shared state. getData fetches page number page with size
 * rows, then replaces datas on page 1 or appends to it on later pages, and tells the adapter the
 * new count. A row draws a goods layout or a text layout by sec_type and greys out expired
 * messages. Tapping a row sends a read request and may open a goods or order page. Deleting sends
 * a server request and removes the row once the server returns status 200. initData creates the
 * adapter before the first getData, because the response handler calls ad.
 */
package dream.style.miaoy.user.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.main.order.OrderDetailActivity;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 普通消息界面
 */
public class OrdinaryMessageActivity extends BaseActivity {

    /**
     * Filled in by OrdinaryMessageActivity_ViewBinding and set back to null when that binding is
     * unbound.
     */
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
        return R.layout.activity_ordinary_message;
    }


    /**
     * Draws rows from datas by position. Its item count changes only through updateItemCount and
     * removePosAndUpdateUi, so every change to datas must be followed by one of those calls.
     */
    private RvAdapter ad;
    MessagesGetListBean messagesGetListBean;
    /**
     * The adapter's backing list. getData clears or extends it, and deleteMessage removes entries
     * from it.
     */
    List<MessagesGetListBean.DataBean.ListBean> datas = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.ordinary_message);

        tvEmpty.setText("您还没有消息");
        tvEmpty1.setVisibility(View.GONE); //不显示提示信息
        ad = new RvAdapter(rvData, R.layout.layout_item_ordinary_message,0) {
            @Override
            protected void showView(RvHolder holder,final int position) {
                //删除消息
                final MessagesGetListBean.DataBean.ListBean item = datas.get(position);
                holder.setViewOnclickListener(R.id.menu_tv1, view -> {
                    // The message is captured when the row is bound; the delete request goes out
                    // with the id of that message.
                    deleteMessage(item.getId(), datas.indexOf(item));
                });
                LinearLayout ordinary_message_main_message_layout = (LinearLayout) holder.get(R.id.ordinary_message_main_message_layout);
                RelativeLayout ordinary_message_main_good_layout = (RelativeLayout) holder.get(R.id.ordinary_message_main_good_layout);
                // The add time is set for both layouts, so it appears whatever the sec_type.
                holder.setText(R.id.tv_add_time,datas.get(position).getAdd_time());
                // sec_type 1 shows the goods layout with a picture, title and content, and any
                // other value shows the plain text layout. Both branches set the visibility of
                // both layouts, so a reused row never keeps the other layout visible.
                if(datas.get(position).getSec_type() == 1){
                    ordinary_message_main_good_layout.setVisibility(View.VISIBLE);
                    ordinary_message_main_message_layout.setVisibility(View.GONE);
                    ImageViewUtils.loadImageByUrl( (ImageView) holder.get(R.id.iv_icon), datas.get(position).getPic(),getApplicationContext());
                    holder.setText(R.id.tv_title,datas.get(position).getTitle());
                    holder.setText(R.id.tv_content,datas.get(position).getMessage());
                }else{
                    ordinary_message_main_good_layout.setVisibility(View.GONE);
                    ordinary_message_main_message_layout.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_title1,datas.get(position).getTitle());
                    holder.setText(R.id.tv_message1,datas.get(position).getMessage());
                }

                // expire_time is compared directly with the current time in milliseconds, so the
                // server value must be in epoch milliseconds. A message with expire_time 0 always
                // shows as expired. Both branches set the overlay and end mark, because a row can
                // be reused.
                Date date = new Date();
                //消息已经过期了
                if(date.getTime() > datas.get(position).getExpire_time()){
                    holder.show(R.id.v_bg);
                    holder.show(R.id.iv_end);

                }else{
                    holder.gone(R.id.v_bg);
                    holder.gone(R.id.iv_end);
                }

                // The row click uses the position captured at bind time. A JSONException from
                // parsing extra is printed, and no page opens. The read request has already been
                // sent by then.
                holder.setViewOnclickListener(R.id.layout,new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        try {
                            handlerItem(datas.get(position));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


            }
            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager(3);
            }

            // Hides the list and shows the placeholder whose text initData set. The second hint
            // line stays hidden here as well.
            @Override
            protected void showEmptyDataUi() {
                rvData.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
                tvEmpty1.setVisibility(View.GONE); //不显示提示信息
            }

            @Override
            protected void showDataBefore() {
                llEmpty.setVisibility(View.GONE);
                rvData.setVisibility(View.VISIBLE);
            }
        }.show();
        // Advances page before requesting, so getData takes its append branch.
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }

        });
        // Resetting page to 1 makes getData clear datas and turn load-more back on.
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

    //point 点击详情 都需要调用消息已读的 JSON
    private void handlerItem(MessagesGetListBean.DataBean.ListBean listBean) throws JSONException {
        // The read request goes out before extra is parsed, so it is sent even if parsing throws.
        messageRead(listBean.getId());
        JSONObject extra_JSON = new JSONObject(listBean.getExtra());
        // Only type 0 navigates. For sec_type 1, product_id and seckill_id are read as strings
        // from extra and turned into ints for the goods page.
        if (listBean.getType() == 0) {
            //商品详情
            if (listBean.getSec_type() ==1){
                String seckill_id =extra_JSON.getString("seckill_id");
                String product_id = extra_JSON.getString("product_id");
                GoodsHelper.launch(OrdinaryMessageActivity.this, Integer.valueOf(product_id), Integer.valueOf(seckill_id));
            }
            //订单详情
            if (listBean.getSec_type() ==2 | listBean.getSec_type() ==3 ){
                String order_id = extra_JSON.getString("order_id");
                startActivity(new Intent(getApplicationContext(), OrderDetailActivity.class)
                        .putExtra("orderId", "" + order_id));
            }

        }
    }

    //point 消息已读
    private void messageRead(int messageId) {
        // 0 is the same list type that getData uses. The second argument is 1 only when messageId
        // is 0, otherwise 0.
        HttpUtil.MessageRead(0, messageId == 0 ? 1 : 0, messageId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject object = new JSONObject(body);
                    int status = object.getInt("status");
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    //point 删除消息
    private void deleteMessage(int messageId,int po){
        // On status 200 the row is found by message id, not by the position passed in. Positions
        // can shift after a refresh or an earlier delete. A malformed response is swallowed, with
        // no toast.
        HttpUtil.deleteMessage(messageId,new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try{
                    JSONObject object = new JSONObject(body);
                    int status = object.getInt("status");
                    if(status == 200){
                       // Example: datas ids are [5, 8, 9] and 8 is deleted, so index becomes 1.
                       // Entry 1 is removed and the adapter removes position 1. If the id is no
                       // longer listed, only the toast shows.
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



    //point 消息列表
    int page = 1;
    /**
     * Rows requested per page, which is sent with every list request.
     */
    int size = 10;

    /**
     * Fetches page number page of type 0 messages. What happens to datas depends on the value of
     * page when the response arrives.
     */
    private void getData() {
        HttpUtil.MessageGetList(0, page, size, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    // Only status 200 changes the list; any other status, or a parse error,
                    // finishes the refresh or load-more spinner as a failure.
                    if (status == 200) {
                        // Gson parses the whole body. If data or list is missing, the resulting
                        // exception falls into the catch, and the spinners finish as failures.
                        messagesGetListBean = new Gson().fromJson(body, MessagesGetListBean.class);
                        if (page == 1) {
                            datas.clear();
                            datas.addAll(messagesGetListBean.getData().getList());
                            srl.finishRefresh(true);
                            // Re-enables load-more after each successful first-page load.
                            srl.setEnableLoadMore(true);
                            ad.updateItemCount(datas.size());
                        } else if (page > 1) {
                            datas.addAll(messagesGetListBean.getData().getList());
                            // finishLoadMore with no argument reports success to the layout.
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

    /**
     * Called from the binding's debounced back-row click.
     */
    @OnClick(R.id.ll_top_back)
    public void onViewClicked() {
        // Closes the screen through the base activity's finishAc.
        finishAc();
    }



}
