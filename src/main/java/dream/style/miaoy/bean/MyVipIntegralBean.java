/*
 * Pairs a name with a list of VipIntegralBean.DataBean.ListBean entries; both stay null until
 * their setters run.
 */
package dream.style.miaoy.bean;

import java.util.List;

public class MyVipIntegralBean {
    private List<VipIntegralBean.DataBean.ListBean> listBeans;
    private String name;

    public List<VipIntegralBean.DataBean.ListBean> getListBeans() {
        return listBeans;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getListBeans.
     */
    public void setListBeans(List<VipIntegralBean.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
