/*
 * Runs tasks on a fixed pool of five threads that is built on first use and rebuilt if it has been
 * shut down.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.util;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池运行器
 */
public final class ThreadPoolRunner {
    private int corePoolSize = 5;
    private int maximumPoolSize = 5;
    private long keepAliveTime = 5;
    private ThreadPoolExecutor executor;

    ThreadPoolRunner() {

    }

    public synchronized void execute(Runnable runnable) {
        if (executor == null || executor.isShutdown()) {
            // Core and maximum sizes match, so the keep-alive never removes threads, and the
            // unbounded queue holds extra tasks instead of rejecting them.
            executor = new ThreadPoolExecutor(corePoolSize,
                    maximumPoolSize, keepAliveTime, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    Executors.defaultThreadFactory(),
                    new ThreadPoolExecutor.AbortPolicy());
        }
        executor.execute(runnable);
    }
}
