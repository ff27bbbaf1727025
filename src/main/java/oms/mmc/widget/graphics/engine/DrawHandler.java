/*
 * Manager-thread handler that, until the manager is running, requeues every message except the
 * 1002 start request.
 */
package oms.mmc.widget.graphics.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class DrawHandler extends Handler {
	final DrawManager manager;

	DrawHandler(DrawManager manager, Looper looper, Callback callback) {
		super(looper, callback);
		this.manager = manager;
	}

	@Override
	public final void dispatchMessage(Message msg) {
		if ((this.manager.running) || (1002 == msg.what)) {
			super.dispatchMessage(msg);
		} else {
			// The first deferral stores when minus one, e.g. 5000 gives 4999, and every copy is
			// requeued at that same past time.
			long time = msg.getData().getLong("atTime", msg.getWhen() - 1L);
			Message message = Message.obtain(msg);
			message.getData().putLong("atTime", time);
			sendMessageAtTime(message, time);
		}
	}
}
