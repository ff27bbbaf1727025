/*
 * Holds one parsed data block: its id, its name and a map from item name to item value.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.util;

import java.util.HashMap;
import java.util.Map;

/**
 * xml结果
 */
public final class XmlResult {
    /**
     * 名称
     */
    public String name = null;

    /**
     * id
     */
    String id = null;

    /**
     * mKeyMap
     */
    Map<String, String> keyMap = null;

    /**
     * 构造函数
     */
    public XmlResult() {
        super();
        // The map exists from construction, so getValue returns null for an absent key instead of
        // failing.
        keyMap = new HashMap<String, String>();
    }

    /**
     * 获取值
     *
     * @param key key
     * @return 结果
     */
    public final String getValue(String key) {
        return keyMap.get(key);
    }

    @Override
    public final String toString() {
        return "XmlResult [name=" + name + ", id=" + id + ", mKeyMap="
                + keyMap.toString() + "]";
    }
}
