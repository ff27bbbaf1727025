/*
 * Main-thread handler that receives AsyncTask results and progress posted from worker threads;
 * each message carries an AsyncTaskResult holding the task and its values.
 */
package oms.mmc.os;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class InternalHandler extends Handler {
    private InternalHandler() {
        // Results always go to the main thread, whichever thread first needs the handler.
        super(Looper.getMainLooper());
    }

    InternalHandler(byte b) {
        this();
    }

    @Override
    public final void handleMessage(Message msg) {
        AsyncTaskResult result = (AsyncTaskResult) msg.obj;
        // Code 1 finishes the task with the first value, code 2 forwards all the values as
        // progress, and any other code is ignored.
        switch (msg.what) {
            case 1:
                AsyncTask.finish(result.task, result.data[0]);
                return;
            case 2:
                result.task.onProgressUpdate(result.data);
                return;
            default:
                return;
        }
    }
}
