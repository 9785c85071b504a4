/*
 * Key strings for stored values; CAN_UPLOAD, UPLOAD_MAX_TIME and IS_SHOW_SERVICE match field names
 * in VideoSettingBean and SystemConfigBean.
 */
package dream.style.miaoy.constants;

public class SPKeys {
  public static final  String TOKEN_INVALID_EXIT="token_invalid_exit";
  public static final String MEMBER_ID="member_id";
  public static final String CIRCLE_MESSAGE_NUM="circle_message_num";
  public static final String CAN_UPLOAD="can_upload";
  public static final String UPLOAD_MAX_TIME="upload_max_time";
  public static final String FIRST_INTO_CIRCLE="first_into_circle";

    public static final String IS_SHOW_SERVICE="is_show_customer_service";
}
