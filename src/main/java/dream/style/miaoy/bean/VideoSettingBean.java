/*
 * Upload settings bound by Gson with no NullBean wrapper; SPKeys has keys spelled exactly like
 * both field names.
 */
package dream.style.miaoy.bean;

public class VideoSettingBean {

    private int can_upload;

    private int upload_max_time;

    public int getCan_upload() {
        return can_upload;
    }

    public void setCan_upload(int can_upload) {
        this.can_upload = can_upload;
    }

    public int getUpload_max_time() {
        return upload_max_time;
    }

    public void setUpload_max_time(int upload_max_time) {
        this.upload_max_time = upload_max_time;
    }
}
