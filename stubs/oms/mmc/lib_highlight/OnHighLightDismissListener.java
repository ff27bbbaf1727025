/*
 * Stands in for oms.mmc.lib_highlight.OnHighLightDismissListener (the first-run highlight guide
 * library, not served by any registry): told when a highlight guide is dismissed.
 */
package oms.mmc.lib_highlight;

public interface OnHighLightDismissListener {
    void onDismiss();
}
