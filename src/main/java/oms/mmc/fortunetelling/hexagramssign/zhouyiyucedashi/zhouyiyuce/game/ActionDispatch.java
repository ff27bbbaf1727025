/*
 * Runnable posted by ActionManager that, when run, hands one action name and its extras to each
 * listener on the shared DrawManager list, in registration order.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.game;

import android.os.Bundle;

import java.util.List;

final class ActionDispatch implements Runnable {

	final ActionManager manager;
	final String action;
	final Bundle extras;

	ActionDispatch(ActionManager manager, String action, Bundle extras) {
		this.manager = manager;
		this.action = action;
		this.extras = extras;
	}

	@Override
	public final void run() {
		List<ActionListener> list = manager.getActions();
		for (int i = 0; i < list.size(); i++) {
			list.get(i).onAction(action, extras);
		}
	}
}
