/*
 * Shows a full-width popup for choosing one value per product attribute and a quantity, with
 * action buttons whose visibility depends on the purchase mode. The constructor inflates and binds
 * the layout and stores its arguments. It then sets the window properties and calls setData, which
 * picks the visible buttons from flag, the product detail, tag and realdybuy. setAd fills a
 * RecyclerView with one LabelsView row per attribute and preselects each attribute's first value
 * into the sku map. Each label tap replaces that attribute's entry and rebuilds the comma-joined
 * attrValues string, while number follows the AmountView.
 */
package dream.style.miaoy.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.data.NetGo;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.CommodityDetailBean;
import dream.style.miaoy.util.play.LogUtils;
import dream.style.miaoy.util.view.AmountView;

import java.util.HashMap;
import java.util.List;

public class CommodityAttrsPop extends PopupWindow {

    private View mPopView;


    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.layout_Bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.num_change)
    AmountView numChange;
    @BindView(R.id.group_layout)
    LinearLayout group_layout;
    @BindView(R.id.btn_group_buy)
    TextView btn_group_buy;
    @BindView(R.id.tv_start_group)
    TextView tv_start_group;
    @BindView(R.id.tv_join_group)
    TextView tv_join_group;
    @BindView(R.id.iv_dimess_dialog)
    ImageView iv_dimess_dialog;

    /**
     * Picks the button layout in setData: 2 shows only btnLeft, 3 shows only btnRight, and any
     * other value shows both before later checks hide more.
     */
    private int flag;

    private RvAdapter ad;
    private String seckillId;
    /**
     * Maps each attribute name to its chosen value; the selection is complete once the map holds
     * one entry per attribute in attrBeanList.
     */
    private HashMap<String, String> sku;
    private String attrValues;
    private boolean is_purchase;
    private String productId;//商品id
    private int gift_id;
    private int is_new;
    private boolean isGoods;
    private String productAttrUnique;//唯一ID
    private boolean is_enterprise_upgrade;
    private String is_enterprise_reward;
    private int product_id;
    private int seckill_id;

    private String tag;

    /**
     * Current quantity, starting at 1 and updated both from the AmountView text and from its
     * amount callback.
     */
    int number =1;
    private float price = 1000;
    /**
     * Checked on every row bind: 1 and 2 each give btnRight a grey background, a different label
     * and no clicks, and any non-zero value hides btnLeft.
     */
    int realdybuy = 0;
    String labelPosition = "";
    /**
     * Order matters here. init must inflate and bind the views before setPopupWindow uses
     * mPopView. mContext, gooddetail, flag, mList, tag and both ids must all be assigned before
     * setData, which reads each of them; gooddetail is used without a null check, so it must be
     * non-null.
     */
    public CommodityAttrsPop(Context context, String tag,int flag, int realdybuy, CommodityDetailBean.DataBean gooddetail, List<CommodityDetailBean.DataBean.AttrBean> mList, int product_id, int seckill_id) {
        super(context);
        init(context);
        mContext=context;
        this.realdybuy = realdybuy;
        this.gooddetail = gooddetail;
        setPopupWindow();
        this.flag = flag;
        this.mList = mList;
        this.tag = tag;
        this.product_id = product_id;
        this.seckill_id = seckill_id;
        setData();
    }

    CommodityDetailBean.DataBean gooddetail;
    /**
     * Each visibility step can overwrite an earlier one, so the last rule that applies wins. For
     * example, flag 2 first makes btnLeft visible, an is_group of 1 hides it again, and tag
     * "single_product" makes it visible once more.
     */
    private void setData() {
        sku = new HashMap<>();
        switch (flag) {
            default:
                //立即购买加入购物车
                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                break;
            case 2:
                //立即购买进行付款
                btnRight.setVisibility(View.GONE);
                btnLeft.setVisibility(View.VISIBLE);
                break;
            case 3:
                //拼团
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.VISIBLE);
                break;
        }

        attrBeanList = mList;
        // Ids are turned into strings for the request parameters in getSkuData. A seckill id of 0
        // becomes "0", which getSkuData treats as no seckill.
        productId = product_id + "";
        seckillId = seckill_id + "";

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
                // An emptied field counts as 0; any other text is parsed as an integer.
                int amount = TextUtils.isEmpty(s) ? 0 : Integer.valueOf(s.toString());
                number = amount;

            }
        });
        numChange.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {

                number = amount;

            }
        });

        // Group-purchase products swap the normal bottom bar for the group bar. Inside the group
        // bar, flag 3 shows btn_group_buy and any other flag shows tv_start_group.
        if (gooddetail.getIs_group() == 1) {
            group_layout.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.GONE);
            if (flag == 3) {
                btn_group_buy.setVisibility(View.VISIBLE);
                tv_start_group.setVisibility(View.GONE);
            } else {
                btn_group_buy.setVisibility(View.GONE);
                tv_start_group.setVisibility(View.VISIBLE);
            }

        } else {
            group_layout.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
        }

        if (gooddetail.getJoin_group_list() != null) {
            int size = gooddetail.getJoin_group_list().size();
        }

        if (gooddetail.getIs_seckill() == 1) {
            btnLeft.setVisibility(View.GONE);
        }
        if (gooddetail.getIs_group() == 1) {
            btnLeft.setVisibility(View.GONE);
        }

        // Casts mContext to Activity, so the popup must be created with an Activity context.
        RvHolder.loadImage((Activity) mContext, gooddetail.getImage(), ivIcon);

        // A switch on a String throws NullPointerException when tag is null, so callers must pass
        // a non-null tag. Unknown tags leave the earlier visibility as it was.
        switch (tag) {
            case "li_bao_1":
                btnLeft.setVisibility(View.GONE);
                btnRight.setText(R.string.commodity_add_shopping_cart);
                break;
            case "single_product":
                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.GONE);
                break;
        }

    }

    List<CommodityDetailBean.DataBean.AttrBean> attrBeanList;

    private void setAd() {

        // Without an attribute list there are no rows and sku stays empty.
        if (attrBeanList == null) return;
        // The adapter is built once and reused; later calls only refresh its row count from
        // attrBeanList.
        if (ad == null) {
            ad = new RvAdapter(rv, R.layout.layout_item_commodity_attr, attrBeanList.size()) {
                @Override
                protected void showView(RvHolder holder, int position) {
                    CommodityDetailBean.DataBean.AttrBean d = attrBeanList.get(position);
                    holder.setText(R.id.labels_key, d.getName());

                    LabelsView labels = (LabelsView) holder.get(R.id.labels_value);
                    labels.setLabels(d.getValue(), new LabelsView.LabelTextProvider<String>() {
                        @Override
                        public CharSequence getLabelText(TextView label, int labelIndex, String data) {
                            return data;
                        }
                    });
                    labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                        @Override
                        public void onLabelClick(TextView label, Object data, int labelIndex) {

                            // labelIndex is stored, but the sku value comes from the tapped
                            // label's data string.
                            labelPosition = labelIndex + "";
                            LogUtils.e("您选择了(" + d.getName() + "):" + data);

                            // d is the row at position, so removing and then putting the same key
                            // replaces the earlier choice for this attribute.
                            sku.remove(attrBeanList.get(position).getName());
                            sku.put(d.getName(), (String) data);
                            getSkuData();
                        }
                    });
                    // Binding the last row rebuilds attrValues again from the current selections.
                    if (position==attrBeanList.size()-1){
                        getSkuData();
                    }

                    if (realdybuy==1){
                        btnLeft.setVisibility(View.GONE);
                        btnRight.setText(mContext.getResources().getString(R.string.realdy_buy));
                        btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.bf_btn_ff999999));
                        btnRight.setClickable(false);
                    }else if (realdybuy==2){
                        btnLeft.setVisibility(View.GONE);
                        btnRight.setText(mContext.getResources().getString(R.string.buy_end));
                        btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.bf_btn_ff999999));
                        btnRight.setClickable(false);

                    }
                    if (realdybuy!=0){
                        btnLeft.setVisibility(View.GONE);
                    }

                }

                @Override
                protected RecyclerView.LayoutManager layoutManager(Context context) {
                    return verticalLinearManager();
                }
            }.show();
        } else {
            ad.updateItemCount(attrBeanList.size());
        }
        // 每个属性默认选中第一个值
        for (int i = 0; i < attrBeanList.size(); i++) {
            // The default choice is each attribute's first value, so every attribute needs at
            // least one value or get(0) throws IndexOutOfBoundsException. This runs on every setAd
            // call and overwrites earlier choices.
            sku.put(attrBeanList.get(i).getName(), attrBeanList.get(i).getValue().get(0));
        }

        getSkuData();

    }

    /**
     * Acts only when every attribute has a selection. Attribute names must be distinct: duplicate
     * names share one map key, so the map could never reach the list size. seckill_id is added
     * only when it is not "0".
     */
    private void getSkuData() {
        if (sku.size() == attrBeanList.size()) {
            attrValues = getSku(sku);
            NetGo.Param param = new NetGo.Param("product_id", productId).add("attr_values", attrValues);
            if (!"0".equals(seckillId)) {
                param.add("seckill_id", seckillId);
            }
        }


    }

    /**
     * Joins the selected values with commas and deletes the trailing comma. For example, {size=M,
     * color=red} gives "M,red" or "red,M", because HashMap iteration order is unspecified and does
     * not follow attribute order.
     */
    private String getSku(HashMap<String, String> sku) {
        StringBuffer stringBuffer = new StringBuffer();
        for (String i : sku.keySet()) {
            stringBuffer.append(sku.get(i));
            stringBuffer.append(",");
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }

    private Context mContext;
    private List<CommodityDetailBean.DataBean.AttrBean> mList;

    private void init(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.commoditydetails_select, null);

        ButterKnife.bind(this, mPopView);
    }


    private void setPopupWindow() {
        this.setContentView(this.mPopView);// 设置View
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的高
        this.setFocusable(true);// 设置弹出窗口可获取焦点
        this.setBackgroundDrawable(new ColorDrawable(0));// 设置背景透明

    }
}
