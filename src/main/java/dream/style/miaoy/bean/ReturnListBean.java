package dream.style.miaoy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with one page of the user's after-sale requests (returns and refunds).
 */
public class ReturnListBean extends NullBean<ReturnListBean.DataBean> {

    public ReturnListBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One after-sale request. Handed to the add-express screen in an Intent, so it is
         * Parcelable; writeToParcel and ListBean(Parcel) keep the same field order.
         */
        public static class ListBean implements Parcelable {
            private int id;
            private String return_sn;
            /**
             * 1 refund only, 2 return and refund, 3 exchange.
             */
            private int return_type;
            /**
             * 0 waiting for review.
             */
            private int apply_status;
            private int return_num;
            private String return_waybill_number;
            /**
             * 1 when the user still has to enter the return parcel's waybill.
             */
            private int show_add_express;
            private String order_sn;
            private String order_add_time;
            private int pay_type;
            private OrderProductBean order_product;

            public int getId() {
                return id;
            }

            public String getReturn_sn() {
                return return_sn;
            }

            public int getReturn_type() {
                return return_type;
            }

            public int getApply_status() {
                return apply_status;
            }

            public int getReturn_num() {
                return return_num;
            }

            public String getReturn_waybill_number() {
                return return_waybill_number;
            }

            public int getShow_add_express() {
                return show_add_express;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_add_time() {
                return order_add_time;
            }

            public int getPay_type() {
                return pay_type;
            }

            public OrderProductBean getOrder_product() {
                return order_product;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(return_sn);
                dest.writeInt(return_type);
                dest.writeInt(apply_status);
                dest.writeInt(return_num);
                dest.writeString(return_waybill_number);
                dest.writeInt(show_add_express);
                dest.writeString(order_sn);
                dest.writeString(order_add_time);
                dest.writeInt(pay_type);
                dest.writeParcelable(order_product, flags);
            }

            protected ListBean(Parcel in) {
                id = in.readInt();
                return_sn = in.readString();
                return_type = in.readInt();
                apply_status = in.readInt();
                return_num = in.readInt();
                return_waybill_number = in.readString();
                show_add_express = in.readInt();
                order_sn = in.readString();
                order_add_time = in.readString();
                pay_type = in.readInt();
                order_product = in.readParcelable(OrderProductBean.class.getClassLoader());
            }

            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            /**
             * The order line the request is about.
             */
            public static class OrderProductBean implements Parcelable {
                private String product_name;
                private String product_image;
                private String item_price;
                private int num;

                public String getProduct_name() {
                    return product_name;
                }

                public String getProduct_image() {
                    return product_image;
                }

                public String getItem_price() {
                    return item_price;
                }

                public int getNum() {
                    return num;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(product_name);
                    dest.writeString(product_image);
                    dest.writeString(item_price);
                    dest.writeInt(num);
                }

                protected OrderProductBean(Parcel in) {
                    product_name = in.readString();
                    product_image = in.readString();
                    item_price = in.readString();
                    num = in.readInt();
                }

                public static final Creator<OrderProductBean> CREATOR = new Creator<OrderProductBean>() {
                    @Override
                    public OrderProductBean createFromParcel(Parcel source) {
                        return new OrderProductBean(source);
                    }

                    @Override
                    public OrderProductBean[] newArray(int size) {
                        return new OrderProductBean[size];
                    }
                };
            }
        }
    }
}
