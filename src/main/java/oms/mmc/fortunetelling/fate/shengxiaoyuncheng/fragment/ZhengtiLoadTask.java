/*
 * Loads the overall forecast on a background thread. It reads the zodiac id and year flag from the
 * fragment's arguments into the fragment's fields, fetches a ShengXiaoData, and builds an adapter
 * that pairs the resource group titles with five text sections. onPostExecute attaches the adapter
 * and reports to the parent year fragment, which counts the report toward closing its loading
 * dialog. Unlike the yearly and monthly tasks, it does not refresh the pay state.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.adapter.ShengXiaoAdapter;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.data.ShengXiaoDataLoader;

final class ZhengtiLoadTask extends AsyncTask {
    final ShengXiaoZhengtiFragment2017 fragment;

    private ZhengtiLoadTask(ShengXiaoZhengtiFragment2017 fragment) {
        super();
        this.fragment = fragment;
    }
    ZhengtiLoadTask(ShengXiaoZhengtiFragment2017 fragment, byte marker) {
        this(fragment);
    }

    private String loadZhengtiData() {
        try {
            fragment.is2016Year = fragment.getArguments().getBoolean("IS2016YEAR");
            // The loader index is 0 for the 2016 variant and 1 otherwise.
            int i = !fragment.is2016Year ? 1 : 0;
            fragment.shengXiaoId = fragment.getArguments().getInt("SEHGXIAOID");
            fragment.data = ShengXiaoDataLoader.getShengXiaoData(fragment.getActivity(), i, fragment.shengXiaoId);
            List<String> titles = fragment.getGroupTitles();
            List<String> contents = new ArrayList<>();
            // The sections are added in a fixed order, each followed by a newline and a tab.
            contents.add(fragment.data.getZhengti() + "\n\t");
            contents.add(fragment.data.getShiyue() + "\n\t");
            contents.add(fragment.data.getCaiyun() + "\n\t");
            contents.add(fragment.data.getGanQing() + "\n\t");
            contents.add(fragment.data.getJianKan() + "\n\t");
            fragment.adapter = new ShengXiaoAdapter(fragment.getActivity(), fragment.listView, titles,
                    contents, fragment.shengXiaoId);
            // These flag values differ from the yearly and monthly tasks: expandedFlag is true and
            // showCustomButtonText is false.
            fragment.adapter.expandedFlag = true;
            fragment.adapter.showCustomButtonText = false;
        } catch (Exception e1) {
            Log.e("ZhengtiLoadTask", "Failed to load overall data", e1);
        }
        return null;
    }

    protected final Object doInBackground(Object[] params) {
        return loadZhengtiData();
    }

    protected final void onPostExecute(Object result) {
        super.onPostExecute((String) result);
        try {
            fragment.listView.setAdapter(fragment.adapter);
            ((ShengXiaoResultYearFragment2017)fragment.getParentFragment()).onLoadTaskFinished();
        } catch (Exception e1) {
        }
    }

    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
