package dream.style.miaoy.main.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.club.miaoy.ad.FrAdapter;
import dream.style.miaoy.bean.MerchantInfoBean;
import dream.style.miaoy.main.store.classification_sort.StoreSearchSortActivity;
import dream.style.miaoy.main.store.fragment.classification.StoreClassificationFragment;
import dream.style.miaoy.main.store.fragment.product.StoreProductFragment;
import dream.style.miaoy.util.play.ImageViewUtils;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 店铺主页：顶部是店铺信息和关注按钮，下面三个页签——店铺首页、全部商品、商品分类。
 * 店铺由 "merchant_id" 指定；点店铺名进店铺详情，右上角进店内搜索。
 */
public class StoreActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.layout_one)
    LinearLayout layout_one;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.layout_two)
    LinearLayout layout_two;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.layout_three)
    LinearLayout layout_three;
    @BindView(R.id.iv_three)
    ImageView iv_three;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.iv_store_top_right)
    ImageView iv_store_top_right;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_store_icon)
    ImageView iv_store_icon;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_store_like)
    TextView tv_store_like;
    @BindView(R.id.like_layout)
    LinearLayout like_layout;
    @BindView(R.id.iv_xin)
    ImageView iv_xin;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.iv_store_background)
    ImageView iv_store_background;

    int merchant_id;
    /**
     * Null until the merchant info has arrived; the follow button and the detail page wait for it.
     */
    MerchantInfoBean merchantInfoBean;
    private final List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_store_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        merchant_id = readMerchantId(getIntent());
        EventBus.getDefault().register(this);

        fragmentList.add(new StoreIndexFragment(merchant_id));
        fragmentList.add(new StoreProductFragment(merchant_id));
        fragmentList.add(new StoreClassificationFragment(merchant_id));
        viewpager.setAdapter(new FrAdapter(getSupportFragmentManager(), fragmentList));
        viewpager.setOffscreenPageLimit(fragmentList.size());
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(0);

        layout_one.setOnClickListener(this);
        layout_two.setOnClickListener(this);
        layout_three.setOnClickListener(this);
        like_layout.setOnClickListener(this);
        iv_store_icon.setOnClickListener(this);
        tv_store_name.setOnClickListener(this);
        iv_store_top_right.setOnClickListener(this);
        findViewById(R.id.iv_store_back).setOnClickListener(this);

        getMerchantInfo();
    }

    /**
     * Callers put the id as an int; a string id is accepted as well.
     */
    private static int readMerchantId(Intent intent) {
        Object id = intent.getExtras() == null ? null : intent.getExtras().get("merchant_id");
        if (id instanceof Integer) {
            return (Integer) id;
        }
        try {
            return id == null ? 0 : Integer.parseInt(String.valueOf(id).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_one:
                viewpager.setCurrentItem(0);
                break;
            case R.id.layout_two:
                viewpager.setCurrentItem(1);
                break;
            case R.id.layout_three:
                viewpager.setCurrentItem(2);
                break;
            case R.id.like_layout:
                if (merchantInfoBean == null) {
                    return;
                }
                if (!isLogin()) {
                    toast(getString(R.string.store_login_first));
                    return;
                }
                if (merchantInfoBean.getData().getIsLike() == 1) {
                    removeCollect();
                } else {
                    addMerchantCollect();
                }
                break;
            case R.id.iv_store_icon:
            case R.id.tv_store_name:
                if (merchantInfoBean != null) {
                    startActivity(new Intent(this, StoreDetailActivity.class).putExtra("merchantInfo", merchantInfoBean));
                }
                break;
            case R.id.iv_store_top_right:
                startActivity(new Intent(this, StoreSearchSortActivity.class).putExtra("merchant_id", merchant_id).putExtra("cid", 0));
                break;
            case R.id.iv_store_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the bottom tab of the given page and greys the other two.
     */
    private void selectTab(int position) {
        int on = getResources().getColor(R.color.e81758);
        int off = getResources().getColor(R.color.f666);
        tv_one.setTextColor(position == 0 ? on : off);
        tv_two.setTextColor(position == 1 ? on : off);
        tv_three.setTextColor(position == 2 ? on : off);
        iv_one.setSelected(position == 0);
        iv_two.setSelected(position == 1);
        iv_three.setSelected(position == 2);
    }

    private void getMerchantInfo() {
        HttpUtil.MerchantInfo(merchant_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (isDestroyed()) {
                    return;
                }
                String s = response.body();
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("status") == 200) {
                        merchantInfoBean = new Gson().fromJson(s, MerchantInfoBean.class);
                        setMerchantInfo();
                    } else {
                        toast(object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Draws the header from merchantInfoBean; also called after each follow change.
     */
    private void setMerchantInfo() {
        if (merchantInfoBean == null || merchantInfoBean.getData() == null) {
            return;
        }
        MerchantInfoBean.DataBean data = merchantInfoBean.getData();
        tv_store_name.setText(data.getName());
        tv_store_like.setText(data.getAttention_num() + getString(R.string.people) + getString(R.string.follow));
        ImageViewUtils.loadCircleImage(iv_store_icon, data.getImage(), this);
        Glide.with(this).load(data.getImage()).into(iv_store_background);
        if (data.getIsLike() == 1) {
            like_layout.setBackgroundResource(R.drawable.bg_r12_f1f1);
            iv_xin.setVisibility(View.GONE);
            tv_1.setText(getString(R.string.have_follow));
            tv_1.setTextColor(getResources().getColor(R.color.color_9999));
        } else {
            like_layout.setBackgroundResource(R.drawable.background_halfangle_gooddetail_top_select);
            iv_xin.setVisibility(View.VISIBLE);
            tv_1.setText(getString(R.string.follow));
            tv_1.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void addMerchantCollect() {
        HttpUtil.addCollect(merchantInfoBean.getData().getId() + "", "merchant", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                afterCollect(response.body(), 1, R.string.collection_success);
            }
        });
    }

    private void removeCollect() {
        HttpUtil.delCollect(merchantInfoBean.getData().getId(), "merchant", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                afterCollect(response.body(), 0, R.string.cancel_collection_success);
            }
        });
    }

    /**
     * On status 200 the follow state becomes isLike and the follower count moves with it.
     */
    private void afterCollect(String s, int isLike, int okText) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getInt("status") == 200) {
                toast(getString(okText));
                merchantInfoBean.getData().setIsLike(isLike);
                getMerchantInfo();
                setMerchantInfo();
            } else {
                toast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * StoreDetailActivity posts the bean back when it closes, with any follow change made there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMerchantInfoBack(MerchantInfoBean bean) {
        if (bean != null && bean.getData() != null && bean.getData().getId() == merchant_id) {
            merchantInfoBean = bean;
            setMerchantInfo();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
