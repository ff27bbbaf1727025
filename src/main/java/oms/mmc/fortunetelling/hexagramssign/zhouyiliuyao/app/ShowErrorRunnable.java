/*
 * Runnable posted to the UI thread that writes a failed config request's exception into the status
 * view.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.app;

final class ShowErrorRunnable implements Runnable {
    final ConfigCallback callback;
    final Exception error;

    ShowErrorRunnable(ConfigCallback callback, Exception error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        // Concatenating with an empty string uses the exception's toString, and yields null if the
        // exception is null.
        callback.activity.statusView.setText(error + "");
    }
}
