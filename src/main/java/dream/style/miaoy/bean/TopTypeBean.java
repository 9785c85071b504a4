/*
 * Holds a title in t and a subtitle in s, set by the constructor.
 */
package dream.style.miaoy.bean;

public class TopTypeBean {
    public String t;

    public String s;


    public TopTypeBean(String title, String subtitle) {
        this.t = title;
        this.s = subtitle;
    }
}
