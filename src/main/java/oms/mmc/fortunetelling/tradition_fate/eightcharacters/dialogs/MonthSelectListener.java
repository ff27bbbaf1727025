/*
 * Callback that receives the zero-based month position chosen in LiuyueDialog.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs;

public interface MonthSelectListener {
    void onMonthSelected(int i);
}
