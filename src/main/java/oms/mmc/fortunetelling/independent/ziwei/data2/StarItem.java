/*
 * Plain holder for one star record's id, name, title and text content.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

/**
 * 星耀类
 */
public final class StarItem {
    /**
     * 星耀ID
     */
    String id;
    /**
     * 星耀名称
     */
    public String name;
    public String title;
    public String content;
}
