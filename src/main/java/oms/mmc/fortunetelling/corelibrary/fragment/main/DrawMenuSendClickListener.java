/*
 * A click listener that empties the given EditText and then passes one fixed base64 "content="
 * string to WebIntentHandler.handleBase64Url; the fragment reference is only stored.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.view.View;
import android.widget.EditText;

import oms.mmc.fortunetelling.corelibrary.webintent.WebIntentHandler;

final class DrawMenuSendClickListener implements View.OnClickListener {
    final DrawMenuFragment fragment;
    final EditText inputText;
    final WebIntentHandler sender;
    DrawMenuSendClickListener(DrawMenuFragment drawMenuFragment, EditText editText, WebIntentHandler webIntentHandler) {
        fragment = drawMenuFragment;
        inputText = editText;
        sender = webIntentHandler;
    }
    public final void onClick(View view) {
        inputText.getText().toString().trim();
        // The field is cleared before the handler call, so it is already empty by the time the
        // handler runs.
        inputText.setText("");
        sender.handleBase64Url("content=eyJjb250cm9sbGVyIjoiY29tZ2d3YW56aXdlaWRvdXNodSIsImdvdG9QYXJhbXMiOnsiZGF0YSI6IjEifSwiZ290b1R5cGUiOjB9");
    }
}
