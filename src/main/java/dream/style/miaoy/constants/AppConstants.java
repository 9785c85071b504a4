/*
 * Response codes named for token failures: 40001 invalid, 40003 expired.
 */
package dream.style.miaoy.constants;

public class AppConstants {
    public static final int TOKEN_INVALID=40001;
    public static final int TOKEN_EXCEED_TIME_LIMIT=40003;
}
