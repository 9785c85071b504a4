/*
 * Models a return detail response in two layers: an outer holder of status, msg and one DataBean,
 * and the DataBean with its nested OrderProductBean. Only the two nested classes implement
 * Parcelable; each writes its fields in writeToParcel and reads them back in the same order in its
 * Parcel constructor. The DataBean writes its product by handing it to writeParcelable, which
 * calls OrderProductBean's own writeToParcel. The static CREATOR fields let Android rebuild both
 * classes from a Parcel, while the outer class cannot be put into a Parcel itself.
 */
package dream.style.miaoy.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holder for one response; it does no work beyond storing status, msg and data.
 */
public class ReturnOrderDetailBean {

    private int status;
    private String msg;
    private DataBean data;

    /**
     * Returned exactly as set; this class does not interpret it, and a status that was never set
     * reads 0.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns null when setData has not run, so callers should check before reading DataBean
     * fields.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Parcelable so the detail can travel in a Parcel without the outer wrapper. The parcel layout
     * differs from the declaration order: order_sn through return_waybill_number are declared
     * before order_product and address, but the parcel writes order_product and address first. The
     * write and read sequences, not the declarations, define the format.
     */
    public static class DataBean implements Parcelable {

        private int id;
        private int order_product_id;
        private String return_sn;
        private int return_type;
        private String add_time;
        private String return_reason;
        private int apply_status;
        private String apply_remark;
        private int receipt_status;
        private String receipt_admin_remark;
        private int finance_status;
        private String finanace_remark;
        /**
         * Prices and all times are Strings, carried through the parcel with writeString; no
         * parsing or formatting happens in this class.
         */
        private String return_real_price;
        private int return_status;
        private int return_num;
        private int is_finish;
        private int show_add_express;
        private String finish_time;
        private String new_consignee;
        private String new_area_code;
        private String new_mobile;
        private String apply_time;
        private String receipt_time;
        private String finance_time;
        private String order_sn;
        private String order_add_time;
        private String pay_type;
        private String express_name;
        private String return_waybill_number;
        /**
         * Parceled with writeParcelable, so it may be null; readParcelable then gives null back
         * and callers of getOrder_product must allow for that.
         */
        private OrderProductBean order_product;
        private String address;

        /**
         * Accessors only read and write fields; none of them touch the parcel layout, which lives
         * in writeToParcel and the Parcel constructor.
         */
        public int getShow_add_express() {
            return show_add_express;
        }

        public void setShow_add_express(int show_add_express) {
            this.show_add_express = show_add_express;
        }

        public int getReturn_num() {
            return return_num;
        }

        public void setReturn_num(int return_num) {
            this.return_num = return_num;
        }

        public String getReturn_waybill_number() {
            return return_waybill_number;
        }

        public void setReturn_waybill_number(String return_waybill_number) {
            this.return_waybill_number = return_waybill_number;
        }

        public String getExpress_name() {
            return express_name;
        }

        public void setExpress_name(String express_name) {
            this.express_name = express_name;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getOrder_add_time() {
            return order_add_time;
        }

        public void setOrder_add_time(String order_add_time) {
            this.order_add_time = order_add_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrder_product_id() {
            return order_product_id;
        }

        public void setOrder_product_id(int order_product_id) {
            this.order_product_id = order_product_id;
        }

        public String getReturn_sn() {
            return return_sn;
        }

        public void setReturn_sn(String return_sn) {
            this.return_sn = return_sn;
        }

        public int getReturn_type() {
            return return_type;
        }

        public void setReturn_type(int return_type) {
            this.return_type = return_type;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getReturn_reason() {
            return return_reason;
        }

        public void setReturn_reason(String return_reason) {
            this.return_reason = return_reason;
        }

        public int getApply_status() {
            return apply_status;
        }

        public void setApply_status(int apply_status) {
            this.apply_status = apply_status;
        }

        public String getApply_remark() {
            return apply_remark;
        }

        public void setApply_remark(String apply_remark) {
            this.apply_remark = apply_remark;
        }

        public int getReceipt_status() {
            return receipt_status;
        }

        public void setReceipt_status(int receipt_status) {
            this.receipt_status = receipt_status;
        }

        public String getReceipt_admin_remark() {
            return receipt_admin_remark;
        }

        public void setReceipt_admin_remark(String receipt_admin_remark) {
            this.receipt_admin_remark = receipt_admin_remark;
        }

        public int getFinance_status() {
            return finance_status;
        }

        public void setFinance_status(int finance_status) {
            this.finance_status = finance_status;
        }

        public String getFinanace_remark() {
            return finanace_remark;
        }

        public void setFinanace_remark(String finanace_remark) {
            this.finanace_remark = finanace_remark;
        }

        public String getReturn_real_price() {
            return return_real_price;
        }

        public void setReturn_real_price(String return_real_price) {
            this.return_real_price = return_real_price;
        }

        public int getReturn_status() {
            return return_status;
        }

        public void setReturn_status(int return_status) {
            this.return_status = return_status;
        }

        public int getIs_finish() {
            return is_finish;
        }

        public void setIs_finish(int is_finish) {
            this.is_finish = is_finish;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getNew_consignee() {
            return new_consignee;
        }

        public void setNew_consignee(String new_consignee) {
            this.new_consignee = new_consignee;
        }

        public String getNew_area_code() {
            return new_area_code;
        }


        public void setNew_area_code(String new_area_code) {
            this.new_area_code = new_area_code;
        }

        public String getNew_mobile() {
            return new_mobile;
        }

        public void setNew_mobile(String new_mobile) {
            this.new_mobile = new_mobile;
        }

        public String getApply_time() {
            return apply_time;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }

        public String getReceipt_time() {
            return receipt_time;
        }

        public void setReceipt_time(String receipt_time) {
            this.receipt_time = receipt_time;
        }

        public String getFinance_time() {
            return finance_time;
        }

        public void setFinance_time(String finance_time) {
            this.finance_time = finance_time;
        }

        public OrderProductBean getOrder_product() {
            return order_product;
        }

        public void setOrder_product(OrderProductBean order_product) {
            this.order_product = order_product;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Public no-arg constructor for building an instance field by field; the protected Parcel
         * constructor below is the one CREATOR uses.
         */
        public DataBean() {
        }

        /**
         * Returns 0 because no field holds a file descriptor; the nested OrderProductBean also
         * returns 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 31 values in a fixed order that the Parcel constructor must read back exactly.
         * Values carry no names, so swapping two ints such as return_num and is_finish on one side
         * only silently swaps their contents, while reading a String where an int was written
         * misreads that value and every one after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.order_product_id);
            dest.writeString(this.return_sn);
            dest.writeInt(this.return_type);
            dest.writeString(this.add_time);
            dest.writeString(this.return_reason);
            dest.writeInt(this.apply_status);
            dest.writeString(this.apply_remark);
            dest.writeInt(this.receipt_status);
            dest.writeString(this.receipt_admin_remark);
            dest.writeInt(this.finance_status);
            dest.writeString(this.finanace_remark);
            dest.writeString(this.return_real_price);
            dest.writeInt(this.return_status);
            dest.writeInt(this.return_num);
            dest.writeInt(this.is_finish);
            dest.writeInt(this.show_add_express);
            dest.writeString(this.finish_time);
            dest.writeString(this.new_consignee);
            dest.writeString(this.new_area_code);
            dest.writeString(this.new_mobile);
            dest.writeString(this.apply_time);
            dest.writeString(this.receipt_time);
            dest.writeString(this.finance_time);
            // Written between finance_time and address; writeParcelable records the class name
            // before the product's own fields and passes flags on unchanged.
            dest.writeParcelable(this.order_product, flags);
            dest.writeString(this.address);
            // This group comes last in the parcel even though these fields are declared before
            // order_product, and the read side keeps the same placement.
            dest.writeString(this.order_sn);
            dest.writeString(this.order_add_time);
            dest.writeString(this.pay_type);
            dest.writeString(this.express_name);
            dest.writeString(this.return_waybill_number);
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them; a new field needs a write
         * and a read at the same position on both sides, or every later value lands in the wrong
         * field.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.order_product_id = in.readInt();
            this.return_sn = in.readString();
            this.return_type = in.readInt();
            this.add_time = in.readString();
            this.return_reason = in.readString();
            this.apply_status = in.readInt();
            this.apply_remark = in.readString();
            this.receipt_status = in.readInt();
            this.receipt_admin_remark = in.readString();
            this.finance_status = in.readInt();
            this.finanace_remark = in.readString();
            this.return_real_price = in.readString();
            this.return_status = in.readInt();
            this.return_num = in.readInt();
            this.is_finish = in.readInt();
            this.show_add_express = in.readInt();
            this.finish_time = in.readString();
            this.new_consignee = in.readString();
            this.new_area_code = in.readString();
            this.new_mobile = in.readString();
            this.apply_time = in.readString();
            this.receipt_time = in.readString();
            this.finance_time = in.readString();
            // Uses OrderProductBean's class loader so the nested class can be resolved while
            // unparceling; a null written by writeParcelable comes back as null.
            this.order_product = in.readParcelable(OrderProductBean.class.getClassLoader());
            this.address = in.readString();
            this.order_sn = in.readString();
            this.order_add_time = in.readString();
            this.pay_type = in.readString();
            this.express_name = in.readString();
            this.return_waybill_number = in.readString();
        }

        /**
         * Android looks this field up by name to rebuild a DataBean, so it must stay public,
         * static, final and named CREATOR.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Delegates to the protected Parcel constructor, which reads the values in write
                // order.
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the requested length with every slot null; for size 3 that
                // is three nulls.
                return new DataBean[size];
            }
        };

        /**
         * Product line of a return detail, parceled on its own through its CREATOR and embedded in
         * DataBean through writeParcelable. Its eight fields go through the parcel in the order
         * id, product_name, product_image, product_id, num, pay_price, product_attr_value,
         * deduction_price, which differs from the getter order.
         */
        public static class OrderProductBean implements Parcelable {

            private int id;
            private String product_name;
            private String product_image;
            private int product_id;
            private int num;
            /**
             * pay_price and deduction_price are Strings; this class does no arithmetic on them, so
             * any total must parse them first.
             */
            private String pay_price;
            private String product_attr_value;
            private String deduction_price;

            public String getProduct_attr_value() {
                return product_attr_value;
            }

            public void setProduct_attr_value(String product_attr_value) {
                this.product_attr_value = product_attr_value;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getProduct_image() {
                return product_image;
            }

            public void setProduct_image(String product_image) {
                this.product_image = product_image;
            }

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getPay_price() {
                return pay_price;
            }

            public void setPay_price(String pay_price) {
                this.pay_price = pay_price;
            }

            public String getDeduction_price() {
                return deduction_price;
            }

            public void setDeduction_price(String deduction_price) {
                this.deduction_price = deduction_price;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes three ints and five Strings; the Parcel constructor reads the same eight in
             * the same order, so both methods must change together.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.product_name);
                dest.writeString(this.product_image);
                dest.writeInt(this.product_id);
                dest.writeInt(this.num);
                dest.writeString(this.pay_price);
                dest.writeString(this.product_attr_value);
                dest.writeString(this.deduction_price);
            }

            /**
             * Public no-arg constructor for callers that build a product by hand; the Parcel
             * constructor is the one CREATOR calls.
             */
            public OrderProductBean() {
            }

            /**
             * Reads the same eight values in writeToParcel's order; num is the fifth read because
             * it was the fifth write, so moving one read without its write would hand num's value
             * to another field.
             */
            protected OrderProductBean(Parcel in) {
                this.id = in.readInt();
                this.product_name = in.readString();
                this.product_image = in.readString();
                this.product_id = in.readInt();
                this.num = in.readInt();
                this.pay_price = in.readString();
                this.product_attr_value = in.readString();
                this.deduction_price = in.readString();
            }

            /**
             * readParcelable in DataBean relies on this public static final CREATOR to build
             * OrderProductBean instances.
             */
            public static final Creator<OrderProductBean> CREATOR = new Creator<OrderProductBean>() {
                @Override
                public OrderProductBean createFromParcel(Parcel source) {
                    // Builds one product from the Parcel's current position, so the caller must
                    // have the parcel at the start of a written product.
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
