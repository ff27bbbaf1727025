/*
 * Runnable that captures one string and, when run, passes it to onSecondTextEvent on the owning JS
 * interface's callback object.
 */
package oms.mmc.fortunetelling.corelibrary.core;

final class StringCallbackTaskC implements Runnable {
	final WebViewController.WebAppJsInterface owner;
	final String text;

	StringCallbackTaskC(WebViewController.WebAppJsInterface currentInstance, String message) {
		owner = currentInstance;
		text = message;
	}

	@Override
	public final void run() {
		owner.mLingJiJsInterfaceCallBack.onSecondTextEvent(text);
	}
}
