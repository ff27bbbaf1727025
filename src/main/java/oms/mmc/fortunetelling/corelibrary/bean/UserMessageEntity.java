package oms.mmc.fortunetelling.corelibrary.bean;

import java.util.List;

/**
 * One page of the message centre: {"lists":[{id, title, content, action, create_time,
 * actioncontent}], "total_page", "current_page", "timestamp"}. Action "102" opens actioncontent
 * as a page, "110" routes it as a scheme message.
 */
public class UserMessageEntity {

    private List<ListsBean> lists;
    private int total_page;
    private int current_page;
    private long timestamp;

    public List<ListsBean> getLists() {
        return lists;
    }

    public int getTotal_page() {
        return total_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public static class ListsBean {
        private String id;
        private String title;
        private String content;
        private String action;
        private String create_time;
        private String actioncontent;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAction() {
            return action;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getActioncontent() {
            return actioncontent;
        }
    }
}
