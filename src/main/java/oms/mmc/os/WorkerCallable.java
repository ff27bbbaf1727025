/*
 * Callable base that holds the params array its subclasses pass to background work.
 */
package oms.mmc.os;

import java.util.concurrent.Callable;

abstract class WorkerCallable<Params, Result> implements Callable<Result> {
    Params[] params;

    private WorkerCallable() {
    }

    WorkerCallable(byte b) {
        this();
    }
}
