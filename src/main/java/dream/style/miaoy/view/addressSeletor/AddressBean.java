package dream.style.miaoy.view.addressSeletor;

import java.util.List;

/**
 * 地区树的一个省（assets/region.json 的一项）：value 是地区 id，label 是名称，children 是下一级
 * （市、区县、乡镇都是 Bean）。status 只给选择器用，表示这一项正被选中。
 */
public class AddressBean {

    private String value;
    private String label;
    private List<Bean> children;
    private boolean status;

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public List<Bean> getChildren() {
        return children;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * 市、区县或乡镇
     */
    public static class Bean {

        private String value;
        private String label;
        private List<Bean> children;
        private boolean status;

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public List<Bean> getChildren() {
            return children;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
