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
}
