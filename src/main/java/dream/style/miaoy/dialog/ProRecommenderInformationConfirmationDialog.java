/*
 * Shows a centred confirmation dialog with a referrer's nickname, phone and parent nickname. On
 * the first bind it fetches this data from the enterpriseReferrer endpoint and caches it in bean.
 * convertView either starts that request or reuses the cached bean, and both paths end in updateUi
 * filling the holder's texts. The cancel and confirm buttons report to an optional
 * OnViewClickListener and then dismiss the dialog. Instances come only from init, because the
 * constructor is private.
 */
package dream.style.miaoy.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.ProReferrerBean;

public class ProRecommenderInformationConfirmationDialog extends BaseDialog implements View.OnClickListener {


    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_btn_left)
    TextView tvBtnLeft;
    @BindView(R.id.tv_btn_right)
    TextView tvBtnRight;
    @BindView(R.id.ll_info_content)
    LinearLayout llInfoContent;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    private OnViewClickListener onViewClickListener;
    /**
     * Null until the first successful fetch. Once it is set, later binds skip the network and fill
     * the texts straight away.
     */
    private ProReferrerBean.DataBean bean;
    /**
     * Recreated on every bind. The request's ending callback closes whichever instance is current
     * when it runs.
     */
    private LoadingDialog loadingDialog;

    private ProRecommenderInformationConfirmationDialog(FragmentManager manager) {
        super(manager);
    }

    public static ProRecommenderInformationConfirmationDialog init(FragmentManager manager) {
        return new ProRecommenderInformationConfirmationDialog(manager);
    }




    @Override
    public void convertView(final RvHolder holder, final BaseDialog dialog) {
        // The loading dialog is shown on every bind and closed once the texts are filled.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        // Only a missing bean triggers the request.
        if (bean == null) {
            net().get(My.net.enterpriseReferrer, ProReferrerBean.class, null, new NetGo.Listener() {

                @Override
                public void back(Object mes) {
                    // A result of any other type is ignored and leaves the texts unfilled.
                    if (mes instanceof ProReferrerBean.DataBean) {
                        bean = (ProReferrerBean.DataBean) mes;
                        updateUi(holder);
                    }
                }

                @Override
                protected void handle(String error) {
                    super.handle(error);
                    toast(error);
                }

                @Override
                protected void ending() {
                    super.ending();
                    if (loadingDialog != null) {
                        loadingDialog.close();
                    }
                }
            });
        } else {
            updateUi(holder);
            loadingDialog.close();
        }
    }

    /**
     * Requires bean to be non-null. Sets the button labels from string resources and the three
     * info lines from bean. The phone line joins area code and number with one space before
     * passing it to My.symbol.add1; for example, area code 86 and mobile 12345 give "86 12345".
     */
    private void updateUi(RvHolder holder) {
        holder.setText(R.id.tv_btn_left, R.string.cancel);
        holder.setText(R.id.tv_btn_right, R.string.determine);
        holder.setText(R.id.tv_1, bean.getNickname());
        holder.setText(R.id.tv_2, My.symbol.add1(bean.getArea_code() + " " + bean.getMobile()));
        holder.setText(R.id.tv_3, bean.getParent_nickname());
    }


    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }


    /**
     * Each button notifies the listener if one is set and then dismisses, so the dialog closes
     * even when no listener was registered.
     */
    @OnClick({R.id.tv_btn_left, R.id.tv_btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_left:
                if (onViewClickListener != null) {
                    onViewClickListener.onLeftBtnClick();
                }
                dismiss();
                break;
            case R.id.tv_btn_right:
                if (onViewClickListener != null) {
                    onViewClickListener.onRightBrnClick();
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.CENTER;
    }

    @Override
    public int setLayoutId() {
        return R.layout.pro_recommender_information_confirmation_dialog;
    }

    public interface OnViewClickListener {
        void onLeftBtnClick();

        void onRightBrnClick();
    }
}
