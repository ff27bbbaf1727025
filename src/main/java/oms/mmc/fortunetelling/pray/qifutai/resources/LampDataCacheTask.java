/*
 * Parses a lamp reply with version updating turned on, so lampVersion takes the reply's top-level
 * version. The raw body is saved under the lamp data key only when parsing succeeds and this
 * check's version is lower than that value.
 */
package oms.mmc.fortunetelling.pray.qifutai.resources;

import oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntity;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;

final class LampDataCacheTask implements Runnable {
    final String body;
    final LampDataCacheCallback owner;

    LampDataCacheTask(LampDataCacheCallback lampDataCacheCallback, String str) {
        this.owner = lampDataCacheCallback;
        this.body = str;
    }

    @Override
    public final void run() {
        // Passing true is what lets this parse set lampVersion. A reply with no version field sets
        // it to 0, so nothing is cached in that case unless this check's version is negative.
        if (this.owner.manager.parseLampResponse(this.body, true).isSuccess() && this.owner.version < this.owner.manager.lampVersion) {
            BaseDataEntity baseDataEntity = new BaseDataEntity();
            baseDataEntity.action = "main_qifutai_base_lamp_data";
            baseDataEntity.actionContent = this.body;
            baseDataEntity.flag = false;
            LocalDataStore.saveData(baseDataEntity);
        }
    }
}
