/*
 * An empty interface, typed by the kind of LinkSpan it belongs to.
 */
package oms.mmc.fortunetelling.pray.qifutai.resources;

public interface LinkSpanListener<T extends LinkSpan> {
}
