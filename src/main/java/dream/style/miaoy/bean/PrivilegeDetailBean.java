package dream.style.miaoy.bean;

/**
 * Retrofit response with the privilege details of the member levels; status 200 means success.
 */
public class PrivilegeDetailBean {
    private int status;

    public int getStatus() {
        return status;
    }

    public static class DataBean {

        public static class LevelListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
