package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response of an image upload through Retrofit; its content is not read.
 */
public class ImgFileBean extends NullBean<Object> {

    public ImgFileBean(int code, String msg, Object data) {
        super(code, msg, data);
    }
}
