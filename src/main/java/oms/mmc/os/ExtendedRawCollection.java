/*
 * Marker interface that adds no members to RawCollection.
 */
package oms.mmc.os;

public interface ExtendedRawCollection extends RawCollection {
}
