/*
 * Runnable that, when run, calls onOtherSimpleEvent with no arguments on the owning JS interface's
 * callback object.
 */
package oms.mmc.fortunetelling.corelibrary.core;

final class StringCallbackTaskJ implements Runnable {
	final WebViewController.WebAppJsInterface owner;
	final String text;

	StringCallbackTaskJ(WebViewController.WebAppJsInterface currentInstance, String message) {
		owner = currentInstance;
		text = message;
	}

	@Override
	public final void run() {
		owner.mLingJiJsInterfaceCallBack.onOtherSimpleEvent();
	}
}
