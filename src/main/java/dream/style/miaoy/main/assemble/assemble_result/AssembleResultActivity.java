/*
 * Shows the result of opening or joining a group order. initData reads master_order_sn and orderId
 * from the intent and requests the group detail. On status 200 it parses the response into
 * groupDetailBean and calls setLayout. setLayout picks the opener or joiner view from the
 * groupFlag extra and, while more people are needed, starts a one-second countdown on handler. The
 * back and check-order buttons go to OrderDetailActivity and finish. Invite friends fetches share
 * data for the group's product, then opens a share dialog or, on status 40001, the SMS login.
 * onDestroy removes any pending countdown ticks.
 */
package dream.style.miaoy.main.assemble.assemble_result;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.GroupDetailBean;
import dream.style.miaoy.bean.ShareProductBean;
import dream.style.miaoy.dialog.CommodityShareDialog;
import dream.style.miaoy.login.LoginHelper;
import dream.style.miaoy.main.order.OrderDetailActivity;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.play.ImageViewUtils;
import dream.style.miaoy.util.play.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AssembleResultActivity extends BaseActivity {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tvtime1)
    TextView tvtime1;
    @BindView(R.id.tvtime2)
    TextView tvtime2;
    @BindView(R.id.tvtime3)
    TextView tvtime3;

    @BindView(R.id.open_layout)
    LinearLayout open_layout;
    @BindView(R.id.time_layout)
    LinearLayout time_layout;
    @BindView(R.id.recyclerview_layout)
    LinearLayout recyclerview_layout;

    AssembleResultAdapter adapter;
    /**
     * Stays null until the detail request succeeds with status 200. setLayout, setRecyclerView and
     * the invite button all read it.
     */
    GroupDetailBean groupDetailBean;

    String master_order_sn,order_id;

    /**
     * Countdown value, seeded from getRemaining_to_end and decremented by one on each one-second
     * tick.
     */
    long time;
    Handler handler = new Handler();
    /**
     * Stays 0 until setLayout copies the groupFlag extra, so the buttons pass 0 if they are tapped
     * before the detail loads.
     */
    int groupFlag =0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_assemble_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both values go unchanged into the detail request and the navigation intents; either one
        // is null if its extra is absent.
        master_order_sn = getIntent().getStringExtra("master_order_sn");
        order_id = getIntent().getStringExtra("orderId");

        HttpUtil.groupDetail(master_order_sn, order_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();

                // A parse error or a non-200 status is silently dropped. The screen then keeps its
                // layout defaults, and groupDetailBean stays null.
                try {
                    JSONObject object = new JSONObject(s);
                  if (object.getInt("status")==200){
                      groupDetailBean = new Gson().fromJson(s,GroupDetailBean.class);
                      setLayout();

                  }
                }catch (Exception e){

                }
            }
        });

        findViewById(R.id.ll_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes orderId and the current groupFlag under the key open_group_success.
                // finish removes this screen, so pressing back on the order screen does not return
                // here.
                startActivity(new Intent(getApplicationContext(), OrderDetailActivity.class)
                        .putExtra("master_order_sn",master_order_sn)
                        .putExtra("orderId",getIntent().getStringExtra("orderId"))
                        .putExtra("open_group_success",groupFlag)
                );
                finish();
            }
        });

        findViewById(R.id.tv_check_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the back button, this does not pass orderId.
                startActivity(new Intent(getApplicationContext(), OrderDetailActivity.class)
                        .putExtra("master_order_sn",master_order_sn)
                        .putExtra("open_group_success",groupFlag)
                );
                finish();
            }
        });


        findViewById(R.id.tv_invite_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // groupDetailBean is null until the detail request succeeds, so tapping before
                // then does nothing.
                if (groupDetailBean == null) {
                    return;
                }
                // Share data is fetched on every tap. Status 200 opens the dialog, 40001 sends the
                // user to SMS login, and any other status or exception does nothing.
                HttpUtil.shareProductInfo(groupDetailBean.getData().getProduct_id(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getInt("status") == 200) {
                                ShareProductBean bean = new Gson().fromJson(s, ShareProductBean.class);

                                CommodityShareDialog commodityShareDialog = new CommodityShareDialog(getSupportFragmentManager(), groupDetailBean.getData().getProduct_id(), bean);
                                commodityShareDialog.setStyle(0, R.style.NiceDialog);
                                commodityShareDialog.show();
                            }else if (object.getInt("status")==40001){

                                LoginHelper.gotoSmsLogin();
                            }
                        } catch (Exception e) {

                        }
                    }

                    // Only defers to the callback's default error handling.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
            }
        });

    }

    /**
     * Runs only after a successful detail response, so groupDetailBean is non-null here. A
     * groupFlag of 1 means the user opened the group: the member grid is hidden, and the opener's
     * avatar and a reach_num title are shown. Any other value means the user joined: the member
     * grid is shown instead. difference_num then decides the countdown. A value of 0 hides it, and
     * any other value seeds time and schedules the first tick.
     */
    private void setLayout(){

        groupFlag = getIntent().getIntExtra("groupFlag",0);

        if (groupFlag==1){
            //开团
            recyclerview_layout.setVisibility(View.GONE);
            tv_top_title.setText(getResources().getString(R.string.open_group_success));

            tv_title.setText(getResources().getString(R.string.congratulations_on_your_success)+
                    groupDetailBean.getData().getReach_num()+
                    getResources().getString(R.string.people)+
                    getResources().getString(R.string.group)+
                    ","+getResources().getString(R.string.title34));
            tv_title1.setTextColor(ContextCompat.getColor(this, R.color.black));
            tv_title1.setText(getResources().getString(R.string.Remnant));
         open_layout.setVisibility(View.VISIBLE);
         ImageViewUtils.loadCircleImage(findViewById(R.id.iv_member_head_pic),groupDetailBean.getData().getHead_info().getHead_pic(),getApplicationContext());
        }else {
            //参团
            recyclerview_layout.setVisibility(View.VISIBLE);
            open_layout.setVisibility(View.GONE);
            tv_top_title.setText(getResources().getString(R.string.join_group_success));

            setRecyclerView();
        }

        // A difference of 0 means no more members are needed, so no countdown is started.
        if (groupDetailBean.getData().getDifference_num()==0){
            time_layout.setVisibility(View.GONE);
            tv_title.setText(R.string.title39);
        }else {
            // The first decrement happens one second after this. A remaining value of 120 is
            // therefore first shown as 119.
            time = Long.valueOf(groupDetailBean.getData().getRemaining_to_end());
            handler.postDelayed(runnable,1000);

            tv_title.setText(getResources().getString(R.string.title40)+
                    groupDetailBean.getData().getDifference_num()+
                    getResources().getString(R.string.people)+
                    getResources().getString(R.string.Agglomeration)+
                    ","+getResources().getString(R.string.title34));
        }
    }
    /**
     * Builds the avatar URLs with the opener's head picture first, then each child member's. The
     * grid's span count equals the list size, so every avatar fits in one row. For an opener plus
     * two members the grid has 3 columns. The span is never 0, because the opener is always added.
     */
    private void setRecyclerView(){

        adapter = new AssembleResultAdapter();

        List<String> list = new ArrayList<>();
        list.add( groupDetailBean.getData().getHead_info().getHead_pic());
        for (int i =0;i<groupDetailBean.getData().getChild_list().size();i++){
            list.add( groupDetailBean.getData().getChild_list().get(i).getHead_pic());
        }
        recyclerview.setLayoutManager(new GridLayoutManager(getApplicationContext(),list.size()));
        recyclerview.setAdapter(adapter);

        adapter.setNewData(list);
    }

    /**
     * Each countdown tick decrements time and splits it into up to three strings with
     * TimeUtils.formatLongToTimeStr. It writes them into tvtime1 to tvtime3 in order, shows
     * time_layout again, and then reschedules itself. Only as many fields are written as format
     * has entries.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            String[] format = TimeUtils.formatLongToTimeStr(time);
            for (int i =0;i<format.length;i++){
                if (i==0){
                    time_layout.setVisibility(View.VISIBLE);
                    tvtime1.setText(format[0]);
                }if (i==1){
                    time_layout.setVisibility(View.VISIBLE);
                    tvtime2.setText(format[1]);
                }if (i==2){
                    time_layout.setVisibility(View.VISIBLE);
                    tvtime3.setText(format[2]);
                }
            }
            // Stops after the tick that reaches 0. Starting from 2, the ticks show 1 and then 0,
            // and no further tick is posted.
            if (time>0)
            {handler.postDelayed(this,1000);}
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on handler, so no tick runs
        // against this activity's views after it is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
