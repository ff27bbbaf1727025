/*
 * Runnable that, when run, shows the stored message through showToast on the JS interface's
 * callback, read when the task runs.
 */
package oms.mmc.fortunetelling.corelibrary.core;

final class ToastTask2 implements Runnable {
    final WebViewController.WebAppJsInterface jsInterface;
    final String message;

    ToastTask2(WebViewController.WebAppJsInterface jsInterface, String message) {
        this.jsInterface = jsInterface;
        this.message = message;
    }

    @Override
    public final void run() {
        this.jsInterface.mLingJiJsInterfaceCallBack.showToast(this.message);
    }
}
