/*
 * Keeps the current HighLightView. setView passes each non-null view to the callback, which must
 * then be non-null, while null just clears the view.
 */
package oms.mmc.fortunetelling.baselibrary.highlight;

import oms.mmc.lib_highlight.HighLightView;

public final class HighLightHolder {

    private HighLightCallback callback;
    private HighLightView view;

    public HighLightHolder(HighLightCallback callback) {
        this.callback = callback;
    }

    public void setView(HighLightView view) {
        this.view = view;
        if (this.view != null) {
            callback.onViewChanged(this.view);
        }
    }
}
