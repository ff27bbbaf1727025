package oms.mmc.vippackage.storage;

import oms.mmc.fortunetelling.baselibrary.pay.UserSession;

/**
 * The last ziwei VIP report of each person, one JSON text per topic, under "vip_ziwei_<topic>_data" + person id.
 */
public final class ZiweiStorage {
    public final SessionStore cache;

    public ZiweiStorage(UserSession session) {
        cache = new SessionStore(session);
    }

    public void saveMarriage(String json, String personId) {
        cache.put("vip_ziwei_marriage_data" + personId, json);
    }

    public void saveCareer(String json, String personId) {
        cache.put("vip_ziwei_career_data" + personId, json);
    }

    public void saveWealth(String json, String personId) {
        cache.put("vip_ziwei_wealth_data" + personId, json);
    }
}
