package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response to decoding a copied group-buy password: the product it leads to and who shared it.
 */
public class WordBean extends NullBean<WordBean.DataBean> {

    public WordBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private CodeInfoBean code_info;

        public CodeInfoBean getCode_info() {
            return code_info;
        }

        public static class CodeInfoBean {
            /**
             * 0 when the password leads to no product.
             */
            private int product_id;
            private String product_name;
            private String product_image;
            private String nickname;
            private String head_pic;

            public int getProduct_id() {
                return product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getProduct_image() {
                return product_image;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHead_pic() {
                return head_pic;
            }
        }
    }
}
