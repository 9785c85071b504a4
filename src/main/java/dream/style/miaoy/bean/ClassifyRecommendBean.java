/*
 * Response wrapper whose data is a list of ProductChannelListBean.DataBean.ListBean entries,
 * reusing that bean's item type.
 */
package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

public class ClassifyRecommendBean extends NullBean<List<ProductChannelListBean.DataBean.ListBean>> {

    public ClassifyRecommendBean(int code, String message, List<ProductChannelListBean.DataBean.ListBean> data) {
        super(code, message, data);
    }
}
