package oms.mmc.vippackage.storage;

import oms.mmc.fortunetelling.baselibrary.pay.UserSession;

/**
 * The last bazi VIP report of each person, one JSON text per topic, under "vip_bazi_<topic>_data" + person id.
 */
public final class BaziStorage {
    public final SessionStore store;

    public BaziStorage(UserSession session) {
        store = new SessionStore(session);
    }

    public void saveMarriage(String json, String personId) {
        store.put("vip_bazi_marriage_data" + personId, json);
    }

    public void saveCareer(String json, String personId) {
        store.put("vip_bazi_career_data" + personId, json);
    }

    public void saveWealth(String json, String personId) {
        store.put("vip_bazi_wealth_data" + personId, json);
    }

    public void saveHealth(String json, String personId) {
        store.put("vip_bazi_health_data" + personId, json);
    }
}
