package oms.mmc.fortunetelling.pray.qifutai.modul;

/**
 * Request codes for started activities.
 */
public final class C$REQUEST {

    //选择信仰 界面requestcode
    public static final int pray_select = 1001;
}
