package oms.mmc.order;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One locally kept order: the fingerprint of the person (or service) it belongs to, the app that
 * made it, and its values (pay code, bought items …).
 */
public class OrderMap implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fingerPrint;
    private String appId;
    HashMap<String, Serializable> values = new HashMap<String, Serializable>();

    public static OrderMap newInstance(String fingerPrint, String appId) {
        OrderMap map = new OrderMap();
        map.fingerPrint = fingerPrint;
        map.appId = appId;
        return map;
    }

    public String getFingerPrint() {
        return fingerPrint;
    }

    public String getAppId() {
        return appId;
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        Serializable v = values.get(key);
        return v == null ? null : v.toString();
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        Serializable v = values.get(key);
        return v instanceof Integer ? (Integer) v : 0;
    }
}
