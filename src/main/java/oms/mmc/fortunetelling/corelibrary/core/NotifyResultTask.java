/*
 * Runnable that, when run, passes the stored key and value to notifyResult on the JS interface's
 * callback, read at run time rather than when the task is built.
 */
package oms.mmc.fortunetelling.corelibrary.core;

final class NotifyResultTask implements Runnable {
    final WebViewController.WebAppJsInterface jsInterface;
    final String key;
    final String value;

    NotifyResultTask(WebViewController.WebAppJsInterface jsInterface,
                     String key, String value) {
        this.jsInterface = jsInterface;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        this.jsInterface.mLingJiJsInterfaceCallBack.notifyResult(this.key,
                this.value);
    }
}
