// Stand-in for Tencent Tinker's Tinker (not served by any registry). No patch loader runs here, so
// no patch is ever loaded and no patch space is used.
package com.tencent.tinker.lib.tinker;

import android.content.Context;

public class Tinker {

    private static Tinker instance;

    private TinkerLoadResult loadResult;

    public static synchronized Tinker with(Context context) {
        if (instance == null) {
            instance = new Tinker();
        }
        return instance;
    }

    public boolean isTinkerLoaded() {
        return loadResult != null;
    }

    public TinkerLoadResult getTinkerLoadResultIfPresent() {
        return loadResult;
    }

    public long getTinkerRomSpace() {
        return 0L;
    }
}
