package dream.style.miaoy.bean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One order product waiting for a comment, with the pictures chosen for it (local model of the comment screen).
 */
public class CommodityEvaluationProductBean {

    private int id;
    private String product_name;
    private String item_price;
    private int num;
    private int order_id;
    private int merchant_id;
    private int overseas_purchase_type;
    private String pay_price;
    private int product_id;
    private String product_attr_unique;
    private String product_image;
    private String product_attr_value;
    /** Cells of the picture grid: the uploaded pictures and a last empty cell for adding one. */
    private List<String> selectList;
    /** Local paths of the chosen pictures. */
    private List<String> realList = new ArrayList<>();
    /** Files of the chosen pictures, to upload. */
    private List<File> files = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setItem_price(String item_price) {
        this.item_price = item_price;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setMerchant_id(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setOverseas_purchase_type(int overseas_purchase_type) {
        this.overseas_purchase_type = overseas_purchase_type;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setProduct_attr_unique(String product_attr_unique) {
        this.product_attr_unique = product_attr_unique;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public void setProduct_attr_value(String product_attr_value) {
        this.product_attr_value = product_attr_value;
    }

    public List<String> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    public List<String> getRealList() {
        return realList;
    }

    public List<File> getFiles() {
        return files;
    }
}
