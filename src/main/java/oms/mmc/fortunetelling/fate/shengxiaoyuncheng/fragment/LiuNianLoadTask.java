/*
 * Loads the yearly list for a ShengXiaoLiuNianFragment2017 on a background thread, writing titles,
 * full texts and a new ShengXiaoAdapter straight into the fragment's fields. onPostExecute then
 * attaches that adapter, refreshes the pay state and tells the parent
 * ShengXiaoResultYearFragment2017 that one load has finished.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment;

import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.adapter.ShengXiaoAdapter;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.data.ShengXiaoDataLoader;

final class LiuNianLoadTask extends AsyncTask {

    final ShengXiaoLiuNianFragment2017 fragment;

    private LiuNianLoadTask(ShengXiaoLiuNianFragment2017 fragment) {
        super();
        this.fragment = fragment;
    }
    /**
     * The byte argument is unused; it only gives the package a non-private way to build the task.
     */
    LiuNianLoadTask(ShengXiaoLiuNianFragment2017 fragment, byte marker) {
        this(fragment);
    }
    private String loadLiuNianData() {
        try {
            // The dataset index passed to the loader is 4 for the 2016 variant and 5 otherwise.
            int index = !fragment.is2016Year ? 5 : 4;
            List<String> list = ShengXiaoDataLoader.getLiuNianList(fragment.getActivity(), index, fragment.shengXiaoId);
            ShengXiaoLiuNianFragment2017 target = fragment;
            // Every item goes into extraList, but only items whose trimmed length exceeds 7 add a
            // title made of the first 7 trimmed characters; "  ABCDEFGHIJ" gives "ABCDEFG".
            // Neither list is cleared first.
            for (String item : list) {
                target.extraList.add(item);
                if (item.toString().trim() != null &&
                        item.toString().trim().length() > 7) {
                    target.dataList.add(item.toString().trim().substring(0, 7));
                }
            }
            // This runs on the background thread. If anything above throws, the adapter is left as
            // it was and the error is logged.
            fragment.adapter = new ShengXiaoAdapter(fragment.getActivity(), fragment.expendListView, fragment.dataList, fragment.extraList, fragment.shengXiaoId);
            fragment.adapter.showCustomButtonText = true;
        } catch (Exception e1) {
            Log.e("LiuNianLoadTask", "Failed to load yearly data", e1);
        }
        return null;
    }

    protected final Object doInBackground(Object[] params) {
        return loadLiuNianData();
    }

    protected final void onPostExecute(Object result) {
        try {
            fragment.expendListView.setAdapter(fragment.adapter);
            // The parent is notified only if setAdapter and updatePayState both return normally,
            // and its loading dialog waits on that count.
            fragment.updatePayState();
            ((ShengXiaoResultYearFragment2017)fragment.getParentFragment()).onLoadTaskFinished();
        } catch (Exception e1) {

        }
    }

    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
