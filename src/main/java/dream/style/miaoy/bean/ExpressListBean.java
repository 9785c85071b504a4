package dream.style.miaoy.bean;

/**
 * One express company to choose when sending a return parcel.
 */
public class ExpressListBean {

    private int id;
    private String name;
    /** Local selection state in the chooser. */
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
