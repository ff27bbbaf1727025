/*
 * The JVM initializes this holder, and so creates the instance, when getInstance first reads it.
 */
package oms.mmc.fortunetelling.pray.qifutai.cache;

final class SingletonHolder {
    static final GlobalCache instance;

    static {
        instance = new GlobalCache((byte) 0);
    }
}
