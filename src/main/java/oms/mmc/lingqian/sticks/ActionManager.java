package oms.mmc.lingqian.sticks;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.widget.graphics.engine.DrawManager;

/**
 * Queues named actions on the draw manager and delivers them to the listeners shared across all
 * managers of that draw manager.
 */
public final class ActionManager {
	private DrawManager scheduler;

	public ActionManager(DrawManager scheduler) {
		this.scheduler = scheduler;
	}

	// The listener list is stored on the draw manager so every ActionManager created for it shares the same list.
	final List<ActionListener> getActions() {
		List<ActionListener> actions = (List<ActionListener>) scheduler.getAttribute("ActionManager_ActionList");
		if (actions == null) {
			actions = new ArrayList<ActionListener>();
			scheduler.putAttribute("ActionManager_ActionList", actions);
		}
		return actions;
	}

	/**
	 * Delivery is posted rather than immediate, so listeners added right after this call still
	 * receive it.
	 */
	public final void dispatch(String act, Bundle bundle) {
		scheduler.postDelayed(new ActionDispatcher(this, act, bundle), 0L);
	}

	/**
	 * Duplicates are not filtered; a listener added twice is called twice per action.
	 */
	public final void addListener(ActionListener listener) {
		getActions().add(listener);
	}
}
