/*
 * Receives MultiPayDialog's selected, enabled items when its confirm button is pressed.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs;

import java.util.List;

public interface SelectionListener {

    public abstract void onConfirm(List<PayItem> list);

}
