/*
 * Names five int identifiers for menu entries, holding the consecutive values 2131689472 to
 * 2131689476 in listing order.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao;

public final class R$menu {
    public static final int eightcharacters_empty_menu = 2131689472;
    public static final int eightcharacters_main_menu = 2131689473;
    public static final int eightcharacters_setting_menu = 2131689474;
    public static final int eightcharacters_share_menu = 2131689475;
    public static final int oms_mmc_main = 2131689476;
}
