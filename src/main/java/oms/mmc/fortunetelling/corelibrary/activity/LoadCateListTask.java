/*
 * Fetches the plugins of the activity's category from PluginAppController in doInBackground and
 * passes the list to the activity's showList in onPostExecute.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.async.AsyncTask;
import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;

/**
 * @Description 加载分类下插件列表的异步任务
 */
final class LoadCateListTask extends AsyncTask {
    final CateListActivity activity;

    private LoadCateListTask(CateListActivity activity) {
        this.activity = activity;
    }

    LoadCateListTask(CateListActivity activity, byte b) {
        this(activity);
    }

    @Override
    protected final Object doInBackground() {
        // The category is read when this runs, not when the task is created, so a change made in
        // between is picked up.
        return PluginAppController.getInstance().getPluginsByType(activity.category);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void onPostExecute(Object data) {
        List<PlugAppInfo> list = (List<PlugAppInfo>) data;
        activity.showList(list);
    }
}
