package oms.mmc.fortunetelling.corelibrary.bean;

import java.util.List;

/**
 * The cached "main_zui_yiqiwen", "main_zui_xin" and "main_zui_re" JSON of the old catalogue page:
 * a version and the entries of one board (the first three fill its big and two small images).
 */
public class NewHotEntity {

    private long version;
    private List<NewHotInfo> data;

    public long getVersion() {
        return version;
    }

    public List<NewHotInfo> getData() {
        return data;
    }

    /**
     * One entry: actiont_ype 1 opens target as a web page, 2 and 3 open the plug-in named by target.
     */
    public static class NewHotInfo {
        private String icon;
        private String target;
        private int actiont_ype;

        public String getIcon() {
            return icon;
        }

        public String getTarget() {
            return target;
        }

        public int getActiont_ype() {
            return actiont_ype;
        }
    }
}
