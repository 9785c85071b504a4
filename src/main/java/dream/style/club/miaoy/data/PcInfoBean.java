package dream.style.club.miaoy.data;

import java.util.List;

/**
 * Response of the personal center: the member's profile, levels, counters and the menus of the page.
 */
public class PcInfoBean extends NullBean<PcInfoBean.DataBean> {

    public PcInfoBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private int id;
        private String number;
        private String nickname;
        private String head_pic;
        private String mobile;
        private String area_code;
        private String real_name;
        private String birthday;
        private int sex;
        private int level;
        private String level_icon;
        private String level_name;
        private String next_level_name;
        private String identity_icon;
        private String identity_name;
        private String agent_icon;
        private String agent_name;
        private String parent_mobile;
        private int is_enterprise;
        private int has_pwd;
        private int is_set_pay_password;
        private int has_real_name_verify;
        private int is_show_enterprise_btn;
        private int is_show_privilege_btn;
        private int collect_product;
        private int collect_merchant;
        private int coupon_num;
        private int pending_payment_count;
        private int pending_delivered_count;
        private int pending_receipt_count;
        private int pending_share_count;
        private int pending_comment_count;
        private int after_sale_count;
        private String tool_menu_type;
        private CenterBgBean center_bg;
        private ServiceNumberCodeBean service_number_code;
        private List<MyServicesBean> my_tool_list;
        private List<MyServicesBean> my_service_list;
        private List<MyOrderListBean> my_order_list;

        public int getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getMobile() {
            return mobile;
        }

        public String getArea_code() {
            return area_code;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getSex() {
            return sex;
        }

        public int getLevel() {
            return level;
        }

        public String getLevel_icon() {
            return level_icon;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getNext_level_name() {
            return next_level_name;
        }

        public String getIdentity_icon() {
            return identity_icon;
        }

        public String getIdentity_name() {
            return identity_name;
        }

        public String getAgent_icon() {
            return agent_icon;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getParent_mobile() {
            return parent_mobile;
        }

        public int getIs_enterprise() {
            return is_enterprise;
        }

        public int getHas_pwd() {
            return has_pwd;
        }

        public int getIs_set_pay_password() {
            return is_set_pay_password;
        }

        public int getHas_real_name_verify() {
            return has_real_name_verify;
        }

        public int getIs_show_enterprise_btn() {
            return is_show_enterprise_btn;
        }

        public int getIs_show_privilege_btn() {
            return is_show_privilege_btn;
        }

        public int getCollect_product() {
            return collect_product;
        }

        public int getCollect_merchant() {
            return collect_merchant;
        }

        public int getCoupon_num() {
            return coupon_num;
        }

        public int getPending_payment_count() {
            return pending_payment_count;
        }

        public int getPending_delivered_count() {
            return pending_delivered_count;
        }

        public int getPending_receipt_count() {
            return pending_receipt_count;
        }

        public int getPending_share_count() {
            return pending_share_count;
        }

        public int getPending_comment_count() {
            return pending_comment_count;
        }

        public int getAfter_sale_count() {
            return after_sale_count;
        }

        public String getTool_menu_type() {
            return tool_menu_type;
        }

        public CenterBgBean getCenter_bg() {
            return center_bg;
        }

        public ServiceNumberCodeBean getService_number_code() {
            return service_number_code;
        }

        public List<MyServicesBean> getMy_tool_list() {
            return my_tool_list;
        }

        public List<MyServicesBean> getMy_service_list() {
            return my_service_list;
        }

        public List<MyOrderListBean> getMy_order_list() {
            return my_order_list;
        }

        /**
         * Background image of the page head.
         */
        public static class CenterBgBean {

            private String image_url;

            public String getImage_url() {
                return image_url;
            }
        }

        /**
         * QR code of the service account.
         */
        public static class ServiceNumberCodeBean {

            private String image_url;

            public String getImage_url() {
                return image_url;
            }
        }

        /**
         * An entry of the tool or service menu; code says what it opens.
         */
        public static class MyServicesBean {

            private String code;
            private String name;
            private String icon;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }
        }

        /**
         * An entry of the order menu; count is set locally from the counters above.
         */
        public static class MyOrderListBean {

            private String code;
            private String name;
            private String icon;
            private int count;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
