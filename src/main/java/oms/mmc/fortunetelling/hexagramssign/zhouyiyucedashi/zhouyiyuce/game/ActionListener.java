/*
 * Callback that receives named actions and their extras from ActionManager.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.game;

import android.os.Bundle;

public interface ActionListener {
	void onAction(String action, Bundle extras);
}
