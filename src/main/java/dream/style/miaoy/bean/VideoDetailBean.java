package dream.style.miaoy.bean;

/**
 * Video detail response of the live module; only the type of its product list item is named (by
 * AnchorActivity), no member is read yet.
 */
public class VideoDetailBean {

    public static class DataBean {

        public static class ProductListBean {

            public static class ListBean {
            }
        }
    }
}
