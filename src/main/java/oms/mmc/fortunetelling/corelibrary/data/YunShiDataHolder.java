/*
 * Keeps one YunShiData reference, fixed at construction, and has no behaviour.
 */
package oms.mmc.fortunetelling.corelibrary.data;

public final class YunShiDataHolder {
  public final YunShiData yunShi;

  public YunShiDataHolder(YunShiData yunShi) {
    this.yunShi = yunShi;
  }
}
