/*
 * Runnable that ActionManager.dispatch posts; when run, it hands the stored action name and bundle
 * to each listener in the shared list, in list order.
 */
package oms.mmc.lingqian.sticks;

import android.os.Bundle;

import java.util.List;

final class ActionDispatcher implements Runnable {
	final ActionManager manager;
	final String action;
	final Bundle extras;

	ActionDispatcher(ActionManager manager, String act, Bundle bundle) {
		this.manager = manager;
		action = act;
		extras = bundle;
	}

	public final void run() {
		List<ActionListener> actions = manager.getActions();
		for (int i = 0; i < actions.size(); i++) {
			actions.get(i).onAction(action, extras);
		}
	}
}
