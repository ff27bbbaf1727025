/*
 * Routes named actions to listeners kept as an attribute on the shared draw manager, so every
 * ActionManager built on the same root shares one list. Listeners run from a posted task, not
 * inside dispatch.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.widget.graphics.engine.DrawManager;

/**
 * 用于引导处理各类事件
 */
public final class ActionManager {
    private DrawManager root;

    public ActionManager(DrawManager root) {
        this.root = root;
    }

    final List<ActionListener> getActions() {
        // Unchecked cast: this attribute key must only ever hold this list.
        List<ActionListener> tasks = (List<ActionListener>) root.getAttribute("ActionManager_ActionList");
        if (tasks == null) {
            tasks = new ArrayList<ActionListener>();
            root.putAttribute("ActionManager_ActionList", tasks);
        }
        return tasks;
    }

    public final void dispatch(String action, Bundle data) {
        // Listeners are run by a DispatchTask the root posts with zero delay, not during this
        // call.
        root.postDelayed(new DispatchTask(this, action, data), 0);
    }

    public final void addAction(ActionListener action) {
        getActions().add(action);
    }
}
