/*
 * Holds one row of the WISH table as a plain mutable object. Each of its seventeen fields maps to
 * one column, and WishDao reads and writes them through the getters, the setters and the full
 * constructor. All fields are boxed wrappers, so null stands for a SQL NULL column and stays
 * distinct from zero or an empty string. usergodid is the row key: it can be null before insert,
 * and WishDao then writes the generated row id back into it.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao;

public class Wish {
    
    /**
     * Primary key of the stored row (column USERGODID). Leave it null on a new wish so the
     * database assigns one on insert.
     */
    private Long usergodid;
    /**
     * Not the key: it is stored in column ID, and the table definition puts no uniqueness
     * constraint on that column.
     */
    private Integer id;
    private String userid;
    private String userName;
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
    private Long create_time;
    private Long complete_time;
    private Long update_time;

    /**
     * Leaves every field null. WishDao's in-place readEntity can fill such an object through the
     * setters.
     */
    public Wish() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public Wish(Long usergodid) {
        this.usergodid = usergodid;
    }

    /**
     * Parameter order must match column order 0 to 16, because WishDao.readEntity passes cursor
     * values positionally. Swapping two same-typed parameters, such as continue_days and
     * total_days, would still compile but would store each value in the other column.
     */
    public Wish(Long usergodid, Integer id, String userid, String userName, String content, Integer godid, Integer continue_days, Integer total_days, Integer app_type, Integer is_open, Integer is_complete, Integer status, Integer hearts, String experience, Long create_time, Long complete_time, Long update_time) {
        this.usergodid = usergodid;
        this.id = id;
        this.userid = userid;
        this.userName = userName;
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

    public Integer getApp_type() {
        return app_type;
    }

    public Long getComplete_time() {
        return complete_time;
    }

    public String getContent() {
        return content;
    }

    public Integer getContinue_days() {
        return continue_days;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public String getExperience() {
        return experience;
    }

    public Integer getGodid() {
        return godid;
    }

    public Integer getHearts() {
        return hearts;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIs_complete() {
        return is_complete;
    }

    public Integer getIs_open() {
        return is_open;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTotal_days() {
        return total_days;
    }

    public Long getUpdate_time() {
        return update_time;
    }

    public String getUserName() {
        return userName;
    }

    public Long getUsergodid() {
        return usergodid;
    }

    public String getUserid() {
        return userid;
    }

    public void setApp_type(Integer app_type) {
        this.app_type = app_type;
    }

    public void setComplete_time(Long complete_time) {
        this.complete_time = complete_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContinue_days(Integer continue_days) {
        this.continue_days = continue_days;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setGodid(Integer godid) {
        this.godid = godid;
    }

    public void setHearts(Integer hearts) {
        this.hearts = hearts;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIs_complete(Integer is_complete) {
        this.is_complete = is_complete;
    }

    public void setIs_open(Integer is_open) {
        this.is_open = is_open;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotal_days(Integer total_days) {
        this.total_days = total_days;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * WishDao also calls this after an insert, passing the row id SQLite assigned.
     */
    public void setUsergodid(Long usergodid) {
        this.usergodid = usergodid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
 
}
