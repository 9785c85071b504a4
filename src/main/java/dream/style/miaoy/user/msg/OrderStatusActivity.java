/*
 * Shows a paged list of order-status messages, fetched with type 1, with pull-to-refresh, load
 * more, a delete action on each row and tap-to-read. page, size and datas are shared by the
 * refresh listeners, getData and the adapter. A listener sets page first, then getData either
 * replaces datas (page 1) or appends to it (later pages) and sets the adapter count to its size.
 * deleteMessage removes an entry locally only after the server confirms. Tapping a row's content
 * marks the message read and, for some messages, opens the order's details.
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
import dream.style.miaoy.main.order.OrderInformationActivity;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderStatusActivity extends BaseActivity {
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.common_top)
    LinearLayout commonTop;

    private RvAdapter ad;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_1)
    TextView tvEmpty1;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_status;
    }
    /**
     * The page the next request asks for: 1 makes the reply replace the list, and anything above 1
     * appends to it.
     */
    int page = 1;

    int size = 10;

    MessagesGetListBean messagesGetListBean;
    /**
     * The rows the adapter shows; bound positions index straight into this list.
     */
    List<MessagesGetListBean.DataBean.ListBean> datas = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        iv_icon.setBackgroundResource(R.drawable.empty_normal_msg);
        tvEmpty.setText("您没有订单消息");
        tvEmpty1.setVisibility(View.GONE);
        tvTopTitle.setText(R.string.order_status);
        ad = new RvAdapter(rvData, R.layout.layout_item_order_status, 0) {


            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager(5);
            }

            @Override
            protected void showView(RvHolder holder, int position) {
                MessagesGetListBean.DataBean.ListBean item = datas.get(position);
                holder.setViewOnclickListener(R.id.menu_tv1, view -> {
                    // The message is captured when the row binds and its current index is looked
                    // up at tap time.
                    deleteMessage(item.getId(), datas.indexOf(item));

                });
                holder.setText(R.id.tv_title, datas.get(position).getTitle());
                holder.setText(R.id.tv_date, datas.get(position).getAdd_time());
                holder.setText(R.id.tv_content, datas.get(position).getMessage() + getResources().getString(R.string.title94));
                ImageViewUtils.loadImageByUrl((ImageView) holder.get(R.id.iv_icon), datas.get(position).getPic(), getApplicationContext());

                // Unlike delete, this handler reads datas at the bound position when it is tapped.
                // It marks the message read, then opens OrderInformationActivity with tag_id as
                // the "id" extra only when type and sec_type are both 1.
                holder.setViewOnclickListener(R.id.tv_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        messageRead(datas.get(position).getId());
                        if (datas.get(position).getType() == 1 && datas.get(position).getSec_type() == 1) {
                            startActivity(new Intent(getApplication(), OrderInformationActivity.class).putExtra("id", datas.get(position).getTag_id()));
                        }
                    }
                });
            }

            // Shows llEmpty with the list-empty message in place of the text set in initData, and
            // hides the list; showDataBefore reverses both.
            @Override
            protected void showEmptyDataUi() {
                llEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(R.string.the_message_list_is_empty);
                tvEmpty1.setVisibility(View.GONE);
                rvData.setVisibility(View.GONE);
            }

            @Override
            protected void showDataBefore() {
                llEmpty.setVisibility(View.GONE);
                rvData.setVisibility(View.VISIBLE);
            }
        }.show();

        // Load more moves page forward before fetching, and refresh resets it to 1, so getData's
        // reply replaces the list instead of appending to it.
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });

        getData();
    }

    /**
     * Marks a message read, passing 1 as the first argument, the same value getData uses. The
     * second argument is 1 only when id is 0. The list is not reloaded afterwards.
     */
    private void messageRead(int id) {
        HttpUtil.MessageRead(1, id == 0 ? 1 : 0, id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Example: after a refresh datas holds ten messages. One load more sets page to 2, appends the
     * next reply's list and sets the count to the new total, for instance 17.
     */
    private void getData() {
        HttpUtil.MessageGetList(1, page, size, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        messagesGetListBean = new Gson().fromJson(body, MessagesGetListBean.class);
                        // On refresh the list is cleared and load more enabled again; any other
                        // status, or a parse error, finishes the spinner as a failure.
                        if (page == 1) {
                            datas.clear();
                            datas.addAll(messagesGetListBean.getData().getList());
                            srl.finishRefresh(true);
                            srl.setEnableLoadMore(true);
                            ad.updateItemCount(datas.size());
                        } else if (page > 1) {
                            datas.addAll(messagesGetListBean.getData().getList());
                            srl.finishLoadMore();
                            ad.updateItemCount(datas.size());
                        }
                    } else {
                        srl.finishRefresh(false);
                        srl.finishLoadMore(false);
                    }
                } catch (Exception e) {
                    srl.finishRefresh(false);
                    srl.finishLoadMore(false);
                }

            }
        });
    }

    @OnClick({R.id.ll_top_back})
    public void onViewClicked() {
        finishAc();
    }

    /**
     * position is only a hint: if it is out of range or now holds a different id, datas is
     * searched for the id. Example: with ids [7, 9, 12], deleting 12 passes 2; if a refresh
     * meanwhile left [12, 15], index 2 is out of range, the search finds 0 and that row is
     * removed. If the id is gone, nothing is removed but the toast still shows. Other statuses and
     * errors are ignored.
     */
    private void deleteMessage(int id, int position) {
        HttpUtil.deleteMessage(id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        int index = position;
                        if (index < 0 || index >= datas.size() || datas.get(index).getId() != id) {
                            index = -1;
                            for (int i = 0; i < datas.size(); i++) {
                                if (datas.get(i).getId() == id) {
                                    index = i;
                                    break;
                                }
                            }
                        }
                        if (index >= 0) {
                            datas.remove(index);
                            // datas and the adapter are changed at the same index so that bound
                            // positions keep matching list entries.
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
