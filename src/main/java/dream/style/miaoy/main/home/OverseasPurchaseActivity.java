/*
 * Hosts OverseasPurchaseFragment under a fixed title and can offer a WeChat share button in the
 * top bar. initData adds the fragment to frame_layout and passes it the "type" extra. When
 * My.level.noHuiYuan() is false, it also sets up the top-right icon. A tap on that icon requests
 * share info for the same type and opens ShareToWeChatDialog, whose callback sends the share
 * title, synopsis, link and app logo to WxTool.
 */
package dream.style.miaoy.main.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.ActivityShareInfoBean;
import dream.style.miaoy.dialog.ShareToWeChatDialog;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.play.ViewUtil;
import dream.style.miaoy.wxapi.WxTool;

import org.json.JSONObject;

public class OverseasPurchaseActivity extends BaseActivity {


    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;


    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    OverseasPurchaseFragment rightFragment;

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.tiger_international);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // The "type" extra becomes the fragment's id, which the fragment parses as an integer and
        // sends with its product requests.
        rightFragment = new OverseasPurchaseFragment(getIntent().getStringExtra("type"));
        fragmentTransaction.add(R.id.frame_layout, rightFragment);
        fragmentTransaction.commit();

        // When noHuiYuan() is true, the method returns before the share icon gets its drawable or
        // is made visible.
        if (My.level.noHuiYuan()) return;
        ImageView iv_top_right = findViewById(R.id.iv_top_right);
        iv_top_right.setBackgroundResource(R.drawable.icon_activity_share_top);
        iv_top_right.setVisibility(View.VISIBLE);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_overseas_purchase;
    }

    /**
     * Both the back row and the share icon are routed here and told apart by view id.
     */
    @OnClick({R.id.ll_top_back, R.id.iv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.iv_top_right:

                // Uses the same "type" extra as the fragment, so the share info matches the
                // activity being shown.
                HttpUtil.activityShareInfo(getIntent().getStringExtra("type"), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();//这个就是返回来的结果
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int status = jsonObject.getInt("status");
                            if (status == 200) {

                                // The typed bean is parsed only after the status check has passed.
                                ActivityShareInfoBean activityShareInfoBean = new Gson().fromJson(data, ActivityShareInfoBean.class);

                                ShareToWeChatDialog.init(getSupportFragmentManager())
                                        .setListener(new ShareToWeChatDialog.WxListener() {
                                            @Override
                                            public void shareToWxFriends(boolean circle) {
                                                // The circle flag from the dialog is passed straight
                                                // through. Title, synopsis and URL come from the
                                                // share-info response, and the bitmap is drawn from
                                                // the app logo.
                                                WxTool.shareTextBitmap(activityShareInfoBean.getData().getShare_title()
                                                        ,  activityShareInfoBean.getData().getShare_synopsis()
                                                        ,  activityShareInfoBean.getData().getShare_url()
                                                        , ViewUtil.drawableToBitmap(getResources().getDrawable(R.drawable.icon_logo)), circle);
                                            }
                                        })
                                        .show();


                            } else {

                                // On a non-200 status, the server's "msg" text is shown as a
                                // toast.
                                toast(jsonObject.getString("msg"));

                            }

                        } catch (Exception e) {

                        }
                    }
                });

                break;
        }
    }
}
