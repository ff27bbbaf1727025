/*
 * A mutable holder that XingdiListLoader fills from one xingdi element and its branch-specific
 * note.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

/**
 * 星曜的所有信息
 */
public final class XingdiCareerInfo {
    public String juese;
    public String zhiye;
    public String zongping;
    public String jianyi;
    public String name;
    public String branchNote;//所在地的解析

    XingdiCareerInfo() {}
}
