/*
 * Closes the drawer menu fragment's login dialog when the attached view is clicked, with no other
 * action.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    final DrawMenuFragment fragment;

    DismissDialogClickListener(DrawMenuFragment drawMenuFragment) {
        this.fragment = drawMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.loginDialog.dismiss();
    }
}
