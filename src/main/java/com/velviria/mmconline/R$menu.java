/*
 * Holds one menu resource ID, 0x7F0F0004, for use wherever a menu resource is inflated.
 */
package com.velviria.mmconline;

public final class R$menu {
  public static final int oms_mmc_main = 2131689476;
}
