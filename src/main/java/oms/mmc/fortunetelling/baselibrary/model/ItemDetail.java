package oms.mmc.fortunetelling.baselibrary.model;

public final class ItemDetail {
    /**
     * 综合排名，星级
     */
    public String key;
    public String value;
    public String label;
    public int count;
    public int level;
    /**
     * Banner entries: title, picture, link and picture size.
     */
    public String title;
    public String picUrl;
    public String linkUrl;
    public int width;
    public int height;
}
