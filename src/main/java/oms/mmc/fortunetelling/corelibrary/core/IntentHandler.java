/*
 * Contract for code that receives an Android Intent and acts on it.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import android.content.Intent;

public interface IntentHandler {
	void handleIntent(Intent intent);
}
