package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response of the enterprise application detail (applicant and recommender).
 */
public class ApplyDetailBean extends NullBean<ApplyDetailBean.DataBean> {

    public ApplyDetailBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private String nickname;
        private String mobile;
        private RecommenderInfoBean recommender_info;

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public RecommenderInfoBean getRecommender_info() {
            return recommender_info;
        }

        public static class RecommenderInfoBean {

            private String area_code;
            private String mobile;

            public String getArea_code() {
                return area_code;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
