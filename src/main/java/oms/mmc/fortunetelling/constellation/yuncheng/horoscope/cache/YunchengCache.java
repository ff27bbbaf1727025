/*
 * Keeps daily horoscope text in a UserSession under "yuncheng_today" plus the index, so index 5
 * uses "yuncheng_today5". The store field is public and is also written directly with other keys.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope.cache;

import oms.mmc.fortunetelling.baselibrary.pay.UserSession;

public final class YunchengCache {
    public UserSession store;

    public YunchengCache(UserSession userSession) {
        this.store = userSession;
    }

    public final String getToday(int i) {
        return this.store.getProperty("yuncheng_today" + i);
    }

    public final void saveToday(String str, int i) {
        this.store.saveValue("yuncheng_today" + i, str);
    }
}
