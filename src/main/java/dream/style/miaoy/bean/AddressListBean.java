package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the member's address list.
 */
public class AddressListBean extends NullBean<List<AddressListBean.DataBean>> {

    public AddressListBean(int code, String msg, List<DataBean> data) {
        super(code, msg, data);
    }

    /**
     * One address; Serializable as it is passed between screens, with setters as fastjson fills it.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String consignee;
        private String mobile;
        private String area_code;
        private String address;
        private int country_id;
        private String country_name;
        private int province_id;
        private String province_name;
        private int city_id;
        private String city_name;
        private int district_id;
        private String district_name;
        private int town_id;
        private String town_name;
        private int is_default;
        private String label_name;
        private boolean checkboxflag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getCountry_id() {
            return country_id;
        }

        public void setCountry_id(int country_id) {
            this.country_id = country_id;
        }

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

        public int getProvince_id() {
            return province_id;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public int getDistrict_id() {
            return district_id;
        }

        public void setDistrict_id(int district_id) {
            this.district_id = district_id;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public int getTown_id() {
            return town_id;
        }

        public void setTown_id(int town_id) {
            this.town_id = town_id;
        }

        public String getTown_name() {
            return town_name;
        }

        public void setTown_name(String town_name) {
            this.town_name = town_name;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public boolean isCheckboxflag() {
            return checkboxflag;
        }

        public void setCheckboxflag(boolean checkboxflag) {
            this.checkboxflag = checkboxflag;
        }
    }
}
