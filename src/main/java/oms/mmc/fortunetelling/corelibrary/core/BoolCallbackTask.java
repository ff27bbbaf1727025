/*
 * Runnable that hands one captured boolean to onBooleanEvent on the owning JS interface's callback
 * object when a thread runs it.
 */
package oms.mmc.fortunetelling.corelibrary.core;

final class BoolCallbackTask implements Runnable {
	final WebViewController.WebAppJsInterface owner;
	final boolean value;

	BoolCallbackTask(WebViewController.WebAppJsInterface currentInstance, boolean evaluation) {
		owner = currentInstance;
		value = evaluation;
	}

	@Override
	public final void run() {
		owner.mLingJiJsInterfaceCallBack.onBooleanEvent(value);
	}
}
