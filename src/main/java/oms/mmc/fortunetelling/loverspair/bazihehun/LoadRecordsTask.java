/*
 * Reads the pairing records through BaziHehunManager off the main thread. Once the read finishes,
 * it hands the list to the fragment's showRecords, unless the fragment has been detached by then.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

import java.util.List;

import oms.mmc.fortunetelling.loverspair.bazihehun.util.BaziHehunManager;
import oms.mmc.fortunetelling.loverspair.bazihehun.util.RecordItem;
import oms.mmc.os.AsyncTask;

/**
 * 从数据库加载用户配对记录的异步任务
 * */
class LoadRecordsTask extends AsyncTask {
    private BazihehunStartFragment fragment;

    LoadRecordsTask(BazihehunStartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return BaziHehunManager.getRecordItems(fragment.getActivity());
    }

    @Override
    protected void onPostExecute(Object result) {
        List<RecordItem> records = (List<RecordItem>) result;
        super.onPostExecute(records);
        // A detached fragment no longer has its activity, so its views are not updated.
        if (fragment.isDetached()) {
            return;
        }
        fragment.showRecords(records);
    }
}
