// Stand-in for TinkerPatch's TinkerPatchApplicationLike (not served by any registry). The real one
// is created by the patch loader before Application.onCreate; here no loader runs, so there is
// none and TinkerPatch.init works without one.
package com.tinkerpatch.sdk.loader;

import android.app.Application;

import com.tencent.tinker.loader.app.ApplicationLike;

public class TinkerPatchApplicationLike extends ApplicationLike {

    private static TinkerPatchApplicationLike current;

    public TinkerPatchApplicationLike(Application application) {
        super(application);
        current = this;
    }

    public static ApplicationLike getTinkerPatchApplicationLike() {
        return current;
    }
}
