package oms.mmc.fortunetelling.pray.qifutai.dao;

/**
 * 神仙（大仙），表 GOD。
 */
public class God {

    private Integer id;
    private String name;
    private String url;
    private String introduce;
    private String type;
    private Integer faction;
    private Integer sort;

    public God() {
    }

    public God(Integer id) {
        this.id = id;
    }

    public God(Integer id, String name, String url, String introduce, String type, Integer faction, Integer sort) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.introduce = introduce;
        this.type = type;
        this.faction = faction;
        this.sort = sort;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getFaction() {
        return faction;
    }

    public void setFaction(Integer faction) {
        this.faction = faction;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
