/*
 * Runnable that, when run, reports a completed login by calling onLoginSuccess on the JS
 * interface's callback, which is read only at that moment.
 */
package oms.mmc.fortunetelling.corelibrary.core;

final class LoginSuccessTask implements Runnable {
    final WebViewController.WebAppJsInterface jsInterface;
    final String value;

    LoginSuccessTask(WebViewController.WebAppJsInterface jsInterface,
                     String value) {
        this.jsInterface = jsInterface;
        this.value = value;
    }

    @Override
    public final void run() {
        this.jsInterface.mLingJiJsInterfaceCallBack.onLoginSuccess();
    }
}
