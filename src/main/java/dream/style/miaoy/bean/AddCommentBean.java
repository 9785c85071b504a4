package dream.style.miaoy.bean;

import java.util.List;

/**
 * Request body of an order comment: the order id and one comment per order product.
 */
public class AddCommentBean {

    private String id;
    private List<CommentBean> comment;

    public void setId(String id) {
        this.id = id;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    /**
     * The comment on one order product; scores are sent as strings.
     */
    public static class CommentBean {

        private String order_product_id;
        private String product_score;
        private String logistics_score;
        private String service_score;
        private String comment;
        private List<String> pics;

        public void setOrder_product_id(String order_product_id) {
            this.order_product_id = order_product_id;
        }

        public String getProduct_score() {
            return product_score;
        }

        public void setProduct_score(String product_score) {
            this.product_score = product_score;
        }

        public String getLogistics_score() {
            return logistics_score;
        }

        public void setLogistics_score(String logistics_score) {
            this.logistics_score = logistics_score;
        }

        public String getService_score() {
            return service_score;
        }

        public void setService_score(String service_score) {
            this.service_score = service_score;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }
    }
}
