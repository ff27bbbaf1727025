/*
 * Runnable that, when run, calls refreshPage on the JS interface's callback, looked up at run
 * time.
 */
package oms.mmc.fortunetelling.corelibrary.core;

final class RefreshPageTask implements Runnable {
    final WebViewController.WebAppJsInterface jsInterface;

    RefreshPageTask(WebViewController.WebAppJsInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public final void run() {
        this.jsInterface.mLingJiJsInterfaceCallBack.refreshPage();
    }
}
