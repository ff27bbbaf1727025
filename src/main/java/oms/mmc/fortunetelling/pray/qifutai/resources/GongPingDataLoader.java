/*
 * Copies the cached offering data into the GongPing table on a background thread. It reads the
 * body saved under the gongping key and, for overseas installs, maps it with CeziSymbolMapper
 * while storing true in QIFUTAI_IS_FANTI; other installs store false. It then parses the body
 * through the manager, which also sets gongPingVersion. The table is wiped and refilled only when
 * that parsed version exceeds QIFUTAI_GONGPING_DATA_VERSION and the parsed list is not empty.
 * Status 1 is always reported at the end.
 */
package oms.mmc.fortunetelling.pray.qifutai.resources;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.divination.zhugecezi.database.CeziSymbolMapper;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;

final class GongPingDataLoader implements Runnable {
    final SyncManager manager;

    GongPingDataLoader(SyncManager manager2) {
        this.manager = manager2;
    }

    @Override
    public final void run() {
        // With no cached body, the method goes straight to the final status report.
        String data = LocalDataStore.getData("main_qifutai_base_gongping_data_902");
        if (!StringUtils.isEmpty(data)) {
            // An unset version reads as 0, so the first successful load always counts as newer.
            long longValue = (Long) GenericPrefs.getPreference(BaseLingJiApplication.getContext(), "QIFUTAI_GONGPING_DATA_VERSION", 0L);
            if (AppSettings.getInstance().isOverseas()) {
                GenericPrefs.putPreference(BaseLingJiApplication.getContext(), "QIFUTAI_IS_FANTI", true);
                new CeziSymbolMapper();
                data = CeziSymbolMapper.mapSymbols(data);
            } else {
                GenericPrefs.putPreference(BaseLingJiApplication.getContext(), "QIFUTAI_IS_FANTI", false);
            }
            // The version comparison below depends on this parse having run, because it writes
            // gongPingVersion.
            ApiResult parseGongPingResponse = this.manager.parseGongPingResponse(data);
            if (parseGongPingResponse.isSuccess()) {
                new StringBuilder("version:").append(longValue).append("   godversion:").append(this.manager.gongPingVersion);
                // For example, a stored 5 against a parsed 7 triggers the replace, while a stored
                // 7 against a parsed 7 skips it.
                if (longValue < this.manager.gongPingVersion) {
                    JsonUtils.getInstance();
                    List<GongPing> parseJsonArray = JsonUtils.parseJsonArray(GongPing.class, parseGongPingResponse.getData());
                    if (parseJsonArray.size() > 0) {
                        WishStore.initContext(BaseLingJiApplication.getContext());
                        // Every existing row is removed first, so offerings dropped from the
                        // server data do not linger.
                        WishStore.getSession().getGongPingDao().deleteAll();
                        WishStore.initContext(BaseLingJiApplication.getContext());
                        WishStore.getSession().getGongPingDao().insertOrReplaceInTx(parseJsonArray);
                        // The new version is written last, so an exception during the insert
                        // leaves the old version and the next run retries.
                        GenericPrefs.putPreference(BaseLingJiApplication.getContext(), "QIFUTAI_GONGPING_DATA_VERSION", this.manager.gongPingVersion);
                    }
                }
            }
        }
        // This is reported even when the cache was empty or the parse failed.
        this.manager.listener.onStatusChanged(1);
    }
}
