/*
 * Holds one coupon with its id, price strings, start and end time text, name, and int and boolean
 * flags, each exposed through a getter and setter. The two boolean flags start false and the int
 * flags start at 0.
 */
package dream.style.miaoy.bean;

public class MyProductCouponBean {
    private int id;
    /**
     * max_price and desc_price are Strings, so comparing or adding them needs parsing first.
     */
    private String max_price;
    private String desc_price;
    private String start_time;
    private String end_time;
    private String name;
    /**
     * Both boolean flags start false. Their getters are named isIs_have and isIs_choose, following
     * the is_ field prefix.
     */
    private boolean is_have=false;
    private boolean is_choose=false;
    /**
     * use_status and use_type are plain ints with no range checks.
     */
    private int use_status;

    private int use_type;

    public int getUse_type() {
        return use_type;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    public int getUse_status() {
        return use_status;
    }

    public void setUse_status(int use_status) {
        this.use_status = use_status;
    }

    public boolean isIs_have() {
        return is_have;
    }

    public void setIs_have(boolean is_have) {
        this.is_have = is_have;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getDesc_price() {
        return desc_price;
    }

    public void setDesc_price(String desc_price) {
        this.desc_price = desc_price;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIs_choose() {
        return is_choose;
    }

    public void setIs_choose(boolean is_choose) {
        this.is_choose = is_choose;
    }


    /**
     * is_add is declared after the accessors but is an ordinary int field starting at 0.
     */
    private int is_add;

    public int getIs_add() {
        return is_add;
    }

    public void setIs_add(int is_add) {
        this.is_add = is_add;
    }
}
