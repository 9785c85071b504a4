package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with the content of the enterprise poster's QR code.
 */
public class EnterpriseQrcodeBean extends NullBean<EnterpriseQrcodeBean.DataBean> {

    public EnterpriseQrcodeBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
