/*
 * Models a two-level list of recommended apps. The top object carries a version number and a list
 * of DataBean groups, and each group has a title and its own list of AppData entries. Every type
 * is a plain holder whose setters store values as given. A freshly built object therefore has null
 * lists and strings and zero numbers until it is filled. Nothing here sorts or filters; the order
 * field is only stored for callers that choose to use it.
 */
package oms.mmc.fortunetelling.baselibrary.bean;

import java.util.List;

/**
 * 应用推荐
 */
public class AppTuiJianEntity {
    private List<DataBean> data;
    /**
     * Stored as given; this class never reads or compares it, so any version check happens in the
     * caller.
     */
    private int version;

    public List<DataBean> getData() {
        return data;
    }

    public int getVersion() {
        return version;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * One titled group of apps; setData assigns the reference without copying, so the caller and
     * this object share the same list instance.
     */
    public static class DataBean {
        private List<AppData> data;
        private String title;

        public List<AppData> getData() {
            return data;
        }

        public String getTitle() {
            return title;
        }

        public void setData(List<AppData> data) {
            this.data = data;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * A single app entry. Accessor names keep the field spellings exactly, such as
         * getActiont_ype and getCreate_time, so renaming a field or accessor changes the property
         * name seen by reflection-based binding.
         */
        public static class AppData {
            private int actiont_ype;
            private int appid;
            private int apptype;
            private String channel;
            /**
             * Held as a long rather than an int, so values above the int range are kept intact.
             */
            private long create_time;
            private String icon;
            private int id;
            private int order;
            private String target;
            private String title;
            private int type;

            public int getActiont_ype() {
                return actiont_ype;
            }

            public int getAppid() {
                return appid;
            }

            public int getApptype() {
                return apptype;
            }

            public String getChannel() {
                return channel;
            }

            public long getCreate_time() {
                return create_time;
            }

            public String getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public int getOrder() {
                return order;
            }

            public String getTarget() {
                return target;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public void setActiont_ype(int actiont_ype) {
                this.actiont_ype = actiont_ype;
            }

            public void setAppid(int appid) {
                this.appid = appid;
            }

            public void setApptype(int apptype) {
                this.apptype = apptype;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrder(int order) {
                this.order = order;
            }

            public void setTarget(String target) {
                this.target = target;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
