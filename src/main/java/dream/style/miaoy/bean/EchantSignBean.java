package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with the signed metadata that opens the customer service chat.
 */
public class EchantSignBean extends NullBean<EchantSignBean.DataBean> {

    public EchantSignBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private String metadata;

        public String getMetadata() {
            return metadata;
        }
    }
}
