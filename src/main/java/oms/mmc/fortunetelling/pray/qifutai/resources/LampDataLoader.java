/*
 * Loads cached lamp data into the Lamp table on a background thread. After the overseas check,
 * which may map the text with CeziSymbolMapper and sets QIFUTAI_IS_FANTI, it parses the body
 * without touching lampVersion. It compares the stored QIFUTAI_LAMP_DATA_VERSION against the
 * lampVersion left by the last network parse, or 1 if none has happened. When the stored version
 * is older and the list is not empty, the table is wiped and refilled and the new version is
 * saved. It always finishes by reporting status 5.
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
import oms.mmc.fortunetelling.pray.qifutai.dao.Lamp;

final class LampDataLoader implements Runnable {
    final SyncManager manager;

    LampDataLoader(SyncManager manager2) {
        this.manager = manager2;
    }

    @Override
    public final void run() {
        // An empty cache skips everything except the status report.
        String data = LocalDataStore.getData("main_qifutai_base_lamp_data");
        if (!StringUtils.isEmpty(data)) {
            // An unset stored version reads as 0.
            long longValue = (Long) GenericPrefs.getPreference(BaseLingJiApplication.getContext(), "QIFUTAI_LAMP_DATA_VERSION", 0L);
            if (AppSettings.getInstance().isOverseas()) {
                GenericPrefs.putPreference(BaseLingJiApplication.getContext(), "QIFUTAI_IS_FANTI", true);
                new CeziSymbolMapper();
                data = CeziSymbolMapper.mapSymbols(data);
            } else {
                GenericPrefs.putPreference(BaseLingJiApplication.getContext(), "QIFUTAI_IS_FANTI", false);
            }
            // Passing false keeps lampVersion as the network path set it. If no network parse has
            // run, it stays at the constructor's value of 1.
            ApiResult parseLampResponse = this.manager.parseLampResponse(data, false);
            if (parseLampResponse.isSuccess()) {
                new StringBuilder("version:").append(longValue).append("   lampVersion:").append(this.manager.lampVersion);
                // For example, a stored 0 against a lampVersion of 1 replaces the table; a stored
                // 1 against 1 does not.
                if (longValue < this.manager.lampVersion) {
                    JsonUtils.getInstance();
                    // Lamps are built by JsonUtils.parseLamps instead of the generic array parser
                    // used for gods and offerings.
                    List<Lamp> parseLamps = JsonUtils.parseLamps(parseLampResponse.getData());
                    if (parseLamps.size() > 0) {
                        WishStore.initContext(BaseLingJiApplication.getContext());
                        // Rows are cleared before the insert, so lamps missing from the new data
                        // are dropped.
                        WishStore.getSession().getLampDao().deleteAll();
                        WishStore.initContext(BaseLingJiApplication.getContext());
                        WishStore.getSession().getLampDao().insertOrReplaceInTx(parseLamps);
                        // The version is saved only after a successful insert, so a failed insert
                        // is retried on the next load.
                        GenericPrefs.putPreference(BaseLingJiApplication.getContext(), "QIFUTAI_LAMP_DATA_VERSION", this.manager.lampVersion);
                    }
                }
            }
        }
        // This loader reports 5, while the god and offering loaders report 1.
        this.manager.listener.onStatusChanged(5);
    }
}
