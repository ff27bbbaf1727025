package oms.mmc.fortunetelling.pray.qifutai.dao;

/**
 * 明灯，表 LAMP。
 */
public class Lamp {

    private Long id;
    private String lamp_id;
    private String name;
    private String desc;
    private String effect;
    private String type;
    private String image;
    private String thumb;
    private String flag;
    private String sort;
    private String pays;

    public Lamp() {
    }

    public Lamp(Long id) {
        this.id = id;
    }

    public Lamp(Long id, String lamp_id, String name, String desc, String effect, String type, String image, String thumb, String flag, String sort, String pays) {
        this.id = id;
        this.lamp_id = lamp_id;
        this.name = name;
        this.desc = desc;
        this.effect = effect;
        this.type = type;
        this.image = image;
        this.thumb = thumb;
        this.flag = flag;
        this.sort = sort;
        this.pays = pays;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLamp_id() {
        return lamp_id;
    }

    public void setLamp_id(String lamp_id) {
        this.lamp_id = lamp_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getPays() {
        return pays;
    }

    public void setPays(String pays) {
        this.pays = pays;
    }
}
