/*
 * On click, clears the input field and then passes a fixed Base64 content parameter to
 * WebIntentHandler.handleBase64Url. Whatever was typed does not affect the request.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.view.View;
import android.widget.EditText;

import oms.mmc.fortunetelling.corelibrary.webintent.WebIntentHandler;

final class SendFirstOptionClickListener implements View.OnClickListener {
    final DrawMenuFragment fragment;
    final EditText input;
    final WebIntentHandler api;

    SendFirstOptionClickListener(DrawMenuFragment drawMenuFragment, EditText editText, WebIntentHandler handler) {
        this.fragment = drawMenuFragment;
        this.input = editText;
        this.api = handler;
    }

    @Override
    public final void onClick(View view) {
        this.input.getText().toString().trim();
        this.input.setText("");
        this.api.handleBase64Url("content=eyJjb250cm9sbGVyIjoiY29tZHpmYmF6aXBhaXBhbiIsImdvdG9QYXJhbXMiOnsiZGF0YSI6IjQifSwiZ290b1R5cGUgIjowfQ==");
    }
}
