package dream.style.miaoy.bean;

/**
 * Retrofit response with the user's business card: name, member number, shop, card picture and the
 * text its QR code encodes; status 200 means success.
 */
public class MyNameCardBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String number;
        private String shop_name;
        /**
         * Text put into the QR code.
         */
        private String content;
        private ImgBean img;

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getContent() {
            return content;
        }

        public ImgBean getImg() {
            return img;
        }

        public static class ImgBean {
            private String image_url;

            public String getImage_url() {
                return image_url;
            }
        }
    }
}
