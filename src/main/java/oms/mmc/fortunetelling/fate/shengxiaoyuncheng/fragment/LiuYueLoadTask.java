/*
 * Monthly counterpart of the yearly load task. On a background thread it asks ShengXiaoDataLoader
 * for the fragment's month list, fills the fragment's title and text lists and builds its
 * ShengXiaoAdapter. onPostExecute attaches the adapter, refreshes the pay state and reports to the
 * parent year fragment.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment;

import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.adapter.ShengXiaoAdapter;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.data.ShengXiaoDataLoader;

final class LiuYueLoadTask extends AsyncTask{
    final ShengXiaoLiuYueFragment2017 fragment;

    private LiuYueLoadTask(ShengXiaoLiuYueFragment2017 fragment) {
        super();
        this.fragment = fragment;
    }
    LiuYueLoadTask(ShengXiaoLiuYueFragment2017 fragment, byte marker) {
        this(fragment);
    }

    private String loadLiuYueData() {
        try {
            // The loader index is 2 for the 2016 variant and 3 otherwise.
            int index = !fragment.is2016Year ? 3 : 2;
            List<String> yueList = ShengXiaoDataLoader.getLiuYueList(fragment.getActivity(), index, fragment.shengXiaoId);
            ShengXiaoLiuYueFragment2017 target = fragment;
            // Both lists are cleared so that a rerun replaces their contents rather than appending
            // to them.
            target.dataList.clear();
            target.extraList.clear();
            for (int i = 0; i < yueList.size(); i++) {
                String string = yueList.get(i);
                // Titles are 11 characters for the first ten items (i from 0 to 9) and 12 from i =
                // 10 on. A shorter string throws; the error is logged below, the lists are left
                // partly filled and the adapter is unchanged.
                int index2 = i > 9 ? 12 : 11;
                target.dataList.add(string.substring(0, index2));
                target.extraList.add(string);
            }
            fragment.adapter = new ShengXiaoAdapter(fragment.getActivity(), fragment.expendListView, fragment.dataList,
                    fragment.extraList, fragment.shengXiaoId);
            fragment.adapter.showCustomButtonText = true;
        } catch (Exception e1) {
            Log.e("LiuYueLoadTask", "Failed to load monthly data", e1);
        }
        return null;
    }

    protected final Object doInBackground(Object[] params) {
        return LiuYueLoadTask.this.loadLiuYueData();
    }

    protected final void onPostExecute(Object result) {
        super.onPostExecute((String) result);
        try {
            // As in the yearly task, the parent's finished count rises only when both calls before
            // it succeed.
            fragment.expendListView.setAdapter(fragment.adapter);
            fragment.updatePayState();
            ((ShengXiaoResultYearFragment2017)fragment.getParentFragment()).onLoadTaskFinished();
        } catch (Exception e1) {
        }
    }

    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
