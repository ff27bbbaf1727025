/*
 * Holds a YunShiData reference and a private selected index initialised to -1.
 */
package oms.mmc.fortunetelling.corelibrary.data;

public final class YunShiSelection {
  final YunShiData yunShiData;
  private int selectedIndex;

  public YunShiSelection(YunShiData data) {
    yunShiData = data;
    selectedIndex = -1;
  }
}
