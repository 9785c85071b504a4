/*
 * Shows the user's message categories as a list, each row with an icon, name, latest content, time
 * and unread badge, and opens the matching screen when a row is tapped. getData fetches the
 * categories into messagesTypeGetListBean, and the adapter's showView reads that bean by row
 * position. The popup menu sets the shared showChooseView flag so rows show a push switch instead
 * of the time, and tv_top_right clears it again. Whenever a screen opened from a row returns, the
 * list is fetched again so unread counts and latest messages reload.
 */
package dream.style.miaoy.user.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.view.LinPopWin;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MessagesTypeGetListBean;
import dream.style.miaoy.user.pro.WithdrawalsRecordActivity;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.play.ImageViewUtils;
import dream.style.miaoy.util.play.TimeUtils;

import org.json.JSONObject;

public class MessageCenterActivity extends BaseActivity {
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.ll_top_right_more)
    LinearLayout llTopRightMore;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    private RvAdapter ad;
    private View myView;
    private int width;
    private int all_msg_num = 250;
    /**
     * When true, rows show the push switch in place of the time. Only the menu action and the
     * tv_top_right handler change it, and each then calls notifyDataSetChanged so every row
     * rebinds.
     */
    private boolean showChooseView = false;
    private Class[] classes = {
            OrdinaryMessageActivity.class,
            OrderStatusActivity.class,
            SocialMessageActivity.class,
            WithdrawalStatusActivity.class,
            CapitalChangeActivity.class,
    };
    private int isInit = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_message_center;
    }


    /**
     * Holds the last status-200 reply and stays null until the first one. Each row reads getList()
     * and getStatus_list() at the same position, so the two lists are expected to line up row for
     * row.
     */
    MessagesTypeGetListBean messagesTypeGetListBean;

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopRight.setVisibility(View.INVISIBLE);
        llTopRightMore.setVisibility(View.INVISIBLE);
        tvTopTitle.setText(getString(R.string.message));

        // The row count changes only through updateItemCount in getData, which runs after the bean
        // is assigned, so rows bound from that count read the new data.
        ad = new RvAdapter(rv, R.layout.layout_item_message_type, 0) {
            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearNoScrollLayoutManager();
            }

            @Override
            protected void showView(RvHolder holder, int position) {
                Switch s = holder.get(R.id.switcher);
                // In choose mode the time is hidden and the switch is shown. Otherwise the time is
                // shown and a nonzero add_time is formatted as yyyy-MM-dd HH:mm; a zero add_time
                // leaves whatever text tv_time already held.
                if (showChooseView) {
                    holder.setVisible(R.id.tv_time, false);
                    holder.setVisible(R.id.switcher, true);
                } else {
                    holder.setVisible(R.id.tv_time, true);
                    if (messagesTypeGetListBean.getData().getList().get(position).getLatest().getAdd_time() != 0) {
                        holder.setText(R.id.tv_time, TimeUtils.getDateToString(
                                messagesTypeGetListBean.getData().getList().get(position).getLatest().getAdd_time(),
                                "yyyy-MM-dd HH:mm"));
                    }
                    holder.setVisible(R.id.switcher, false);

                }


                // An is_push of 1 checks the switch and 0 unchecks it; any other value keeps the
                // state from earlier binding. The state is set even while the switch is hidden, so
                // it is already right when choose mode shows it.
                if (messagesTypeGetListBean.getData().getStatus_list().get(position).getIs_push() == 1) {
                    s.setChecked(true);
                } else if (messagesTypeGetListBean.getData().getStatus_list().get(position).getIs_push() == 0) {
                    s.setChecked(false);
                }
                // The server icon and name are filled in first. For types 0 to 4, the switch below
                // then sets a local icon background and replaces the name, so only other types
                // keep the server name.
                ImageViewUtils.loadImageByUrl(((ImageView) holder.get(R.id.iv_type_icon)), messagesTypeGetListBean.getData().getList().get(position).getIcon(), getApplicationContext());
                holder.setText(R.id.tv_type_name, messagesTypeGetListBean.getData().getList().get(position).getName());
                holder.setText(R.id.tv_type_content, messagesTypeGetListBean.getData().getList().get(position).getLatest().getContent());
                TextView view = holder.get(R.id.tv_msg_num);
                // An unread count of 3 shows the badge with "3". Zero or less takes the badge out
                // of the layout with GONE.
                if (messagesTypeGetListBean.getData().getList().get(position).getNo_read() > 0) {
                    view.setVisibility(View.VISIBLE);
                    view.setText(messagesTypeGetListBean.getData().getList().get(position).getNo_read() + "");
                } else {
                    view.setVisibility(View.GONE);
                }
                holder.setItemClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickMessageType(position);
                    }
                });

                switch (messagesTypeGetListBean.getData().getList().get(position).getType()) {
                    case 0: {
                        holder.setBackgroundRes(R.id.iv_type_icon, R.drawable.msg_common);
                        holder.setText(R.id.tv_type_name, getResources().getString(R.string.ordinary_message));
                        break;
                    }
                    case 1: {
                        holder.setBackgroundRes(R.id.iv_type_icon, R.drawable.msg_order);
                        holder.setText(R.id.tv_type_name, getResources().getString(R.string.order_status));
                        break;
                    }
                    case 2: {
                        holder.setBackgroundRes(R.id.iv_type_icon, R.drawable.msg_social);
                        holder.setText(R.id.tv_type_name, getResources().getString(R.string.social_message));
                        break;
                    }
                    case 3: {
                        holder.setBackgroundRes(R.id.iv_type_icon, R.drawable.msg_withdrawal_status);
                        holder.setText(R.id.tv_type_name, getResources().getString(R.string.withdrawal_status));
                        break;
                    }
                    case 4: {
                        holder.setBackgroundRes(R.id.iv_type_icon, R.drawable.msg_capital_change);
                        holder.setText(R.id.tv_type_name, getResources().getString(R.string.capital_change));
                        break;
                    }
                }
            }


        }.show();


        // Inflated once here and reused as the content of every LinPopWin shown from
        // ll_top_right_more.
        myView = LayoutInflater.from(this).inflate(R.layout.layout_menu_right_top1, null, false);
        myView.post(() -> width = myView.getWidth());

        getData();
    }

    /**
     * Each branch uses startActivityForResult, so onActivityResult reloads the list on return.
     * Type 3 opens WithdrawalsRecordActivity, and a type outside 0 to 4 opens nothing.
     */
    private void onClickMessageType(int position) {
        switch (messagesTypeGetListBean.getData().getList().get(position).getType()) {
            case 0: {
                startActivityForResult(new Intent(getApplicationContext(), OrdinaryMessageActivity.class), 1000);
                break;
            }
            case 1: {
                startActivityForResult(new Intent(getApplicationContext(), OrderStatusActivity.class), 10000);
                break;
            }
            case 2: {
                startActivityForResult(new Intent(getApplicationContext(), SocialMessageActivity.class), 10000);
                break;
            }
            case 3: {
                startActivityForResult(new Intent(getApplicationContext(), WithdrawalsRecordActivity.class), 10000);
                break;
            }
            case 4: {
                startActivityForResult(new Intent(getApplicationContext(), CapitalChangeActivity.class), 10000);
                break;
            }
        }
    }

    /**
     * On status 200 the whole body is parsed into the bean and the item count is set to the list
     * size, so five categories give five rows. Any other status, or an exception caught below, is
     * ignored and the rows already shown stay.
     */
    private void getData() {
        HttpUtil.MessagesTypeGetList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        messagesTypeGetListBean = new Gson().fromJson(body, MessagesTypeGetListBean.class);
                        ad.updateItemCount(messagesTypeGetListBean.getData().getList().size());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @OnClick({R.id.ll_top_back, R.id.tv_top_right, R.id.ll_top_right_more, R.id.tv_top_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back: {
                finishAc();
                break;
            }
            // Leaves choose mode: rows rebind to show their times again, and this button hides
            // itself.
            case R.id.tv_top_right: {
                showChooseView = false;
                ad.notifyDataSetChanged();
                view.setVisibility(View.GONE);
                llTopRightMore.setVisibility(View.INVISIBLE);
                break;
            }
            case R.id.ll_top_right_more: {
                // Shows a popup anchored at the more button, with myView as its content. The one
                // handler set here, on tv_menu_1, enters choose mode and sets the text and color
                // of tv_top_right.
                new LinPopWin(view, myView) {
                    @Override
                    protected void showView(RvHolder holder) {
                        holder.setViewOnclickListener(R.id.tv_menu_1, menuView -> {
                            showChooseView = true;
                            ad.notifyDataSetChanged();
                            dismiss();
                            // hides the "more" button that opened this menu
                            view.setVisibility(View.GONE);
                            tvTopRight.setVisibility(View.INVISIBLE);
                            tvTopRight.setText(R.string.complete);
                            tvTopRight.setTextColor(0xffe81758);

                        });
                    }
                }.showAt();
                break;
            }
            case R.id.tv_top_title: {
                tvTopTitle.setText(R.string.message);
                break;
            }
        }
    }

    /**
     * Runs whatever the request or result code, and fetches the categories again so the counts
     * reflect what was just read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getData();
    }


}
