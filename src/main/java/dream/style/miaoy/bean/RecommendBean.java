package dream.style.miaoy.bean;

/**
 * Recommended products of the shopping cart screen; only the list item is used, by
 * HomeRecommenAdapter.
 */
public class RecommendBean {

    public static class DataBean {

        public static class ListBean {
            private String product_name;
            private String image;
            private String price;

            public String getProduct_name() {
                return product_name;
            }

            public String getImage() {
                return image;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
