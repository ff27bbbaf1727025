/*
 * Serializable record of a male and a female Person with their reply text, a paid flag, and
 * creation and update times. The three-argument constructor starts unpaid and stamps both times
 * from the clock, which is read twice, so the two can differ by a millisecond. The id is assigned
 * later through setId.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun.util;

import java.io.Serializable;

public class RecordData implements Serializable {

    private static final long serialVersionUID = 3768129905265912722L;
    private Person male = null;
    private Person female = null;
    private String webData;

    boolean isPay = false;
    long createTime = 0;
    long updateTime = 0;
    private int id;

    public RecordData() {
    }

    public RecordData(Person maleData, Person femaleData, String webData) {
        this.male = maleData;
        this.female = femaleData;
        this.webData = webData;
        this.isPay = false;
        createTime = System.currentTimeMillis();
        updateTime = System.currentTimeMillis();
    }

    public long getCreateTime() {
        return createTime;
    }

    public Person getFemale() {
        return female;
    }

    public int getId() {
        return id;
    }

    public Person getMale() {
        return male;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getWebData() {
        return webData;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setId(int id) {
        this.id = id;
    }

}
