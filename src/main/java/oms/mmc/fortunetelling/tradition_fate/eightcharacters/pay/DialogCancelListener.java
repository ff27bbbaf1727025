/*
 * Calls dismissProgress on the owning ChartBuilder whenever the dialog this listener is set on is
 * canceled, so that cancel handling stays in ChartBuilder.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.ChartBuilder owner;

    DialogCancelListener(oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.ChartBuilder owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.owner.dismissProgress();
    }
}
