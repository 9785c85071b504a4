/*
 * Response wrapper that passes code, msg and a DataBean to NullBean; the payload holds a
 * has_register int and one string.
 */
package dream.style.club.miaoy.data;

public class IntBean extends NullBean<IntBean.DataBean> {
    public IntBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private String str;

        public int getHas_register() {
            return has_register;
        }

        public void setHas_register(int has_register) {
            this.has_register = has_register;
        }

        private int has_register;


        /**
         * getPic and setPic read and write the field str.
         */
        public String getPic() {
            return str;
        }

        public void setPic(String pic) {
            this.str = pic;
        }
    }
}
