package oms.mmc.fortunetelling.corelibrary.bean;

import java.util.List;

/**
 * The cached "main_tuijian" JSON of the old catalogue page: a version and the recommended entries
 * (the first two fill the two recommend slots with icon and description).
 */
public class MingLiTuiJianEntity {

    private long version;
    private List<DataBean> data;

    public long getVersion() {
        return version;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One recommended entry: action_type 1 opens target as a web page, 2 and 3 open the plug-in
     * named by target.
     */
    public static class DataBean {
        private String icon;
        private String description;
        private String target;
        private int action_type;

        public String getIcon() {
            return icon;
        }

        public String getDescription() {
            return description;
        }

        public String getTarget() {
            return target;
        }

        public int getAction_type() {
            return action_type;
        }
    }
}
