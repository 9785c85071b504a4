package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response of the member level settings: sharing, withdrawal and pay password switches.
 */
public class LevelSettingBean extends NullBean<LevelSettingBean.DataBean> {

    public LevelSettingBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private int is_share;
        private int is_withdraw;
        private int is_set_paypwd;

        public int getIs_share() {
            return is_share;
        }

        public int getIs_withdraw() {
            return is_withdraw;
        }

        public int getIs_set_paypwd() {
            return is_set_paypwd;
        }
    }
}
