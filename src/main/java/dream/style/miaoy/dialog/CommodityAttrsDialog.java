/*
 * Lets the user pick one value per product attribute and a quantity, then adds the chosen variant
 * to the cart, buys it, or starts or joins a group purchase. `init` stores the instance and the
 * product detail in static fields, and `convertView` reads the launch intent to decide which
 * buttons show. `setAd` binds one row per attribute and preselects each first value. Once every
 * attribute has a value, `getSkuData` requests the variant detail, which fills price, stock,
 * quantity limits and `productAttrUnique`. The click handlers read that shared state (`sku`, `d`,
 * `number`, `productAttrUnique`) and post one of several add-to-cart requests.
 */
package dream.style.miaoy.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.AddCartBean;
import dream.style.miaoy.bean.CommodityDetailBean;
import dream.style.miaoy.bean.SkuDetailBean;
import dream.style.miaoy.event.CheckStockEvent;
import dream.style.miaoy.login.HelloActivity;
import dream.style.miaoy.main.assemble.assemble_result.GroupResultActivity;
import dream.style.miaoy.main.classification.FillOrderActivity;
import dream.style.miaoy.util.ToastUtil;
import dream.style.miaoy.util.play.LogUtils;
import dream.style.miaoy.util.view.AmountView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommodityAttrsDialog extends BaseDialog {

    @BindView(R.id.iv_dimess_dialog)
    ImageView iv_dimess_dialog;
    /**
     * Built once by `setAd`; on later calls only its item count is refreshed.
     */
    private RvAdapter ad;
    @BindView(R.id.tv_price)
    TextView tvPrice;//价格显示
    @BindView(R.id.num_change)
    AmountView numChange;
    @BindView(R.id.tv_weight)
    TextView tvWeight;//库存
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_start_group)
    TextView tv_start_group;
    @BindView(R.id.btn_group_buy)
    TextView btn_group_buy;
    @BindView(R.id.layout_Bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.group_layout)
    LinearLayout group_layout;
    @BindView(R.id.tv_least_num)
    TextView tv_least_num;
    @BindView(R.id.tv_join_group)
    TextView tv_join_group;
    /**
     * Maps each attribute name to its chosen value; it counts as complete only when its size
     * equals the number of attribute rows.
     */
    private HashMap<String, String> sku;
    /**
     * Built from int intent extras, so a missing extra becomes "0"; `getSkuData` adds `seckill_id`
     * only when it is not "0".
     */
    private String productId, seckillId;
    /**
     * Quantity sent as `cart_num`; the text watcher and the amount listener both write it, and it
     * starts at 1.
     */
    int number = 1;
    /**
     * Used only by the `li_bao_1` buy-now branch, e.g. quantity 3 gives a total of 3 × 1000 =
     * 3000.
     */
    private float price = 1000;//默认的商品显示价格
    /**
     * Latest variant detail from the server; it stays null until the first successful response,
     * and each click check is skipped while it is null.
     */
    private SkuDetailBean.DataBean d = null;
    /**
     * Comma-joined value string last sent to the server; `addCart` also returns it in the result
     * intent.
     */
    private String attrValues;
    /**
     * 0 for the cart button and 1 for buy now; sent as `is_new`.
     */
    private int is_new;
    List<CommodityDetailBean.DataBean.AttrBean> attrBeanList;
    private String tag;
    private FragmentManager mSupportFragmentManager;
    /**
     * Unique id of the selected variant, taken from the server response; every click except
     * dismissal only shows a toast until it is set.
     */
    private String productAttrUnique;
    /**
     * Index of the most recently clicked label, stored as text.
     */
    String labelPosition = "";
    private OnGroupClickListener mListener;
    private boolean is_purchase;
    private int gift_id;
    private boolean is_enterprise_upgrade;
    private String is_enterprise_reward;
    private boolean isGoods;

    /**
     * Returns this so a listener can be chained after `init`.
     */
    public CommodityAttrsDialog setListener(OnGroupClickListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Instance from the most recent `init` call; `getAttDialog` returns null if `init` has never
     * run.
     */
    static CommodityAttrsDialog dialog;

    public static CommodityAttrsDialog getAttDialog() {
        return dialog;
    }

    /**
     * Shared by all instances: 1 and 2 each disable the buy button with a different label, and 0
     * leaves it active; each `init` call overwrites it.
     */
    static int realdybuy = 0;
    /**
     * `convertView` and the network callbacks dereference this, so `init` must be given a non-null
     * detail before the dialog is shown.
     */
    static CommodityDetailBean.DataBean gooddetail;

    public static CommodityAttrsDialog init(FragmentManager fragmentManager, String tag, int realdy, CommodityDetailBean.DataBean goodDetail) {
        dialog = new CommodityAttrsDialog(fragmentManager, tag);
        realdybuy = realdy;
        gooddetail = goodDetail;
        return dialog;
    }


    /**
     * `tag` must not be null, because a switch on a null String throws NullPointerException;
     * neither case does anything here.
     */
    private CommodityAttrsDialog(FragmentManager fragmentManager, String tag) {
        super(fragmentManager);
        mSupportFragmentManager = fragmentManager;
        this.tag = tag;
        switch (tag) {
            case "commodity_attribute":
                break;
            case "li_bao_1":
                break;
        }
    }


    @Override
    public int setLayoutId() {
        return R.layout.commoditydetails_select;
    }

    @Override
    public void convertView(RvHolder holder, final BaseDialog dialog) {
        // Must be created before `setAd`, which fills it and reads it.
        sku = new HashMap<>();
        Intent intent = getIntent();

        // 2 keeps only the cart button and 3 only the buy button; any other value shows both.
        int buy_type = intent.getIntExtra("buy_type", 0);
        switch (buy_type) {
            case 2:
                btnRight.setVisibility(View.GONE);
                btnLeft.setVisibility(View.VISIBLE);
                break;
            case 3:
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.VISIBLE);
                break;
            default:
                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                break;
        }
        rv.setNestedScrollingEnabled(false);
        // If this extra is absent, `setAd` returns at once, no variant request is sent, and
        // `productAttrUnique` stays null.
        attrBeanList = (List<CommodityDetailBean.DataBean.AttrBean>) intent.getSerializableExtra("commodity_attribute");
        //商品ID
        productId = "" + intent.getIntExtra("product_id", 0);
        seckillId = "" + intent.getIntExtra("seckill_id", 0);
        setAd();


        numChange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps typed quantity at the SKU stock, and with a purchase limit also at limit
                // minus already bought; the field then shows that number, e.g. limit 5, bought 0,
                // stock 3, typed 9 gives 3.
                if (!TextUtils.isEmpty(s) && d != null && Integer.valueOf(s.toString()).intValue() > d.getStock()) {
                    number = d.getLimit_purchase() > 0 ? Math.min(d.getStock(), d.getLimit_purchase() - d.getBuy_num()) : d.getStock();
                    numChange.setCurrentGoodsNum(number);
                } else {
                    // An emptied field counts as quantity 1.
                    number = TextUtils.isEmpty(s) ? 1 : Integer.valueOf(s.toString()).intValue();
                }
            }
        });
        // The increment and decrement controls report their value here, replacing `number`
        // directly.
        numChange.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                number = amount;
            }
        });

        // Group products swap the normal bottom bar for the group bar. With buy_type 3 it shows
        // only the single-purchase button. With buy_type 1 and a minimum group size of 1 it shows
        // both single purchase and start-group. Otherwise only start-group shows.
        if (gooddetail.getIs_group() == 1) {//显示拼团
            group_layout.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.GONE);
            if (buy_type == 3) {//单独购买
                btn_group_buy.setVisibility(View.VISIBLE);
                btn_group_buy.setBackground(getResources().getDrawable(R.drawable.bt_buy_choose2));
                btn_group_buy.setText("单独购买");
                tv_start_group.setVisibility(View.GONE);
            } else if (buy_type == 1) {
                if (gooddetail.getMin_reach_num() == 1) {
                    btn_group_buy.setVisibility(View.VISIBLE);
                    btn_group_buy.setBackground(getResources().getDrawable(R.drawable.bt_buy_choose2));
                    btn_group_buy.setText("单独购买");
                    tv_start_group.setVisibility(View.VISIBLE);
                } else {
                    btn_group_buy.setVisibility(View.GONE);
                    tv_start_group.setVisibility(View.VISIBLE);
                }
            } else {
                btn_group_buy.setVisibility(View.GONE);
                tv_start_group.setVisibility(View.VISIBLE);
            }
        } else {//不显示拼团
            group_layout.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
        }
        if (gooddetail.getIs_exchange() == 1) {//是否是兑换
            btnLeft.setVisibility(View.GONE);
        } else {
            btnLeft.setVisibility(View.VISIBLE);
        }
        if (gooddetail.getJoin_group_list() != null) {
            int joingroupsize = gooddetail.getJoin_group_list().size();
        }
        // These two checks come after the exchange check, so a seckill or group product hides the
        // cart button even when it is not an exchange.
        if (gooddetail.getIs_seckill() == 1) {//秒杀的时候隐藏购物车
            btnLeft.setVisibility(View.GONE);
        }
        if (gooddetail.getIs_group() == 1) {
            btnLeft.setVisibility(View.GONE);//拼团的时候隐藏购物车
        }
        // Shows the product image first; a successful variant response replaces it with the
        // variant picture.
        RvHolder.loadImage(getActivity(), gooddetail.getImage(), ivIcon);
        // In `single_product` only the cart button shows, and it goes to `addGiftProduct`; in
        // `li_bao_1` the buy button is relabelled as add-to-cart.
        switch (tag) {
            case "single_product"://单独购买
                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.GONE);
                break;
            case "li_bao_1":
                Log.e("打印传值", getIntent().getStringExtra("礼包1"));
                btnLeft.setVisibility(View.GONE);
                btnRight.setText(R.string.commodity_add_shopping_cart);
                break;
        }

    }


    /**
     * After binding, preselects the first value of each attribute, which completes `sku` and
     * triggers an immediate variant request. Each attribute's value list must therefore be
     * non-empty, or `get(0)` throws.
     */
    private void setAd() {
        if (attrBeanList == null) return;
        if (ad == null) {
            ad = new RvAdapter(rv, R.layout.layout_item_commodity_attr, attrBeanList.size()) {

                @Override
                protected void showView(final RvHolder holder, final int position) {
                    // This local `d` is the attribute row and hides the variant-detail field of
                    // the same name.
                    final CommodityDetailBean.DataBean.AttrBean d = attrBeanList.get(position);

                    //商品参数的名称
                    holder.setText(R.id.labels_key, d.getName());

                    final LabelsView attrValues = (LabelsView) holder.get(R.id.labels_value);

                    //通过getValue 设置商品标签的值
                    attrValues.setLabels(d.getValue(), new LabelsView.LabelTextProvider<String>() {
                        @Override
                        public CharSequence getLabelText(TextView label, int position, String data) {
                            return data;
                        }
                    });

                    // A label click replaces this attribute's value in `sku` and requests the
                    // matching variant again.
                    attrValues.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                        @Override
                        public void onLabelClick(TextView label, Object data, int battype) {
                            labelPosition = battype + "";
                            LogUtils.e("您选择了(" + d.getName() + "):" + data);
                            //更新该属性所选的值
                            sku.remove(attrBeanList.get(position).getName());
                            sku.put(d.getName(), (String) data);
                            getSkuData();
                        }
                    });
                    //最后一项绑定后获取规格详情
                    if (position == attrBeanList.size() - 1) {
                        getSkuData();
                    }
                    // Re-applied on every row bind, so the disabled buy-button state persists
                    // while rows are rebound.
                    if (realdybuy == 1) {
                        btnLeft.setVisibility(View.GONE);
                        btnRight.setText(getResources().getString(R.string.realdy_buy));
                        btnRight.setBackground(getResources().getDrawable(R.drawable.bf_btn_ff999999));
                        btnRight.setClickable(false);
                    } else if (realdybuy == 2) {
                        btnLeft.setVisibility(View.GONE);
                        btnRight.setText(getResources().getString(R.string.buy_end));
                        btnRight.setBackground(getResources().getDrawable(R.drawable.bf_btn_ff999999));
                        btnRight.setClickable(false);
                    }
                    if (realdybuy != 0) {
                        btnLeft.setVisibility(View.GONE);
                    }
                }

                @Override
                protected RecyclerView.LayoutManager layoutManager(Context context) {
                    return verticalLinearManager();
                }
            }.show();
        } else ad.updateItemCount(attrBeanList.size());
        // Attributes that share a name collapse into one key, so `sku` can never reach the row
        // count and `getSkuData` then sends nothing.
        for (int i = 0; i < attrBeanList.size(); i++) {
            sku.put(attrBeanList.get(i).getName(), attrBeanList.get(i).getValue().get(0));
        }
        getSkuData();
    }


    private void getSkuData() {//商品参数等信息获取
        //所有属性都已选择时获取规格详情
        if (sku.size() == attrBeanList.size()) {
            attrValues = getSku(sku);

            NetGo.Param p = new NetGo.Param("product_id", productId).add("attr_values", attrValues);
            if (!"0".equals(seckillId)) {
                p.add("seckill_id", seckillId);
            }
            // `handle` receives a failure message and `back` receives the parsed data on success.
            net().get(My.net.sku_detail, SkuDetailBean.class, p, new NetGo.Listener() {
                @Override
                protected void handle(String msg) {
                    super.handle(msg);
                    // An out-of-stock reply shows the base product price and zero stock, disables
                    // both buttons and resets quantity to 1; for seckill products the buttons read
                    // as sold out.
                    if ("库存不足".equals(msg)) {//商品库存不足
                        if (gooddetail.getIs_seckill() == 1) {//秒杀
                            btnRight.setText("已抢光");
                            btn_group_buy.setText("已抢光");
                        }
                        tvPrice.setText("￥" + gooddetail.getPrice());
                        tvWeight.setText(getString(R.string.stock) + "0");
                        btnLeft.setEnabled(false);
                        btnRight.setEnabled(false);
                        numChange.setCurrentGoodsNum(1);
                    }
                }

                @Override
                public void back(Object data) {
                    // Ignores any other result type and any reply that arrives after the dialog
                    // has left its activity.
                    if (data instanceof SkuDetailBean.DataBean) {
                        if (getActivity() == null)
                            return;
                        //商品信息
                        d = (SkuDetailBean.DataBean) data;
                        // For supplier products, publishes the variant's unique id on the default
                        // EventBus for any subscriber that checks stock.
                        if (gooddetail.getSupplier_product_id() > 0) {
                            CheckStockEvent checkStockEvent = new CheckStockEvent();
                            checkStockEvent.setUnique(d.getUnique());
                            EventBus.getDefault().post(checkStockEvent);
                        }
                        //图片
                        RvHolder.loadImage(getActivity(), d.getPic(), ivIcon);
                        //价格
                        tvPrice.setText("￥" + d.getPrice());
                        //库存
                        tvWeight.setText(getString(R.string.stock) + d.getStock());
                        // Restyles the buy button only while the seckill still has time remaining.
                        if (gooddetail.getIs_seckill() == 1 && gooddetail.getRemaining_to_end() != 0) {//秒杀
                            btnRight.setBackground(getActivity().getResources().getDrawable(R.drawable.bt_buy_choose2));
                            btnRight.setText("立即抢购");
                        }
                        if (d.getStock() == 0) {
                            btnLeft.setEnabled(false);
                            btnRight.setEnabled(false);
                        } else {
                            btnLeft.setEnabled(true);
                            btnRight.setEnabled(true);
                        }
                        //可买个数
                        numChange.setGoods_storage(d.getStock());
                        // Setting this unlocks the click handlers.
                        productAttrUnique = d.getUnique();
                        // Resets the quantity for each new variant: 1 when there is a purchase
                        // limit, otherwise the minimum order when it is above 1 (e.g. minimum 3
                        // shows 3 and "最低起购数3件"), otherwise 1.
                        if (d.getLimit_purchase() > 0) {//显示限购个数
                            tv_least_num.setVisibility(View.VISIBLE);
                            tv_least_num.setText("限购" + d.getLimit_purchase() + "件");
                            numChange.setCurrentGoodsNum(1);
                        } else {
                            if (d.getMin_buy_num() > 1) {
                                tv_least_num.setVisibility(View.VISIBLE);
                                numChange.setCurrentGoodsNum(d.getMin_buy_num());
                                tv_least_num.setText("最低起购数" + d.getMin_buy_num() + "件");
                            } else {
                                numChange.setCurrentGoodsNum(1);
                                tv_least_num.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * When the attribute list is known, keys follow its order and skip attributes without a
     * choice; otherwise HashMap iteration order applies. An empty map yields an empty string.
     */
    public String getSku(HashMap<String, String> sku) {
        StringBuffer buffer = new StringBuffer();
        List<String> keys = new ArrayList<>(sku.keySet());
        if (attrBeanList != null) {
            keys.clear();
            for (CommodityDetailBean.DataBean.AttrBean attr : attrBeanList) {
                if (sku.containsKey(attr.getName())) keys.add(attr.getName());
            }
        }
        for (String key : keys) {
            // Values are joined in attribute list order when the list is known; e.g. attributes
            // 颜色 then 尺码 with {颜色=红, 尺码=L} give "红,L".
            buffer.append(sku.get(key)).append(",");
        }
        // Drops the trailing comma left by the loop.
        if (buffer.length() > 0) buffer.deleteCharAt(buffer.length() - 1);
        return buffer.toString();
    }


    @Override
    protected float setHeightWeight() {
        // Fraction of the screen height taken by the content layout.
        return content.getHeight() / getScreenHeight();
    }

    /**
     * All actions, including closing, depend on a variant having been resolved; before that any
     * tap only shows a toast.
     */
    @OnClick({R.id.iv_dimess_dialog, R.id.btn_group_buy, R.id.btn_left, R.id.btn_right, R.id.tv_start_group, R.id.tv_join_group})
    public void onViewClicked(View view) {
      if(productAttrUnique != null){
        switch (view.getId()) {
          case R.id.btn_group_buy://单独购买
            if (!isLogin() && getActivity() instanceof BaseActivity) {
              HelloActivity.gotoLoginAndFinish((BaseActivity) getActivity());
            }
            if (mListener != null)
              mListener.onGroupClick(true, number, productAttrUnique);
            break;

          case R.id.tv_join_group://立即参团
            if (!isLogin() && getActivity() instanceof BaseActivity) {
              HelloActivity.gotoLoginAndFinish((BaseActivity) getActivity());
            }
            // Joins the open group with the smallest remaining difference; a missing or empty
            // join list does nothing.
            if (gooddetail.getJoin_group_list() == null || gooddetail.getJoin_group_list().isEmpty()) {
              break;
            }
            // Picks the group needing the fewest extra members. `indexOf` returns the first
            // minimum, so differences [3, 1, 1] choose index 1.
            List<Integer> mList = new ArrayList<>();
            for (int i = 0; i < gooddetail.getJoin_group_list().size(); i++) {
              mList.add(gooddetail.getJoin_group_list().get(i).getDifference_num());
            }
            int minIndex = mList.indexOf(Collections.min(mList));
            joinGroup("" + gooddetail.getId(), "" + number, productAttrUnique, gooddetail.getJoin_group_list().get(minIndex).getId());
            break;


          case R.id.tv_start_group://开团购买
            if (!isLogin() && getActivity() instanceof BaseActivity) {
              HelloActivity.gotoLoginAndFinish((BaseActivity) getActivity());
            }
            if (mListener != null)
              mListener.onGroupClick(false, number, productAttrUnique);
            break;


          case R.id.btn_left://商品参数加入购物车
            if (!isLogin() && getActivity() instanceof BaseActivity) {
              HelloActivity.gotoLoginAndFinish((BaseActivity) getActivity());
            }
            // Checks run in order: no stock, below the minimum order, limit already covered by the
            // cart count, and finally remaining allowance below the quantity. For example, limit 5
            // with 2 bought and quantity 4 leaves 3 < 4 and shows the limit toast.
            if (d != null && d.getStock() < 1) {
              toast("商品已失效");
              return;
            }
            if (d != null && number < d.getMin_buy_num()) {
              toast("最低起购数不少于" + d.getMin_buy_num() + "件");
              return;
            }
            if (d != null && d.getLimit_purchase() != 0 && d.getLimit_purchase() <= d.getCart_num()) {//限购
              toast("很抱歉，您已购买过此商品，限购数量已超出");
              return;
            }
            if (d != null && d.getLimit_purchase() != 0 && d.getLimit_purchase() - d.getBuy_num() < number) {//限购
              toast("很抱歉，此商品限购" + d.getLimit_purchase() + "件");
              return;
            }
            is_new = 0;
            // In the `single_product` dialog the cart button posts a gift-style cart entry instead
            // of a normal one.
            if (tag.equals("single_product")) {//单独购买   添加购物车
              //赠品直接加入购物车
              addGiftProduct();
            } else {
              addCart(true);//加入购物车
            }
            break;
          case R.id.btn_right://立即购买

            if (!isLogin() && getActivity() instanceof BaseActivity) {
              HelloActivity.gotoLoginAndFinish((BaseActivity) getActivity());
            }
            if (d != null && d.getStock() < 1) {
              toast("商品已失效");
              return;
            }
            if (d != null && number < d.getMin_buy_num()) {
              toast("最低起购数不少于" + d.getMin_buy_num() + "件");
              return;
            }
            // Buy-now compares the limit with units already bought rather than cart contents, e.g.
            // limit 2 with 2 bought gives 0 and is refused.
            if (d != null && d.getLimit_purchase() != 0 && d.getLimit_purchase() - d.getBuy_num() <= 0) {//限购
              toast("很抱歉，您已购买过此商品，限购数量已超出");
              return;
            }
            if (d != null && d.getLimit_purchase() != 0 && d.getLimit_purchase() - d.getBuy_num() < number) {//限购
              toast("很抱歉，此商品限购" + d.getLimit_purchase() + "件");
              return;
            }
            is_new = 1;

            switch (tag) {
              case "li_bao_1"://礼包
                // Returns the quantity and the total at the fixed display price to the caller,
                // then dismisses.
                float allPrice = number * price;
                tvPrice.setText("￥" + price);

                Intent intent = new Intent();
                intent.putExtra("all_num", number);
                intent.putExtra("all_price", allPrice);
                setBackIntent(intent);
                dismiss();
                break;
            }
            addCart(false);//加入购物车
            break;

          case R.id.iv_dimess_dialog:
            dismiss();
            break;
        }
      }else{
        toast(getResources().getString(R.string.title88));
      }
    }

    /**
     * Reads its flags from the launch intent rather than from fields, turning booleans into "1" or
     * "0"; the `gift_id` extra is sent as `is_agent_upgrade`. On success it shows a centred toast
     * and dismisses; failures go only to the base listener's handling.
     */
    private void addGiftProduct() {
        String productId = this.productId;
        String cartNum = number + "";
        String isNew = is_new + "";
        String productAttrUnique = this.productAttrUnique;
        String isEnterpriseUpgrade = (getIntent().getBooleanExtra("is_enterprise_upgrade", false) ? 1 : 0) + "";
        String isAgentUpgrade = getIntent().getIntExtra("gift_id", 0) + "";
        String isPurchase = (getIntent().getBooleanExtra("is_purchase", false) ? 1 : 0) + "";
        net().post(My.net.add_cart, AddCartBean.class, NetGo.Param.apply()
                        .add("product_id", productId)
                        .add("cart_num", cartNum)
                        .add("is_new", isNew)
                        .add("product_attr_unique", productAttrUnique)
                        .add("is_enterprise_upgrade", isEnterpriseUpgrade)
                        .add("is_agent_upgrade", isAgentUpgrade)
                        .add("is_purchase", isPurchase)
                , new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                        if (data instanceof AddCartBean.DataBean) {
                            ToastUtil.showSuccessShortToastCenter(getString(R.string.add_to_cart_successful));
                            dismiss();
                        }
                    }
                });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Posts a group cart entry carrying the target group size as `reach_num`. On success, group
     * type 1 opens the group result screen; any other type opens order filling with the new cart
     * id. Both paths then dismiss the dialog and finish the host activity, and errors are shown as
     * toasts.
     */
    private void startGroup(int groudnum) {
        String productId = this.productId;
        String cartNum = number + "";
        String productAttrUnique = this.productAttrUnique;
        net().post(My.net.add_cart, AddCartBean.class, NetGo.Param.apply()
                        .add("product_id", productId)
                        .add("is_group", "1")
                        .add("cart_num", cartNum)
                        .add("is_new", "1")
                        .add("product_attr_unique", productAttrUnique)
                        .add("reach_num", groudnum + "")
                , new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                        if (data instanceof AddCartBean.DataBean) {
                            AddCartBean.DataBean dataBean = (AddCartBean.DataBean) data;
                            int cartId = dataBean.getCart_id();
                            if (gooddetail.getGroup_type() == 1) {//显示拼团结果
                                GroupResultActivity.newInstance(getContext(), gooddetail.getId(), 1, "");
                            } else {
                                startActivityForResult(new Intent(getContext(), FillOrderActivity.class).putExtra("cart_ids", cartId + "").putExtra("flag", "0"), 1000);
                            }
                            dismiss();
                            getActivity().finish();
                        }
                    }

                    @Override
                    protected void handle(String msg) {
                        super.handle(msg);
                        toast(msg);
                    }
                });
    }

    /**
     * Posts a group cart entry tied to an existing group record, opens order filling for the
     * returned cart id with request code 1000, then dismisses and finishes the host activity.
     */
    private void joinGroup(String productId, String number, String productAttrUnique, String groupId) {
        String cartNum = number + "";
        Log.e("group_debug", "444444444444444444444");
        net().post(My.net.add_cart, AddCartBean.class, NetGo.Param.apply()
                        .add("product_id", productId)
                        .add("is_group", "1")
                        .add("cart_num", cartNum)
                        .add("is_new", "1")
                        .add("group_record_id", groupId)
                        .add("product_attr_unique", productAttrUnique)
                , new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                        if (data instanceof AddCartBean.DataBean) {
                            AddCartBean.DataBean dataBean = (AddCartBean.DataBean) data;
                            int cartId = dataBean.getCart_id();
                            startActivityForResult(new Intent(getContext(), FillOrderActivity.class).putExtra("cart_ids", cartId + "").putExtra("flag", "0"), 1000);
                            dismiss();
                            getActivity().finish();
                        }
                    }
                });
    }


    //加入购物车
    private void addCart(final boolean isNeedToShowToast) {
        net().post(My.net.add_cart, AddCartBean.class, NetGo.Param.apply()
                        .add("product_id", "" + productId)
                        .add("cart_num", "" + number)
                        .add("product_attr_unique", productAttrUnique)
                        .add("is_new", "" + is_new)
                        .add("seckill_id", seckillId)
                        .add("gift_id", "" + gift_id)
                        .add("is_enterprise_reward", "0")
                        .add("is_enterprise_upgrade", is_enterprise_upgrade ? "1" : "0")
                , new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                        if (data instanceof AddCartBean.DataBean) {
                            setBackIntent(new Intent()
                                    .putExtra("cart_id", ((AddCartBean.DataBean) data).getCart_id())
                                    .putExtra("attr_values", attrValues)
                                    .putExtra("is_new", is_new)
                                    .putExtra("isNeedToShowToast", isNeedToShowToast));
                            dismiss();
                        }
                    }

                    @Override
                    protected void handle(String msg) {
                        super.handle(msg);
                        toast(msg);
                    }
                });
    }

    /**
     * Zero stock shows "0件", caps the amount control at 0 and disables both buttons; any other
     * value only re-enables the buttons and leaves the stock label unchanged.
     */
    public void setStock(int stock) {
        if (stock == 0) {
            tvWeight.setText(getString(R.string.stock) + "0件");
            numChange.setGoods_storage(0);
            btnLeft.setEnabled(false);
            btnRight.setEnabled(false);
        } else {
            btnLeft.setEnabled(true);
            btnRight.setEnabled(true);
        }


    }

    @Override
    protected int setGravity(int origin) {
        //设置底部显示
        return Gravity.BOTTOM;
    }

    /**
     * Receives `true` from the single-purchase button and `false` from the start-group button,
     * together with the quantity and the variant's unique id.
     */
    public static abstract class OnGroupClickListener {
        public abstract void onGroupClick(boolean isgourp, int num, String Unique);
    }
}
