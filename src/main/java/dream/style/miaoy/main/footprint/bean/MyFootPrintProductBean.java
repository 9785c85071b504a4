package dream.style.miaoy.main.footprint.bean;

/**
 * One viewed product of the footprint list, copied from FootPrintBean, plus whether it is ticked
 * for deleting.
 */
public class MyFootPrintProductBean {
    private int id;
    private String name;
    private String image;
    private String price;
    private String pv;
    private int stock;
    private int sales;
    private int is_del;
    private String add_time;
    /**
     * Ticked for deleting; not sent by the server.
     */
    private boolean choose;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
