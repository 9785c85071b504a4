package dream.style.miaoy.bean;

import java.io.Serializable;
import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with the user's saved contacts (real name and ID card number) for overseas orders.
 */
public class PersonListBean extends NullBean<List<PersonListBean.DataBean>> {

    public PersonListBean(int code, String msg, List<DataBean> data) {
        super(code, msg, data);
    }

    /**
     * One contact. Handed to the edit screen, so it is Serializable.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String real_name;
        private String idcard;
        /**
         * 1 for the default contact.
         */
        private int is_default;

        public int getId() {
            return id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getIdcard() {
            return idcard;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
