/*
 * Carries the fields used to create an order, each with a getter and setter: cart ids, shipping
 * address, member currency, coupon ids, gift fields and enterprise fields. Several ids are stored
 * as int but read back as long.
 */
package dream.style.miaoy.bean;

public class CreateOrderBean {
    private String cart_ids;
    /**
     * 收货地址id
     */
    private int address_id;
    private double use_member_currency;
    private String key;
    private String from;
    private String message;
    /**
     * is_purchase is a String while the other is_ fields are int, so callers set it as text.
     */
    private String is_purchase;
    /**
     * 优惠券ids
     */
    private String member_coupon_ids;
    /**
     * agent_gift_id, gift_id and the enterprise fields below default to 0 when never set, as int
     * fields do.
     */
    private int agent_gift_id;
    private int gift_id;
    private int is_enterprise_reward;
    private int person_id;
    private int is_enterprise_upgrade;

    public int getAgent_gift_id() {
        return agent_gift_id;
    }

    public void setAgent_gift_id(int agent_gift_id) {
        this.agent_gift_id = agent_gift_id;
    }

    public String getIs_purchase() {
        return is_purchase;
    }

    public void setIs_purchase(String is_purchase) {
        this.is_purchase = is_purchase;
    }

    public String getMember_coupon_ids() {
        return member_coupon_ids;
    }

    public void setMember_coupon_ids(String member_coupon_ids) {
        this.member_coupon_ids = member_coupon_ids;
    }

    public String getCart_ids() {
        return cart_ids;
    }

    public void setCart_ids(String cart_ids) {
        this.cart_ids = cart_ids;
    }

    /**
     * Returns long though the field and setter are int. The value widens with no loss, and an id
     * above the int range cannot be stored in the first place.
     */
    public long getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public double getUse_member_currency() {
        return use_member_currency;
    }

    public void setUse_member_currency(double use_member_currency) {
        this.use_member_currency = use_member_currency;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Follows the same int-in, long-out pattern as getAddress_id, as do the three getters below.
     */
    public long getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public long getIs_enterprise_reward() {
        return is_enterprise_reward;
    }

    public void setIs_enterprise_reward(int is_enterprise_reward) {
        this.is_enterprise_reward = is_enterprise_reward;
    }

    public long getPerson_id() {
        return person_id;
    }

    public void setPerson_id(int person_id) {
        this.person_id = person_id;
    }

    public long getIs_enterprise_upgrade() {
        return is_enterprise_upgrade;
    }

    public void setIs_enterprise_upgrade(int is_enterprise_upgrade) {
        this.is_enterprise_upgrade = is_enterprise_upgrade;
    }
}
