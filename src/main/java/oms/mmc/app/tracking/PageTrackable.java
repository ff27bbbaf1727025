/*
 * Declares no members; WebBrowserFragment implements it as a marker type.
 */
package oms.mmc.app.tracking;

public abstract interface PageTrackable
{
}
