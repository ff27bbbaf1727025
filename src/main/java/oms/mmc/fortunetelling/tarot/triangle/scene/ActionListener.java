/*
 * Callback receiving a named action string and its Bundle when an action is dispatched.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import android.os.Bundle;

public interface ActionListener {

    public void onAction(String action, Bundle data);
}
