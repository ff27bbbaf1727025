/*
 * Callbacks for an authorization's start, its completion with a result map, and its cancellation.
 */
package oms.mmc.fortunetelling.login.activity;

import java.util.HashMap;

public interface LoginCallback {

    void authComplete(String str, HashMap<String, Object> hashMap);

    void authStart();

    void authCancel();

}
