/*
 * Empty interface with no members; it declares nothing for implementers to provide.
 */
package oms.mmc.widget;

public abstract interface MarkerInterface {
}
