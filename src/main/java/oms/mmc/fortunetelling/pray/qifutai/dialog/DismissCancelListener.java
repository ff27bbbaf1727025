/*
 * Relays a cancel of a dialog to its owning PrayGodDialog, which then shows its xian dialog when
 * the flag set in the constructor allows it.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.content.DialogInterface;

// Referenced classes of package oms.mmc.fortunetelling.pray.qifutai.dialog:
//            PrayGodDialog

final class DismissCancelListener
    implements android.content.DialogInterface.OnCancelListener
{

    DismissCancelListener(PrayGodDialog praygoddialog)
    {
        super();
        owner = praygoddialog;
        dismissOnCancel = true;
    }

    @Override
    public final void onCancel(DialogInterface dialoginterface)
    {
        // The flag is always true from the constructor, so every cancel calls showXianDialog.
        if(dismissOnCancel)
            owner.showXianDialog();
    }

    final boolean dismissOnCancel;
    final PrayGodDialog owner;
}
