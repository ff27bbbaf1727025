/*
 * Receives PayDialog's selected, enabled items when confirm is pressed with at least one chosen.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs;

import java.util.List;

public interface ItemsConfirmListener {

    public abstract void onConfirm(List<PayItemInfo> list);

}
