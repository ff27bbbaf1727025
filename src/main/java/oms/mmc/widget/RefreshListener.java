/*
 * Callback run when a pull-to-refresh view asks for its content to be refreshed.
 */
package oms.mmc.widget;

public abstract interface RefreshListener {
    public abstract void onRefresh();
}
