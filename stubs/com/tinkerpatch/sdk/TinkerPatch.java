// Stand-in for the TinkerPatch SDK entry (not served by any registry). There is no patch server
// here: a fetch finds no patch, a config request fails, and no patch is ever loaded or cleaned.
// The settings the app makes are kept so they can be read back.
package com.tinkerpatch.sdk;

import com.tencent.tinker.loader.app.ApplicationLike;
import com.tinkerpatch.sdk.server.callback.ConfigRequestCallback;

public class TinkerPatch {

    private static TinkerPatch instance;

    private final ApplicationLike applicationLike;
    private boolean reflectLibrary;
    private boolean rollbackOnScreenOff;
    private boolean restartOnScreenOff;
    private int fetchIntervalHours;
    private int fetchCount;

    private TinkerPatch(ApplicationLike applicationLike) {
        this.applicationLike = applicationLike;
    }

    public static synchronized TinkerPatch init(ApplicationLike applicationLike) {
        instance = new TinkerPatch(applicationLike);
        return instance;
    }

    public static synchronized TinkerPatch with() {
        if (instance == null) {
            throw new IllegalStateException("TinkerPatch is not initialized");
        }
        return instance;
    }

    public TinkerPatch reflectPatchLibrary() {
        reflectLibrary = true;
        return this;
    }

    public TinkerPatch setPatchRollbackOnScreenOff(boolean rollback) {
        rollbackOnScreenOff = rollback;
        return this;
    }

    public TinkerPatch setPatchRestartOnSrceenOff(boolean restart) {
        restartOnScreenOff = restart;
        return this;
    }

    public TinkerPatch setFetchPatchIntervalByHours(int hours) {
        fetchIntervalHours = hours;
        return this;
    }

    public int getFetchPatchIntervalByHours() {
        return fetchIntervalHours;
    }

    /** Asks the (absent) patch server for a patch; none is ever found. */
    public TinkerPatch fetchPatchUpdate(boolean immediately) {
        fetchCount++;
        return this;
    }

    public int getFetchCount() {
        return fetchCount;
    }

    public TinkerPatch fetchDynamicConfig(ConfigRequestCallback callback, boolean immediately) {
        if (callback != null) {
            callback.onFail(new Exception("no patch server"));
        }
        return this;
    }

    public TinkerPatch cleanPatch() {
        return this;
    }
}
