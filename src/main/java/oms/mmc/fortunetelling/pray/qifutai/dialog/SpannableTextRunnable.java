/*
 * Background job that turns the gift text into a spannable string with the dialog's urlManager and
 * posts it to the dialog's handler, which applies it on its own thread.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.os.Message;
import android.text.SpannableStringBuilder;

final class SpannableTextRunnable implements Runnable {

    final QiFuDayDialog host;
    final String text;

    SpannableTextRunnable(QiFuDayDialog qiFuDayDialog, String text) {
        host = qiFuDayDialog;
        this.text = text;
    }

    @Override
    public final void run() {
        SpannableStringBuilder result = host.urlManager.getTextSpannableString(text);
        Message message = Message.obtain();
        message.obj = result;
        // TextMessageHandler does not check what; it treats any message as this result.
        message.what = 0;
        host.handler.sendMessage(message);
    }
}
