/*
 * Dialog for a member cart that declares its views for the dialog_huiyuan_cart_goods layout;
 * convertView does nothing, and cartAdapter and validList are never assigned in this class.
 */
package dream.style.miaoy.user.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.CartListBean;

import java.util.List;

//会员购物车弹窗
public class MemberCartDialog extends BaseDialog {
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.l2)
    LinearLayout l2;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    //购物车列表
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_1)
    TextView tvEmpty1;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.v_cancel)
    View vCancel;

    /**
     * Private, so instances come only from init.
     */
    private MemberCartDialog(FragmentManager manager) {
        super(manager);
    }

    /**
     * Returns the dialog as a plain BaseDialog, so callers see only the base type.
     */
    public static BaseDialog init(FragmentManager manager) {
        return new MemberCartDialog(manager);
    }

    /**
     * Empty, so the layout's views keep the state they have in the layout.
     */
    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_huiyuan_cart_goods;
    }

    RvAdapter cartAdapter;
    //购物车列表
    private List<CartListBean.DataBean.ValidBean> validList;

}
