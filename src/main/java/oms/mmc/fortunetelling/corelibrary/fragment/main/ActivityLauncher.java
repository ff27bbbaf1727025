/*
 * Adapts the IntentHandler callback so that each intent it receives is started from the fragment
 * with request code 132, letting that fragment receive the result.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.content.Intent;

import oms.mmc.fortunetelling.corelibrary.core.IntentHandler;

final class ActivityLauncher implements IntentHandler {
    final YiqiwenFragment fragment;

    ActivityLauncher(YiqiwenFragment yiqiwenFragment) {
        this.fragment = yiqiwenFragment;
    }

    @Override
    public final void handleIntent(Intent intent) {
        this.fragment.startActivityForResult(intent, 132);
    }
}
