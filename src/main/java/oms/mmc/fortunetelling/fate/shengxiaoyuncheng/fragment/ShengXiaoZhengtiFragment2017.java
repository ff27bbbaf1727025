/*
 * Overall page of the year result. It inflates its layout, sets a header on the ExpendListView
 * and, once the view exists, starts a ZhengtiLoadTask that reads and writes this fragment's
 * package-private fields (data, shengXiaoId, is2016Year, adapter). getGroupTitles supplies the
 * group headings that the task pairs with its content strings.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.modul.ShengXiaoData;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.adapter.ShengXiaoAdapter;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.view.ExpendListView;
import oms.mmc.lingji.plug.R;

/**
 * 2017版本 整体
 */
public class ShengXiaoZhengtiFragment2017 extends BaseFragment {
    ExpendListView listView;
    ShengXiaoData data;
    int shengXiaoId;
    boolean is2016Year;
    ShengXiaoAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sxyc_fragment_shengxiao_2017, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ExpendListView) findView(R.id.expend_listview);
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.sxyc_list_group_expend, null);
        listView.setHeaderView(headerView);
        // listView is assigned first because the task hands it to the adapter and later sets the
        // adapter on it.
        new ZhengtiLoadTask(this, (byte) 0).execute();
    }

    public final List<String> getGroupTitles() {
        // Titles are copied in resource order, index for index with the content strings the task
        // builds.
        String[] array = getResources().getStringArray(R.array.sxyc_group_titile);
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            strings.add(array[i]);
        }
        return strings;
    }
}
