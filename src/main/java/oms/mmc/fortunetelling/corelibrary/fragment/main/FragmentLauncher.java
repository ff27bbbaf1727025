/*
 * Lets the file chooser start activities through the fragment, so the chosen result comes back to
 * that fragment's onActivityResult.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.content.Intent;

import oms.mmc.fortunetelling.corelibrary.core.IntentHandler;

final class FragmentLauncher implements IntentHandler {

    final LingHitFragment fragment;

    FragmentLauncher(LingHitFragment paramFragment) {
        this.fragment = paramFragment;
    }

    @Override
    public final void handleIntent(Intent paramIntent) {
        // The fragment recognises the returning result by request code 132.
        fragment.startActivityForResult(paramIntent, 132);
    }

}
