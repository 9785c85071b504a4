package dream.style.miaoy.bean;

/**
 * Retrofit response of the second-level team call. Nothing reads it yet, so it declares no fields.
 */
public class SecondTeamBean {
}
