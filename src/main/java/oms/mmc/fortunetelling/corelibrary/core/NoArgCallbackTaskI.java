/*
 * Runnable that, when run, calls onSimpleEvent with no arguments on the owning JS interface's
 * callback object.
 */
package oms.mmc.fortunetelling.corelibrary.core;

final class NoArgCallbackTaskI implements Runnable {
	final WebViewController.WebAppJsInterface owner;

	NoArgCallbackTaskI(WebViewController.WebAppJsInterface currentInstance) {
		owner = currentInstance;
	}

	@Override
	public final void run() {
		owner.mLingJiJsInterfaceCallBack.onSimpleEvent();
	}
}
