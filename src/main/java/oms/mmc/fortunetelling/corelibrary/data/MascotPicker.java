/*
 * Returns one '#'-split entry from the mascot array. It scans the five entries in the block chosen
 * by the cycle index and stops at the first entry whose first field contains the column-2 birth
 * stem index as text. If none matches, the fifth entry is returned.
 */
package oms.mmc.fortunetelling.corelibrary.data;

import android.content.res.Resources;

import oms.mmc.fortunetelling.corelibrary.R;

public final class MascotPicker {
  public final YunShiData yunShi;

  public MascotPicker(YunShiData yunShi) {
    this.yunShi = yunShi;
  }

  public final String[] pickMascot() {
    Resources resources = YunShiData.getContext(yunShi).getResources();
    String[] mascots = resources.getStringArray(R.array.LingJi_yunshi_mascot);
    String[] chosen = null;

    for (int k = 0; k < 5; ++k) {
      String entry = mascots[YunShiData.getCycleIndex(yunShi) * 5 + k];
      chosen = entry.split("#");
      if (chosen[0].contains("" + YunShiData.getBirthStemBranch(yunShi)[0][2])) {
        break;
      }
    }

    return chosen;
  }
}
