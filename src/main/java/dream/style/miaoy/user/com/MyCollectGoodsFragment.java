/*
 * Shows a paged list of the user's collected items: type 0 lists followed stores (request type
 * "merchant") and type 1 lists collected products ("product"). Pull-to-refresh goes through
 * SrlUtil to getListData, which asks the presenter. The presenter answers in getMyCollection,
 * which fills the shared list and redraws the RvAdapter. A manage mode, toggled through
 * updateManageStatus, shows a choose icon on each row and a bottom bar whose cancel button sends
 * all chosen ids in one request. Outside manage mode, each row's swipe menu cancels just that row,
 * and cancelMyCollection tells the two cases apart by the position it gets back.
 */
package dream.style.miaoy.user.com;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseFragment;
import dream.style.club.miaoy.view.SwipeMenuLayout;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.CollectListBean;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.main.store.StoreActivity;
import dream.style.miaoy.mvp.presenter.MyCollectionUpdatePresenter;
import dream.style.miaoy.mvp.view.MyCollectionUpdateView;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.ToastUtil;
import dream.style.miaoy.util.play.LogUtils;
import dream.style.miaoy.util.play.SrlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCollectGoodsFragment extends BaseFragment<MyCollectionUpdatePresenter> implements MyCollectionUpdateView {

    /**
     * Taken from the "type" argument. It picks both the request "type" value in initData and the
     * row layout in setData.
     */
    private int mType;
    /**
     * Backing rows shared by both adapters, the page callback and the cancel paths. Each row's
     * choose flag is the selection state in manage mode.
     */
    private List<CollectListBean.DataBean.ListBean> list = new ArrayList<>();
    private LinearLayout mCancelCollectLayout;
    /**
     * Reused for every page request; "page" and "size" are overwritten on each call to
     * getListData.
     */
    private HashMap<String, String> mRequestMap;
    /**
     * Holds the fixed "type" plus "member_collect_ids", which is overwritten on each cancel.
     */
    private HashMap<String, String> mCancelMap;
    private RelativeLayout mManageLayout;
    private boolean isManage;//是否处于管理模式
    private boolean isSelectAll;//是否全选
    private ImageView mCbIsSelect;
    private SmartRefreshLayout mSrl;
    private RecyclerView mRv1;
    private TextView mTvEmpty;
    private TextView mTvEmpty1;
    private ImageView mIvIcon;
    private RvAdapter mRvAdapter;
    private LinearLayout mLlEmpty;
    private SrlUtil srlUtil;
    /**
     * Reused buffer for the comma-joined ids of a batch cancel; it is cleared at the start of each
     * click.
     */
    private StringBuffer sb = new StringBuffer();
    private List<CollectListBean.DataBean.ListBean> mSelectIndex = new ArrayList<>();
    public boolean isManage() {
        return isManage;
    }

    /**
     * Also true before the first page has arrived.
     */
    public boolean listIsEmpty() {
        return list.size() == 0;
    }

    /**
     * 切换管理状态
     */
    private void managerRefresh(boolean status) {
        // Logs the old value, because it runs before the assignment below.
        LogUtils.e("打印是否处于管理："+isManage);
        // Disables the refresh control while managing and re-enables it on leaving.
        srlUtil.setEnable(!status);
        isManage = status;
        if (isManage) {
            mManageLayout.setVisibility(View.VISIBLE);
            // Redraws every row so showView shows the choose icons and turns off swiping.
            mRvAdapter.updateItemCount(list.size());
        } else {
            // Leaving manage mode clears every choose flag, so the next entry starts with nothing
            // chosen.
            updateAdapterAllUi(false);
            mManageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 管理状态下全选
     */
    private void updateAdapterAllUi(boolean status) {
        // Sets every row's choose flag to status, matches the select-all icon to it and redraws
        // all rows.
        isSelectAll = status;
        mCbIsSelect.setBackgroundResource(status ? R.drawable.icon_select_fontprint : R.drawable.ic_is_kong);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChoose(status);
            }
            // Null during the managerRefresh(false) call in initView, because setData creates the
            // adapter after it; this guard is what lets that call run.
            if (mRvAdapter != null) {
                mRvAdapter.updateItemCount(list.size());
            }
        }
    }

    public void updateManageStatus(int type) {
        // Calls carrying another type are ignored, so only the fragment whose mType matches flips
        // its mode.
        if (mType == type) {
            managerRefresh(!isManage);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments mType stays 0, the store list.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt("type", 0);
        }
        super.onCreate(savedInstanceState);
    }


    private MyCollectionUpdateActivity mActivity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is MyCollectionUpdateActivity; any other host throws ClassCastException
        // here, and the page and cancel callbacks rely on mActivity.
        mActivity=(MyCollectionUpdateActivity)getActivity();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.my_collection_goods;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mRequestMap = new HashMap<>();
        mCancelMap = new HashMap<>();
        // Only 0 maps to "merchant"; every other value maps to "product".
        if (mType == 0) {
            mCancelMap.put("type", "merchant");
            mRequestMap.put("type", "merchant");
        } else {
            mCancelMap.put("type", "product");
            mRequestMap.put("type", "product");
        }
    }

    @Override
    protected void initView(View view) {
        mCancelCollectLayout = view.findViewById(R.id.cancel_collect_layout);
        mManageLayout = view.findViewById(R.id.manage_layout);
        mTvEmpty = view.findViewById(R.id.tv_empty);
        mTvEmpty1 = view.findViewById(R.id.tv_empty_1);
        mIvIcon = view.findViewById(R.id.iv_icon);
        mLlEmpty = view.findViewById(R.id.ll_empty);
        mLlEmpty.setBackgroundResource(R.color.white);
        mRv1 = view.findViewById(R.id.rv1);
        mCbIsSelect = view.findViewById(R.id.cb_is_select);
        mSrl = view.findViewById(R.id.srl);
        // The refresh callback is where paged loading enters getListData; the page number and size
        // come from srlUtil.
        srlUtil = SrlUtil.init(mSrl, 1).canRefreshData(new SrlUtil.RefreshListener() {
            @Override
            protected void refresh() {
                getListData();
            }
        }).canLoadMoreData();
        srlUtil.momoRefresh();
        // Must run before setData; it works only because updateAdapterAllUi skips a null adapter.
        // managerRefresh(true) at this point would fail on the null adapter.
        managerRefresh(false);
        setData();
        setListener();
    }

    private void setListener() {
        mCbIsSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between choosing every row and clearing every row.
                updateAdapterAllUi(!isSelectAll);
            }
        });
        mCancelCollectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the chosen rows' ids, using merchant_id for type 0 and product_id
                // otherwise. For example, chosen ids 12 and 30 build "12,30," and the trailing
                // comma is then dropped to give "12,30".
                sb.setLength(0);
                mSelectIndex.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChoose()) {
                        mSelectIndex.add(list.get(i));
                        CollectListBean.DataBean.ListBean gce = list.get(i);
                        if (null != gce) {
                            if(mType==0)
                                sb.append(gce.getMerchant_id()).append(",");
                            else
                                sb.append(gce.getProduct_id()).append(",");
                        }
                    }
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                // No chosen rows leaves the buffer empty, so only a toast is shown and no request
                // is sent.
                if (StringUtils.isEmpty(sb.toString())) {
                    ToastUtil.showShortToast("请勾选要取消收藏的商品");
                } else {
                    // Position -1 tells cancelMyCollection this was a batch, so it reloads instead
                    // of removing one row.
                    cancelCollect(-1, sb.toString());
                }
            }
        });
    }

    /**
     * 判断所有的商品是否被选中
     */
    private boolean checkIsAllGoodsSelect() {
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isChoose()) {
                return false;
            }
        }
        return true;
    }

    private void setData() {
        // Type 1 uses the product row layout; any other type gets the store layout.
        if (mType == 1) {
            //收藏的商品
            mRvAdapter = new RvAdapter(mRv1, R.layout.layout_item_collect_goods, list.size()) {
                @Override
                protected void showDataBefore() {
                    showRvDataBefore(true);
                }

                @Override
                protected void showView(RvHolder holder, int position) {
                    // position is captured by the listeners below, so a swipe cancel or a tap acts
                    // on the row index as it was when bound.
                    CollectListBean.DataBean.ListBean listBean = list.get(position);
                    holder.setText(R.id.tv_detail, listBean.getName());
                    holder.setText(R.id.tv_price,"￥"+listBean.getPrice());
                    holder.get(R.id.view1).setVisibility(View.VISIBLE);
                    holder.loadFilletCenterCropImage(R.id.iv_icon, listBean.getImage(), 5);
                    SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.get(R.id.sml);
                    // Closes any open swipe menu on rows that are rebound while a refresh is
                    // running.
                    if(srlUtil.isRefresh()){
                        swipeMenuLayout.smoothClose();//关闭删除状态
                    }
                    // Swiping is off in manage mode, so rows can then only be chosen, not
                    // cancelled one at a time.
                    swipeMenuLayout.setSwipeEnable(!isManage);//控制滑动删除
                    holder.setVisible(R.id.iv_choose, isManage);//设置选中按钮
                    if (isManage) {
                        holder.setImageResource(R.id.iv_choose, list.get(position).isChoose() ? R.drawable.icon_select_fontprint : R.drawable.ic_is_kong);
                    } else {
                        //如果属于非管理模式
                        TextView menuTv2 = (TextView) holder.get(R.id.menu_tv1);
                        // Only menu_tv2 is used, as the single "cancel collection" action.
                        menuTv2.setVisibility(View.GONE);

                        holder.setVisible(R.id.menu_tv2, true);
                        holder.setText(R.id.menu_tv2, R.string.cancel_collection);
                        // A single cancel sends this row's product_id with its position, so the
                        // success callback can remove exactly this row.
                        holder.setViewOnclickListener(R.id.menu_tv2, view1 -> cancelCollect(position, "" + listBean.getProduct_id()));
                    }
                    //自定义item点击监听
                    holder.setMyFirstItemClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In manage mode a tap flips this row's flag and redraws only this
                            // holder's icon. It then scans the whole list again to update the
                            // select-all icon.
                            if (isManage) {
                                CollectListBean.DataBean.ListBean listBean1 = list.get(position);
                                boolean isSelect = !listBean1.isChoose();
                                listBean1.setChoose(isSelect);
                                holder.setImageResource(R.id.iv_choose, isSelect ? R.drawable.icon_select_fontprint : R.drawable.ic_is_kong);
                                //判断是否为全选
                                isSelectAll = checkIsAllGoodsSelect();
                                mCbIsSelect.setBackgroundResource(isSelectAll ? R.drawable.icon_select_fontprint : R.drawable.ic_is_kong);
                            } else {
                                //非管理状态下、跳转到商品详情
                                GoodsHelper.launch(getActivity(),listBean.getProduct_id());
                            }
                        }
                    });

                }

                @Override
                protected void showEmptyDataUi() {
                    showRvDataBefore(false);
                }

                @Override
                protected RecyclerView.LayoutManager layoutManager(Context context) {
                    return verticalLinearManager();
                }
            };

        } else
            //关注的店铺
            mRvAdapter = new RvAdapter(mRv1, R.layout.layout_item_collect_store, list.size()) {
                @Override
                protected void showDataBefore() {
                    showRvDataBefore(true);
                }

                @Override
                protected void showView(RvHolder holder, int position) {
                    CollectListBean.DataBean.ListBean listBean = list.get(position);
                    holder.setText(R.id.tv_detail, listBean.getName());
                    // Shows the store's follower count followed by the localized suffix.
                    holder.setText(R.id.tv_attention, "" + listBean.getAttention_num() + getString(R.string.people_follow));
                    holder.loadFilletCenterCropImage(R.id.iv_icon, listBean.getImage(), 5);
                    SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.get(R.id.sml);
                    if(srlUtil.isRefresh()){
                        swipeMenuLayout.smoothClose();//关闭删除状态
                    }
                    swipeMenuLayout.setSwipeEnable(!isManage);//控制滑动删除
                    holder.setVisible(R.id.iv_choose, isManage);//设置选中按钮
                    if (isManage) {
                        holder.setImageResource(R.id.iv_choose, list.get(position).isChoose() ? R.drawable.icon_select_fontprint : R.drawable.ic_is_kong);
                    } else {
                        //如果属于非管理模式
                        TextView menuTv2 = (TextView) holder.get(R.id.menu_tv1);
                        menuTv2.setVisibility(View.GONE);

                        holder.setVisible(R.id.menu_tv2, true);
                        holder.setText(R.id.menu_tv2, R.string.cancel_collection);
                        // Store rows cancel by merchant_id rather than product_id.
                        holder.setViewOnclickListener(R.id.menu_tv2, view1 -> cancelCollect(position, "" + listBean.getMerchant_id()));
                    }
                    //自定义item点击监听
                    holder.setMyFirstItemClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same selection handling as the product rows; only the non-manage tap
                            // target differs.
                            if (isManage) {
                                CollectListBean.DataBean.ListBean listBean1 = list.get(position);
                                boolean isSelect = !listBean1.isChoose();
                                listBean1.setChoose(isSelect);
                                holder.setImageResource(R.id.iv_choose, isSelect ? R.drawable.icon_select_fontprint : R.drawable.ic_is_kong);
                                //判断是否为全选
                                isSelectAll = checkIsAllGoodsSelect();
                                mCbIsSelect.setBackgroundResource(isSelectAll ? R.drawable.icon_select_fontprint : R.drawable.ic_is_kong);
                            } else {
                                //非管理状态下、跳转到店铺
                                Intent intent = new Intent(getActivity(), StoreActivity.class);
                                // StoreActivity receives the store under the "merchant_id" extra.
                                intent.putExtra("merchant_id", listBean.getMerchant_id());
                                startActivity(intent);
                            }
                        }
                    });

                }

                @Override
                protected RecyclerView.ItemAnimator addItemAnimator() {
                    return super.addItemAnimator();
                }

                @Override
                protected void showEmptyDataUi() {
                    showRvDataBefore(false);
                }

                @Override
                protected RecyclerView.LayoutManager layoutManager(Context context) {
                    return verticalLinearManager();
                }


            };
    }


    /**
     * id is either one id or a comma list. position is a row index for a single cancel, or -1 for
     * a batch.
     */
    private void cancelCollect(int position, String id) {
        mCancelMap.put("member_collect_ids", id);
        getP().cancelMyCollection(position, mCancelMap);
    }

    /**
     * The empty state also clears isManage directly. Hiding the manage bar and re-enabling refresh
     * for an empty page is done in getMyCollection.
     */
    private void showRvDataBefore(boolean isShowRv) {
        if (isShowRv) {
            mLlEmpty.setVisibility(View.GONE);
            mRv1.setVisibility(View.VISIBLE);
        } else {
            mLlEmpty.setVisibility(View.VISIBLE);
            mIvIcon.setBackgroundResource(R.drawable.empty_collect_footer);
            mTvEmpty.setText("您还没收藏过商品哟～");
            mTvEmpty1.setVisibility(View.GONE);
            isManage = false;
        }
    }


    private void getListData() {
        // Page and size are sent as strings; page 1 becomes "1".
        String page = srlUtil.page() + "";

        mRequestMap.put("page", page);
        mRequestMap.put("size", srlUtil.size() + "");
        getP().getMyCollection(mRequestMap);
    }


    @Override
    protected MyCollectionUpdatePresenter createPresenter() {
        return new MyCollectionUpdatePresenter(this);
    }

    /**
     * The type is stored under "type", which onCreate reads back.
     */
    public static MyCollectGoodsFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MyCollectGoodsFragment frag = new MyCollectGoodsFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void getMyCollection(CollectListBean collectListBean) {
        // A refresh replaces the list, while any other page is appended to it.
        if (srlUtil.isRefresh()) {
            list.clear();
        }
        // Passes the total page count so srlUtil can stop load-more after the last page.
        srlUtil.checkIfCanLoadMore(collectListBean.getData().getPages());
        if (list != null) {
            list.addAll(collectListBean.getData().getList());
            // Enables the host's top button and manage title for this tab only when rows exist.
            if(list.size()>0){
                mActivity.setTopButtonStatus(true);
                mActivity.updateManageTitle(mType,true);
            }else{
                mActivity.setTopButtonStatus(false);
                mActivity.updateManageTitle(mType,false);

                // An empty result forces manage mode off here without calling managerRefresh, so
                // the refresh control is re-enabled directly.
                srlUtil.setEnable(true);
                mManageLayout.setVisibility(View.GONE);
                isManage=false;
                isSelectAll=false;
            }
            if (mRvAdapter != null){
                mRvAdapter.updateItemCount(list.size());
            }

        }
    }

    @Override
    public void cancelMyCollection(int pos) {
        // A single cancel removes just that row when the index is still in range. Emptying the
        // list also disables the host's manage controls.
        if (pos != -1) {
            ToastUtil.showSuccessShortToastCenter(getActivity().getString(R.string.cancel_collection_success));
            if (list != null && pos < list.size()) {
                list.remove(pos);
                if (list.size() == 0){
                    mActivity.updateManageTitle(mType, false);
                    mActivity.setTopButtonStatus(false);
                }
                if (mRvAdapter != null) mRvAdapter.removePosAndUpdateUi(pos);
            }
        } else {
            toast(getActivity().getString(R.string.cancel_collection_success));
            // A batch cancel resets paging to page 1 and reloads, rather than working out which
            // rows to remove.
            srlUtil.setPage(1);
            getListData();
        }
    }


}
