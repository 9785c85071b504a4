package dream.style.miaoy.bean;

import java.util.List;

/**
 * Retrofit response with the banks a card can be bound from.
 */
public class SupportBankBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One bank. The setters are there for fastjson, which rebuilds the list handed to the bank
     * picker through them.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String icon;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
