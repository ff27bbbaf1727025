/*
 * Empty marker interface with no methods.
 */
package oms.mmc.fu.view;

public interface ShapeMarker
{
}
