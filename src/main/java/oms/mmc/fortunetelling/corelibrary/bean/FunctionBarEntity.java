package oms.mmc.fortunetelling.corelibrary.bean;

import java.util.List;

/**
 * The cached "main_function_bar" JSON of the catalogue page: a version and the grid's buttons.
 */
public class FunctionBarEntity {

    private long version;
    private List<ButtonObject> data;

    public long getVersion() {
        return version;
    }

    public List<ButtonObject> getData() {
        return data;
    }

    /**
     * One grid button: apptype 1 opens url, 2 and 3 open packagename; flag 1 "new", 2 "hot".
     */
    public static class ButtonObject {
        private String title;
        private String iconUrl;
        private String url;
        private String packagename;
        private int apptype;
        private int category;
        private int flag;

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

        public int getCategory() {
            return category;
        }

        public int getFlag() {
            return flag;
        }
    }
}
