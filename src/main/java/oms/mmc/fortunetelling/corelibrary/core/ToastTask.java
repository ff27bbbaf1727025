/*
 * Runnable that shows a toast with the captured message and duration, using the Context held by
 * the owning interface's controller. Android requires a Looper thread, usually the main thread, to
 * show a toast.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import android.widget.Toast;

final class ToastTask implements Runnable {
	final WebViewController.WebAppJsInterface owner;
	final String message;
	final int duration;

	ToastTask(WebViewController.WebAppJsInterface currentInstance, String outputMessage, int displayTime) {
		owner = currentInstance;
		message = outputMessage;
		duration = displayTime;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.controller.context, message, duration).show();
	}
}
