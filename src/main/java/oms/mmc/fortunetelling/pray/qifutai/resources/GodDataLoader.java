/*
 * Runs on its own thread to move cached god data into the database. It reads the saved body and
 * converts it with CeziSymbolMapper when the app is overseas, recording that choice in
 * QIFUTAI_IS_FANTI. It then parses the body and replaces the whole God table, but only when the
 * parsed version is newer than the stored QIFUTAI_GOD_DATA_VERSION. Every path ends by reporting
 * status 1 to the listener, including an empty cache and a failed parse.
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
import oms.mmc.fortunetelling.pray.qifutai.dao.God;

final class GodDataLoader implements Runnable {
    final SyncManager manager;

    GodDataLoader(SyncManager manager2) {
        this.manager = manager2;
    }

    @Override
    public final void run() {
        // When the cache holds nothing, every step up to the final status report is skipped.
        String data = LocalDataStore.getData("main_qifutai_base_daxian_data");
        if (!StringUtils.isEmpty(data)) {
            // A missing stored version counts as 0, so on a first run any parsed version, which
            // defaults to 1, is newer.
            long longValue = (Long) GenericPrefs.getPreference(BaseLingJiApplication.getContext(), "QIFUTAI_GOD_DATA_VERSION", 0L);
            if (AppSettings.getInstance().isOverseas()) {
                GenericPrefs.putPreference(BaseLingJiApplication.getContext(), "QIFUTAI_IS_FANTI", true);
                new CeziSymbolMapper();
                data = CeziSymbolMapper.mapSymbols(data);
            } else {
                GenericPrefs.putPreference(BaseLingJiApplication.getContext(), "QIFUTAI_IS_FANTI", false);
            }
            // Parsing also overwrites manager.godVersion from the content, and the comparison
            // below reads that value.
            ApiResult parseGodResponse = this.manager.parseGodResponse(data);
            if (parseGodResponse.isSuccess()) {
                new StringBuilder("version:").append(longValue).append("   godversion:").append(this.manager.godVersion);
                // With a stored version of 2 and a parsed version of 3, the table is replaced;
                // with 3 and 3 it is left alone.
                if (longValue < this.manager.godVersion) {
                    JsonUtils.getInstance();
                    List<God> parseJsonArray = JsonUtils.parseJsonArray(God.class, parseGodResponse.getData());
                    // An empty list keeps both the old rows and the old stored version, so a later
                    // load with the same data tries again.
                    if (parseJsonArray.size() > 0) {
                        WishStore.initContext(BaseLingJiApplication.getContext());
                        // Deleting every row before inserting means gods absent from the new data
                        // are removed.
                        WishStore.getSession().getGodDao().deleteAll();
                        WishStore.initContext(BaseLingJiApplication.getContext());
                        WishStore.getSession().getGodDao().insertOrReplaceInTx(parseJsonArray);
                        // The version is stored only after the insert, so if the insert throws,
                        // the old version remains and the next load repeats the replace.
                        GenericPrefs.putPreference(BaseLingJiApplication.getContext(), "QIFUTAI_GOD_DATA_VERSION", this.manager.godVersion);
                    }
                }
            }
        }
        // Status 1 is sent whether or not anything was written.
        this.manager.listener.onStatusChanged(1);
    }
}
