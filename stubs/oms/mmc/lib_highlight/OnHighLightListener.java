/*
 * Stands in for oms.mmc.lib_highlight.OnHighLightListener (the highlight guide library's "shown"
 * callback, not served by any registry): HighLightView calls onHighLight() once it is on screen.
 */
package oms.mmc.lib_highlight;

public interface OnHighLightListener {

    void onHighLight();
}
