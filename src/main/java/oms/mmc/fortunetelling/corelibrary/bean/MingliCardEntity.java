package oms.mmc.fortunetelling.corelibrary.bean;

import java.util.List;

/**
 * The cached "main_card_column" JSON of the catalogue page: a version and the card columns
 * (newest, hot, recommended), each with up to three entries.
 */
public class MingliCardEntity {

    private long version;
    private List<MingliCardItem> data;

    public long getVersion() {
        return version;
    }

    public List<MingliCardItem> getData() {
        return data;
    }

    public static class MingliCardItem {
        private String categoryname;
        private List<MingliCardObject> data;

        public String getCategoryname() {
            return categoryname;
        }

        public List<MingliCardObject> getData() {
            return data;
        }

        /**
         * One entry of a card: apptype 1 opens url, 2 and 3 open packagename.
         */
        public static class MingliCardObject {
            private String title;
            private String iconUrl;
            private String url;
            private String packagename;
            private int apptype;

            public String getTitle() {
                return title;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getUrl() {
                return url;
            }

            public String getPackagename() {
                return packagename;
            }

            public int getApptype() {
                return apptype;
            }
        }
    }
}
