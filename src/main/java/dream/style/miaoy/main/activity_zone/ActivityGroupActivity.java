/*
 * Shows a group-buy page with two tabs, a thousand-person list and a hundred-person list, filled
 * from one `ActivityGroupBean`. `initData` binds views and adapters, calls `setData` (a no-op
 * while `mBean` is null), wires listeners and then asks the presenter for data. `onSuccess` stores
 * the bean and reruns `setData`. That sets title, background colour and banner, then calls
 * `flashListData`. `flashListData` refills the two lists the adapters share, picking the tab from
 * `mIsHundred`.
 */
package dream.style.miaoy.main.activity_zone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.ActivityGroupAdapter;
import dream.style.miaoy.adapter.ActivityGroupPersonAdapter;
import dream.style.miaoy.bean.ActivityGroupBean;
import dream.style.miaoy.listener.OnItemClickListener;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.mvp.presenter.ActivityGroupPresenter;
import dream.style.miaoy.mvp.view.ActivityGroupView;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ActivityGroupActivity extends BaseActivity<ActivityGroupPresenter> implements ActivityGroupView {


    private LinearLayout mLlTopBack;
    private TextView mThousandGroup;
    private TextView mHundredGroup;
    /**
     * False selects the thousand list, so that tab is what first appears once data arrives.
     */
    private boolean mIsHundred=false;
    private LinearLayout mGroupButtonLl;
    private ActivityGroupAdapter mActivityGroupAdapter;
    private ActivityGroupPersonAdapter mActivityGroupPersonAdapter;
    private TextView mTvTopTitle;
    private ImageView mTopBgIv;
    private LinearLayout mIconLl;
    private RelativeLayout mContentRl;
    private TextView mPersonCount;
    private ActivityGroupBean mBean;
    private RecyclerView mGoodsRv;
    private RecyclerView mIconRv;
    /**
     * These exact list instances are handed to the adapters in `initView`, so they are cleared and
     * refilled in place; replacing them with new lists would leave the adapters showing the old
     * ones.
     */
    private List<ActivityGroupBean.DataBean.HundredListBean.ListBean> mGoodsList=new ArrayList<>();
    private List<ActivityGroupBean.DataBean.HundredListBean.PicBean> mPersonList=new ArrayList<>();

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ActivityGroupActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_activity_group;
    }

    @Override
    protected ActivityGroupPresenter createPresenter() {
        return new ActivityGroupPresenter(this);
    }

    @Override
    protected void initData(Bundle intent) {
        initView();
        // On this first call `mBean` is still null, so it returns at once; the real fill happens
        // from `onSuccess`.
        setData();
        setListener();
        getP().getActivityGroup();
    }

    private void setData() {
        if(mBean==null){
            return;
        }
        mTvTopTitle.setText(mBean.getData().getName());
        // `Color.parseColor` accepts forms such as `#RRGGBB`; a string it cannot parse throws
        // `IllegalArgumentException`.
        mContentRl.setBackgroundColor(Color.parseColor(mBean.getData().getBackground_color()));
        // With an empty banner, the icon block gets 14dp left and right and 20dp top margins,
        // converted by `AutoSizeUtils.dp2px`. Otherwise the banner is loaded into `mTopBgIv` and
        // the margins keep their layout values.
        if(TextUtils.isEmpty(mBean.getData().getBanner())){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIconLl.getLayoutParams();
            params.setMargins(AutoSizeUtils.dp2px(ActivityGroupActivity.this,14),AutoSizeUtils.dp2px(ActivityGroupActivity.this,20),AutoSizeUtils.dp2px(ActivityGroupActivity.this,14),0);
            mIconLl.setLayoutParams(params);
        }else{
            GlideUtil.loadPhoto(this,mTopBgIv,mBean.getData().getBanner());
        }
        flashListData();
    }

    private void flashListData() {
        // Despite its name, this variable holds whichever list `mIsHundred` selects; both lists
        // share the `HundredListBean` type.
        ActivityGroupBean.DataBean.HundredListBean hundred_list = mIsHundred ? mBean.getData().getHundred_list() : mBean.getData().getThousand_list();
        int count = hundred_list.getCount();
        String title=mIsHundred?"百人":"千人";
        // With count 1200 and `mIsHundred` false, this shows "已超过1200人参加千人抢购".
        mPersonCount.setText("已超过"+count+"人参加"+title+"抢购");
        mGoodsList.clear();
        mPersonList.clear();
        mGoodsList.addAll(hundred_list.getList());
        mPersonList.addAll(hundred_list.getPic());
        // A fresh six-column grid is set on every refresh, including each tab switch.
        mIconRv.setLayoutManager(new GridLayoutManager(this,6));
        // Both adapters are notified only after both lists are refilled, so neither draws a
        // half-updated list.
        mActivityGroupAdapter.notifyDataSetChanged();
        mActivityGroupPersonAdapter.notifyDataSetChanged();
    }

    private void setListener() {
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mThousandGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the bean arrives are ignored, since `flashListData` reads `mBean`
                // directly.
                if(mBean==null){
                    return;
                }
                mIsHundred=false;
                flashListData();
                // The selected tab's text turns `main_color1` and the other turns white, and the
                // shared background switches to the left-side drawable.
                mThousandGroup.setTextColor(getResources().getColor(R.color.main_color1));
                mHundredGroup.setTextColor(getResources().getColor(R.color.white));
                mGroupButtonLl.setBackgroundResource(R.drawable.group_button_left);
            }
        });
        mHundredGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBean==null){
                    return;
                }
                mIsHundred=true;
                flashListData();

                mThousandGroup.setTextColor(getResources().getColor(R.color.white));
                mHundredGroup.setTextColor(getResources().getColor(R.color.main_color1));
                // Mirror of the thousand tab: the hundred tab is highlighted and the right-side
                // drawable is used.
                mGroupButtonLl.setBackgroundResource(R.drawable.group_button_right);
            }
        });

        mActivityGroupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // `position` indexes `mGoodsList`, the same list the adapter renders, so the
                // product id matches the tapped row.
                GoodsHelper.launch(ActivityGroupActivity.this,mGoodsList.get(position).getProduct_id());
            }
        });

    }

    private void initView() {
        mLlTopBack = (LinearLayout) findViewById(R.id.ll_top_back);
        mThousandGroup = (TextView) findViewById(R.id.thousand_group);
        mHundredGroup = (TextView) findViewById(R.id.hundred_group);
        mGroupButtonLl = (LinearLayout) findViewById(R.id.group_button_Ll);
        mTvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        mTopBgIv = (ImageView) findViewById(R.id.top_bg_iv);
        mIconLl = (LinearLayout) findViewById(R.id.icon_Ll);
        mContentRl = (RelativeLayout) findViewById(R.id.content_Rl);
        mPersonCount = (TextView) findViewById(R.id.person_count);
        mGoodsRv = (RecyclerView) findViewById(R.id.goods_rv);
        // Nested scrolling is turned off on the goods list.
        mGoodsRv.setLayoutManager(new LinearLayoutManager(this));
        mGoodsRv.setNestedScrollingEnabled(false);
        mIconRv = (RecyclerView) findViewById(R.id.icon_rv);
        mActivityGroupAdapter=new ActivityGroupAdapter(this,mGoodsList);
        mGoodsRv.setAdapter(mActivityGroupAdapter);
        mActivityGroupPersonAdapter=new ActivityGroupPersonAdapter(this,mPersonList);
        mIconRv.setAdapter(mActivityGroupPersonAdapter);

    }

    @Override
    public void onSuccess(ActivityGroupBean bean, boolean ok) {
        // When `ok` is false, the previous bean and the current views are left unchanged.
        if(ok){
            mBean=bean;
            setData();
        }
    }
}
