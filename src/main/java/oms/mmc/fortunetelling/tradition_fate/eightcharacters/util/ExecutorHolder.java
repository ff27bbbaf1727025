/*
 * Hands out one process-wide ThreadPoolRunner, created lazily on the first request.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.util;

import java.util.HashMap;
import java.util.Map;

public final class ExecutorHolder {
    private static ThreadPoolRunner instance = null;
    private static Object instanceLock = new Object();

    private static ThreadPoolRunner instanceTwo = null;
    private static Object instanceTwoLock = new Object();

    private static ThreadPoolRunner instanceThree = null;
    private static Object instanceThreeLock = new Object();

    private static Map<String, ThreadPoolRunner> instanceMap = new HashMap<String, ThreadPoolRunner>();
    private static Object instanceMapLock = new Object();

    /**
     * 获取线程池
     */
    public static ThreadPoolRunner getInstance() {
        // The check and the creation sit under the same lock, so two threads calling at the same
        // moment both get the same runner rather than two separate pools.
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new ThreadPoolRunner();
            }
            return instance;
        }
    }
}
