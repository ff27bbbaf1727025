/*
 * Holds one record of the COMPLETE_WISH table as boxed fields, each read and written through a
 * plain getter and setter, with no checks or conversions. CompleteWishDao fills an object from a
 * cursor, either through the full constructor or through the setters. It reads the object back
 * through the getters when binding insert and update statements, and it writes the assigned row id
 * into id after an insert.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao;

/**
 * Entity mapped to table "COMPLETE_WISH".
 */
public class CompleteWish {

    /**
     * Primary key, which stays null on a new object until CompleteWishDao inserts it and writes
     * back the row id SQLite assigned; getKey reads it from here.
     */
    private Long id;
    /**
     * Every field is a String or boxed number so that null can stand for an SQL NULL column: the
     * DAO skips binding nulls and reads NULL columns back as null rather than 0.
     */
    private String userid;
    private String userName;
    private Integer usergodid;
    private String content;
    private Integer godid;
    private Integer continue_days;
    private Integer total_days;
    private Integer app_type;
    private Integer is_open;
    private Integer is_complete;
    private Integer status;
    private Integer hearts;
    private String experience;
    /**
     * The three time fields are stored in INTEGER columns and read back with getLong, so the full
     * 64-bit value survives a round trip.
     */
    private Long create_time;
    private Long complete_time;
    private Long update_time;

    /**
     * Leaves every field null; callers then fill it through setters, as the in-place readEntity in
     * CompleteWishDao does.
     */
    public CompleteWish() {
    }

    /**
     * Only the key is set, so saving such an object as it stands writes NULL to every other
     * column.
     */
    public CompleteWish(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches the table's column order 0 to 16, and CompleteWishDao.readEntity
     * passes cursor values positionally in that order; reordering parameters here without changing
     * that call would put values in the wrong fields, and swapping same-typed neighbours such as
     * godid and continue_days would still compile.
     */
    public CompleteWish(Long id, String userid, String userName, Integer usergodid, String content, Integer godid, Integer continue_days, Integer total_days, Integer app_type, Integer is_open, Integer is_complete, Integer status, Integer hearts, String experience, Long create_time, Long complete_time, Long update_time) {
        this.id = id;
        this.userid = userid;
        this.userName = userName;
        this.usergodid = usergodid;
        this.content = content;
        this.godid = godid;
        this.continue_days = continue_days;
        this.total_days = total_days;
        this.app_type = app_type;
        this.is_open = is_open;
        this.is_complete = is_complete;
        this.status = status;
        this.hearts = hearts;
        this.experience = experience;
        this.create_time = create_time;
        this.complete_time = complete_time;
        this.update_time = update_time;
    }

    public Long getId() {
        return id;
    }

    /**
     * Changing id on a loaded object changes which row a later update or delete through the DAO
     * targets, since the key is taken from this field.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getUsergodid() {
        return usergodid;
    }

    public void setUsergodid(Integer usergodid) {
        this.usergodid = usergodid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getGodid() {
        return godid;
    }

    public void setGodid(Integer godid) {
        this.godid = godid;
    }

    public Integer getContinue_days() {
        return continue_days;
    }

    public void setContinue_days(Integer continue_days) {
        this.continue_days = continue_days;
    }

    public Integer getTotal_days() {
        return total_days;
    }

    public void setTotal_days(Integer total_days) {
        this.total_days = total_days;
    }

    public Integer getApp_type() {
        return app_type;
    }

    public void setApp_type(Integer app_type) {
        this.app_type = app_type;
    }

    public Integer getIs_open() {
        return is_open;
    }

    public void setIs_open(Integer is_open) {
        this.is_open = is_open;
    }

    public Integer getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(Integer is_complete) {
        this.is_complete = is_complete;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getHearts() {
        return hearts;
    }

    public void setHearts(Integer hearts) {
        this.hearts = hearts;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public Long getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(Long complete_time) {
        this.complete_time = complete_time;
    }

    public Long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }

}
