/*
 * Declares PluginMarker, an empty final class with no fields or methods.
 */
package oms.mmc.fortunetelling.corelibrary.core;

public final class PluginMarker
{
}
