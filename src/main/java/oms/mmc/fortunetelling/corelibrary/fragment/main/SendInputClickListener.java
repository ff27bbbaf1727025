/*
 * On click, passes the input field's trimmed text to WebIntentHandler.startQiFuMainActivity and
 * then clears the field.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.view.View;
import android.widget.EditText;

import oms.mmc.fortunetelling.corelibrary.webintent.WebIntentHandler;

final class SendInputClickListener implements View.OnClickListener {
    final DrawMenuFragment fragment;
    final EditText input;
    final WebIntentHandler api;

    SendInputClickListener(DrawMenuFragment drawMenuFragment, EditText editText, WebIntentHandler handler) {
        this.fragment = drawMenuFragment;
        this.input = editText;
        this.api = handler;
    }

    @Override
    public final void onClick(View view) {
        // The text must be read before setText clears the field. An empty or whitespace-only field
        // gives an empty string, which is passed on without a check.
        String trim = this.input.getText().toString().trim();
        this.api.startQiFuMainActivity(trim);
        this.input.setText("");
    }
}
