package oms.mmc.fortunetelling.pray.qifutai.dao;

/**
 * 当天的供奉记录，表 GONG_FENG。
 */
public class GongFeng {

    private Long id;
    private Integer godid;
    private Long usergodid;
    private Long userid;
    private Long time;

    public GongFeng() {
    }

    public GongFeng(Long id) {
        this.id = id;
    }

    public GongFeng(Long id, Integer godid, Long usergodid, Long userid, Long time) {
        this.id = id;
        this.godid = godid;
        this.usergodid = usergodid;
        this.userid = userid;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getGodid() {
        return godid;
    }

    public void setGodid(Integer godid) {
        this.godid = godid;
    }

    public Long getUsergodid() {
        return usergodid;
    }

    public void setUsergodid(Long usergodid) {
        this.usergodid = usergodid;
    }

    public Long getUserid() {
        return userid;
    }

    public void setUserid(Long userid) {
        this.userid = userid;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
