/*
 * Types the NullBean superclass with a nested DataBean of four Strings: parent_nickname, nickname,
 * area_code and mobile. The constructor hands status, msg and the DataBean to NullBean, and the
 * nested class only stores values.
 */
package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

public class ProReferrerBean extends NullBean<ProReferrerBean.DataBean> {

    public static class DataBean {

        private String parent_nickname;
        private String nickname;
        /**
         * area_code and mobile are kept as separate Strings and are never joined here, so any code
         * that needs a full number must combine them itself.
         */
        private String area_code;
        private String mobile;

        public String getParent_nickname() {
            return parent_nickname;
        }

        public void setParent_nickname(String parent_nickname) {
            this.parent_nickname = parent_nickname;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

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
    }

    public ProReferrerBean(int status, String msg, ProReferrerBean.DataBean bean) {
        super(status, msg, bean);
    }
}
