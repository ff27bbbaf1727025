package oms.mmc.fortunetelling.pray.qifutai.modul;

/**
 * Grouping class with no members.
 */
public final class C$SHARED$KEY {
}
