// Stand-in for Tencent Tinker's ApplicationLike (not served by any registry): the application
// delegate that the patch loader hands to TinkerPatch. It only carries the Application it wraps.
package com.tencent.tinker.loader.app;

import android.app.Application;

public class ApplicationLike {

    private final Application application;

    public ApplicationLike(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
