/*
 * A Runnable that holds a CreditActivity.WebAppJsInterface together with a script string, both set
 * once at construction.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

final class JsInterfaceScriptRunnable implements Runnable {

    final CreditActivity.WebAppJsInterface jsInterface;
    final String script;

    JsInterfaceScriptRunnable(CreditActivity.WebAppJsInterface webAppJsInterface, String script) {
        this.jsInterface = webAppJsInterface;
        this.script = script;
    }

    @Override
    public final void run() {
    }
}
