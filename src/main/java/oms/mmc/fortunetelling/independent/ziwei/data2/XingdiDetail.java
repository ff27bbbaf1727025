/*
 * Holds one xingdi record's name and one selected text part. XingdiDetailLoader fills it, and
 * callers read it through the getters.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

public final class XingdiDetail {
    /**
     * 星地名称
     */
    String name;

    /**
     * 值
     */
    String value;

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

}
