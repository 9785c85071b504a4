/*
 * Pairs a name with a list of BusinessTeamOrderLogBean entries, both set and read through plain
 * accessors.
 */
package dream.style.miaoy.bean;

import java.util.List;

public class MyBusinessTeamOrderLogBean {

    /**
     * The list reference is stored and returned as is, and starts null.
     */
    private List<BusinessTeamOrderLogBean.DataBean.ListBean>listBeans;

    private String name;

    public List<BusinessTeamOrderLogBean.DataBean.ListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<BusinessTeamOrderLogBean.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
