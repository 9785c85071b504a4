/*
 * Models a listing of stored videos. It is a NullBean whose DataBean pairs a count with a list of
 * entries. Each entry holds a file id and a BasicInfoBean of name, times, class, cover and media
 * URLs, source details and tags. Most field names start with a capital letter and are kept as they
 * stand. Every value is read and written through plain getters and setters.
 */
package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

public class LiveVideoBean extends NullBean<LiveVideoBean.DataBean> {

    public LiveVideoBean(int code, String message, DataBean data) {
        super(code, message, data);
    }

    /**
     * DataBean fields default to 0 and null when their keys are missing.
     */
    public static class DataBean {

        /**
         * count is held apart from list and is not derived from its size, so the two can differ.
         */
        private int count;
        /**
         * Stays null until set, so callers must check it before iterating.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * With Gson's default naming, which matches keys to field names exactly, this reads
             * the key BasicInfo and FileId below reads FileId. Lowercasing either name would
             * change the key.
             */
            private BasicInfoBean BasicInfo;
            private String FileId;

            public BasicInfoBean getBasicInfo() {
                return BasicInfo;
            }

            /**
             * The setter parameters reuse the capitalised field names, so this. is needed to reach
             * the fields.
             */
            public void setBasicInfo(BasicInfoBean BasicInfo) {
                this.BasicInfo = BasicInfo;
            }

            public String getFileId() {
                return FileId;
            }

            public void setFileId(String FileId) {
                this.FileId = FileId;
            }

            /**
             * Sixteen fields, each with a matching getter and setter and no derived values.
             */
            public static class BasicInfoBean {

                private String Name;
                private String Description;
                /**
                 * CreateTime, UpdateTime and ExpireTime stay as Strings; no date parsing happens
                 * here.
                 */
                private String CreateTime;
                private String UpdateTime;
                private String ExpireTime;
                /**
                 * ClassId is an int while ClassName and ClassPath carry the class as text.
                 */
                private int ClassId;
                private String ClassName;
                private String ClassPath;
                private String CoverUrl;
                /**
                 * Type is a String, not a numeric code, unlike the int type in the live room bean.
                 */
                private String Type;
                private String MediaUrl;
                /**
                 * Nested object of source type and context, defined below.
                 */
                private SourceInfoBean SourceInfo;
                private String StorageRegion;
                /**
                 * Vid is held as a String, separate from FileId.
                 */
                private String Vid;
                /**
                 * TimeLong is an int with a default of 0 when absent.
                 */
                private int TimeLong;
                /**
                 * The wildcard type means elements come back as Object, so callers must cast them
                 * to use them.
                 */
                private List<?> TagSet;

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getDescription() {
                    return Description;
                }

                public void setDescription(String Description) {
                    this.Description = Description;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String CreateTime) {
                    this.CreateTime = CreateTime;
                }

                public String getUpdateTime() {
                    return UpdateTime;
                }

                public void setUpdateTime(String UpdateTime) {
                    this.UpdateTime = UpdateTime;
                }

                public String getExpireTime() {
                    return ExpireTime;
                }

                public void setExpireTime(String ExpireTime) {
                    this.ExpireTime = ExpireTime;
                }

                public int getClassId() {
                    return ClassId;
                }

                public void setClassId(int ClassId) {
                    this.ClassId = ClassId;
                }

                public String getClassName() {
                    return ClassName;
                }

                public void setClassName(String ClassName) {
                    this.ClassName = ClassName;
                }

                public String getClassPath() {
                    return ClassPath;
                }

                public void setClassPath(String ClassPath) {
                    this.ClassPath = ClassPath;
                }

                public String getCoverUrl() {
                    return CoverUrl;
                }

                public void setCoverUrl(String CoverUrl) {
                    this.CoverUrl = CoverUrl;
                }

                public String getType() {
                    return Type;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                public String getMediaUrl() {
                    return MediaUrl;
                }

                public void setMediaUrl(String MediaUrl) {
                    this.MediaUrl = MediaUrl;
                }

                public SourceInfoBean getSourceInfo() {
                    return SourceInfo;
                }

                public void setSourceInfo(SourceInfoBean SourceInfo) {
                    this.SourceInfo = SourceInfo;
                }

                public String getStorageRegion() {
                    return StorageRegion;
                }

                public void setStorageRegion(String StorageRegion) {
                    this.StorageRegion = StorageRegion;
                }

                public String getVid() {
                    return Vid;
                }

                public void setVid(String Vid) {
                    this.Vid = Vid;
                }

                public int getTimeLong() {
                    return TimeLong;
                }

                public void setTimeLong(int TimeLong) {
                    this.TimeLong = TimeLong;
                }

                /**
                 * Returns the stored list itself; typed as List<?>, it cannot take new non-null
                 * elements through this reference.
                 */
                public List<?> getTagSet() {
                    return TagSet;
                }

                public void setTagSet(List<?> TagSet) {
                    this.TagSet = TagSet;
                }

                /**
                 * Holds the two source strings, SourceType and SourceContext, as given.
                 */
                public static class SourceInfoBean {

                    private String SourceType;
                    private String SourceContext;

                    public String getSourceType() {
                        return SourceType;
                    }

                    public void setSourceType(String SourceType) {
                        this.SourceType = SourceType;
                    }

                    public String getSourceContext() {
                        return SourceContext;
                    }

                    public void setSourceContext(String SourceContext) {
                        this.SourceContext = SourceContext;
                    }
                }
            }
        }
    }
}
