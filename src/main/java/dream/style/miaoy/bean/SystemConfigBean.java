package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.io.Serializable;

public class SystemConfigBean extends NullBean<SystemConfigBean.DataBean> implements Serializable{


    public SystemConfigBean(int code, String message, DataBean data) {
        super(code, message, data);
    }

    /**
     * Must stay Serializable on its own, because serializing any object that holds a DataBean
     * otherwise fails with NotSerializableException; every field is an int or a String, both of
     * which serialize directly.
     */
    public static class DataBean implements Serializable{

        private String path;
        /**
         * IS_SHOW_SERVICE in SPKeys is spelled exactly like this field; the value stays 0 when the
         * JSON omits the key.
         */
        private int is_show_customer_service;
        private String app_start_img;
        private String member_center_text;
        /**
         * Held as a String, not an int, so it is null rather than 0 when absent.
         */
        private String register_has_parent;
        private String copyright_time;
        private String copyright_owner;
        private String web_login_logo;

        public int getIs_show_customer_service() {
            return is_show_customer_service;
        }

        public void setIs_show_customer_service(int is_show_customer_service) {
            this.is_show_customer_service = is_show_customer_service;
        }

        public String getRegister_has_parent() {
            return register_has_parent;
        }

        public void setRegister_has_parent(String register_has_parent) {
            this.register_has_parent = register_has_parent;
        }

        public String getCopyright_time() {
            return copyright_time;
        }

        public void setCopyright_time(String copyright_time) {
            this.copyright_time = copyright_time;
        }

        public String getCopyright_owner() {
            return copyright_owner;
        }

        public void setCopyright_owner(String copyright_owner) {
            this.copyright_owner = copyright_owner;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getApp_start_img() {
            return app_start_img;
        }

        public void setApp_start_img(String app_start_img) {
            this.app_start_img = app_start_img;
        }

        public String getMember_center_text() {
            return member_center_text;
        }

        public void setMember_center_text(String member_center_text) {
            this.member_center_text = member_center_text;
        }

        public String getWeb_login_logo() {
            return web_login_logo;
        }

        public void setWeb_login_logo(String web_login_logo) {
            this.web_login_logo = web_login_logo;
        }
    }
}
