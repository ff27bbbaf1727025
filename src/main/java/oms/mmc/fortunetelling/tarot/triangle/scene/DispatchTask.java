/*
 * Runnable that delivers one action and its Bundle to every listener in the manager's shared list,
 * in list order.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import android.os.Bundle;

import java.util.List;

final class DispatchTask implements Runnable {
    final ActionManager manager;
    final String action;
    final Bundle data;

    DispatchTask(ActionManager manager, String action, Bundle data) {
        this.manager = manager;
        this.action = action;
        this.data = data;
    }

    @Override
    public final void run() {
        List<ActionListener> tasks = manager.getActions();
        // The list is read when the task runs, so listeners added after dispatch still receive it.
        for (int i = 0; i < tasks.size(); i++) {
            tasks.get(i).onAction(action, data);
        }
    }
}
