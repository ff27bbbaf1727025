package oms.mmc.vippackage.storage;

import oms.mmc.fortunetelling.baselibrary.pay.UserSession;

/**
 * The VIP report texts as the user session keeps them (its key/value store), read back by key.
 */
public final class SessionStore {
    final UserSession session;

    SessionStore(UserSession session) {
        this.session = session;
    }

    public String getString(String key) {
        return session.getValue(key);
    }

    void put(String key, String value) {
        session.saveValue(key, value);
    }
}
