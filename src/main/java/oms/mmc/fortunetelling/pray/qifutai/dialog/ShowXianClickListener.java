/*
 * Handles a click on a CommonDialog button: it asks the owning PrayGodDialog to show its xian
 * dialog, then dismisses the CommonDialog.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.widget.CommonDialog;

// Referenced classes of package oms.mmc.fortunetelling.pray.qifutai.dialog:
//            PrayGodDialog

final class ShowXianClickListener
    implements android.view.View.OnClickListener
{

    ShowXianClickListener(PrayGodDialog praygoddialog, CommonDialog a1)
    {
        super();
        owner = praygoddialog;
        dismissOnClick = true;
        dialog = a1;
    }

    @Override
    public final void onClick(View view)
    {
        // Always true from the constructor.
        if(dismissOnClick)
            owner.showXianDialog();
        // Runs whatever the flag is, so the CommonDialog closes on every click.
        dialog.dismiss();
    }

    final CommonDialog dialog;
    final boolean dismissOnClick;
    final PrayGodDialog owner;
}
