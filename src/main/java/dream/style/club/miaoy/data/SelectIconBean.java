/*
 * Holds an indexed list of entries, each with a default and a selected icon, a text and a default
 * and a selected color, read back by position through getters that return null out of range.
 * Entries come either from the add methods, which append one entry and leave unset parts null, or
 * from a Build filled with parallel arrays, where build() hands the arrays to the private
 * constructor that makes one entry per default logo. intBuild and stringBuild each return one
 * shared static builder after clearing it, so a builder must be fully used by build() before the
 * same method is called again.
 */
package dream.style.club.miaoy.data;

import java.util.ArrayList;
import java.util.List;

public class SelectIconBean<IC /* Icon */, TC /* Text Color */, TS /* Text String */> {
    /**
     * One entry per position; getters index into it and the add methods only append, so positions
     * follow the order of insertion.
     */
    private List<IconBean<IC, TC, TS>> icList = new ArrayList<>();

    /**
     * Shared by all callers; the constructor also compares the passed builder with iBuild by
     * identity to choose Integer 0 instead of an empty string as the fallback value.
     */
    private static Build<Integer, Integer, Integer> iBuild = new Build<>();
    private static Build<String, String, String> sBuild = new Build<>();

    /**
     * Clears the shared builder's five arrays so values from an earlier build do not leak into the
     * next one.
     */
    public static Build<Integer, Integer, Integer> intBuild(){
        iBuild.clear();
        return iBuild;
    }

    public static Build<String, String, String> stringBuild(){
        sBuild.clear();
        return sBuild;
    }

    public void addIcon(IC defaultIc, IC selectIc){
        addIconAndTextAndColor(defaultIc, selectIc, null, null, null);
    }

    public void addColor(TC defaultColor, TC selectColor){
        addIconAndTextAndColor(null, null, null, defaultColor, selectColor);
    }

    public void addText(TS textString){
        addIconAndTextAndColor(null, null, textString, null, null);
    }

    public void addIconAndText(IC defaultIc, IC selectIc, TS textString){
        addIconAndTextAndColor(defaultIc, selectIc, textString, null, null);
    }

    /**
     * Each call adds exactly one entry, even when every argument is null, so calling addIcon and
     * then addText creates two separate positions rather than one combined entry.
     */
    public void addIconAndTextAndColor(IC defaultIc, IC selectIc, TS textString, TC defaultColor, TC selectColor){
        IconBean<IC, TC, TS> ic = IconBean.get();
        ic.dimgs = defaultIc;
        ic.simgs = selectIc;
        ic.text = textString;
        ic.dcolor = defaultColor;
        ic.scolor = selectColor;
        icList.add(ic);
    }

    private SelectIconBean() {
        this(null);
    }

    /**
     * Leaves the list empty when no builder or no default logos are given; the number of default
     * logos fixes how many entries are made.
     */
    @SuppressWarnings("unchecked")
    private SelectIconBean(Build<IC, TC, TS> build) {
        if(build == null) return;
        if(build.dimgs == null) return;
        // Every other array is read at index i; an array shorter than the default logos gets a
        // fallback value, and an array that was never set (null) leaves that field null.
        for(int i = 0 ; i < build.dimgs.length ; i ++){
            IconBean<IC, TC, TS> ic = new IconBean<>();
            if(i < build.dimgs.length) {
                ic.dimgs = build.dimgs[i];
            }else{
                if(build == iBuild){
                    ic.dimgs = (IC) new Integer(0);
                }else{
                    ic.dimgs = (IC) "";
                }
            }
            if(build.simgs == null) {
            } else if(i < build.simgs.length) {
                ic.simgs = build.simgs[i];
            }else{
                if(build == iBuild){
                    ic.simgs = (IC) new Integer(0);
                }else{
                    ic.simgs = (IC) "";
                }
            }
            if(build.text == null) {
            } else if(i < build.text.length) {
                ic.text = build.text[i];
            }else{
                if(build == iBuild){
                    ic.text = (TS) new Integer(0);
                }else{
                    ic.text = (TS) "";
                }
            }
            // For the Integer builder a short color array repeats its first color: a dcolor of
            // length 1 with three default logos gives that one color to positions 0, 1 and 2, and
            // a null first element falls back to 0.
            if(build.dcolor == null) {
            } else if(i < build.dcolor.length) {
                ic.dcolor = build.dcolor[i];
            }else{
                if(build == iBuild){
                    ic.dcolor = (TC) (build.dcolor[0] == null ? Integer.valueOf(0) : build.dcolor[0]);
                }else{
                    ic.dcolor = (TC) "";
                }
            }
            if(build.scolor == null) {
            } else if(i < build.scolor.length) {
                ic.scolor = build.scolor[i];
            }else{
                if(build == iBuild){
                    ic.scolor = (TC) (build.scolor[0] == null ? Integer.valueOf(0) : build.scolor[0]);
                }else{
                    ic.scolor = (TC) "";
                }
            }
            icList.add(ic);
        }
    }

    private int size(){
        return icList.size();
    }


    /**
     * Empties the list in place and returns the same object for chaining.
     */
    public SelectIconBean clear(){
        icList.clear();
        return this;
    }
    /**
     * 获取默认图标
     *
     * @param index 下标(从0开始)
     */
    public IC getDefaultIcon(int index){
        // An index outside 0 to size()-1 gives null instead of throwing.
        if(index < 0 || index >= size()) return null;
        return icList.get(index).dimgs;
    }

    /**
     * 获取选中图标
     *
     * @param index 下标(从0开始)
     */
    public IC getSelectIcon(int index){
        if(index < 0 || index >= size()) return null;
        return icList.get(index).simgs;
    }

    /**
     * 获取默认颜色(未选中颜色)
     *
     * @param index 下标(从0开始)
     */
    public TC getDefaultColor(int index){
        if(index < 0 || index >= size()) return null;
        return icList.get(index).dcolor;
    }

    /**
     * 获取选中颜色
     *
     * @param index 下标(从0开始)
     */
    public TC getSelectColor(int index){
        if(index < 0 || index >= size()) return null;
        return icList.get(index).scolor;
    }

    /**
     * 获取对应文本
     *
     * @param index 下标(从0开始)
     */
    public TS getTextString(int index){
        if(index < 0 || index >= size()) return null;
        return icList.get(index).text;
    }


    public static class Build<IC, TC, TS> {
        private IC[] dimgs;
        private IC[] simgs;
        private TC[] dcolor;
        private TC[] scolor;
        private TS[] text;

        /**
         * Resets all five arrays to null, so a fresh builder that never gets defaultLogos builds
         * an empty list.
         */
        void clear(){
            dimgs = null;
            simgs = null;
            text = null;
            dcolor = null;
            scolor = null;
        }

        /**
         * Stores the varargs array itself; its length sets the number of entries built.
         */
        public Build defaultLogos(IC... dimgs) {
            this.dimgs = dimgs;
            return this;
        }

        public Build selectLogos(IC... simgs) {
            this.simgs = simgs;
            return this;
        }

        public Build setTextString(TS... text) {
            this.text = text;
            return this;
        }

        public Build defaultColor(TC... dcolor) {
            this.dcolor = dcolor;
            return this;
        }

        public Build selectColor(TC... scolor) {
            this.scolor = scolor;
            return this;
        }

        /**
         * Passes this builder to the private constructor, which copies each array element into a
         * new entry.
         */
        public SelectIconBean<IC, TC, TS> build() {
            return new SelectIconBean<IC, TC, TS>(this);
        }
    }

    /**
     * Plain holder for one position; text uses the type parameter S, which receives TS from the
     * outer class.
     */
    private static class IconBean<IC, TC, S>{
        private IC dimgs;
        private IC simgs;
        private S text;
        private TC dcolor;
        private TC scolor;

        public static IconBean get(){
            return new IconBean();
        }
    }
}
