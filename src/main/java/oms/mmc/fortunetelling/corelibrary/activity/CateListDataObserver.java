/*
 * Reloads the category's plugin list whenever the observed content changes. Each onChange logs
 * when logging is enabled, then starts a new LoadCateListTask, whose result goes to the activity's
 * showList.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.database.ContentObserver;
import android.os.Handler;

import com.velviria.core.log.Logger;

/**
 * @Description 插件有更新的onChange监听
 */
final class CateListDataObserver extends ContentObserver {

    final CateListActivity activity;

    CateListDataObserver(CateListActivity activity, Handler handler) {
        // The handler passed to super decides which thread receives onChange.
        super(handler);
        this.activity = activity;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (Logger.enabled) {
            Logger.log("Lingji", "\u63d2\u4ef6\u6570\u636e\u6709\u66f4\u65b0");
        }
        // 有插件信息更新，刷新该页面的插件信息数据
        new LoadCateListTask(activity, (byte) 0).execute(new Void[0]);
    }
}
