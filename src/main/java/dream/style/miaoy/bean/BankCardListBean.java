package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the member's bank cards.
 */
public class BankCardListBean extends NullBean<List<BankCardListBean.DataBean>> {

    public BankCardListBean(int code, String msg, List<DataBean> data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private int id;
        private String name;
        private String card;
        private int card_type;
        private String icon;
        private String background_color;
        private String start_color;
        private String end_color;
        private int select;
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCard() {
            return card;
        }

        public int getCard_type() {
            return card_type;
        }

        public String getIcon() {
            return icon;
        }

        public String getBackground_color() {
            return background_color;
        }

        public String getStart_color() {
            return start_color;
        }

        public String getEnd_color() {
            return end_color;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
