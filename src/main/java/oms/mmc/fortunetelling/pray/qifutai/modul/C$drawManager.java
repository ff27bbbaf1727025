package oms.mmc.fortunetelling.pray.qifutai.modul;

/**
 * Keys used by drawing code.
 */
public final class C$drawManager {
    public static final String KEY_DATA_UNIT_X = "data_unit_x";
}
