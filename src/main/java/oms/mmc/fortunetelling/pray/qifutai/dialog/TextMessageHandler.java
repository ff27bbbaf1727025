/*
 * Puts the gift text, built off the main thread, into the dialog's message view.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;

public final class TextMessageHandler extends Handler {

    final QiFuDayDialog host;

    public TextMessageHandler(QiFuDayDialog qiFuDayDialog) {
        host = qiFuDayDialog;
    }

    @Override
    public final void handleMessage(Message message) {
        // obj must be a SpannableStringBuilder, as SpannableTextRunnable sends, or this cast
        // fails.
        SpannableStringBuilder result = (SpannableStringBuilder) message.obj;
        // Without LinkMovementMethod the link spans would not respond to taps.
        host.messageView.setMovementMethod(LinkMovementMethod.getInstance());
        host.messageView.setText(result);
    }
}
