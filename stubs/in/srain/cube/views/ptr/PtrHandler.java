/*
 * Stands in for ultra-pull-to-refresh (in.srain.cube.views.ptr.PtrHandler), which no registry
 * serves: the callback of a pull-to-refresh frame.
 */
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {

    /**
     * Whether a pull may begin now, usually when the content is scrolled to its top.
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /**
     * The user let go far enough (or autoRefresh was called): load, then call refreshComplete.
     */
    void onRefreshBegin(PtrFrameLayout frame);
}
