/*
 * Holds one int identifier, fy_wallpaper, set to 2131034112 as a constant.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao;

public final class R$xml {
    public static final int fy_wallpaper = 2131034112;
    
    public R$xml() {
    }
}
