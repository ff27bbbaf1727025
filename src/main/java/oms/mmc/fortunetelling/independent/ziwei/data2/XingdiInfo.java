package oms.mmc.fortunetelling.independent.ziwei.data2;

/**
 * Marriage texts of one main star (entry 8): view of love, advice, suitable partner, and the
 * readings for a bright and a weak star.
 */
public final class XingdiInfo {
    public String id;
    public String name;
    public String aiqingguan;
    public String jianyi;
    public String shihe;
    public String miaowang;
    public String ruoxian;
}
