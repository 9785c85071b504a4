/*
 * Shows a list of gift packages loaded from the network under a banner image, and opens the chosen
 * package on tap. initData reads the upgrade flag from the intent and calls setAd. setAd builds
 * the adapter over an empty shared list and then calls getData. getData fills that list from one
 * request and styles the banner from another. The list and the adapter must exist before getData
 * runs, because both network callbacks write to them. Tapping an item either hands over to the big
 * gift package screen or starts the payment screen for a result.
 */
package dream.style.miaoy.user.pro;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.BannerBean;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.OpenGiftBean;

import java.util.ArrayList;
import java.util.List;

public class AgentAreaActivity extends BaseActivity {
    @BindView(R.id.tv_top_back)
    TextView tvTopBack;
    @BindView(R.id.ll_top_back)
    LinearLayout llTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    private LoadingDialog loadingDialog;
    @BindView(R.id.iv0)
    ImageView iv0;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Taken from the "is_agent_upgrade" intent extra, defaulting to false when the one-argument
     * launcher is used; toOpen uses it to choose the target screen.
     */
    private boolean is_agent_upgrade;
    private RvAdapter ad;
    /**
     * Shared by the adapter, which reads rows by position, and by the gift callback, which
     * replaces its contents; the adapter count must be updated after every change.
     */
    private List<OpenGiftBean.DataBean> list;

    /**
     * Sends no extra, so is_agent_upgrade reads false and item taps go to the payment screen.
     */
    public static void launchForResult(BaseActivity ac, int code) {
        ac.startActivityForResult(new Intent(ac, AgentAreaActivity.class), code);
    }

    /**
     * The extra key here must match the key read in initData, or the flag silently falls back to
     * false.
     */
    public static void launchForResult(BaseActivity ac, boolean is_agent_upgrade, int code) {
        Intent intent = new Intent(ac, AgentAreaActivity.class);
        intent.putExtra("is_agent_upgrade", is_agent_upgrade);
        ac.startActivityForResult(intent, code);
    }

    @Override
    protected void initData(Bundle save) {
        tvTopTitle.setText(R.string.agent_area);
        is_agent_upgrade = getIntent().getBooleanExtra("is_agent_upgrade", false);
        setAd();
    }

    /**
     * Sends two independent requests; the loading dialog is closed only in the gift request's
     * ending callback, never by the banner request.
     */
    private void getData() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        net().get(My.net.enterpriseOpenGift,
                OpenGiftBean.class, null, new NetGo.Listener() {
                    @Override
                    public void back(Object object) {
                        // Only a List result replaces the items; any other object leaves the
                        // current rows and count untouched.
                        if (object instanceof List) {
                            // Clearing first makes a repeated load replace rather than append;
                            // after three items arrive, updateItemCount(3) makes the adapter show
                            // three rows.
                            list.clear();
                            list.addAll((ArrayList<OpenGiftBean.DataBean>) object);
                            ad.updateItemCount(list.size());
                        }
                    }

                    @Override
                    protected void ending() {
                        super.ending();
                        if (loadingDialog != null) loadingDialog.close();
                    }
                });

        SuperNet.getBanner(net(), 10, new SuperNet.Back<List<BannerBean.DataBean>>() {
            @Override
            protected void updateUi(List<BannerBean.DataBean> list) {
                // Only the first banner is used; an empty result keeps iv0 and the list background
                // as the layout defines them.
                if (list.size() > 0) {
                    BannerBean.DataBean d = list.get(0);
                    String imgUrl = d.getImage_url();
                    RvHolder.loadFilletImgWarpWidth(AgentAreaActivity.this, iv0, imgUrl, 0);
                    // Color.parseColor needs a colour string such as "#RRGGBB" and throws
                    // IllegalArgumentException on text it cannot parse.
                    rv.setBackgroundColor(Color.parseColor(d.getBackground_color()));
                }
            }
        });
    }

    /**
     * The list is created before the adapter because the adapter captures it and starts with count
     * 0; getData runs last so that its callbacks find ad already assigned.
     */
    private void setAd() {
        this.list = new ArrayList<>();
        this.ad = new RvAdapter(rv, R.layout.layout_item_agent_area, list.size()) {
            @Override
            protected void showView(RvHolder holder, final int position) {
                OpenGiftBean.DataBean data = list.get(position);
                holder.setText(R.id.tv_name, data.getTitle());
                holder.setText(R.id.tv_name2, data.getDesc());
                holder.loadFilletCenterCropImage(R.id.iv_icon, data.getImage(), 5);
                holder.setItemAntiQuickClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is looked up again when the click happens, using the position
                        // captured at bind time.
                        OpenGiftBean.DataBean data = list.get(position);
                        toOpen(data.getGift_id());
                    }
                });
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager();
            }
        };
        getData();
    }

    private void toOpen(int id) {
        // The upgrade flow replaces this screen with the package screen; otherwise payment opens
        // for a result under the My.operate.operate_data request code and this screen stays open.
        if (is_agent_upgrade) {  //代理升级里面的
            BigGiftPackageActivity.launchAndFinish(this, id);
        } else {   //企业专区
            startActivityForResult(new Intent(this, PaymentProActivity.class).putExtra("gift_id", id),
                    My.operate.operate_data);
        }
    }


    @OnClick(R.id.ll_top_back)
    public void onViewClicked() {
        finishAc();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_area;
    }
}
