/*
 * On click, passes a fixed Base64 content parameter to WebIntentHandler.handleBase64Url and then
 * clears the input field. The text typed into the field does not change what is sent.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.view.View;
import android.widget.EditText;

import oms.mmc.fortunetelling.corelibrary.webintent.WebIntentHandler;

final class SendContentClickListener implements View.OnClickListener {
    final DrawMenuFragment fragment;
    final EditText input;
    final WebIntentHandler api;

    SendContentClickListener(DrawMenuFragment drawMenuFragment, EditText editText, WebIntentHandler handler) {
        this.fragment = drawMenuFragment;
        this.input = editText;
        this.api = handler;
    }

    @Override
    public final void onClick(View view) {
        this.input.getText().toString().trim();
        this.api.handleBase64Url("content=eyJjb250cm9sbGVyIjoiY29tZ2d3YW56aXdlaWRvdXNodSIsImdvdG9QYXJhbXMiOnsiZGF0YSI6IjMjIyMxIn0sImdvdG9UeXBlIjowfQ==");
        this.input.setText("");
    }
}
