package dream.style.miaoy.bean;

/**
 * One member of the first-level team (filled by fastjson, hence the setters).
 */
public class FirstTeamBean {

    private String nickname;
    private String mobile;
    private String reg_time;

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
}
