/*
 * Lists the open group-buy teams for the product_id in the starting Intent. initData reads the id,
 * sets the title and back button, and requests groupJoinList. On status 200, at most the first 20
 * groups become TimeDownBean rows in a new CountDownAdapter. A join tap on a row opens
 * TogetherGroupActivity with that group's id. joinGroup is a separate path: it adds a group item
 * to the cart and, on success, opens FillOrderActivity for result code 1000.
 */
package dream.style.miaoy.main.assemble.immediate_delegation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.CountDownAdapter;
import dream.style.miaoy.bean.AddCartBean;
import dream.style.miaoy.bean.GroupListBean;
import dream.style.miaoy.bean.TimeDownBean;
import dream.style.miaoy.main.classification.FillOrderActivity;
import dream.style.miaoy.main.goods.TogetherGroupActivity;
import dream.style.miaoy.util.ToastUtil;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 立即托管
 */
public class ImmediateDelegationActivity extends BaseActivity {

    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    CountDownAdapter adapter;

    GroupListBean groupListBean;


    /**
     * Defaults to 0 when the Intent carries no product_id extra.
     */
    private int product_id;

    @Override
    protected void initData(Bundle savedInstanceState) {

        product_id = getIntent().getIntExtra("product_id",0);

        tv_top_title.setText("团队列表");
        ll_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        getData();
    }

    private void getData() {

        HttpUtil.groupJoinList(product_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");

                    // Any other status leaves the list as it was and shows no message. A parsing
                    // exception is caught the same way.
                    if (status == 200) {

                        groupListBean = new Gson().fromJson(body, GroupListBean.class);

                        // Caps the rows at 20. 35 groups give 20 rows, while 7 groups give 7.
                        int itemNum = groupListBean.getData().size() > 20 ? 20 : groupListBean.getData().size(); //item总数

                        List<TimeDownBean> itemMsgList = new ArrayList<>();
                        for (int i = 0; i < itemNum; i++) {
                            // The remaining value is scaled by 1000 before it seeds the countdown,
                            // so 90 becomes 90000.
                            TimeDownBean timeDownBean = new TimeDownBean(groupListBean.getData().get(i).getRemaining_to_end() * 1000);
                            timeDownBean.setDifference_num(groupListBean.getData().get(i).getDifference_num());
                            timeDownBean.setPic_url(groupListBean.getData().get(i).getHead_pic());
                            timeDownBean.setNick_name(groupListBean.getData().get(i).getNickname());
                            itemMsgList.add(timeDownBean);
                        }

                        //解决刷新闪烁
                        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);

                        // Each successful response builds a new adapter and layout manager instead
                        // of updating the old ones.
                        adapter = new CountDownAdapter(ImmediateDelegationActivity.this, itemMsgList);

                        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        recyclerview.setAdapter(adapter);

                        adapter.setItemClickListener(new CountDownAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int i) {
                            }

                            @Override
                            public void onItemJoinClick(int i) {
                                // Rows were built in order from index 0 of the same data, so row i
                                // maps to group i. Only the first itemNum groups can be reached
                                // this way.
                                GroupListBean.DataBean bean = groupListBean.getData().get(i);
                                TogetherGroupActivity.newInstance(ImmediateDelegationActivity.this, bean.getId() + "");
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Posts add_cart with is_group "1", is_new "1", the quantity total, the attribute unique and
     * the groupRecordId to join.
     */
    private void joinGroup(String productId, String total, String unique, String groupRecordId) {
        // total is already a String, so cartNum equals it, except that a null total becomes the
        // text "null".
        String cartNum = "" + total;
        net().post(My.net.add_cart, AddCartBean.class,
                NetGo.Param.apply()
                        .add("product_id", productId)
                        .add("is_group", "1")
                        .add("cart_num", cartNum)
                        .add("is_new", "1")
                        .add("group_record_id", groupRecordId)
                        .add("product_attr_unique", unique),
                new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                        // Only an AddCartBean.DataBean payload opens the order screen. Any other
                        // payload is ignored.
                        if (data instanceof AddCartBean.DataBean) {
                            AddCartBean.DataBean item = (AddCartBean.DataBean) data;
                            item.getCart_id();
                            //进入填写订单界面

                            startActivityForResult(new Intent(getApplicationContext(), FillOrderActivity.class).putExtra("cart_ids", item.getCart_id() + "").putExtra("flag", "0"), 1000);
                        }
                    }

                    @Override
                    protected void handle(String msg) {
                        super.handle(msg);
                        // Runs after the base handling and shows the failure message in a centered
                        // toast.
                        ToastUtil.showFaildShortToastCenter(msg);
                    }
                });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_immediate_delegation;
    }
}
