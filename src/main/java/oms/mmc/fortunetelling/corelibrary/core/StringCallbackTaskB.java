/*
 * Runnable that captures one string and, when run, passes it to onTextEvent on the owning JS
 * interface's callback object.
 */
package oms.mmc.fortunetelling.corelibrary.core;

final class StringCallbackTaskB implements Runnable {
	final WebViewController.WebAppJsInterface owner;
	final String text;

	StringCallbackTaskB(WebViewController.WebAppJsInterface currentInstance, String message) {
		owner = currentInstance;
		text = message;
	}

	@Override
	public final void run() {
		owner.mLingJiJsInterfaceCallBack.onTextEvent(text);
	}
}
