/*
 * Parses a god reply through the manager, which updates godVersion as it parses. It then saves the
 * raw body under the god data key, but only when parsing succeeds and this check's version is
 * older than the parsed one.
 */
package oms.mmc.fortunetelling.pray.qifutai.resources;

import oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntity;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;

final class GodDataCacheTask implements Runnable {
    final String body;
    final GodCheckCallback owner;

    GodDataCacheTask(GodCheckCallback callback, String str) {
        this.owner = callback;
        this.body = str;
    }

    @Override
    public final void run() {
        // The parse must come first because it sets the godVersion that the comparison reads. For
        // example, version 3 against a parsed 5 saves the body; against a parsed 3 it does not.
        if (this.owner.manager.parseGodResponse(this.body).isSuccess() && this.owner.version < this.owner.manager.godVersion) {
            BaseDataEntity baseDataEntity = new BaseDataEntity();
            baseDataEntity.action = "main_qifutai_base_daxian_data";
            baseDataEntity.actionContent = this.body;
            baseDataEntity.flag = false;
            LocalDataStore.saveData(baseDataEntity);
        }
    }
}
