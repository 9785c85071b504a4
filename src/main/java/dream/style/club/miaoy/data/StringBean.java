/*
 * Response type with a code, a message and a data part holding one string, which setHas_register
 * writes and getContent reads.
 */
package dream.style.club.miaoy.data;

public class StringBean extends NullBean<StringBean.DataBean> {

    public StringBean(int code, String message, DataBean data) {
        super(code, message, data);
    }

    public static class DataBean{
        private String content;

        public String getContent(){
            return content;
        }

        public void setHas_register(String has_register) {
            this.content = has_register;
        }
    }

}
