/*
 * Opens the result screen when the yao dialog is cancelled after six or more yao exist: pops the
 * top back-stack entry, then shows a new ResultFragment given the play fragment's yao list and its
 * selected position.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;

final class ResultNavigationCancelListener implements android.content.DialogInterface.OnCancelListener {
     final YaoDialogRunnable outer;

    ResultNavigationCancelListener(final YaoDialogRunnable outer) {
        this.outer = outer;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        outer.fragment.getFragmentManager().popBackStack();
        final Fragment fragment = new ResultFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("6yao", outer.fragment.yaoInfos);
        final Bundle args = this.outer.fragment.getArguments();
        // Falls back to 0 when selectPosition is absent; ResultTextTask later uses this index to
        // choose both the matter code and its title.
        bundle.putInt("selectPosition", args.getInt("selectPosition", 0));
        fragment.setArguments(bundle);
        outer.fragment.showFragment(fragment, null);
    }
}
