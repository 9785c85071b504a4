/*
 * Typed response for a business-school index call: the constructor forwards code, msg and a
 * DataBean to NullBean. DataBean holds account figures, verification flags and a list of team
 * members. Amounts are kept as Strings and flags as ints, so callers parse or compare them
 * themselves. DataBean and TeamBean are plain getter and setter holders with no checks, and both
 * implement Serializable.
 */
package dream.style.club.miaoy.data;

import java.io.Serializable;
import java.util.List;

public class BusinessSchoolIndexBean extends NullBean<BusinessSchoolIndexBean.DataBean> {

    public BusinessSchoolIndexBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    /**
     * Field names use snake_case, and each getter or setter repeats its field name, for example
     * getTeam_pv for team_pv.
     */
    public static class DataBean implements Serializable {
        /**
         * Money values such as balance, can_withdraw_balance, no_withdraw_balance, earnings and
         * withdraw_min_money are Strings, so comparing them needs parsing first; one that was
         * never set comes back null from its getter.
         */
        private String area_code;
        private String balance;
        private String can_withdraw_balance;

        public String getEarnings() {
            return earnings;
        }

        public void setEarnings(String earnings) {
            this.earnings = earnings;
        }

        public String getTeam_pv() {
            return team_pv;
        }

        public void setTeam_pv(String team_pv) {
            this.team_pv = team_pv;
        }

        private String earnings;
        private String no_withdraw_balance;

        public int getHas_pay_pwd() {
            return has_pay_pwd;
        }

        public void setHas_pay_pwd(int has_pay_pwd) {
            this.has_pay_pwd = has_pay_pwd;
        }

        /**
         * has_pay_pwd, has_real_name_verify and parent_id are ints that read 0 when never set.
         */
        private int has_pay_pwd;
        private String mobile;
        private int has_real_name_verify;
        private String real_name;
        private int parent_id;
        /**
         * This team_pv is separate from the team_pv on each TeamBean; setting one does not change
         * the other.
         */
        private String team_pv;

        public String getWithdraw_min_money() {
            return withdraw_min_money;
        }

        public void setWithdraw_min_money(String withdraw_min_money) {
            this.withdraw_min_money = withdraw_min_money;
        }

        private String withdraw_min_money;

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getHas_real_name_verify() {
            return has_real_name_verify;
        }

        public void setHas_real_name_verify(int has_real_name_verify) {
            this.has_real_name_verify = has_real_name_verify;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this bean; it
         * is null until setTeam is called or the field is filled.
         */
        public List<TeamBean> getTeam() {
            return team;
        }

        public void setTeam(List<TeamBean> team) {
            this.team = team;
        }

        private List<TeamBean> team;

        public String getCan_withdraw_balance() {
            return can_withdraw_balance;
        }

        public void setCan_withdraw_balance(String can_withdraw_balance) {
            this.can_withdraw_balance = can_withdraw_balance;
        }

        public String getNo_withdraw_balance() {
            return no_withdraw_balance;
        }

        public void setNo_withdraw_balance(String no_withdraw_balance) {
            this.no_withdraw_balance = no_withdraw_balance;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }


        /**
         * One team member entry with a picture, a nickname and its own team_pv, all held as
         * Strings.
         */
        public static class TeamBean implements Serializable {
            private String head_pic;
            private String nickname;
            private String team_pv;

            public String getTeam_pv() {
                return team_pv;
            }

            public void setTeam_pv(String team_pv) {
                this.team_pv = team_pv;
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
        }
    }
}
