package oms.mmc.fortunetelling.independent.ziwei.data2;

/**
 * Plain holder filled by MinggongGejuLoader; id is the parsed form of the id attribute.
 */
public final class GejuInfo {
    public String type;
    public String name;
    public String info;
    public int id;

}
