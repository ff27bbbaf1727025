/*
 * Holds one menu ID: type byte 0x0f, entry 0x0004.
 */
package oms.mmc;

public final class R$menu {
    public static final int oms_mmc_main = 0x7f0f0004;
}
