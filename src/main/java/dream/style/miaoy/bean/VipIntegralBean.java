package dream.style.miaoy.bean;

/**
 * Retrofit response with the member points log; only its list item type is named (by
 * MyVipIntegralBean), no member is read yet.
 */
public class VipIntegralBean {

    public static class DataBean {

        public static class ListBean {
        }
    }
}
