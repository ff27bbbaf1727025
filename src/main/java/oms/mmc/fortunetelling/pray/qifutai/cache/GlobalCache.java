/*
 * Holds one shared GlobalCache, returned by getInstance. The holder class creates it on first use,
 * and the JVM's class initialization makes that creation thread-safe.
 */
package oms.mmc.fortunetelling.pray.qifutai.cache;

import java.util.ArrayList;

/**
 * 缓存类，用于存放对象
 */
public final class GlobalCache {
    private static ArrayList<Object> items;
    private static Marker helper;

    static {
        items = new ArrayList<Object>();
        helper = new Marker();
    }

    private GlobalCache() {
    }

    GlobalCache(byte b) {
        this();
    }

    public static GlobalCache getInstance() {
        return SingletonHolder.instance;
    }
}
