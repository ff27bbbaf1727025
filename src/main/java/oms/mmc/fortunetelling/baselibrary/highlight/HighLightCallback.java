/*
 * Notified with each non-null HighLightView set on a HighLightHolder.
 */
package oms.mmc.fortunetelling.baselibrary.highlight;

import oms.mmc.lib_highlight.HighLightView;

public interface HighLightCallback {

    void onViewChanged(HighLightView view);
}
