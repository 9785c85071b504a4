package dream.style.miaoy.bean;

import java.util.List;

/**
 * Request body of an after-sale application (reason, type, amount and photos).
 */
public class AddReturnReasonBean {

    private String id;
    private String return_type;
    private String return_reason_id;
    private String return_num;
    private String description;
    private List<String> photo_arr;

    public void setId(String id) {
        this.id = id;
    }

    public void setReturn_type(String return_type) {
        this.return_type = return_type;
    }

    public void setReturn_reason_id(String return_reason_id) {
        this.return_reason_id = return_reason_id;
    }

    public void setReturn_num(String return_num) {
        this.return_num = return_num;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPhoto_arr(List<String> photo_arr) {
        this.photo_arr = photo_arr;
    }
}
