package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with the main screen's bottom tabs as configured on the server: which page each tab
 * shows and its icons, text and colours.
 */
public class TabBean extends NullBean<List<TabBean.DataBean>> {

    public TabBean(int code, String msg, List<DataBean> data) {
        super(code, msg, data);
    }

    public static class DataBean {
        /**
         * Page of the tab, e.g. "index", "category".
         */
        private String code;
        private String text;
        /**
         * Icon URLs for the normal and the selected state.
         */
        private String icon;
        private String icon_activity;
        /**
         * Text colours such as "#333333" for the normal and the selected state.
         */
        private String font_color;
        private String font_color_activity;

        public String getCode() {
            return code;
        }

        public String getText() {
            return text;
        }

        public String getIcon() {
            return icon;
        }

        public String getIcon_activity() {
            return icon_activity;
        }

        public String getFont_color() {
            return font_color;
        }

        public String getFont_color_activity() {
            return font_color_activity;
        }
    }
}
