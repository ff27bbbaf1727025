/*
 * Holds one page of prize results: the current page, the total page count, an int timestamp and
 * the DataEntity list for that page. Values are stored as given, without checks.
 */
package oms.mmc.fortunetelling.baselibrary.bean;

import java.util.List;

/**
 * 抽奖
 */
public class PrizeEntity {

    private int current_page;
    private int total_page;
    private int timestamp;
    private List<DataEntity> lists;

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The list is stored by reference, not copied.
     */
    public void setLists(List<DataEntity> lists) {
        this.lists = lists;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public List<DataEntity> getLists() {
        return lists;
    }

}
