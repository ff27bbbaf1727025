/*
 * A final LinkSpan subclass that adds nothing, so it keeps the parent's colour and click
 * behaviour.
 */
package oms.mmc.fortunetelling.pray.qifutai.resources;

public final class DefaultLinkSpan extends LinkSpan {

}
