package oms.mmc.fortunetelling.corelibrary.bean;

import java.util.List;

/**
 * The cached "main_bangdan" JSON of the old catalogue page: a version and the rankings, each a
 * titled category (one tab) with its apps in ranking order.
 */
public class BangDanEntity {

    private long version;
    private List<DataBean> data;

    public long getVersion() {
        return version;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private List<AppData> data;

        public String getTitle() {
            return title;
        }

        public List<AppData> getData() {
            return data;
        }

        /**
         * One ranked app: action_type 1 opens target as a web page, 2 and 3 open the plug-in named
         * by target.
         */
        public static class AppData {
            private String title;
            private String icon;
            private String introduction;
            private String target;
            private int action_type;

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getTarget() {
                return target;
            }

            public int getAction_type() {
                return action_type;
            }
        }
    }
}
