package dream.style.miaoy.bean;

/**
 * Retrofit response with a single circle post, shaped like one entry of CircleDynamicBean's list.
 */
public class OneCircleDynamicBean {
    private CircleDynamicBean.DataBean.ListBean data;

    public CircleDynamicBean.DataBean.ListBean getData() {
        return data;
    }
}
