/*
 * Click handler that shows the fragment's menu on every click; no retry or reload happens in the
 * handler itself.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final YiqiwenFragment fragment;

    RetryClickListener(YiqiwenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        fragment.showMenu();

    }
}
