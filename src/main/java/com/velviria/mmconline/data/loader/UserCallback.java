/*
 * Receives a loaded person; UserFetchTask passes null when no person is selected.
 */
package com.velviria.mmconline.data.loader;

import oms.mmc.user.PersonMap;

public interface UserCallback {
	void onUserLoaded(PersonMap record);
}
