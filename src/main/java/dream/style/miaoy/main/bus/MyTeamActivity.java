/*
 * Shows the user's parent account and two tiers of team members (first-level and second-level
 * lists), and lets the user filter and switch between these sections. initData binds two
 * RecyclerViews to TeamAdapter instances and starts two independent requests. The team response is
 * stored in businessTeamBean and drawn by setAllTeam; the other response fills only the team
 * achievement label. Typing in the search box calls search, which either redraws everything
 * through setAllTeam or filters through searchFirstTeam. Both paths rebuild the shared firstTeams
 * and secondTeams lists that feed the adapters. Until the team response arrives, businessTeamBean
 * is null, and search and the section menu do nothing.
 */
package dream.style.miaoy.main.bus;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.BusinessSchoolIndexBean;
import dream.style.club.miaoy.data.NetGo;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.MyTeamDialogAdapter;
import dream.style.miaoy.adapter.TeamAdapter;
import dream.style.miaoy.bean.BusinessTeamBean;
import dream.style.miaoy.bean.TeamListBean;
import dream.style.miaoy.dialog.MyTeamDialog;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends BaseActivity {

    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.parent_layout)
    LinearLayout parent_layout;
    @BindView(R.id.first_team_layout)
    LinearLayout first_team_layout;
    @BindView(R.id.tv_first_title)
    TextView tv_first_title;
    @BindView(R.id.second_team_layout)
    LinearLayout second_team_layout;
    @BindView(R.id.tv_second_title)
    TextView tv_second_title;
    @BindView(R.id.frst_recyclerview)
    RecyclerView first_recyclerview;
    @BindView(R.id.second_recyclerview)
    RecyclerView second_recyclerview;

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.l_identity)
    LinearLayout lIdentity;
    @BindView(R.id.l_agent)
    LinearLayout lAgent;
    @BindView(R.id.l_level)
    LinearLayout lLevel;

    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.ll_level_information)
    LinearLayout llLevelInformation;
    @BindView(R.id.iv_level_icon)
    ImageView ivLevelIcon;
    @BindView(R.id.tv_level_name)
    TextView tv_level_name;
    @BindView(R.id.iv_identity_icon)
    ImageView ivIdentityIcon;
    @BindView(R.id.tv_identity_name)
    TextView tvIdentityName;
    @BindView(R.id.iv_agent_icon)
    ImageView ivAgentIcon;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;

    @BindView(R.id.iv_icon)
    RoundedImageView iv_my_parent;
    @BindView(R.id.iv_is_enterprise)
    ImageView iv_is_enterprise;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_reg_time)
    TextView registration_time;
    @BindView(R.id.tv_team_achievement)
    TextView tvTeamAchievement;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Set only by the team request callback and never cleared. search and the section-menu click
     * handler check it for null because they can run before the response lands.
     */
    BusinessTeamBean.DataBean businessTeamBean;

    TeamAdapter firstAdapter;
    TeamAdapter secondAdapter;

    /**
     * Backing lists for the two adapters. setTeamList and searchFirstTeam clear and refill these
     * same instances in place, and the same objects are passed to setNewData each time.
     */
    List<TeamListBean> firstTeams = new ArrayList<>();
    List<TeamListBean> secondTeams = new ArrayList<>();


    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields and wires the @OnClick handler. Every view reference in this
        // class depends on this binding.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.my_team);

        // The index is a static field on the dialog adapter, so it is shared by every instance.
        // Resetting it here makes each opening of this screen start with index 0.
        MyTeamDialogAdapter.index=0;

        // Each list gets its own layout manager and adapter. The adapters start empty and are
        // filled only after the team response arrives.
        first_recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        firstAdapter = new TeamAdapter();
        first_recyclerview.setAdapter(firstAdapter);

        second_recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        secondAdapter = new TeamAdapter();
        second_recyclerview.setAdapter(secondAdapter);

        // The callback acts only when the result is a BusinessTeamBean.DataBean. Any other result
        // is ignored, which leaves businessTeamBean null so search and the section menu stay
        // inert.
        net().get(My.net.businessTeam, BusinessTeamBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object data) {

                if (data instanceof BusinessTeamBean.DataBean) {
                    businessTeamBean = ((BusinessTeamBean.DataBean) data);
                    setAllTeam();
                }
            }
        });
        // Independent of the team request, and either response may arrive first. The value is
        // prefixed with a yuan sign; a team_pv of 120.5 shows as "￥120.5".
        net().get(My.net.businessCenterInfo, BusinessSchoolIndexBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if (data instanceof BusinessSchoolIndexBean.DataBean) {
                    BusinessSchoolIndexBean.DataBean dataBean = (BusinessSchoolIndexBean.DataBean) data;
                    ((TextView)findViewById(R.id.tv_team_achievement)).setText("￥" + dataBean.getTeam_pv());//团队业绩
                }
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including deleting back to an empty box. An empty string
                // makes search restore the full, unfiltered view.
                search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * setTeamList must run first so that firstTeams and secondTeams hold the full data before they
     * are handed to the adapters below. The glide placeholder is shown while the parent's avatar
     * loads or if it has no image.
     */
    private void setAllTeam() {
        setTeamList();
        Glide.with(getApplicationContext()).load(businessTeamBean.getParent().getHead_pic())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_logo_launcher))
                .into(iv_my_parent);
        tv_name.setText(businessTeamBean.getParent().getNickname());
        tv_tel.setText(businessTeamBean.getParent().getMobile());
        registration_time.setText(businessTeamBean.getParent().getReg_time());

        // Level, identity and agent badges are set through an RvHolder built around
        // llLevelInformation.
        RvHolder hd = new RvHolder(llLevelInformation);
        BusinessTeamBean.DataBean.ParentBean parent = businessTeamBean.getParent();
        // A badge row is hidden only when both its icon and its name are empty; if just one is
        // present, the row stays and shows what exists. Nothing in this method makes a hidden row
        // visible again, so a later call keeps it hidden.
        if (TextUtils.isEmpty(parent.getLevel_icon()) && TextUtils.isEmpty(parent.getLevel_name())) {
            hd.gone(R.id.l_level);
        } else {
            hd.loadImage(R.id.iv_level_icon, parent.getLevel_icon());
            hd.setText(R.id.tv_level_name, parent.getLevel_name());
        }

        if (TextUtils.isEmpty(parent.getIdentity_icon()) && TextUtils.isEmpty(parent.getIdentity_name())) {
            hd.gone(R.id.l_identity);
        } else {
            hd.loadImage(R.id.iv_identity_icon, parent.getIdentity_icon());
            hd.setText(R.id.tv_identity_name, parent.getIdentity_name());
        }

        if (TextUtils.isEmpty(parent.getAgent_icon()) && TextUtils.isEmpty(parent.getAgent_name())) {
            hd.gone(R.id.l_agent);
        } else {
            hd.loadImage(R.id.iv_agent_icon, parent.getAgent_icon());
            hd.setText(R.id.tv_agent_name, parent.getAgent_name());
        }
        // Each section is shown only when its list has entries. This repeats on every call, so
        // clearing the search restores a section that filtering had hidden.
        if (businessTeamBean.getFirst_team().getList().size() == 0) {
            first_team_layout.setVisibility(View.GONE);
        } else {
            first_team_layout.setVisibility(View.VISIBLE);
        }
        if (businessTeamBean.getSecond_team().getList().size() == 0) {
            second_team_layout.setVisibility(View.GONE);
        } else {
            second_team_layout.setVisibility(View.VISIBLE);
        }
        // The number in brackets comes from the server's count field, not from the list size. A
        // count of 12 shows as "(12)" however many entries the list holds.
        tv_first_title.setText(getResources().getString(R.string.first_level_offline) + "(" + businessTeamBean.getFirst_team().getCount() + ")");
        firstAdapter.setNewData(firstTeams);
        tv_second_title.setText(getResources().getString(R.string.second_level_offline) + "(" + businessTeamBean.getSecond_team().getCount() + ")");
        secondAdapter.setNewData(secondTeams);


        // A null parent nickname is taken to mean there is no parent to show. The section menu and
        // the "all" choice use the same test.
        if(businessTeamBean.getParent().getNickname()==null){
            parent_layout.setVisibility(View.GONE);
        }else{
            parent_layout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Matching uses String.contains, so it is case-sensitive and matches substrings; the query
     * "138" matches the mobile "13800001111". The parent section is shown only if its nickname or
     * mobile contains the query.
     */
    private void search(String searchString){
        if (businessTeamBean == null) {
            return;
        }
        if(searchString.equals("")){
            setAllTeam();
        }else{

            if(businessTeamBean.getParent()!=null) {
                if (businessTeamBean.getParent().getNickname() != null) {
                    // The single bar is a non-short-circuit OR, so both the nickname and the
                    // mobile test are evaluated every time.
                    if (businessTeamBean.getParent().getNickname().contains(searchString) | businessTeamBean.getParent().getMobile().contains(searchString)) {
                        parent_layout.setVisibility(View.VISIBLE);
                    } else {
                        parent_layout.setVisibility(View.GONE);
                    }
                } else {
                    parent_layout.setVisibility(View.GONE);
                }
            }else{
                parent_layout.setVisibility(View.GONE);
            }
            // Despite its name, this call filters both the first-level and the second-level lists.
            searchFirstTeam(searchString);
        }
    }
    /**
     * Rebuilds both lists with only the entries whose nickname or mobile contains the query. Each
     * match is copied into a new TeamListBean. Unlike setTeamList, these copies also carry
     * identity_icon, agent_icon and agent_name.
     */
    private void searchFirstTeam(String searchString){
        firstTeams.clear();
        secondTeams.clear();
        for (int i = 0; i < businessTeamBean.getFirst_team().getList().size(); i++) {
            // As in search, the bar evaluates both contains calls, so nickname and mobile are both
            // read for every entry.
            if(businessTeamBean.getFirst_team().getList().get(i).getNickname().contains(searchString)|businessTeamBean.getFirst_team().getList().get(i).getMobile().contains(searchString)){
                TeamListBean teamListBean = new TeamListBean();
                teamListBean.setArea_code(businessTeamBean.getFirst_team().getList().get(i).getArea_code());
                teamListBean.setHead_pic(businessTeamBean.getFirst_team().getList().get(i).getHead_pic());
                teamListBean.setIdentity_name(businessTeamBean.getFirst_team().getList().get(i).getIdentity_name());
                teamListBean.setIs_enterprise(businessTeamBean.getFirst_team().getList().get(i).getIs_enterprise());
                teamListBean.setLevel_icon(businessTeamBean.getFirst_team().getList().get(i).getLevel_icon());
                teamListBean.setLevel_name(businessTeamBean.getFirst_team().getList().get(i).getLevel_name());
                teamListBean.setMobile(businessTeamBean.getFirst_team().getList().get(i).getMobile());
                teamListBean.setNickname(businessTeamBean.getFirst_team().getList().get(i).getNickname());
                teamListBean.setReg_time(businessTeamBean.getFirst_team().getList().get(i).getReg_time());
                teamListBean.setIdentity_icon(businessTeamBean.getFirst_team().getList().get(i).getIdentity_icon());
                teamListBean.setAgent_icon(businessTeamBean.getFirst_team().getList().get(i).getAgent_icon());
                teamListBean.setAgent_name(businessTeamBean.getFirst_team().getList().get(i).getAgent_name());
                firstTeams.add(teamListBean);
            }
        }
        for (int i = 0; i < businessTeamBean.getSecond_team().getList().size(); i++) {
            if(businessTeamBean.getSecond_team().getList().get(i).getNickname().contains(searchString)|businessTeamBean.getSecond_team().getList().get(i).getMobile().contains(searchString)){
                TeamListBean teamListBean = new TeamListBean();
                teamListBean.setArea_code(businessTeamBean.getSecond_team().getList().get(i).getArea_code());
                teamListBean.setHead_pic(businessTeamBean.getSecond_team().getList().get(i).getHead_pic());
                teamListBean.setIdentity_name(businessTeamBean.getSecond_team().getList().get(i).getIdentity_name());
                teamListBean.setIs_enterprise(businessTeamBean.getSecond_team().getList().get(i).getIs_enterprise());
                teamListBean.setLevel_icon(businessTeamBean.getSecond_team().getList().get(i).getLevel_icon());
                teamListBean.setLevel_name(businessTeamBean.getSecond_team().getList().get(i).getLevel_name());
                teamListBean.setMobile(businessTeamBean.getSecond_team().getList().get(i).getMobile());
                teamListBean.setNickname(businessTeamBean.getSecond_team().getList().get(i).getNickname());
                teamListBean.setReg_time(businessTeamBean.getSecond_team().getList().get(i).getReg_time());
                teamListBean.setIdentity_icon(businessTeamBean.getSecond_team().getList().get(i).getIdentity_icon());
                teamListBean.setAgent_icon(businessTeamBean.getSecond_team().getList().get(i).getAgent_icon());
                teamListBean.setAgent_name(businessTeamBean.getSecond_team().getList().get(i).getAgent_name());
                secondTeams.add(teamListBean);
            }
        }
        // An adapter gets new data only when matches exist. With no matches, the section is hidden
        // and its adapter keeps whatever it held before.
        if(firstTeams.size()>0){
            first_team_layout.setVisibility(View.VISIBLE);
            firstAdapter.setNewData(firstTeams);
        }else{
            first_team_layout.setVisibility(View.GONE);

        }
        if(secondTeams.size()>0){
            second_team_layout.setVisibility(View.VISIBLE);
            secondAdapter.setNewData(secondTeams);
        }else{
            second_team_layout.setVisibility(View.GONE);

        }
    }

    /**
     * Copies every server entry of both tiers into new TeamListBean objects, nine fields each.
     * Identity icon and agent fields are not copied, so rows built here do not carry them.
     */
    private void setTeamList() {
        firstTeams.clear();
        for (int i = 0; i < businessTeamBean.getFirst_team().getList().size(); i++) {
            TeamListBean teamListBean = new TeamListBean();
            teamListBean.setArea_code(businessTeamBean.getFirst_team().getList().get(i).getArea_code());
            teamListBean.setHead_pic(businessTeamBean.getFirst_team().getList().get(i).getHead_pic());
            teamListBean.setIdentity_name(businessTeamBean.getFirst_team().getList().get(i).getIdentity_name());
            teamListBean.setIs_enterprise(businessTeamBean.getFirst_team().getList().get(i).getIs_enterprise());
            teamListBean.setLevel_icon(businessTeamBean.getFirst_team().getList().get(i).getLevel_icon());
            teamListBean.setLevel_name(businessTeamBean.getFirst_team().getList().get(i).getLevel_name());
            teamListBean.setMobile(businessTeamBean.getFirst_team().getList().get(i).getMobile());
            teamListBean.setNickname(businessTeamBean.getFirst_team().getList().get(i).getNickname());
            teamListBean.setReg_time(businessTeamBean.getFirst_team().getList().get(i).getReg_time());
            firstTeams.add(teamListBean);
        }
        secondTeams.clear();
        for (int i = 0; i < businessTeamBean.getSecond_team().getList().size(); i++) {
            TeamListBean teamListBean = new TeamListBean();
            teamListBean.setArea_code(businessTeamBean.getSecond_team().getList().get(i).getArea_code());
            teamListBean.setHead_pic(businessTeamBean.getSecond_team().getList().get(i).getHead_pic());
            teamListBean.setIdentity_name(businessTeamBean.getSecond_team().getList().get(i).getIdentity_name());
            teamListBean.setIs_enterprise(businessTeamBean.getSecond_team().getList().get(i).getIs_enterprise());
            teamListBean.setLevel_icon(businessTeamBean.getSecond_team().getList().get(i).getLevel_icon());
            teamListBean.setLevel_name(businessTeamBean.getSecond_team().getList().get(i).getLevel_name());
            teamListBean.setMobile(businessTeamBean.getSecond_team().getList().get(i).getMobile());
            teamListBean.setNickname(businessTeamBean.getSecond_team().getList().get(i).getNickname());
            teamListBean.setReg_time(businessTeamBean.getSecond_team().getList().get(i).getReg_time());
            secondTeams.add(teamListBean);
        }

    }

    /**
     * The back control closes the screen. The title and its arrow open a dialog for choosing which
     * sections to show, but only once the team data has loaded.
     */
    @OnClick({R.id.iv_top, R.id.ll_top_back,R.id.tv_top_title})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.iv_top:
            case R.id.tv_top_title:
                if (businessTeamBean == null) {
                    break;
                }
                final String my_parent = getResources().getString(R.string.my_parent);
                final String first_team = getResources().getString(R.string.first_level_offline);
                final String second_team = getResources().getString(R.string.second_level_offline);
                final String my_team = getResources().getString(R.string.all);
                // The menu always starts with "all". The parent option is added only when the
                // parent nickname is non-null, and each tier only when its list is non-empty. For
                // example, no parent, three first-level members and none at second level give
                // ["all", first-level].
                List<String> groupString = new ArrayList<>();
                groupString.add(my_team);
                if(businessTeamBean.getParent().getNickname()!=null) {
                    groupString.add(my_parent);
                }
                if (businessTeamBean.getFirst_team().getList().size()>0) {
                    groupString.add(first_team);
                }if (businessTeamBean.getSecond_team().getList().size()>0) {
                    // Looks up the same string resource as second_team, so the equals check in the
                    // listener still matches this entry.
                    groupString.add(getResources().getString(R.string.second_level_offline));
                }
                // The listener is attached after show(). The choice is matched by comparing the
                // returned label with these localized strings, so the labels must stay distinct.
                MyTeamDialog myTeamDialog = new MyTeamDialog(getSupportFragmentManager(),groupString);
                myTeamDialog.show();
                myTeamDialog.setOnViewClickListener(new MyTeamDialog.OnViewClickListener() {
                    @Override
                    public void onClickItem(String itemName) {
                        // Choosing a single section shows it and hides the other two, whether or
                        // not that section has entries.
                        if(itemName.equals(my_parent)){
                            parent_layout.setVisibility(View.VISIBLE);
                            first_team_layout.setVisibility(View.GONE);
                            second_team_layout.setVisibility(View.GONE);


                        }else if(itemName.equals(first_team)){
                            parent_layout.setVisibility(View.GONE);
                            first_team_layout.setVisibility(View.VISIBLE);
                            second_team_layout.setVisibility(View.GONE);

                        }else if(itemName.equals(second_team)){
                            parent_layout.setVisibility(View.GONE);
                            first_team_layout.setVisibility(View.GONE);
                            second_team_layout.setVisibility(View.VISIBLE);

                        }else if(itemName.equals(my_team)){
                            if(businessTeamBean.getParent().getNickname()!=null){
                                parent_layout.setVisibility(View.VISIBLE);
                            }if (businessTeamBean.getFirst_team().getList().size()>0) {
                                first_team_layout.setVisibility(View.VISIBLE);
                            }if (businessTeamBean.getSecond_team().getList().size()>0) {
                                second_team_layout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                break;
        }
    }
}
