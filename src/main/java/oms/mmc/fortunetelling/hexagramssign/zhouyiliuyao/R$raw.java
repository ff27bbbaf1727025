/*
 * Names seven int identifiers for raw entries, consecutive from 2131099648 for lingji_yaoqian to
 * 2131099654 for zyyc_yao_sound, each a constant copied into its readers.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao;

public final class R$raw {
    public static final int lingji_yaoqian = 2131099648;
    public static final int location = 2131099649;
    public static final int qifu_taijiyun = 2131099650;
    public static final int zeri_d1 = 2131099651;
    public static final int zeri_d2 = 2131099652;
    public static final int ziwei_plug_share = 2131099653;
    public static final int zyyc_yao_sound = 2131099654;
    
    public R$raw() {
    }
}
