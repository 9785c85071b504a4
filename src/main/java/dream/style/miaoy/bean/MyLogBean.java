/*
 * Groups a name with a list of LogBean entries, in the same shape as the business-team log bean
 * but over LogBean items.
 */
package dream.style.miaoy.bean;

import java.util.List;

public class MyLogBean  {
    private List<LogBean.DataBean.ListBean>listBeans;

    private String  name;

    public List<LogBean.DataBean.ListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<LogBean.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
