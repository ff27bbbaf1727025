/*
 * Holds one record as a plain bean of an id, offerid, nums and userid with no logic; the
 * no-argument and id-only constructors leave the other fields null.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao;

public class UserGongPing {

    private Long id;
    private Integer offerid;
    private Integer nums;
    private String userid;

    public UserGongPing() {
    }

    public UserGongPing(Long id) {
        this.id = id;
    }

    /**
     * Arguments are stored as given, nulls included, with no checks on nums or the ids.
     */
    public UserGongPing(Long id, Integer offerid, Integer nums, String userid) {
        this.id = id;
        this.offerid = offerid;
        this.nums = nums;
        this.userid = userid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getOfferid() {
        return offerid;
    }

    public void setOfferid(Integer offerid) {
        this.offerid = offerid;
    }

    public Integer getNums() {
        return nums;
    }

    public void setNums(Integer nums) {
        this.nums = nums;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
