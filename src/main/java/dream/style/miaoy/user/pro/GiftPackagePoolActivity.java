/*
 * Shows a paged list of reward products that can be claimed against a reward amount, lets the user
 * add them one at a time to a separate pool cart, and sends that cart to an order screen.
 * Pull-to-refresh calls getDa, which loads the product list and starts a fixed chain: the
 * settlement request fills price, num and the bottom bar, and its ending callback fetches the cart
 * rows into validList and recounts adCart. Adding or deleting cart rows restarts the same chain,
 * so the bottom bar and the cart list are reloaded together. The l2 panel holds the cart list, and
 * the back key, taps and submit all check its visibility first.
 */
package dream.style.miaoy.user.pro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.club.miaoy.view.LinDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.CartListBean;
import dream.style.miaoy.bean.CartSettlementBean;
import dream.style.miaoy.bean.RewardProductListBean;
import dream.style.miaoy.main.classification.FillOrderActivity;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.util.play.LogUtils;
import dream.style.miaoy.util.play.SrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包池
 */
public class GiftPackagePoolActivity extends BaseActivity {
    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;//返回
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;//页面标题
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;//右上文字
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.l1)
    LinearLayout l1;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.l2)
    LinearLayout l2;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;//底部布局


    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.v_cancel)
    View vCancel;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.tv_top)
    TextView tvTop;//提示文字
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_1)
    TextView tvEmpty1;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv1)
    TextView tv1;

    /**
     * Product adapter on rv; it reads list1 by position, so list1 and the adapter's item count
     * must be changed together.
     */
    private RvAdapter giftAdapter;
    private RvAdapter adCart;//购物车rv
    /**
     * Replaced as a whole by each product response; it starts empty so giftAdapter begins with
     * zero rows.
     */
    private List<RewardProductListBean.DataBean.ProductListBean> list1;
    /**
     * Reward amount as a string from the product response; it stays null until the first
     * successful load, and while it is empty submit skips the cap check.
     */
    private String all;
    private String attrList;//商详属性
    private int giftId;
    /**
     * Both are strings that start at "0"; when a settlement response is not a DataBean they keep
     * their old values, which the ending callback still shows.
     */
    private String price = "0";//购物车总价
    private String num = "0";//购物车总个数
    private SrlUtil srlUtil;
    /**
     * Shared by adCart, both delete paths, getIds, submit and the panel checks; it is cleared and
     * refilled in place, so adCart always reads the same list instance.
     */
    private List<CartListBean.DataBean.ValidBean> validList;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_gift_package_pool;
    }

    /**
     * Adapters are built before refresh is wired, because refresh calls getDa, which updates
     * giftAdapter and, through the cart chain, adCart.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.gift_package_pool);
        setAd();
        srlUtil = SrlUtil.init(srl, 1)
                .canRefreshData(new SrlUtil.RefreshListener() {
                    @Override
                    protected void refresh() {
                        getDa();
                    }
                }).canLoadMoreData().autoRefresh();

        String fmt = getString(R.string.points_for_goods);
        String tips = getString(R.string.tips_you_can_get_it_for_free);
        // Placeholder text joined with a space while the amount is unknown; getDa later puts the
        // amount between the two parts.
        String s = tips + " " + fmt;
        tvTop.setText(s);
    }

    private void setAd() {
        list1 = new ArrayList<>();
        giftAdapter = new RvAdapter(rv, R.layout.layout_item_goods_12, list1.size()) {

            @Override
            protected void showView(final RvHolder holder, int position) {
                // Held in a final local so the item click below uses this row's product.
                final RewardProductListBean.DataBean.ProductListBean d = list1.get(position);
                holder.loadFilletCenterCropImage(R.id.iv_icon, d.getImage(), 5);
                holder.setText(R.id.tv_name, d.getProduct_name());
                holder.setText(R.id.tv_content, d.getProduct_attr_value());
                // Price is shown after the fullwidth yen/yuan sign.
                holder.setText(R.id.tv_price, "\uffe5" + d.getPrice());
                String fmt = getString(R.string.integral);
                String pv = fmt + d.getPv();
                holder.setText(R.id.tv_integral, pv);

                holder.setItemClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Spec text, currency sign, then points; for example a spec "Red" with pv
                        // 20 gives "Red￥20".
                        attrList = d.getProduct_attr_value() + "\uffe5" + d.getPv();
                        GoodsHelper.launchForLookWithAttr(GiftPackagePoolActivity.this,
                                d.getId(), attrList);//将规格中的字符做一下拼接
                    }
                });


                holder.setViewOnclickListener(R.id.tv_join, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id and spec key are read from list1 when the button is tapped, not
                        // when the row is drawn.
                        int id = list1.get(position).getId();
                        String unique = list1.get(position).getProduct_attr_unique();
                        //加入购物车
                        addGiftPackageCart(id, unique);
                    }
                });
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager();
            }
        };


        validList = new ArrayList<>();
        // No initial count; it is set in getCartList and again when the cart panel opens.
        adCart = new RvAdapter(rvData, R.layout.layout_item_member_cart) {
            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager();
            }

            @Override
            protected void showView(RvHolder holder, int position) {
                validList.get(position).getGift_info();
                // The label block is hidden on every cart row.
                holder.gone(R.id.ll_label);
                CartListBean.DataBean.ValidBean.ProductInfoBean product_info = validList.get(position).getProduct_info();
                holder.loadFilletCenterCropImage(R.id.iv_icon, product_info.getImage(), 5);
                holder.setText(R.id.tv_name, product_info.getProduct_name());
                holder.setText(R.id.tv_content, product_info.getProduct_attr_values());
                holder.setText(R.id.tv_num, "X" + validList.get(position).getCart_num());
                holder.setText(R.id.tv_price, "\uffe5" + product_info.getPrice());

                TextView tvDelete = (TextView) holder.get(R.id.menu_tv1);
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        validList.get(position).getGift_info();
                        // Deletes only this row, passing its cart id as a string.
                        String cartID = "" + validList.get(position).getId();
                        deleteCartGoods(cartID);
                    }
                });
            }


            /**
             * ui初始化
             */
            @Override
            protected void showDataBefore() {
                llEmpty.setVisibility(View.GONE);//空布局
                rvData.setVisibility(View.VISIBLE);
            }

            @Override
            protected void showEmptyDataUi() {//没数据
                llEmpty.setVisibility(View.VISIBLE);//空布局
                ivIcon.setBackgroundResource(R.drawable.ic_rv_empty_5);
                tvEmpty.setText(R.string.shopping_cart_is_empty);
                tvEmpty1.setText(R.string.go_to_the_mall_and_go_shopping);
                rvData.setVisibility(View.GONE);
            }
        };
    }

    /**
     * page and size are not declared in this class, so they come from the base class; the cart
     * chain is started right after the product request is sent, not inside its callback, so the
     * two loads run side by side.
     */
    private void getDa() {
        // 产品list  // 整个活动可以领到的总金额
        int size = this.size;
        net()
                .get(My.net.rewardProductList,
                        RewardProductListBean.class,
                        NetGo.Param.apply()
                                .add("page", "" + page)
                                .add("size", "" + size),
                        new NetGo.Listener() {
                            @Override
                            public void back(Object o) {
                                // Any other response leaves list1, the count and the tip
                                // unchanged.
                                if (o instanceof RewardProductListBean.DataBean) {
                                    RewardProductListBean.DataBean d = (RewardProductListBean.DataBean) o;
                                    list1 = d.getProduct_list();
                                    // The count follows the new list so showView never reads past
                                    // its end.
                                    giftAdapter.updateItemCount(list1.size());

                                    // 整个活动可以领到的总金额
                                    all = d.getReward_money();

                                    String fmt1 = getString(R.string.tips_you_can_get_it_for_free);
                                    String fmt2 = getString(R.string.points_for_goods);
                                    // No spaces are added here; with all = "50" the text is fmt1 +
                                    // "50" + fmt2.
                                    String tips = fmt1 + all + fmt2;
                                    tvTop.setText(tips);
                                }
                            }

                            @Override
                            public void error() {
                                super.error();
                                // Tells the refresh helper the load failed.
                                srlUtil.netLoadError();
                            }

                            @Override
                            protected void ending() {
                                super.ending();
                                // Ends the refresh or load-more state on the refresh layout.
                                srlUtil.finishGetDataAndShowMoreNull();
                            }
                        });

        getCartListAndShowBottomUi();
    }


    private void getCartListAndShowBottomUi() {

        // Takes no parameters; it returns the cart's total price and item count.
        net().get(My.net.poolCartSettlement, CartSettlementBean.class,
                null, new NetGo.Listener() {
                    @Override
                    public void back(Object o) {
                        if (o instanceof CartSettlementBean.DataBean) {
                            CartSettlementBean.DataBean d = (CartSettlementBean.DataBean) o;
                            // 购物车页面的总价格
                            price = d.getPrice();
                            // 总个数
                            num = d.getNum();
                        }
                    }

                    @Override
                    protected void ending() {
                        super.ending();
                        // The bottom bar is written from the current price and num, which may be
                        // older values if this response was not a DataBean.
                        tv1.setText(R.string.total_points);
                        tvAllMoney.setText(price);
                        String fmt = getString(R.string.settlement);
                        // The settlement label is the settlement text followed by num passed
                        // through My.symbol.brackets.
                        String qty = My.symbol.brackets(num);
                        String s = fmt + qty;
                        tvSubmit.setText(s);
                        LogUtils.e("改变底部UI成功");
                        // Called here so price and num are already set when getCartList compares
                        // them in its own ending.
                        getCartList();
                    }
                });
    }

    //加入购物车
    private void addGiftPackageCart(int id, String unique) {
        // Each tap adds a quantity of one.
        String cart_num = "1";//加入一个
        net().post(My.net.add_cart, NullBean.class,
                NetGo.Param.apply()
                        .add("product_id", "" + id)
                        .add("cart_num", cart_num)
                        .add("product_attr_unique", unique)
                        .add("is_new", "0")
                        .add("is_enterprise_reward", "1"),
                new NetGo.Listener() {
                    @Override
                    public void back(Object o) {
                        if ("ok".equals(o)) {
                            toast(R.string.add_to_cart_successful);
                        }

                        // The chain is reloaded whatever the response is; only "ok" brings the
                        // success toast.
                        getCartListAndShowBottomUi();
                    }
                });
    }

    //获取购物车数据
    private void getCartList() {
        // Replaces validList with the server's valid cart rows and updates adCart's count.
        net().get(My.net.pool_cartList,
                CartListBean.class,
                null, new NetGo.Listener() {
                    @Override
                    public void back(Object o) {
                        if (o instanceof CartListBean.DataBean) {
                            CartListBean.DataBean d = (CartListBean.DataBean) o;
                            // Cleared and refilled in place rather than reassigned, so adCart
                            // keeps reading this list.
                            validList.clear();
                            validList.addAll(d.getValid());
                        }
                    }

                    @Override
                    protected void noNetwork() {
                        // With no network the cart is shown as empty.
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
                        // When the settlement reports "0" for both values the list is emptied
                        // whatever rows came back; the test compares strings, so "0.00" does not
                        // match.
                        if ("0".equals(num) && "0".equals(price)) {
                            validList.clear();

                        }

                        LogUtils.e("改变购物车UI成功");
                        int s = validList.size();
                        // The count is read from validList after every path above, so a cleared
                        // list shows zero rows.
                        adCart.updateItemCount(s);
                    }
                });
    }

    //返回键先收起购物车布局
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // While the cart panel is open, back only closes it and the event is consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (l2.getVisibility() == View.VISIBLE)) {
            l2.setVisibility(View.GONE);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.rl_left, R.id.ll_top_back, R.id.tv_submit, R.id.tv_delete, R.id.l2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the panel area closes it.
            case R.id.l2:
                l2.setVisibility(View.GONE);
                break;
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.rl_left: {//点击购物车图片
                // Opens the panel only when it is hidden and the cart has rows, and refreshes
                // adCart's count before showing it.
                if (l2.getVisibility() == View.GONE) {
                    if (validList.size() > 0) {

                        l2.setVisibility(View.VISIBLE);
                        adCart.updateItemCount(validList.size());
                    } else {
                        toast(R.string.no_pick_package);
                    }
                }
            }
            break;
            //删除购物车商品
            case R.id.tv_delete:
                // Clear-all works only while the panel is open and not empty; after confirmation
                // every row id is sent in a single delete.
                if (l2.getVisibility() == View.VISIBLE) {
                    if (validList.size() > 0) {
                        LinDialog.showDialog2(this,
                                getString(R.string.clear_all_items),
                                null,
                                v -> deleteCartGoods(getIds(validList)));
                    }
                }
                break;
            case R.id.tv_submit:
                // Submit works only while the panel is closed.
                if (l2.getVisibility() == View.GONE) {
                    if (validList.size() > 0) {
                        //不为空
                        if (!TextUtils.isEmpty(all)) {
                            // Both all and price must parse as floats or Float.valueOf throws
                            // NumberFormatException; with all "100" and price "120" the toast is
                            // shown and no order opens, with price "80" it goes on.
                            float money = Float.valueOf(all);//可领面额
                            float x = Float.valueOf(price);//购物车总金额
                            if (x > money) {
                                toast(R.string.product_value_exceeds_free_denomination);
                                return;
                            }
                        }

                        // Opens the order screen with flag "2" under request code 1000.
                        startActivityForResult(new Intent(
                                        getApplicationContext(), FillOrderActivity.class)
                                        .putExtra("flag", "2"),
                                1000);
                    } else {
                        toast(R.string.no_pick_package);
                    }
                }
                break;
        }
    }

    /**
     * Joins cart ids with commas and drops the last comma; ids 3, 7 and 9 give "3,7,9", and an
     * empty list gives "".
     */
    private String getIds(List<CartListBean.DataBean.ValidBean> validList) {
        StringBuffer ids = new StringBuffer();
        for (CartListBean.DataBean.ValidBean item : validList) {
            ids.append(item.getId()).append(",");
        }
        int length = ids.length();
        if (length > 0) {
            ids.deleteCharAt(length - 1);
        }
        return ids.toString();
    }

    /**
     * Takes a single id or a comma-joined list, and reloads the settlement and cart chain once the
     * response arrives.
     */
    private void deleteCartGoods(String cart_ids) {
        net().del(My.net.del_cart,
                NullBean.class, NetGo.Param.apply().add("cart_ids", cart_ids),
                new NetGo.Listener() {
                    @Override
                    public void back(Object o) {
                        getCartListAndShowBottomUi();
                    }
                });
    }

}
