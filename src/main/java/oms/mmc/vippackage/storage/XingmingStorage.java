package oms.mmc.vippackage.storage;

import oms.mmc.fortunetelling.baselibrary.pay.UserSession;

/**
 * The last xingming VIP report of each person, one JSON text per topic, under "vip_xingming_<topic>_data" + person id.
 */
public final class XingmingStorage {
    public final SessionStore store;

    public XingmingStorage(UserSession session) {
        store = new SessionStore(session);
    }

    public void saveMarriage(String json, String personId) {
        store.put("vip_xingming_marriage_data" + personId, json);
    }

    public void saveCareer(String json, String personId) {
        store.put("vip_xingming_career_data" + personId, json);
    }

    public void saveWealth(String json, String personId) {
        store.put("vip_xingming_wealth_data" + personId, json);
    }
}
