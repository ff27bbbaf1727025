package oms.mmc.fortunetelling.pray.qifutai.modul;

/**
 * Holder for constant groups.
 */
public class C {
}
