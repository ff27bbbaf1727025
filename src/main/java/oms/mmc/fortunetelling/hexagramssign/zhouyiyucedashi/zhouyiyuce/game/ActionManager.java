/*
 * Keeps action listeners in a DrawManager attribute and delivers actions to them. sendAction does
 * not call listeners directly; it wraps the action in an ActionDispatch and hands it to the draw
 * manager's postDelayed with zero delay.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.game;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.widget.graphics.engine.DrawManager;

public final class ActionManager {
	private DrawManager scene;

	public ActionManager(DrawManager ds){
		scene = ds;
	}
	
	/** 监听列表存放在DrawManager的属性里，同一DrawManager上的ActionManager共用 */
	@SuppressWarnings("unchecked")
	final List<ActionListener> getActions() {
		// The list is created lazily on first use, so the first getActions or addListener on a
		// fresh DrawManager stores an empty list.
		List<ActionListener> actions = (List<ActionListener>) scene.getAttribute("ActionManager_ActionList");
		if (actions == null) {
			actions = new ArrayList<ActionListener>();
			scene.putAttribute("ActionManager_ActionList", actions);
		}
		return actions;
	}

	public final void sendAction(String action, Bundle extras) {
		scene.postDelayed(new ActionDispatch(this, action, extras), 0);
	}

	public final void addListener(ActionListener listener) {
		getActions().add(listener);
	}
}
