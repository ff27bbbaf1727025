/*
 * Passes the context and an intent handler to FileChooserChromeClient and keeps the fragment; it
 * adds no behavior of its own.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.web;

import android.content.Context;

import oms.mmc.fortunetelling.corelibrary.core.FileChooserChromeClient;
import oms.mmc.fortunetelling.corelibrary.core.IntentHandler;

final class WebAppController extends FileChooserChromeClient {
    final WebAppFragment fragment;

    public WebAppController(WebAppFragment fragment, Context context, IntentHandler intentHandler) {
        super(context, intentHandler);
        this.fragment = fragment;
    }
}
