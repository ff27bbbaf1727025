/*
 * Runnable that captures two strings and, when run, passes them in the same order to onPairEvent
 * on the owning JS interface's callback object.
 */
package oms.mmc.fortunetelling.corelibrary.core;

final class PairCallbackTaskA implements Runnable {
	final WebViewController.WebAppJsInterface owner;
	final String first;
	final String second;

	PairCallbackTaskA(WebViewController.WebAppJsInterface currentInstance, String value1, String value2) {
		owner = currentInstance;
		first = value1;
		second = value2;
	}

	@Override
	public final void run() {
		owner.mLingJiJsInterfaceCallBack.onPairEvent(first, second);
	}
}
