/*
 * Holds one user-and-god record: the god and the wish, a completion flag, day counters, hearts,
 * and an id-plus-time pair for each offering slot (flower, friut, xiang, deng, cup, desk, wall).
 * No logic ties the fields together; callers set and read them through the accessors or the
 * 23-argument constructor. A separate list of Offer objects is kept alongside, and no constructor
 * fills it.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户拜谁拜谁(中间表)
 */
public class UserGod {

    //代表持久化标示id
    private Long id;
    //神灵id
    private Integer godid;
    /**
     * 是本次供奉是否完成标示
     */
    private Integer is_complete;
    /**
     * 最后一次更新时间
     */
    private Long update_time;
    //许愿id
    private Integer wishid;
    /**
     * 供奉总天数
     */
    private Integer total_days;
    //连续供奉天数
    private Integer continue_days;
    /**
     * 几颗心
     */
    private Integer hearts;

    private Integer flowerId; // 本次供奉的鲜花id
    /**
     * Time stored together with flowerId; each of the other slot ids below has a matching Long
     * time field in the same way.
     */
    private Long flowerTime;

    private Integer friutId;
    private Long friutTime;

    private Integer xiangId;
    private Long xiangTime;

    private Integer dengId;
    private Long dengTime;

    private Integer cupId;
    private Long cupTime;

    private Integer deskId; //桌台改动id
    private Long deskTime;

    //最后一次修改的number
    private Integer wallId;
    //最后一次修改的number时间
    private Long wallTime;
    //断了多少天
    private Integer stop_days;
    /**
     * 供奉品中间表
     */
    private List<Offer> offering = new ArrayList<Offer>();

    public Integer getContinue_days() {
        return continue_days;
    }

    /**
     * Each slot getter returns null until a value is set, because only the 23-argument constructor
     * fills these fields.
     */
    public Integer getCupId() {
        return cupId;
    }

    public Long getCupTime() {
        return cupTime;
    }

    public Integer getDengId() {
        return dengId;
    }

    public Long getDengTime() {
        return dengTime;
    }

    public Integer getDeskId() {
        return deskId;
    }

    public Long getDeskTime() {
        return deskTime;
    }

    public Integer getFlowerId() {
        return flowerId;
    }

    public Long getFlowerTime() {
        return flowerTime;
    }

    public Integer getFriutId() {
        return friutId;
    }

    public Long getFriutTime() {
        return friutTime;
    }

    /**
     * godid is an Integer here but a Long in Offer, so comparing the two needs a conversion.
     */
    public Integer getGodid() {
        return godid;
    }

    public Integer getHearts() {
        return hearts;
    }

    public Long getId() {
        return id;
    }

    public Integer getIs_complete() {
        return is_complete;
    }

    /**
     * Returns the field itself, not a copy, so adding to the result changes this object; it starts
     * as an empty list and is null only after setOffering(null).
     */
    public List<Offer> getOffering() {
        return offering;
    }

    public Integer getStop_days() {
        return stop_days;
    }

    public Integer getTotal_days() {
        return total_days;
    }

    public Long getUpdate_time() {
        return update_time;
    }

    public Integer getWallId() {
        return wallId;
    }

    public Long getWallTime() {
        return wallTime;
    }

    public Integer getWishid() {
        return wishid;
    }

    public Integer getXiangId() {
        return xiangId;
    }

    public Long getXiangTime() {
        return xiangTime;
    }

    public void setContinue_days(Integer continue_days) {
        this.continue_days = continue_days;
    }

    public void setCupId(Integer cupId) {
        this.cupId = cupId;
    }

    public void setCupTime(Long cupTime) {
        this.cupTime = cupTime;
    }

    public void setDengId(Integer dengId) {
        this.dengId = dengId;
    }

    public void setDengTime(Long dengTime) {
        this.dengTime = dengTime;
    }

    public void setDeskId(Integer deskId) {
        this.deskId = deskId;
    }

    public void setDeskTime(Long deskTime) {
        this.deskTime = deskTime;
    }

    public void setFlowerId(Integer flowerId) {
        this.flowerId = flowerId;
    }

    public void setFlowerTime(Long flowerTime) {
        this.flowerTime = flowerTime;
    }

    public void setFriutId(Integer friutId) {
        this.friutId = friutId;
    }

    public void setFriutTime(Long friutTime) {
        this.friutTime = friutTime;
    }

    public void setGodid(Integer godid) {
        this.godid = godid;
    }

    public void setHearts(Integer hearts) {
        this.hearts = hearts;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIs_complete(Integer is_complete) {
        this.is_complete = is_complete;
    }

    /**
     * Stores the given reference instead of copying its contents, so later changes to the caller's
     * list show up here.
     */
    public void setOffering(List<Offer> offering) {
        this.offering = offering;
    }

    public void setStop_days(Integer stop_days) {
        this.stop_days = stop_days;
    }

    public void setTotal_days(Integer total_days) {
        this.total_days = total_days;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }

    public void setWallId(Integer wallId) {
        this.wallId = wallId;
    }

    public void setWallTime(Long wallTime) {
        this.wallTime = wallTime;
    }

    public void setWishid(Integer wishid) {
        this.wishid = wishid;
    }

    public void setXiangId(Integer xiangId) {
        this.xiangId = xiangId;
    }

    public void setXiangTime(Long xiangTime) {
        this.xiangTime = xiangTime;
    }

    /**
     * Takes every field except offering, in declaration order, and offering keeps the empty list
     * from its initializer. Many arguments share a type (Integer or Long), so swapping two of
     * them, such as passing a time where an id belongs, still compiles.
     */
    public UserGod(Long id, Integer godid, Integer is_complete, Long update_time, Integer wishid, Integer total_days, Integer continue_days, Integer hearts, Integer flowerId, Long flowerTime, Integer friutId, Long friutTime, Integer xiangId, Long xiangTime, Integer dengId, Long dengTime, Integer cupId, Long cupTime, Integer deskId, Long deskTime, Integer wallId, Long wallTime, Integer stop_days) {
        this.id = id;
        this.godid = godid;
        this.is_complete = is_complete;
        this.update_time = update_time;
        this.wishid = wishid;
        this.total_days = total_days;
        this.continue_days = continue_days;
        this.hearts = hearts;
        this.flowerId = flowerId;
        this.flowerTime = flowerTime;
        this.friutId = friutId;
        this.friutTime = friutTime;
        this.xiangId = xiangId;
        this.xiangTime = xiangTime;
        this.dengId = dengId;
        this.dengTime = dengTime;
        this.cupId = cupId;
        this.cupTime = cupTime;
        this.deskId = deskId;
        this.deskTime = deskTime;
        this.wallId = wallId;
        this.wallTime = wallTime;
        this.stop_days = stop_days;
    }

    /**
     * Sets only id, so every other field stays null and offering stays empty.
     */
    public UserGod(Long id) {
        this.id =  id;
    }

    /**
     * Leaves all boxed fields null, and unboxing a getter's result into int or long then throws
     * NullPointerException.
     */
    public UserGod() {
    }

    @Override
    public String toString() {
        // Prints the core fields and the wall pair only; the flower, friut, xiang, deng, cup and
        // desk pairs and the offering list are left out.
        return "UserGod{" +
                "id=" + id +
                ", godid=" + godid +
                ", is_complete=" + is_complete +
                ", update_time=" + update_time +
                ", wishid=" + wishid +
                ", total_days=" + total_days +
                ", continue_days=" + continue_days +
                ", hearts=" + hearts +
                ", wallId=" + wallId +
                ", wallTime=" + wallTime +
                ", stop_days=" + stop_days +
                '}';
    }
}
