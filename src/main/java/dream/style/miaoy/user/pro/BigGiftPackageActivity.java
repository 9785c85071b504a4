/*
 * Builds a gift-package shopping screen. It has a scrolling page of sections managed through AdMan
 * (a top image, a gift-package list and a single-product grid) and a bottom bar that shows cart
 * totals and opens a cart panel (l2 with rvData). The launch extras "gift_id" and
 * "big_gift_package_code" pick the mode: browse-only, rebuy, or an upgrade keyed by giftId. That
 * mode then steers the request parameters in addGiftPackageCart, settlementAmount and
 * getAgentParameters. A refresh runs getDa, which chains the gift list into the product list.
 * Unless the screen is browse-only, the same refresh runs the settlement totals and then the cart
 * list, so the bottom bar and cart panel reload together.
 */
package dream.style.miaoy.user.pro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.LayoutHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.miaoy.ad.AdMan;
import dream.style.club.miaoy.ad.DvAdapter;
import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.club.miaoy.view.LinDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.CartSettlementBean;
import dream.style.miaoy.bean.GiftListBean;
import dream.style.miaoy.bean.ProCartListBean;
import dream.style.miaoy.bean.ProductListBean;
import dream.style.miaoy.main.classification.FillOrderActivity;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.util.play.LogUtils;
import dream.style.miaoy.util.play.SrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 大礼包
 */
public class BigGiftPackageActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.tv_top_back)
    TextView tvTopBack;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_pv)
    TextView tvPv;
    @BindView(R.id.tv_pv_num)
    TextView tvPvNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Gift id from the launch intent, 0 when absent. Outside rebuy mode, 0 selects the
     * enterprise-upgrade parameters and a positive value selects the agent-upgrade parameters.
     */
    private int giftId;
    /**
     * Adapter for the cart panel's own RecyclerView (rvData), separate from adMan. Its row count
     * is set only in getCartList's ending.
     */
    private RvAdapter adCart;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_1)
    TextView tvEmpty1;
    @BindView(R.id.l2)
    LinearLayout l2;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.v_cancel)
    View vCancel;
    @BindView(R.id.recyclerview_layout)
    LinearLayout recyclerviewLayout;
    /**
     * True when the launch code equals the hide constant. It hides the bottom bar and the join
     * buttons, and getDa skips the cart requests.
     */
    private boolean hideGiftPackageOperate;
    /**
     * Rebuy mode. Every parameter builder checks this before giftId, so it overrides the
     * enterprise/agent choice.
     */
    private boolean isKeepBuying;
    /**
     * Last settlement totals as strings, starting at "0". They keep their previous values when a
     * settlement request fails, and getCartList treats num and price both being "0" as an empty
     * cart.
     */
    private String price="0";
    private String num="0";
    private String pv="0";

    /**
     * The code is used as both the mode extra and the request code. No gift_id is passed, so
     * giftId reads as 0.
     */
    public static void launchForResult(BaseActivity activity, int code) {
        Intent intent = new Intent(activity, BigGiftPackageActivity.class);
        intent.putExtra("big_gift_package_code", code);
        activity.startActivityForResult(intent, code);
    }

    /**
     * Passes no extras, so initData reads 0 for both the gift id and the mode code. The calling
     * activity is closed.
     */
    public static void launchAndFinish(BaseActivity activity) {
        activity.startActivity(new Intent(activity, BigGiftPackageActivity.class));
        activity.finish();
    }

    public static void launchAndFinish(BaseActivity activity, int giftId) {
        Intent intent = new Intent(activity, BigGiftPackageActivity.class);
        intent.putExtra("gift_id", giftId);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * operateKey doubles as the mode extra and the request code, and giftId selects the package
     * context.
     */
    public static void launchForResult(BaseActivity activity, int giftId, int operateKey) {
        Intent intent = new Intent(activity, BigGiftPackageActivity.class);
        intent.putExtra("big_gift_package_code", operateKey);
        intent.putExtra("gift_id", giftId);
        activity.startActivityForResult(intent, operateKey);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_big_gift_package;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        giftId = getIntent().getIntExtra("gift_id", 0);
        int operate_gift = getIntent().getIntExtra("big_gift_package_code", 0);
        // Both mode flags are derived from the same single extra.
        hideGiftPackageOperate = operate_gift == My.operate.hide_big_gift_package_operate;
        isKeepBuying = operate_gift == My.operate.rebuy_big_gift_package_operate;

        tvTopTitle.setText(R.string.spree);
        llTip.setVisibility(View.VISIBLE);
        // adMan must exist before setAd, because every section adapter registers with it. setAd
        // must also run before autoRefresh, since getDa adds counts under the keys those adapters
        // were registered with.
        adMan = new AdMan(rv);
        setAd();
        // The refresh listener only calls getDa, and autoRefresh starts the first load as soon as
        // setup finishes.
        srlUtil = SrlUtil.init(srl, 1)
                .canRefreshData(new SrlUtil.RefreshListener() {
                    @Override
                    protected void refresh() {
                        getDa();
                    }
                })
                .canLoadMoreData()
                .autoRefresh();
        // Browse-only mode hides the whole bottom bar. Other modes show it along with the pv
        // fields.
        if (hideGiftPackageOperate) {
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
            tvPv.setVisibility(View.VISIBLE);
            tvPvNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the gift list filtered by giftId. A list response resets adMan and adds, in this
     * order, the top image, the gift title and the gift zone sized to the list. It then chains the
     * product request, so the product sections come after the gift sections.
     */
    private void getDa() {
        net().get(My.net.giftList, GiftListBean.class, NetGo.Param.apply().add("gift_id", giftId + ""), new NetGo.Listener() {
            // Per-request flag, set only when the response is a List, so that ending can tell
            // whether the chained product request will close the refresh.
            private boolean gotList;

            @Override
            public void back(Object data) {
                if (data instanceof List) {
                    gotList = true;
                    // Stored in a field because the gift zone adapter's showView reads rows from
                    // it by position.
                    list = (List<GiftListBean.DataBean>) data;
                    int count = list.size();
                    adMan.prepare();
                    adMan.addAd(My.ad.top_image);
                    adMan.addAd(R.string.gift_area);
                    adMan.addAdWithCount(My.ad.gift_package_zone, count);
                    getSinglePingData();
                }
            }

            @Override
            protected void ending() {
                super.ending();
                // Without a gift list the product request never runs, so the refresh is closed here.
                if (!gotList) {
                    srlUtil.finishGetDataAndShowMoreNull();
                    adMan.notifyDataSetChanged();
                }
            }

        });
        // The cart totals request is not chained after the gift list; it runs alongside it.
        // Browse-only mode skips it because the bottom bar is hidden.
        if (hideGiftPackageOperate) return;
        getCartListAndShowBottomUi();
    }

    /**
     * Requests one page of products for giftId, using srlUtil's current page and size. The page
     * count goes to checkIfCanLoadMore, and the single-product title and grid are appended after
     * the gift sections.
     */
    private void getSinglePingData() {
        net().get(My.net.productList, ProductListBean.class, NetGo.Param.apply().add("page", srlUtil.page() + "")
                .add("size", srlUtil.size() + "").add("gift_id", giftId + ""), new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if (data instanceof ProductListBean.DataBean) {
                    // Kept in a field for the product grid adapter, which reads bean.getList() by
                    // position.
                    bean = (ProductListBean.DataBean) data;
                    int count1 = bean.getList().size();
                    int pages1 = bean.getPages();
                    srlUtil.checkIfCanLoadMore(pages1);
                    adMan.addAd(R.string.single_product_area);
                    adMan.addAdWithCount(My.ad.single_product_zone, count1);
                }
            }

            @Override
            public void error() {
                super.error();
                // Lets SrlUtil show its load-error state before ending runs.
                srlUtil.netLoadError();
            }

            @Override
            protected void ending() {
                super.ending();
                // Runs on success and failure alike, ending the refresh started in getDa and
                // redrawing whatever sections were added.
                srlUtil.finishGetDataAndShowMoreNull();
                adMan.notifyDataSetChanged();
            }
        });
    }

    /**
     * Registers the adMan sections in page order. The cart adapter comes last because it binds to
     * rvData, not to adMan.
     */
    private void setAd() {
        addTopImageView();
        addGiftPackageZone();
        addSingleProductZone();
        addCartListAdapter();
    }

    private void addCartListAdapter() {
        adCart = new RvAdapter(rvData, R.layout.layout_item_member_cart) {
            @Override
            protected void showView(RvHolder holder, int position) {
                // cart_num is read before the gift-info check, so every row needs a valid list
                // entry at this position.
                int cart_num = validList.get(position).getCart_num();
                ProCartListBean.DataBean.ValidBean.CartListBean cartListBean = validList.get(position);
                ProCartListBean.DataBean.ValidBean.CartListBean.GiftInfoBean gift_info = cartListBean.getGift_info();
                // A row without gift info returns before any view is bound.
                if (gift_info == null) {
                    return;
                }
                // Gift id 0 marks a single-product cart row, which gets the plain label. Any other
                // id shows the gift label with the package title.
                if (gift_info.getId() == 0) {
                    holder.gone(R.id.tv_label_gift);
                    holder.show(R.id.tv_label);
                } else {
                    holder.gone(R.id.tv_label);
                    holder.show(R.id.tv_label_gift);
                    holder.setText(R.id.tv_label_gift, gift_info.getTitle());
                }
                ProCartListBean.DataBean.ValidBean.CartListBean.ProductInfoBean product_info = cartListBean.getProduct_info();
                holder.loadFilletCenterCropImage(R.id.iv_icon, product_info.getImage(), 5);
                holder.setText(R.id.tv_name, product_info.getProduct_name());
                holder.setText(R.id.tv_content, product_info.getProduct_attr_values());
                // The price is prefixed with the fullwidth yen sign (U+FFE5), as in the other
                // price fields of this screen.
                holder.setText(R.id.tv_price, "\uffe5" + product_info.getPrice());
                holder.setText(R.id.tv_num, "X" + cart_num);
                ((TextView) holder.get(R.id.menu_tv1)).setOnClickListener(v -> {
                    ProCartListBean.DataBean.ValidBean.CartListBean.GiftInfoBean gift_info1 = validList.get(position).getGift_info();
                    // The cart row id as a string, sent as cart_ids.
                    final String data = validList.get(position).getId() + "";
                    if (gift_info1.getId() == 0) {
                        String message = getString(R.string.delete_one_item);
                        LinDialog.showDialog2(BigGiftPackageActivity.this, message, null, v1 ->
                                net().del(My.net.del_cart, NullBean.class, NetGo.Param.apply().add("cart_ids", data),
                                        new NetGo.Listener() {
                                            @Override
                                            public void back(Object object) {
                                                //改变底部UI
                                                getCartListAndShowBottomUi();
                                            }
                                        }));
                    } else {
                        String title = validList.get(position).getGift_info().getTitle();
                        // format1 is the confirmation text and format is the toast shown after
                        // deletion, both filled with the package title.
                        String format1 = String.format(getString(R.string.the_operation_will_clear_all_the_items_in_the_package), title);
                        final String format = String.format(getString(R.string.all_items_in_this_package_have_been_emptied), title);
                        LinDialog.showDialog2(BigGiftPackageActivity.this, format1, null, v2 ->
                                net().del(My.net.del_cart, NullBean.class, NetGo.Param.apply()
                                                .add("cart_ids", data), new NetGo.Listener() {
                                    @Override
                                    public void back(Object object) {
                                        getCartListAndShowBottomUi();
                                        toast(format);
                                    }
                                }));
                    }
                });
            }

            @Override
            protected void showEmptyDataUi() {
                llEmpty.setVisibility(View.VISIBLE);
                ivIcon.setBackgroundResource(R.drawable.ic_rv_empty_5);
                tvEmpty.setText(R.string.shopping_cart_is_empty);
                //去商城逛逛
                tvEmpty1.setText(R.string.go_to_the_mall_and_go_shopping);
                rvData.setVisibility(View.GONE);
            }

            @Override
            protected void showDataBefore() {
                llEmpty.setVisibility(View.GONE);
                rvData.setVisibility(View.VISIBLE);
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager();
            }
        };
    }

    /**
     * Adds the title row first, then a two-column product grid starting with 0 items.
     * getSinglePingData later sets the count under single_product_zone.
     */
    private void addSingleProductZone() {
        addTitleView(R.string.single_product_area);
        DvAdapter adapter = new DvAdapter(R.layout.layout_item_goods_9, 0) {
            @Override
            public LayoutHelper setLayoutHelper() {
                return getGridLayoutHelper(2, 5, 5, 14, 14);
            }

            @Override
            protected void showView(RvHolder holder, int position) {
                ProductListBean.DataBean.ListBean d = bean.getList().get(position);
                holder.loadImage(R.id.iv_icon, d.getImage());
                holder.setText(R.id.tv_title, d.getProduct_name());
                holder.setText(R.id.tv_price, "\uffe5" + d.getPrice());
                holder.setText(R.id.tv_detail, getString(R.string.integral) + d.getPv());
                // Browse-only mode hides the join button and opens the product detail for viewing
                // only. Other modes open it for a result under operate_data.
                if (hideGiftPackageOperate) {
                    holder.gone(R.id.tv_join);
                }
                holder.setItemClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hideGiftPackageOperate) {
                            GoodsHelper.launchForLookWithAttr(BigGiftPackageActivity.this, d.getId(), "gift_hide_sale");
                        } else {
                            // True only outside rebuy mode with giftId 0, matching the enterprise
                            // branch used in addGiftPackageCart.
                            boolean isEnterpriseUpgrade = !isKeepBuying && giftId == 0;
                            GoodsHelper.launchByAgentForResult(BigGiftPackageActivity.this, d.getId(), isEnterpriseUpgrade, isKeepBuying, giftId, My.operate.operate_data);
                        }
                    }
                });
            }
        };
        adMan.addAdapter(My.ad.single_product_zone, "礼包列表", adapter);
    }

    /**
     * The title row is registered under the string resource id itself. getDa and getSinglePingData
     * pass R.string.gift_area and R.string.single_product_area to addAd as the keys.
     */
    private void addTitleView(int rid) {
        DvAdapter adapter = new DvAdapter(R.layout.layout_item_tv_2) {
            @Override
            public LayoutHelper setLayoutHelper() {
                return getSingleLayoutHelperDefaultHor(10, 10);
            }

            @Override
            protected void showView(RvHolder holder, int position) {
                TextView view = holder.get(R.id.tv);
                // setTextSize with one argument uses sp, so titles are 30sp.
                view.setTextSize(30);
                view.setText(rid);
                view.setTextColor(0XFFFAD3AF);
            }
        };
        adMan.addAdapter(rid, "单个文本", adapter);
    }

    /**
     * Adds the gift title, then a linear list of gift packages whose count getDa sets under
     * gift_package_zone.
     */
    private void addGiftPackageZone() {
        addTitleView(R.string.gift_area);
        DvAdapter adapter = new DvAdapter(R.layout.layout_item_goods_8, 0) {
            @Override
            public LayoutHelper setLayoutHelper() {
                return getLinearLayoutHelper(5, 14);
            }

            @Override
            protected void showView(RvHolder holder, int position) {
                if (list.size() > 0) {
                    GiftListBean.DataBean d = list.get(position);
                    holder.loadFilletCenterCropImage(R.id.iv_icon, d.getInfo_image(), 5);
                    holder.setText(R.id.tv_name, d.getTitle());
                    holder.setText(R.id.tv_content, d.getDesc());
                    holder.setText(R.id.tv_price, "\uffe5" + d.getPrice());
                    holder.setText(R.id.tv_integral, getString(R.string.integral) + d.getPv());
                    holder.setItemClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The clicked id is remembered so onActivityResult can add that same
                            // package to the cart when GiftPackageActivity returns result_data.
                            clickGiftId = d.getId();
                            startActivityForResult(myIntent(GiftPackageActivity.class)
                                            .putExtra("gift_id", clickGiftId)
                                            .putExtra("gift_name", d.getTitle())
                                            .putExtra("gift_hide_sale", hideGiftPackageOperate) //true, 隐藏按钮
                                    , My.operate.operate_data);
                        }
                    });
                    // Browse-only mode returns before attaching the join listener, leaving only
                    // the detail click.
                    if (hideGiftPackageOperate) {
                        holder.gone(R.id.tv_join);
                        return;
                    }
                    holder.setViewOnclickListener(R.id.tv_join, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The join button adds this package to the cart directly, without
                            // opening the detail screen.
                            addGiftPackageCart(d.getId());
                        }
                    });
                }
            }
        };
        adMan.addAdapter(My.ad.gift_package_zone, "礼包列表", adapter);
    }

    /**
     * For request operate_data, result_data adds the last clicked gift package to the cart and
     * refresh_data reloads the page through srlUtil.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == My.operate.result_data && requestCode == My.operate.operate_data) {
            addGiftPackageCart(clickGiftId);
        } else if (resultCode == My.operate.refresh_data && requestCode == My.operate.operate_data) {
            srlUtil.momoRefresh();
        }
    }

    /**
     * The parameter giftId is the package being added, while this.giftId is the screen's mode.
     * Example: opened with gift_id 5, not rebuy, adding package 12 sends gift_id=12 and
     * is_agent_upgrade=5.
     */
    private void addGiftPackageCart(int giftId) {
        NetGo.Param parameters = new NetGo.Param()
                .add("cart_num", "1") // 数量
                .add("is_new", "0")
                .add("gift_id", giftId + "");

        if (isKeepBuying) {
            parameters.add("is_purchase", "1");
        } else {
            if (this.giftId == 0) {
                //企业礼包
                parameters.add("is_enterprise_upgrade", "1");
            } else if (this.giftId > 0) {
                //个代礼包
                parameters.add("is_agent_upgrade", this.giftId + "");
            }
        }
        net().post(My.net.add_cart, NullBean.class, parameters, new NetGo.Listener() {
            @Override
            public void back(Object object) {
                // The success toast needs the response to equal "Ok". The cart totals reload
                // whatever the response was.
                if ("Ok".equals(object)) {
                    toast(R.string.add_to_cart_successful);
                }
                //改变底部UI
                getCartListAndShowBottomUi();
            }
        });
    }

    /**
     * Loads settlement totals for the current mode, then loads the cart list from ending, so the
     * list reloads even when the totals fail. This order guarantees num and price are updated
     * before getCartList tests them.
     */
    final void getCartListAndShowBottomUi() {
        net().get(My.net.giftCartSettlement, CartSettlementBean.class, getAgentParameters(), new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if (data instanceof CartSettlementBean.DataBean) {
                    CartSettlementBean.DataBean dataBean = (CartSettlementBean.DataBean) data;
                    price = dataBean.getPrice();
                    num = dataBean.getNum();
                    pv = dataBean.getPv();
                }
            }

            @Override
            protected void ending() {
                super.ending();
                // Runs in ending, so the bar shows the stored totals even after a failed request.
                // Settlement text example: num "3" gives the settlement label followed by
                // My.symbol.brackets("3").
                tvAllMoney.setText("\uffe5"+price);
                tvSubmit.setText(getString(R.string.settlement) + My.symbol.brackets(num));
                tvPvNum.setText("\uffe5"+pv);
                LogUtils.e("改变底部UI成功");
                getCartList();
            }
        });
    }

    /**
     * Loads the cart for the current mode. Only the first valid group's cart_list is kept; later
     * groups are ignored.
     */
    private void getCartList() {
        net().get(My.net.member_cartList, ProCartListBean.class, getAgentParameters(), new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if (data instanceof ProCartListBean.DataBean) {
                    // Cleared before refilling so repeated loads never stack rows.
                    validList.clear();
                    List<ProCartListBean.DataBean.ValidBean> valid = ((ProCartListBean.DataBean) data).getValid();
                    if (valid.size() > 0) {
                        validList.addAll(valid.get(0).getCart_list());
                    }
                }
            }

            @Override
            protected void noNetwork() {
                // Cleared on no-network and error so the panel does not keep showing stale rows.
                validList.clear();
            }

            @Override
            public void error() {
                super.error();
                validList.clear();
            }

            @Override
            protected void ending() {
                super.ending();
                int count;
                // Zero totals override the list. Example: num "0" and price "0" give count 0 and
                // clear validList even if rows came back. Otherwise the count is validList's size.
                boolean allEmpty = "0".equals(num) && "0".equals(price);
                if (allEmpty) {
                    count = 0;
                    validList.clear();
                } else {
                    count = validList.size();
                    LogUtils.e("改变购物车UI成功");
                }
                adCart.updateItemCount(count);
            }
        });

    }

    private void addTopImageView() {
        DvAdapter adapter = new DvAdapter(R.layout.layout_item_iv_2) {
            @Override
            public LayoutHelper setLayoutHelper() {
                return getSingleLayoutHelper();
            }

            @Override
            protected void showView(RvHolder holder, int position) {
                // Single image scaled to screen width from a local drawable, so it needs no data
                // and no count from the network.
                holder.loadImageMatchScreenWidth(R.id.iv_icon, R.drawable.ic_bg_huiyuan5);
            }
        };
        adMan.addAdapter(My.ad.top_image, "顶部图片", adapter);
    }

    /**
     * Back first closes the open cart panel, and only leaves the screen when the panel is hidden.
     */
    @Override
    public void onBackPressed() {
        if (l2.getVisibility() == View.VISIBLE) {
            l2.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * ll_top_back and back behave alike. rl_left toggles the cart panel, tv_delete clears the cart
     * only while the panel is open and has rows, and v_cancel closes it.
     */
    @OnClick({R.id.ll_top_back, R.id.tv_submit, R.id.rl_left, R.id.tv_delete, R.id.v_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                if (l2.getVisibility() == View.VISIBLE) {
                    l2.setVisibility(View.GONE);
                } else {
                    finishAc();
                }
                break;
            case R.id.tv_submit:
                // An empty cart blocks settlement with a prompt. settlementAmount repeats this
                // check for its own callers.
                if (validList.size() == 0) {
                    toast(R.string.please_choose_a_package);
                    return;
                }
                settlementAmount();
                break;
            case R.id.rl_left:
                if (l2.getVisibility() == View.VISIBLE) {
                    l2.setVisibility(View.GONE);
                } else if (l2.getVisibility() == View.GONE) {
                    l2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_delete:
                if (l2.getVisibility() == View.VISIBLE && validList.size() > 0) {
                    LinDialog.showDialog2(this, getString(R.string.clear_all_items), null, v2 ->
                            clearAllCartGoods());
                }
                break;
            case R.id.v_cancel:
                l2.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Confirms the order for the current mode and picks the flag for FillOrderActivity: "1"
     * default or enterprise, "2" agent, "3" rebuy. Example: giftId 7, not rebuy, sends
     * agent_gift_id=7 and passes flag "2" plus agent_gift_id 7.
     */
    private void settlementAmount() {
        if (validList.size() == 0) {
            toast(R.string.please_choose_a_package);
            return;
        }
        NetGo.Param parameters = new NetGo.Param();
        String flag = "1";
        if (isKeepBuying) {
            parameters.add("is_purchase", "1");
            flag = "3";
        } else {
            if (giftId == 0) {
                parameters.add("is_enterprise_upgrade", "1");
            } else if (giftId > 0) {
                parameters.add("agent_gift_id", giftId + "");
                flag = "2";
            }
        }
        // A final copy is needed because flag is reassigned and the listener lambda captures it.
        String finalFlag = flag;
        net().get(My.net.orderConfirm, NullBean.class, parameters,
                new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                        Intent intent1 = new Intent(BigGiftPackageActivity.this, FillOrderActivity.class);
                        intent1.putExtra("flag", finalFlag);
                        if ("2".equals(finalFlag)) {
                            intent1.putExtra("agent_gift_id", giftId);
                        }
                        startActivityForResult(intent1, 1000);
                        // On a confirmed order this screen closes right after starting the order
                        // form.
                        finish();
                    }

                    @Override
                    protected void handle(String message) {
                        super.handle(message);
                        // A server-side failure message is shown to the user as a toast.
                        toast(message);
                    }
                });
    }

    private void clearAllCartGoods() {
        // Empties the whole cart for the current mode's parameters, then reloads totals and rows.
        net().del(My.net.member_delCart, NullBean.class, getAgentParameters(), new NetGo.Listener() {
            @Override
            public void back(Object object) {
                getCartListAndShowBottomUi();
            }
        });
    }

    /**
     * Shared by the settlement, cart-list and clear-cart requests. Rebuy wins over giftId, and a
     * negative giftId adds no mode parameter. Note the key here is gift_id, unlike
     * is_agent_upgrade and agent_gift_id elsewhere.
     */
    private NetGo.Param getAgentParameters() {
        NetGo.Param parameters = new NetGo.Param();
        if (isKeepBuying) {
            parameters.add("is_purchase", "1");
        } else {
            if (giftId == 0) {
                parameters.add("is_enterprise_upgrade", "1");
            } else if (giftId > 0) {
                parameters.add("gift_id", giftId + "");
            }
        }
        return parameters;
    }

    private AdMan adMan;
    private SrlUtil srlUtil;
    /**
     * Last gift package opened from the gift zone, read in onActivityResult.
     */
    private int clickGiftId;
    /**
     * Null until the first gift-list response. Read by the gift zone adapter.
     */
    private List<GiftListBean.DataBean> list;
    /**
     * Last product page response, read by the product grid adapter.
     */
    private ProductListBean.DataBean bean;
    /**
     * Cart rows shared by getCartList, the cart adapter's binding and delete taps, and the submit
     * and clear checks.
     */
    List<ProCartListBean.DataBean.ValidBean.CartListBean> validList = new ArrayList<>();
}
