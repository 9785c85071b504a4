package dream.style.miaoy.bean;

import java.util.List;

/**
 * The photo URLs handed to the photo viewer as JSON (extra "photo_urls"). The viewer reads them
 * back with getList().
 */
public class PicListBean {
    private List<String> list;

    public PicListBean(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}
