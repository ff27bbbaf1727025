/*
 * Cancel listener for the chart-package PayDialog that showBazipaipanDialog registers; when that
 * dialog is cancelled, it dismisses the same dialog and leaves the ChartBuilder unchanged.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay;

import android.content.DialogInterface;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs.PayDialog;

final class OwnerDialogCancelListener implements android.content.DialogInterface.OnCancelListener
{
    final ChartBuilder   owner;
    final PayDialog       dialog;

    OwnerDialogCancelListener(ChartBuilder owner, PayDialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface)
    {
        dialog.dismiss();

    }
}
