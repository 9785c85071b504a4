package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the products shown in a live room.
 */
public class LiveRoomProductsBean extends NullBean<LiveRoomProductsBean.DataBean> {

    public LiveRoomProductsBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String name;
            private String image;
            private String market_price;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getMarket_price() {
                return market_price;
            }
        }
    }
}
