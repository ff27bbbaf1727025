package oms.mmc.fortunetelling.corelibrary.bean;

import java.util.List;

/**
 * The cached "main_category" JSON of the old catalogue page: only its version is read (the next
 * request sends it); data must be present for an answer to be kept.
 */
public class MainCateEntity {

    private long version;
    private List<Object> data;

    public long getVersion() {
        return version;
    }

    public List<Object> getData() {
        return data;
    }
}
