/*
 * Builds an expandable list of six groups whose children are XueTangItem entries. onCreate loads
 * the group titles and the six child title arrays from resources. onContentReady attaches a
 * XueTangAdapter built on this fragment. The click and expand callbacks flip the expanded flag on
 * items and tell the adapter to redraw. expandedGroup and expandedChild record the one expanded
 * child, with -1 meaning none. Opening a new group collapses the others.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.independent.ziwei.BaseZiWeiMMCFragment;
import oms.mmc.lingji.plug.R;

public class XueTangFragment extends BaseZiWeiMMCFragment implements
        ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupExpandListener {

    private ExpandableListView listView = null;
    String[] groupTitles = null;
    List<XueTangItem[]> childItems = null;
    private XueTangAdapter adapter;
    private int expandedGroup = -1;
    private int expandedChild = -1;

    /**
     * 取得分组中某一项的详细内容，分组不存在时返回 null
     */
    static String detailText(XueTangFragment fragment, int groupPosition, int childPosition) {
        // Groups 0 to 5 map to six detail arrays. A fresh array is read from resources on every
        // call, so childPosition must be within that array's bounds. Any other group gives null.
        String[] infos;
        switch (groupPosition) {
            case 0:
                infos = fragment.getResources().getStringArray(R.array.ziwei_plug_base_detail);
                break;
            case 1:
                infos = fragment.getResources().getStringArray(R.array.ziwei_plug_zhuxing_detail);
                break;
            case 2:
                infos = fragment.getResources().getStringArray(R.array.ziwei_plug_fuxing_detail);
                break;
            case 3:
                infos = fragment.getResources().getStringArray(R.array.ziwei_plug_yixing_detail);
                break;
            case 4:
                infos = fragment.getResources().getStringArray(R.array.ziwei_plug_fugui_detail);
                break;
            case 5:
                infos = fragment.getResources().getStringArray(R.array.ziwei_plug_pinjian_detail);
                break;
            default:
                return null;
        }
        return infos[childPosition];
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ziwei_plug_activity_xuetang, null);
    }

    @Override
    protected final void onTitleReady(TextView titleView) {
        titleView.setText(R.string.ziwei_plug_main_item_xuetang);
    }

    @Override
    public final String getPageName() {
        return "ziwei_xuetang";
    }

    private XueTangItem[] buildItems(String[] titles) {
        XueTangItem[] items = new XueTangItem[titles.length];
        XueTangItem item;
        // Creates one item per title in the same order; an empty title array gives an empty item
        // array.
        for (int i = 0; i < titles.length; i++) {
            item = new XueTangItem(this, titles[i]);
            items[i] = item;
        }
        return items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupTitles = this.getResources().getStringArray(R.array.ziwei_plug_xuetang_group_title);
        childItems = new ArrayList<XueTangItem[]>();

        int i = 0;
        XueTangItem[] items;

        String[] base = this.getResources().getStringArray(R.array.ziwei_plug_xuetang_child_base);
        items = buildItems(base);
        // add(i++, ...) inserts at the current size, so each call is a plain append and list index
        // i is group i.
        childItems.add(i++, items);

        String[] zhuxing = this.getResources().getStringArray(R.array.ziwei_plug_xuetang_child_zhuxing);
        items = buildItems(zhuxing);
        childItems.add(i++, items);

        String[] fuxing = this.getResources().getStringArray(R.array.ziwei_plug_xuetang_child_fuxing);
        items = buildItems(fuxing);
        childItems.add(i++, items);

        String[] yixing = this.getResources().getStringArray(R.array.ziwei_plug_xuetang_child_yixing);
        items = buildItems(yixing);
        childItems.add(i++, items);

        String[] fuqui = this.getResources().getStringArray(R.array.ziwei_plug_xuetang_child_fugui);
        items = buildItems(fuqui);
        childItems.add(i++, items);

        String[] enemy = this.getResources().getStringArray(R.array.ziwei_plug_xuetang_child_pinjian);
        items = buildItems(enemy);
        childItems.add(i++, items);
        MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.highincomeZiweiAnalyse, AnalyticsEventKeys.labelXueTang);
    }

    @Override
    public final void onContentReady() {
        // The fragment itself receives the group-expand and child-click callbacks.
        adapter = new XueTangAdapter(this, getActivity());
        listView = (ExpandableListView) findView(R.id.xuetang_expandablelist_view);
        listView.setAdapter(adapter);
        listView.setOnGroupExpandListener(this);
        listView.setOnChildClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {

        // Tapping the expanded child again collapses it and clears both indices. Tapping another
        // child expands it and collapses the previous one. For example, with (1, 2) expanded,
        // tapping group 3 child 0 expands item [3][0], clears [1][2] and records (3, 0).
        XueTangItem item = childItems.get(groupPosition)[childPosition];
        if (groupPosition == expandedGroup && childPosition == expandedChild) {
            item.expanded = false;
            expandedChild = -1;
            expandedGroup = -1;
            adapter.notifyDataSetChanged();
        } else {
            item.expanded = true;
            // expandedGroup is always set together with a non -1 expandedChild, so this lookup
            // never indexes with -1.
            if (expandedChild != -1 && expandedGroup != -1) {
                XueTangItem xitem = childItems.get(expandedGroup)[expandedChild];
                xitem.expanded = false;
            }
            expandedChild = childPosition;
            expandedGroup = groupPosition;
            adapter.notifyDataSetChanged();
        }

        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Re-expanding the last recorded group drops its expanded child and clears both indices;
        // no other group is collapsed in this branch.
        if (groupPosition == expandedGroup) {
            if (expandedChild != -1) {
                XueTangItem item = childItems.get(expandedGroup)[expandedChild];
                item.expanded = false;
                adapter.notifyDataSetChanged();
            }
            expandedGroup = -1;
            expandedChild = -1;
        } else {
            // Opening a different group collapses every other index of childItems and closes any
            // child that was expanded before.
            for (int i = 0; i < childItems.size(); i++) {
                if (i != groupPosition) {
                    listView.collapseGroup(i);
                }
            }

            if (expandedChild != -1) {
                XueTangItem item = childItems.get(expandedGroup)[expandedChild];
                item.expanded = false;
                adapter.notifyDataSetChanged();
            }
            expandedGroup = groupPosition;
            // The new group is recorded with no expanded child.
            expandedChild = -1;
        }
    }
}
