/*
 * Builds the home page as a stack of sections, where each row of this adapter is one plate_sorting
 * entry whose code picks the nested adapter and layout manager that fill it. The constructor and
 * setData first prune banner, group-purchasing and hidden entries, then store the number of
 * remaining entries with is_show 1 as the row count. At bind time each section creates its own
 * nested adapter over its part of the home data and forwards taps to the single
 * OnItemClickListener the caller supplies. The seckill goods list is kept in a field, so later
 * taps read the list from the last seckill bind.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaaach.transformerslayout.TransformersLayout;
import com.zaaach.transformerslayout.holder.Holder;
import com.zaaach.transformerslayout.holder.TransformersHolderCreator;
import com.zaaach.transformerslayout.listener.OnTransformersItemClickListener;

import dream.style.club.miaoy.data.HomeBean;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.SecKillGoodsListBean;
import dream.style.miaoy.bean.SecKillTimeListBean;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 功能描述：首页基础adapter
 */
public class HomeBaseTopAdapter extends RecyclerView.Adapter<HomeBaseTopAdapter.ViewHolder> {

    /**
     * Goods shown in the seckill row. The seckill bind replaces this list and its tap handler
     * reads from it, so a tap resolves its position against the list from the most recent seckill
     * bind.
     */
    private List<HomeBean.DataBean.SeckillBean.ListBean> killGoodsListBeanList = new ArrayList<>();
    private SecKillTimeListBean.DataBean killTimeBean;
    private Context mContext;
    private HomeBean.DataBean mData;
    /**
     * Single receiver for every tap forwarded from the nested adapters. It may stay null, since
     * each forwarding site checks it before calling.
     */
    private OnItemClickListener mOnItemClickListener;
    private PagerSnapHelper mLinearSnapHelper;
    private int kill_statusId;

    public void setKill_statusId(int kill_statusId) {
        this.kill_statusId = kill_statusId;
    }

    public void setKillTimeBean(SecKillTimeListBean.DataBean killTimeBean) {
        this.killTimeBean = killTimeBean;
    }

    public void setKillGoodsListBeanList(List<SecKillGoodsListBean.DataBean> killGoodsListBeanList) {
        this.killGoodsListBeanList.clear();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Replaces the home data and recounts the rows. The pruning and counting repeat the
     * constructor's steps, so both paths give the same row count for the same data.
     */
    public void setData(HomeBean.DataBean data) {
        // Removes every entry coded index_banner or group_purchasing and every entry with is_show
        // 0 from the list that getPlate_sorting returns, so those sections never become rows.
        List<HomeBean.DataBean.PlateSortingBean> plate_sortings = data.getPlate_sorting();
        if (plate_sortings != null) {
            for (int i = 0; i < plate_sortings.size(); i++) {
                HomeBean.DataBean.PlateSortingBean plate_sorting = plate_sortings.get(i);
                if ("index_banner".equals(plate_sorting.getCode()) || plate_sorting.getIs_show() == 0 || "group_purchasing".equals(plate_sorting.getCode())) {
                    plate_sortings.remove(i);
                    // Stepping back after a removal rechecks index i, which now holds the next
                    // entry. For [index_banner, video], the first pass removes index 0 and i goes
                    // to -1 and then 0, so video is examined instead of skipped.
                    i--;
                }
            }
        }
        // The row count is the number of remaining entries with is_show 1, and bind indexes the
        // pruned list directly by position.
        count = 0;
        List<HomeBean.DataBean.PlateSortingBean> plate_sorting = data.getPlate_sorting();
        if (plate_sorting != null) {
            for (int i = 0; i < plate_sorting.size(); i++) {
                HomeBean.DataBean.PlateSortingBean plate_sortingBean = plate_sorting.get(i);
                if (plate_sortingBean.getIs_show() == 1) {
                    count++;
                }

            }
        }
        // mData is swapped only after pruning, so bind never sees the removed entries.
        mData = data;
        scrollX = 0;
        // The section count may change between loads, so every row is announced again.
        notifyDataSetChanged();
    }

    /**
     * Callbacks that the nested section adapters' taps are forwarded to, each carrying the bean or
     * index the tap resolved to.
     */
    public interface OnItemClickListener {
        void onAdvClick(HomeBean.DataBean.PlateSortingBean plateSortingBean);

        void onNavigationClick(HomeBean.DataBean.ProductCateBean productCateBean);

        void onLiveClick(HomeBean.DataBean.LiveRoomBean.ListBean listBean);

        void onKillAdvClick();

        void onkillGoodsClick(HomeBean.DataBean.SeckillBean.ListBean listBean);

        void getSecKillTimeData(int id);

        void getSeckillGoods(int id, int page, int count);

        void on4TabClick(HomeBean.DataBean.IndexBannerBean indexBannerBean);

        void onRankingGoodsClick(int position);

        void onRankingClick(String orderStatus, String finishType);

        void onActivityGoodsClick(HomeBean.DataBean.ActivityBean.ListBeanX listBean);

        void onActivityBannerClick(HomeBean.DataBean.ActivityBean activityBean);

        void onActivityAdvClick(HomeBean.DataBean.ActivityBean activityBean);

        void onNormalVideoClick(HomeBean.DataBean.NormalVideoBean normalVideoBean);

        void onPvVideoClick(HomeBean.DataBean.PvVideoBean pvVideoBean);
    }

    /**
     * Prunes and counts in the same way as setData but sends no notification, because the adapter
     * holds its data before any RecyclerView binds it. mData must be non-null, since its
     * plate_sorting list is read at once.
     */
    public HomeBaseTopAdapter(Context mContext, HomeBean.DataBean mData) {
        this.mContext = mContext;
        this.mData = mData;
        List<HomeBean.DataBean.PlateSortingBean> plate_sortings = mData.getPlate_sorting();
        if (plate_sortings != null) {
            for (int i = 0; i < plate_sortings.size(); i++) {
                HomeBean.DataBean.PlateSortingBean plate_sorting = plate_sortings.get(i);
                if ("index_banner".equals(plate_sorting.getCode()) || plate_sorting.getIs_show() == 0 || "group_purchasing".equals(plate_sorting.getCode())) {
                    plate_sortings.remove(i);
                    i--;
                }
            }
        }
        count = 0;
        List<HomeBean.DataBean.PlateSortingBean> plate_sorting = mData.getPlate_sorting();
        if (plate_sorting != null) {
            for (int i = 0; i < plate_sorting.size(); i++) {
                HomeBean.DataBean.PlateSortingBean plate_sortingBean = plate_sorting.get(i);
                if (plate_sortingBean.getIs_show() == 1) {
                    count++;
                }

            }
        }

    }

    int scrollX = 0;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_home_base_top, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position indexes the pruned plate_sorting list directly. This depends on the constructor
        // or setData having pruned this same list.
        final HomeBean.DataBean.PlateSortingBean plateSortingBean = mData.getPlate_sorting().get(position);
        String type = plateSortingBean.getCode();
        int is_show = plateSortingBean.getIs_show();


        //首先判断是否显示
        if (is_show == 1) {
            // Only a section coded banner shows adv_rv. Every other section still gets an ad
            // adapter set on it but keeps it hidden.
            boolean is_adv = "banner".equals(plateSortingBean.getCode());
            // The nested ad adapter gets a one-element list holding just this section, so a click
            // at position 0 maps back to this bean.
            final List<HomeBean.DataBean.PlateSortingBean> plateSortingBeans = new ArrayList<>();
            plateSortingBeans.clear();
            plateSortingBeans.add(plateSortingBean);
            //首页轮播模块
            HomeAllKindsOfAdvAdapter layoutHomeAdvAdapter = new HomeAllKindsOfAdvAdapter(mContext, plateSortingBeans);
            holder.adv_rv.setAdapter(layoutHomeAdvAdapter);
            if (is_adv) {
                holder.adv_rv.setVisibility(View.VISIBLE);
            } else {
                holder.adv_rv.setVisibility(View.GONE);
            }
            // The activity section's ad strip gets a grey background and all others get white.
            // Both branches set a colour because holders are reused across section types.
            if ("activity".equals(type)) {
                holder.adv_rv.setBackgroundColor(Color.parseColor("#f9f9f9"));
            } else {
                holder.adv_rv.setBackgroundColor(Color.parseColor("#ffffff"));

            }

            layoutHomeAdvAdapter.setOnItemClickListener(new dream.style.miaoy.listener.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    HomeBean.DataBean.PlateSortingBean plateSortingBean = plateSortingBeans.get(position);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onAdvClick(plateSortingBean);
                    }
                }
            });

            // The cases set the visibility of the icon, tab strip and seckill list themselves,
            // because a recycled holder may still carry the state left by a different section
            // type.
            switch (type) {
                //活动专区
                case "activity":
                    holder.iv_icon.setVisibility(View.GONE);
                    holder.tf_tab.setVisibility(View.GONE);
                    holder.kill_rv.setVisibility(View.GONE);
                    holder.content_Ll.setVisibility(View.VISIBLE);
                    //活动专区展示列表
                    if (mData.getActivity() != null && mData.getActivity().size() > 0) {
                        final List<HomeBean.DataBean.ActivityBean> activity = mData.getActivity();
                        HomeActivityZoneAdapter homeActivityZoneAdapter = new HomeActivityZoneAdapter(mContext, activity);
                        holder.content_rv.setAdapter(homeActivityZoneAdapter);
                        holder.content_rv.setLayoutManager(new LinearLayoutManager(mContext));
                        // Nested taps arrive as positions and are resolved against this same
                        // activity list before they are forwarded.
                        homeActivityZoneAdapter.setOnItemClickListener(new HomeActivityZoneAdapter.OnItemClickListener() {
                            @Override
                            public void onAdvClick(int position) {
                                HomeBean.DataBean.ActivityBean item = activity.get(position);
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onActivityAdvClick(item);
                                }
                            }

                            @Override
                            public void onGoodsBannerClick(int position) {
                                HomeBean.DataBean.ActivityBean item = activity.get(position);
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onActivityBannerClick(item);
                                }
                            }

                            @Override
                            public void onGoodsItemClick(int parentPosition, int childPosition) {
                                // Goods taps carry two indexes: parentPosition picks the activity
                                // and childPosition picks the goods item in its list. For (1, 2),
                                // the third goods of the second activity is forwarded.
                                HomeBean.DataBean.ActivityBean item = activity.get(parentPosition);
                                List<HomeBean.DataBean.ActivityBean.ListBeanX> list = item.getList();
                                final HomeBean.DataBean.ActivityBean.ListBeanX listBeanX = list.get(childPosition);
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onActivityGoodsClick(listBeanX);
                                }
                            }

                        });
                    }
                    break;
                //首页公告
                case "annunciation":
                    holder.iv_icon.setVisibility(View.GONE);
                    holder.tf_tab.setVisibility(View.GONE);
                    holder.kill_rv.setVisibility(View.GONE);

                    holder.content_Ll.setVisibility(View.VISIBLE);

                    // An absent annunciation list shows nothing, as an empty one does.
                    if (mData.getAnnunciation() != null && mData.getAnnunciation().size() > 0) {
                        // Annunciation rows get 14 dp side margins, 15 dp top and 10 dp bottom
                        // padding and the bg_r5_main background. Each dp value is converted to
                        // pixels through AutoSizeUtils.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.content_rv.getLayoutParams();
                        layoutParams.setMargins(AutoSizeUtils.dp2px(mContext, 14), 0, AutoSizeUtils.dp2px(mContext, 14), 0);
                        holder.content_rv.setPadding(0, AutoSizeUtils.dp2px(mContext, 15), 0, AutoSizeUtils.dp2px(mContext, 10));
                        holder.content_rv.setLayoutParams(layoutParams);
                        holder.content_rv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_r5_main));
                        List<HomeBean.DataBean.AnnunciationBean> annunciation = mData.getAnnunciation();
                        // HomeRankingAdapter shows the annunciation list. Its title taps pass
                        // order and finish status strings through unchanged, while its goods taps
                        // pass only a position.
                        HomeRankingAdapter homeRankingAdapter = new HomeRankingAdapter(mContext, annunciation);
                        holder.content_rv.setLayoutManager(new LinearLayoutManager(mContext));
                        holder.content_rv.setAdapter(homeRankingAdapter);
                        homeRankingAdapter.setOnItemClickListener(new HomeRankingAdapter.OnItemClickListener() {
                            @Override
                            public void onTitleClick(String order_status, String finish_type) {
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onRankingClick(order_status, finish_type);
                                }
                            }

                            @Override
                            public void onGoodsClick(int position) {
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onRankingGoodsClick(position);
                                }
                            }
                        });
                    }
                    break;
                case "video":
                    holder.iv_icon.setVisibility(View.GONE);
                    // Without normal_video data, the whole content block is hidden.
                    if (mData.getNormal_video() != null) {

                        holder.tf_tab.setVisibility(View.GONE);
                        holder.kill_rv.setVisibility(View.GONE);


                        holder.content_Ll.setVisibility(View.VISIBLE);
                        HomeVideoAdapter homeVideoAdapter = new HomeVideoAdapter(mContext, mData.getNormal_video());
                        holder.content_rv.setAdapter(homeVideoAdapter);
                        holder.content_rv.setPadding(AutoSizeUtils.dp2px(mContext, 8), 0, 8, 0);
                        // Videos show two per row.
                        holder.content_rv.setLayoutManager(new GridLayoutManager(mContext, 2));
                        homeVideoAdapter.setOnItemClickListener(new dream.style.miaoy.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                if (mOnItemClickListener != null) {
                                    // The bean is fetched from mData at tap time, so it comes from
                                    // the data set by the latest setData.
                                    mOnItemClickListener.onNormalVideoClick(mData.getNormal_video().get(position));
                                }
                            }
                        });
                    } else {
                        holder.content_Ll.setVisibility(View.GONE);
                    }

                    break;
                //固定分区
                case "index_partition":
                    holder.iv_icon.setVisibility(View.GONE);
                    holder.tf_tab.setVisibility(View.GONE);
                    holder.kill_rv.setVisibility(View.GONE);

                    holder.content_Ll.setVisibility(View.VISIBLE);

                    if (mData.getIndex_partition_location() != null) {

                        Home4TabAdapter home4TabAdapter = new Home4TabAdapter(mContext, mData.getIndex_partition_location());
                        holder.content_rv.setAdapter(home4TabAdapter);
                        // Padding is 4 dp on the left, 12 dp on the right and 10 dp at the top and
                        // bottom, converted to pixels through AutoSizeUtils.
                        holder.content_rv.setPadding(AutoSizeUtils.dp2px(mContext, 4), AutoSizeUtils.dp2px(mContext, 10),
                                AutoSizeUtils.dp2px(mContext, 12), AutoSizeUtils.dp2px(mContext, 10));

                        holder.content_rv.setLayoutManager(new LinearLayoutManager(mContext));
                    }
                    break;


                //导航
                case "product_cate":

                    holder.iv_icon.setVisibility(View.GONE);
                    holder.kill_rv.setVisibility(View.GONE);
                    holder.tf_tab.setVisibility(View.VISIBLE);

                    holder.content_Ll.setVisibility(View.VISIBLE);
                    // Navigation categories go to the TransformersLayout tab strip instead of
                    // content_rv, although the content block stays visible.
                    final List<HomeBean.DataBean.ProductCateBean> product_cate = mData.getProduct_cate();

                    holder.tf_tab
                            .apply(null)
                            .addOnTransformersItemClickListener(new OnTransformersItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    if (mOnItemClickListener != null) {
                                        // The tapped bean is read from the strip's own data list,
                                        // which load fills with product_cate.
                                        mOnItemClickListener.onNavigationClick(holder.tf_tab.getDataList().get(position));
                                    }
                                }
                            })
                            .load(product_cate, new TransformersHolderCreator<HomeBean.DataBean.ProductCateBean>() {
                                @Override
                                public Holder<HomeBean.DataBean.ProductCateBean> createHolder(View view) {
                                    // Each navigation cell is inflated from item_nav_list and
                                    // bound by NavAdapterViewHolder.
                                    return new NavAdapterViewHolder(mContext, view);
                                }

                                @Override
                                public int getLayoutId() {
                                    return R.layout.item_nav_list;
                                }
                            });


                    break;
                //直播间
                case "live_room":
                    holder.iv_icon.setVisibility(View.GONE);
                    holder.tf_tab.setVisibility(View.GONE);
                    holder.kill_rv.setVisibility(View.GONE);

                    holder.content_Ll.setVisibility(View.VISIBLE);

                    HomeBean.DataBean.LiveRoomBean liveRoomBean = mData.getLive_room();

                    // A null live_room hides the content block, while a present one shows its list
                    // in a horizontal row.
                    if (liveRoomBean != null) {
                        //直播间数据
                        final List<HomeBean.DataBean.LiveRoomBean.ListBean> lvs = liveRoomBean.getList();
                        HomeLiveAdapter liveAdapter = new HomeLiveAdapter(mContext, lvs);
                        holder.content_rv.setAdapter(liveAdapter);
                        holder.content_rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));


                        liveAdapter.setOnItemClickListener(new dream.style.miaoy.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Taps resolve against the same lvs list that was handed to
                                // HomeLiveAdapter.
                                HomeBean.DataBean.LiveRoomBean.ListBean bean = lvs.get(position);
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onLiveClick(bean);
                                }
                            }
                        });
                    } else {
                        holder.content_Ll.setVisibility(View.GONE);
                    }
                    break;
                //秒杀
                case "seckill":
                    holder.tf_tab.setVisibility(View.GONE);


                    // Replaces the field with the bean's list, so the list cleared in
                    // setKillGoodsListBeanList is dropped at the next seckill bind. Without seckill
                    // data the section has no goods and no banner.
                    killGoodsListBeanList = mData.getSeckill() != null && mData.getSeckill().getList() != null
                            ? mData.getSeckill().getList() : new ArrayList<>();


                    holder.kill_rv.setVisibility(View.GONE);

                    holder.content_Ll.setVisibility(View.VISIBLE);
                    // The banner icon shows only when there are goods, even when a banner image
                    // exists.
                    if (killGoodsListBeanList.size() == 0) {
                        holder.iv_icon.setVisibility(View.GONE);
                    } else {
                        holder.iv_icon.setVisibility(View.VISIBLE);
                    }
                    // Tapping the banner icon forwards onKillAdvClick, which takes no arguments.
                    holder.iv_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onKillAdvClick();
                            }
                        }
                    });
                    // The banner image loads only when both the seckill bean and its banner are
                    // present.
                    if (mData.getSeckill() != null && mData.getSeckill().getBanner() != null) {
                        GlideUtil.loadPhoto(mContext, holder.iv_icon, mData.getSeckill().getBanner().getImage_url());
                    }


                    // The goods adapter gets the item_home_seckill_goods layout and the field's
                    // list, and setNewData below hands it the same list object again.
                    final HomeKillAdapter kill_goodsAdapter = new HomeKillAdapter(R.layout.item_home_seckill_goods, killGoodsListBeanList);
                    holder.content_rv.setAdapter(kill_goodsAdapter);

                    holder.content_rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    kill_goodsAdapter.setNewData(killGoodsListBeanList);

                    // Only taps on child views inside a goods row are forwarded. They look up the
                    // goods in the field, not in a local copy.
                    kill_goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            HomeBean.DataBean.SeckillBean.ListBean listBean = killGoodsListBeanList.get(position);
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onkillGoodsClick(listBean);
                            }
                        }
                    });

                    break;
                // Section codes not handled above hide the content block.
                default:
                    holder.content_Ll.setVisibility(View.GONE);
                    break;

            }
        } else {
            // Entries whose is_show is not 1 hide the content block.
            holder.content_Ll.setVisibility(View.GONE);

        }
    }


    @Override
    public int getItemCount() {
        return count;
    }

    int count = 0;

    /**
     * Holds the row's child views. adv_rv and kill_rv get their layout managers once here, while
     * content_rv gets a new one from each section that binds it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout content_Ll;
        RecyclerView content_rv;
        RecyclerView adv_rv;

        RecyclerView kill_rv;
        TransformersLayout<HomeBean.DataBean.ProductCateBean> tf_tab;
        ImageView iv_icon;


        public ViewHolder(View view) {
            super(view);
            tf_tab = view.findViewById(R.id.tf_tab);
            content_Ll = view.findViewById(R.id.content_Ll);

            content_rv = view.findViewById(R.id.content_rv);
            iv_icon = view.findViewById(R.id.iv_icon);


            // Nested scrolling is turned off for content_rv and adv_rv, so these inner lists do
            // not start nested scrolls with the outer list.
            content_rv.setNestedScrollingEnabled(false);

            adv_rv = view.findViewById(R.id.adv_rv);
            adv_rv.setLayoutManager(new LinearLayoutManager(mContext));
            adv_rv.setNestedScrollingEnabled(false);


            kill_rv = view.findViewById(R.id.kill_rv);
            kill_rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
