/*
 * Creates named threads at lowered priority for the AsyncTask pool.
 */
package oms.mmc.os;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class AsyncTaskThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCount;

    AsyncTaskThreadFactory() {
        // Starts at 1 and increments atomically, so concurrent calls get distinct names such as
        // AsyncTask #1, then AsyncTask #2.
        threadCount = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread th = new Thread(r, "AsyncTask #" + threadCount.getAndIncrement());
        // one step below normal priority
        th.setPriority(4);
        return th;
    }
}
