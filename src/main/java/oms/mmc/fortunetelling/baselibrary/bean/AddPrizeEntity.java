/*
 * Pairs an integer status with a list of DataEntity prize records; the setters store whatever they
 * are given, including null, without checks.
 */
package oms.mmc.fortunetelling.baselibrary.bean;

import java.util.List;

public class AddPrizeEntity {

    private int status;

    private List<DataEntity> content;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setContent(List<DataEntity> content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public List<DataEntity> getContent() {
        return content;
    }
}
