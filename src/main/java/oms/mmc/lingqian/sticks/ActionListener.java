/*
 * Callback that receives an action name and its extras bundle.
 */
package oms.mmc.lingqian.sticks;

import android.os.Bundle;

public interface ActionListener {
	void onAction(String action, Bundle bundle);
}
