/*
 * Runnable that, when run, passes the stored title and message to showDialog on the JS interface's
 * callback. The callback field is read at run time, not when the task is built.
 */
package oms.mmc.fortunetelling.corelibrary.core;

final class DialogTask implements Runnable {
    final WebViewController.WebAppJsInterface jsInterface;
    final String title;
    final String message;

    DialogTask(WebViewController.WebAppJsInterface jsInterface,
               String title, String message) {
        this.jsInterface = jsInterface;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void run() {
        this.jsInterface.mLingJiJsInterfaceCallBack.showDialog(this.title,
                this.message);
    }
}
