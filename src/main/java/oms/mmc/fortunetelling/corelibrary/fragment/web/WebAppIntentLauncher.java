/*
 * Starts each intent handed to it from WebAppFragment with request code 132, so the result returns
 * to the fragment's onActivityResult, which forwards it to the WebViewController.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.web;

import android.content.Intent;

import oms.mmc.fortunetelling.corelibrary.core.IntentHandler;

final class WebAppIntentLauncher implements IntentHandler {
    final WebAppFragment fragment;

    WebAppIntentLauncher(WebAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleIntent(Intent intent) {
        this.fragment.startActivityForResult(intent, 132);
    }
}
