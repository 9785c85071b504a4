/*
 * Holds the fields of a return request behind plain getters and setters: the order product id,
 * return type, quantity, reason id, description and a list of photo strings.
 */
package dream.style.miaoy.bean;

import java.util.List;

public class AddReturnBean {
    private String order_product_id;
    private String return_type;
    /**
     * Kept as a String like the other numeric-looking fields, so no parsing or range check happens
     * here.
     */
    private String return_num;
    private String return_reason_id;
    private String description;
    /**
     * Stays null until setPhoto_arr is called. The getter returns the same list reference, so
     * changes made to it show up in the bean.
     */
    private List<String> photo_arr;

    public String getOrder_product_id() {
        return order_product_id;
    }

    public void setOrder_product_id(String order_product_id) {
        this.order_product_id = order_product_id;
    }

    public String getReturn_type() {
        return return_type;
    }

    public void setReturn_type(String return_type) {
        this.return_type = return_type;
    }

    public String getReturn_num() {
        return return_num;
    }

    public void setReturn_num(String return_num) {
        this.return_num = return_num;
    }

    public String getReturn_reason_id() {
        return return_reason_id;
    }

    public void setReturn_reason_id(String return_reason_id) {
        this.return_reason_id = return_reason_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getPhoto_arr() {
        return photo_arr;
    }

    public void setPhoto_arr(List<String> photo_arr) {
        this.photo_arr = photo_arr;
    }
}
