package dream.style.miaoy.main.footprint.bean;

import java.util.List;

/**
 * One day group of the footprint list (e.g. "today"): its title and the products viewed. Made by
 * the client from FootPrintBean, not parsed.
 */
public class MyFootPrintBean {
    private String name;
    private List<MyFootPrintProductBean> myFootPrintProductBeans;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MyFootPrintProductBean> getMyFootPrintProductBeans() {
        return myFootPrintProductBeans;
    }

    public void setMyFootPrintProductBeans(List<MyFootPrintProductBean> myFootPrintProductBeans) {
        this.myFootPrintProductBeans = myFootPrintProductBeans;
    }
}
