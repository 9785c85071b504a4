package dream.style.miaoy.bean;

/**
 * One member row of the business team list, copied by the client from BusinessTeamBean's team
 * lists (so the lists can be filtered by a search); not parsed.
 */
public class TeamListBean {
    private String area_code;
    private String head_pic;
    private String nickname;
    private String mobile;
    private String reg_time;
    private int is_enterprise;
    private String level_icon;
    private String level_name;
    private String identity_icon;
    private String identity_name;
    private String agent_icon;
    private String agent_name;

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public void setIs_enterprise(int is_enterprise) {
        this.is_enterprise = is_enterprise;
    }

    public String getLevel_icon() {
        return level_icon;
    }

    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getIdentity_icon() {
        return identity_icon;
    }

    public void setIdentity_icon(String identity_icon) {
        this.identity_icon = identity_icon;
    }

    public String getIdentity_name() {
        return identity_name;
    }

    public void setIdentity_name(String identity_name) {
        this.identity_name = identity_name;
    }

    public String getAgent_icon() {
        return agent_icon;
    }

    public void setAgent_icon(String agent_icon) {
        this.agent_icon = agent_icon;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }
}
