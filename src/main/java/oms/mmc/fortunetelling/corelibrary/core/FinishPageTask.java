/*
 * Runnable that, when run, asks the JS interface's callback to finish the page; the callback is
 * looked up at run time.
 */
package oms.mmc.fortunetelling.corelibrary.core;

final class FinishPageTask implements Runnable {
    final WebViewController.WebAppJsInterface jsInterface;

    FinishPageTask(WebViewController.WebAppJsInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public final void run() {
        this.jsInterface.mLingJiJsInterfaceCallBack.finishPage();
    }
}
