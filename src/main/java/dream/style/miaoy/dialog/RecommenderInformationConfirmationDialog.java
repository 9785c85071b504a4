/*
 * Shows a centred dialog confirming a referrer passed in through init. It displays the avatar,
 * nickname, phone number and up to three optional rows for level, identity and agent. convertView
 * fills the views from the bean and wires both buttons to onClick, which reports to the
 * OnViewClickListener and dismisses the dialog. No network call is made; all data comes from the
 * bean given at construction.
 */
package dream.style.miaoy.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.ReferrerBean;
import dream.style.miaoy.util.play.ImageViewUtils;

public class RecommenderInformationConfirmationDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.iv_agent_icon)
    ImageView ivAgentIcon;

    private OnViewClickListener onViewClickListener;
    /**
     * Supplied once by init and read on every bind, so it must not be null.
     */
    ReferrerBean.DataBean bean;
    @BindView(R.id.positiveButton)
    TextView positiveButton;
    @BindView(R.id.negativeButton)
    TextView negativeButton;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_referee_name)
    TextView tvRefereeName;
    @BindView(R.id.tv_referee_phone)
    TextView tvRefereePhone;
    @BindView(R.id.iv_level_icon)
    ImageView ivLevelIcon;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.iv_identity_icon)
    ImageView ivIdentityIcon;
    @BindView(R.id.tv_identity_name)
    TextView tvIdentityName;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R.id.tv_tile)
    TextView tvTile;

    private RecommenderInformationConfirmationDialog(FragmentManager manager, ReferrerBean.DataBean bean) {
        super(manager);
        this.bean = bean;
    }

    public static RecommenderInformationConfirmationDialog init(FragmentManager manager, ReferrerBean.DataBean bean) {

        return new RecommenderInformationConfirmationDialog(manager, bean);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * positiveButton reports onLefBtn and negativeButton reports onRightBrn. The listener is used
     * without a null check, so setOnViewClickListener must be called before either button can be
     * tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.positiveButton:
                onViewClickListener.onLefBtn();
                dismiss();
                break;
            case R.id.negativeButton:
                onViewClickListener.onRightBrn();
                dismiss();
                break;
        }
    }


    /**
     * The phone line is a plus sign followed directly by the area code and number with no space;
     * for example, area code 86 and mobile 12345 give "+8612345". The buttons are wired here to
     * this dialog's onClick rather than through bound click handlers.
     */
    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        ((TextView)holder.get(R.id.tv_referee_name)).setText(bean.getNickname());
        ((TextView)holder.get(R.id.tv_referee_phone)).setText("+" + bean.getArea_code() + bean.getMobile());
        holder.get(R.id.positiveButton).setOnClickListener(this);
        holder.get(R.id.negativeButton).setOnClickListener(this);
        ImageView imageView=(ImageView)(holder.get(R.id.iv_image));
        // The avatar is loaded as a circular image from head_pic.
        ImageViewUtils.loadCircleImage(imageView,bean.getHead_pic(),getActivity());
        // Each optional row is hidden only when both its icon and its name are empty. If either is
        // present, the row is shown and both values are applied.
        if (TextUtils.isEmpty(bean.getLevel_icon())&&TextUtils.isEmpty(bean.getLevel_name())){
            holder.gone(R.id.l_level);
        }else{
            ImageView ii=(ImageView)(holder.get(R.id.iv_level_icon));
            // The level icon is loaded with Glide directly, while the identity and agent icons go
            // through holder.loadImage.
            Glide.with(getContext()).load(bean.getLevel_icon()).into(ii);
            ((TextView)holder.get(R.id.tv_level_name)).setText(bean.getLevel_name());
        }
        if (TextUtils.isEmpty(bean.getIdentity_icon())&&TextUtils.isEmpty(bean.getIdentity_name())){
            holder.gone(R.id.l_identity);
        }else{
            holder.loadImage(R.id.iv_identity_icon,bean.getIdentity_icon());
            holder.setText(R.id.tv_identity_name,bean.getIdentity_name());
        }
        if (TextUtils.isEmpty(bean.getAgent_icon())&&TextUtils.isEmpty(bean.getAgent_name())){
            holder.gone(R.id.l_agent);
        }else{
            holder.loadImage(R.id.iv_agent_icon,bean.getAgent_icon());
            holder.setText(R.id.tv_agent_name,bean.getAgent_name());
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.CENTER;
    }

    @Override
    public int setLayoutId() {
        return R.layout.recommender_information_confirmation_dialog;
    }

    public interface OnViewClickListener {
        void onLefBtn();

        void onRightBrn();
    }
}
