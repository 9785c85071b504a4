/*
 * Keeps an ordered list of icons in a SparseArray whose keys are meant to stay 0 to size()-1; each
 * entry holds a resource icon and name id or an icon URL and name, a target class and a visibility
 * flag. The add methods fill one field across positions 0, 1, 2 and merge into entries already
 * there, while insertIcon and the delete methods shift later entries to keep the keys contiguous.
 * Lookups by value use IconBean.equals.
 */
package dream.style.club.miaoy.data;

import android.app.Activity;
import android.util.SparseArray;

public class YourIcon {

    private SparseArray<IconBean> iconList = new SparseArray();


    public void clearAll(){
        iconList.clear();
    }

    /**
     * Reuses any entry at the same position, so addIcons(a, b) followed by addNames(x, y) gives
     * two entries, each with an icon and a name, rather than four.
     */
    public YourIcon addIcons(int... icons){
        for(int i = 0 ; i < icons.length ; i ++){
            IconBean ic = iconList.get(i);
            if(ic == null) ic = new IconBean();
            ic.icId = icons[i];
            iconList.put(i, ic);
        }
        return this;
    }

    public YourIcon addNames(int... names){
        for(int i = 0 ; i < names.length ; i ++){
            IconBean ic = iconList.get(i);
            if(ic == null) ic = new IconBean();
            ic.nameId = names[i];
            iconList.put(i, ic);
        }
        return this;
    }

    public YourIcon addIcons(String... icons){
        for(int i = 0 ; i < icons.length ; i ++){
            IconBean ic = iconList.get(i);
            if(ic == null) ic = new IconBean();
            ic.icUrl = icons[i];
            iconList.put(i, ic);
        }
        return this;
    }

    public YourIcon addNames(String... names){
        for(int i = 0 ; i < names.length ; i ++){
            IconBean ic = iconList.get(i);
            if(ic == null) ic = new IconBean();
            ic.icName = names[i];
            iconList.put(i, ic);
        }
        return this;
    }

    public YourIcon addClass(Class... clazzs){
        for(int i = 0 ; i < clazzs.length ; i ++){
            IconBean ic = iconList.get(i);
            if(ic == null) ic = new IconBean();
            ic.clazz = clazzs[i];
            iconList.put(i, ic);
        }
        return this;
    }



    public YourIcon insertIcon(int index, int icon, int name, Class<? extends Activity> clazz){
        IconBean ic = new IconBean();
        ic.icId = icon;
        ic.nameId = name;
        ic.clazz = clazz;
        // noEqual is false when either side is null, so the new entry is placed only when index
        // already holds an entry that differs from it; an index with no entry, including size(),
        // leaves the list unchanged.
        if(noEqual(ic, iconList.get(index))) {
            insert(index, ic);
        }
        return this;
    }

    public YourIcon insertIcon(int index, String icon, String name, Class<? extends Activity> clazz){
        IconBean ic = new IconBean();
        ic.icUrl = icon;
        ic.icName = name;
        ic.clazz = clazz;
        if(noEqual(ic, iconList.get(index))) {
            insert(index, ic);
        }
        return this;
    }

    private boolean noEqual(IconBean a, IconBean b){
        if(a == null || b == null) return false;
        if(b.equals(a)) return false;
        return true;
    }

    private boolean hasIcon(int index){
        return iconList.get(index) != null;
    }

    public int size(){
        return iconList.size();
    }


    /**
     * Missing positions give 0 here, an empty string for the text getters and null for the class.
     */
    public int getIconId(int index){
        IconBean ic = get(index);
        return ic == null ? 0 : ic.icId;
    }

    public int getNameId(int index){
        IconBean ic = get(index);
        return ic == null ? 0 : ic.nameId;
    }

    public String getName(int index) {
        IconBean ic = get(index);
        return ic == null ? "" : ic.icName;
    }

    public String getIconUrl(int index){
        IconBean ic = get(index);
        return ic == null ? "" : ic.icUrl;
    }

    public Class getClazz(int index) {
        IconBean ic = get(index);
        return ic == null ? null : ic.clazz;
    }

    private IconBean get(int index){
        return iconList.get(index);
    }



    /**
     * 删除图标
     */
    public YourIcon deleteIconIfHas(int icon, int name, Class<? extends Activity> clazz) {
        IconBean ic = new IconBean();
        ic.icId = icon;
        ic.nameId = name;
        ic.clazz = clazz;
        // Only the first matching position is removed; contain and getIconIndex both scan keys 0
        // to size()-1.
        if(contain(ic)) {
            int index = getIconIndex(ic);
            delete(index);
        }
        return this;
    }

    /**
     * 删除图标
     */
    public YourIcon deleteIconIfHas(String icon, String name, Class<? extends Activity> clazz) {
        IconBean ic = new IconBean();
        ic.icUrl = icon;
        ic.icName = name;
        ic.clazz = clazz;
        if(contain(ic)) {
            int index = getIconIndex(ic);
            delete(index);
        }
        return this;
    }

    /**
     * 删除图标
     */
    public void deleteIcon(int index){
        if(hasIcon(index)) delete(index);
    }

    /**
     * 根据下标取出
     */
    public IconBean getIcon(int index){
        return iconList.get(index, null);
    }

    /**
     * 获取下标
     */
    private int getIconIndex(IconBean ic){
        for(int i = 0 ; i < iconList.size() ; i ++){
            if(hasIcon(i) && iconList.get(i).equals(ic)) return i;
        }
        return -1;
    }

    /**
     * 移除指定Position的图标，后面的图标依次前移
     */
    private void delete(int index){
        // Shifts each later entry down one key and then drops the last key: deleting 0 from A, B,
        // C gives key 0 to B and key 1 to C, and removes key 2.
        int max = iconList.size() - 1;
        iconList.delete(index);
        for( ; index < max ; index ++){
            IconBean ic = iconList.get(index + 1);
            iconList.put(index, ic);
        }

        iconList.delete(max);
    }

    private void insert(int index, IconBean ic){
        int max = iconList.size();
        // Walks from the top so nothing is overwritten before it is copied: inserting X at 1 into
        // A, B, C moves C to 3, B to 2 and A onto 1, and then X replaces key 1, giving A, X, B, C.
        for(int i = max ; i >= index ; i --){
            IconBean ic1 = iconList.get(i-1);
            iconList.put(i, ic1);
        }
        iconList.put(index, ic);
    }

    private boolean contain(IconBean temp){
        for(int i = 0 ; i < iconList.size() ; i ++){
            if(hasIcon(i)) {
                IconBean ic = iconList.get(i);
                if(ic.equals(temp))
                    return true;
            }
        }
        return false;
    }



    /**
     * 显示单个图标
     */
    public YourIcon show(int index) {
        return showIcon(index, true);
    }

    /**
     * 隐藏单个图标
     */
    public YourIcon hide(int index) {
        return showIcon(index, false);
    }

    /**
     * 设置单个图标的可见是否可见
     * @param show  是否可见
     */
    private YourIcon showIcon(int index, boolean show){
        for(int i = 0 ; i < iconList.size() ; i ++){
            // This checks the requested index and sets that entry; the loop returns on its first pass.
            if(hasIcon(index)){
                IconBean ic = iconList.get(index);
                // The show flag is stored as given, so show(index) sets hide to true and
                // hide(index) sets it to false; an index with no entry changes nothing.
                ic.hide = show;
                return this;
            }
        }
        return this;
    }

    private class IconBean{
        private int icId;
        private int nameId;
        private String icUrl;
        private String icName;
        private Class clazz;
        private boolean hide;

        @Override
        public boolean equals(Object obj) {
            if(obj == null) return false;
            if(obj instanceof IconBean){
                IconBean temp = (IconBean) obj;
                if(temp == this) return true;
                // There are two ways to match: equal icon and name ids that are not both 0, after
                // which the classes decide; otherwise both URL and name must be non-null and equal
                // before the classes are compared. Entries with ids 5 and 7 and the same class
                // match whatever their URLs.
                if(icId == temp.icId && nameId == temp.nameId && (icId != 0 || nameId != 0)){
                    if(clazz == null && temp.clazz == null)
                        return true;
                    return temp.clazz != null && temp.clazz.equals(clazz);
                }
                if(!(icUrl != null && icUrl.equals(temp.icUrl) &&
                        icName != null && icName.equals(temp.icName)))
                    return false;
                // Classes match when both are null or when they are equal.
                if(clazz == null && temp.clazz == null)
                    return true;
                return temp.clazz != null && temp.clazz.equals(clazz);
            }
            return false;
        }
    }
}
