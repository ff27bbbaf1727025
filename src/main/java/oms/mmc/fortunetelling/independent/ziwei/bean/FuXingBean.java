/*
 * Holds one key together with a list of FuXingData entries, each a star name, a title and a
 * content text. The outer bean and the nested class are plain mutable holders with no-argument
 * constructors and setters, so they can be filled field by field. The bean's toString prints its
 * list, which in turn prints each entry through FuXingData.toString.
 */
package oms.mmc.fortunetelling.independent.ziwei.bean;

import java.util.List;

public class FuXingBean {

    private String key;

    /**
     * 福星数据
     */
    private List<FuXingData> mContents;

    public FuXingBean() {
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getmContents.
     */
    public FuXingBean(String key, List<FuXingData> mContents) {
        this.key = key;
        this.mContents = mContents;
    }

    public String getKey() {
        return key;
    }

    public List<FuXingData> getmContents() {
        return mContents;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setmContents(List<FuXingData> mContents) {
        this.mContents = mContents;
    }

    /**
     * One entry; all three fields stay null when it is built through the empty constructor.
     */
    public static class FuXingData {

        /**
         * 星耀名字
         */
        private String fuxing;

        /**
         * 福星标题
         */
        private String title;

        /**
         * 福星内容
         */
        private String content;

        public FuXingData() {
        }

        public FuXingData(String fuxing, String title, String content) {
            this.fuxing = fuxing;
            this.title = title;
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public String getFuxing() {
            return fuxing;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFuxing(String fuxing) {
            this.fuxing = fuxing;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "FuXingData{" +
                    "fuxing='" + fuxing + '\'' +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }

    /**
     * Null fields print as the text null rather than failing.
     */
    @Override
    public String toString() {
        return "FuXingBean{" +
                "key='" + key + '\'' +
                ", mContents=" + mContents +
                '}';
    }
}
