/*
 * Empty final class; GlobalCache creates one instance during class initialization.
 */
package oms.mmc.fortunetelling.pray.qifutai.cache;

public final class Marker {}
