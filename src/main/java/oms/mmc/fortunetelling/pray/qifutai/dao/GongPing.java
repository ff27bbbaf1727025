package oms.mmc.fortunetelling.pray.qifutai.dao;

/**
 * 供品，表 GONG_PING。
 */
public class GongPing {

    private Integer id;
    private Integer offerid;
    private String name;
    private Integer type;
    private Integer score;
    private Integer nums;
    private String url;
    private String description;

    public GongPing() {
    }

    public GongPing(Integer id) {
        this.id = id;
    }

    public GongPing(Integer id, Integer offerid, String name, Integer type, Integer score, Integer nums, String url, String description) {
        this.id = id;
        this.offerid = offerid;
        this.name = name;
        this.type = type;
        this.score = score;
        this.nums = nums;
        this.url = url;
        this.description = description;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOfferid() {
        return offerid;
    }

    public void setOfferid(Integer offerid) {
        this.offerid = offerid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getNums() {
        return nums;
    }

    public void setNums(Integer nums) {
        this.nums = nums;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
