/*
 * Closes the loading dialog and finishes the activity hosting the owning year result fragment; it
 * serves as that dialog's cancel button handler.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {

    final ShengXiaoResultYearFragment2017 owner;

    ExitClickListener(ShengXiaoResultYearFragment2017 yearFragment2017) {
        owner = yearFragment2017;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.getActivity().finish();
    }
}
