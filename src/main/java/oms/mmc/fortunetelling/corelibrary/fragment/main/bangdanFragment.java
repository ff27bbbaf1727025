/*
 * Shows one category of a ranking list. createView inflates the layout and initView finds the
 * ListView. initData attaches a BangDanAdapter, reads the category and JSON data from the
 * arguments, falling back to the main_bangdan value in LocalDataStore, and parses the data with
 * Gson. The chosen category's entries fill items, which the adapter displays and
 * BangdanItemClickListener reads by position.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.BangDanEntity;
import oms.mmc.fortunetelling.corelibrary.yuncheng.adapter.bangdan.BangDanAdapter;

public class bangdanFragment extends LoadFragment {

    private ListView listView;
    private BangDanAdapter adapter;

    private String data;
    private Gson gson;
    /**
     * Shared with BangdanItemClickListener, which indexes it by the clicked position; it stays
     * empty when there is no data or parsing fails.
     */
    List<BangDanEntity.DataBean.AppData> items = new ArrayList<>();

    private int category = 0;
    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.lingji_list_bangdan, container, false);
        return view;
    }

    @Override
    protected final void initView(View root) {
        listView = (ListView) root.findViewById(R.id.lingji_bangdan_list);

    }


    @Override
    protected final void initData() {

        try {
            adapter = new BangDanAdapter(getActivity(), R.layout.lingji_mingli_cesuan_sub_item);
            listView.setAdapter(adapter);
            Bundle bundle = getArguments();
            // Index into the top-level data list; 0 when the argument is absent.
            category = bundle.getInt("category", 0);
            // The stored value is only the default, used when the arguments have no bangdan_data
            // entry.
            data = bundle.getString("bangdan_data", LocalDataStore.get("main_bangdan"));

            if (!StringUtils.isEmpty(data)) {
                if (gson == null) {
                    gson = new Gson();
                }
                BangDanEntity bangDanEntity = gson.fromJson(data, BangDanEntity.class);
                // A category beyond the parsed list makes get throw, which the catch below
                // absorbs, leaving items empty.
                items = bangDanEntity.getData().get(category).getData();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Runs even after a caught failure such as null arguments or malformed JSON, so the list
        // then shows the initial empty items and still gets its click listener.
        adapter.replaceItems(items);
        listView.setOnItemClickListener(new BangdanItemClickListener(this));
    }


}
