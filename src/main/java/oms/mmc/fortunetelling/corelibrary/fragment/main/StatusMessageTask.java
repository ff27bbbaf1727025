package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.os.Message;

/**
 * Posts a pay status JSON to the fragment's handler, which hands it to the page's pay callback.
 */
final class StatusMessageTask implements Runnable {
    final YiqiwenFragment fragment;
    final int status;

    StatusMessageTask(YiqiwenFragment yiqiwenFragment, int i) {
        this.fragment = yiqiwenFragment;
        this.status = i;
    }

    @Override
    public final void run() {
        String str = "{\"status\":" + this.status + "}";
        Message obtain = Message.obtain();
        obtain.obj = str;
        obtain.what = 1;
        this.fragment.handler.sendMessage(obtain);
    }
}
