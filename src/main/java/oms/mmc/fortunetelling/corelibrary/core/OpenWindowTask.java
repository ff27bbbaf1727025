/*
 * Runnable that, when run, asks the JS interface's callback to open the stored URL through
 * openNewWindow.
 */
package oms.mmc.fortunetelling.corelibrary.core;

final class OpenWindowTask implements Runnable {
    final WebViewController.WebAppJsInterface jsInterface;
    final String url;

    OpenWindowTask(WebViewController.WebAppJsInterface jsInterface,
                   String url) {
        this.jsInterface = jsInterface;
        this.url = url;
    }

    @Override
    public final void run() {
        this.jsInterface.mLingJiJsInterfaceCallBack.openNewWindow(this.url);
    }
}
