/*
 * Declares no methods or constants, so it has nothing to implement.
 */
package oms.mmc.app.almanac.view;

public interface Marker {
}
