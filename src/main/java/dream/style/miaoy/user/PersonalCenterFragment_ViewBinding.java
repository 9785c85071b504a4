package dream.style.miaoy.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

/**
 * Binds PersonalCenterFragment's fields under the fragment's root view and routes the clicks of the
 * menu rows, the avatar and the order row to the single onViewClicked(View), which switches on the
 * view id.
 */
public class PersonalCenterFragment_ViewBinding implements Unbinder {
    private PersonalCenterFragment target;

    private View ivIconView;

    private View ll1View;

    private View ll2View;

    private View ll3View;

    private View llKfView;

    private View myorderLayoutView;

    private View rl1View;

    private View rl2View;

    private View llMsgView;

    private View llLeaderBoardView;

    public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
        target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        ivIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tvUid'", TextView.class);
        target.rvOh = Utils.findRequiredViewAsType(source, R.id.rv_oh, "field 'rvOh'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.myorder_layout, "field 'myorder_layout' and method 'onViewClicked'");
        target.myorder_layout = Utils.castView(view, R.id.myorder_layout, "field 'myorder_layout'", LinearLayout.class);
        myorderLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
        target.tvNum2a = Utils.findRequiredViewAsType(source, R.id.tv_num2a, "field 'tvNum2a'", TextView.class);
        target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
        target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
        ll1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onViewClicked'");
        target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LinearLayout.class);
        ll2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll2a = Utils.findRequiredViewAsType(source, R.id.ll2a, "field 'll2a'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onViewClicked'");
        target.ll3 = Utils.castView(view, R.id.ll3, "field 'll3'", LinearLayout.class);
        ll3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivHuiyuan = Utils.findRequiredViewAsType(source, R.id.iv_huiyuan, "field 'ivHuiyuan'", ImageView.class);
        target.ivLibao = Utils.findRequiredViewAsType(source, R.id.iv_libao, "field 'ivLibao'", ImageView.class);
        target.tvHuiyuan1 = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan1, "field 'tvHuiyuan1'", TextView.class);
        target.tvHuiyuan2 = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan2, "field 'tvHuiyuan2'", TextView.class);
        target.tvLibao1 = Utils.findRequiredViewAsType(source, R.id.tv_libao1, "field 'tvLibao1'", TextView.class);
        target.tvLibao2 = Utils.findRequiredViewAsType(source, R.id.tv_libao2, "field 'tvLibao2'", TextView.class);
        target.ivIdentity = Utils.findRequiredViewAsType(source, R.id.iv_identity, "field 'ivIdentity'", ImageView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_msg, "field 'llMsg' and method 'onViewClicked'");
        target.llMsg = Utils.castView(view, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
        llMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_kf, "field 'llKf' and method 'onViewClicked'");
        target.llKf = Utils.castView(view, R.id.ll_kf, "field 'llKf'", LinearLayout.class);
        llKfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llApplyMember = Utils.findRequiredViewAsType(source, R.id.ll_apply_member, "field 'llApplyMember'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onViewClicked'");
        target.rl1 = Utils.castView(view, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
        rl1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onViewClicked'");
        target.rl2 = Utils.castView(view, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
        rl2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.ivAgentIcon = Utils.findRequiredViewAsType(source, R.id.iv_agent_icon, "field 'ivAgentIcon'", ImageView.class);
        target.lAgent = Utils.findRequiredViewAsType(source, R.id.l_agent, "field 'lAgent'", LinearLayout.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.ivLevelIcon = Utils.findRequiredViewAsType(source, R.id.iv_level_icon, "field 'ivLevelIcon'", ImageView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
        target.lLevel = Utils.findRequiredViewAsType(source, R.id.l_level, "field 'lLevel'", LinearLayout.class);
        target.ivIdentityIcon = Utils.findRequiredViewAsType(source, R.id.iv_identity_icon, "field 'ivIdentityIcon'", ImageView.class);
        target.tvIdentityName = Utils.findRequiredViewAsType(source, R.id.tv_identity_name, "field 'tvIdentityName'", TextView.class);
        target.lIdentity = Utils.findRequiredViewAsType(source, R.id.l_identity, "field 'lIdentity'", LinearLayout.class);
        target.llLevelInformation = Utils.findRequiredViewAsType(source, R.id.ll_level_information, "field 'llLevelInformation'", LinearLayout.class);
        target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
        // Only a click target, not a field.
        view = Utils.findRequiredView(source, R.id.ll_leader_board, "method 'onViewClicked'");
        llLeaderBoardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalCenterFragment target = this.target;
        // A second unbind throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
        target.tvUid = null;
        target.rvOh = null;
        target.myorder_layout = null;
        target.rv = null;
        target.tvNum1 = null;
        target.tvNum2 = null;
        target.tvNum2a = null;
        target.tvNum3 = null;
        target.srl = null;
        target.ll1 = null;
        target.ll2 = null;
        target.ll2a = null;
        target.ll3 = null;
        target.ivHuiyuan = null;
        target.ivLibao = null;
        target.tvHuiyuan1 = null;
        target.tvHuiyuan2 = null;
        target.tvLibao1 = null;
        target.tvLibao2 = null;
        target.ivIdentity = null;
        target.tvMessage = null;
        target.tvTopTitle = null;
        target.llMsg = null;
        target.tvCustomerService = null;
        target.llKf = null;
        target.llApplyMember = null;
        target.rl1 = null;
        target.rl2 = null;
        target.llLeft = null;
        target.ivAgentIcon = null;
        target.lAgent = null;
        target.ivLevel = null;
        target.ivLevelIcon = null;
        target.tvLevel = null;
        target.tvLevelName = null;
        target.lLevel = null;
        target.ivIdentityIcon = null;
        target.tvIdentityName = null;
        target.lIdentity = null;
        target.llLevelInformation = null;
        target.tvAgentName = null;

        // The click listeners are removed so the views no longer reach the fragment.
        ivIconView.setOnClickListener(null);
        ivIconView = null;
        ll1View.setOnClickListener(null);
        ll1View = null;
        ll2View.setOnClickListener(null);
        ll2View = null;
        ll3View.setOnClickListener(null);
        ll3View = null;
        llKfView.setOnClickListener(null);
        llKfView = null;
        myorderLayoutView.setOnClickListener(null);
        myorderLayoutView = null;
        rl1View.setOnClickListener(null);
        rl1View = null;
        rl2View.setOnClickListener(null);
        rl2View = null;
        llMsgView.setOnClickListener(null);
        llMsgView = null;
        llLeaderBoardView.setOnClickListener(null);
        llLeaderBoardView = null;
    }
}
