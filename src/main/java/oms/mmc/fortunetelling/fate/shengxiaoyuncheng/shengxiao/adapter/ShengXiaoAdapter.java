/*
 * Drives an expandable list in which each group shows one header text and exactly one child, whose
 * text comes from the child list at the group's own index. Child text is passed through
 * TextFormatter.linkify and made clickable, and each child row carries a button whose click goes
 * to DiandengClickListener. The ExpandItemCallback methods let the ExpendListView ask for view
 * types, bind header text and store a selected position per group.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.view.ExpandItemCallback;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.view.ExpendListView;
import oms.mmc.lingji.plug.R;
import oms.mmc.link.TextFormatter;

public final class ShengXiaoAdapter extends BaseExpandableListAdapter implements
        ExpandItemCallback {
    private List<String> childTexts = new ArrayList<String>();
    private List<String> groupTexts = new ArrayList<String>();

    public boolean showCustomButtonText = false;
    public boolean expandedFlag = false;

    /**
     * Stored position per group; groups never set report 0 from getGroupSelection.
     */
    private HashMap<Integer, Integer> groupSelections = new HashMap<Integer, Integer>();

    private ExpendListView listView;
    private int groupLimit;

    /**
     * Package-private so DiandengClickListener can reach it through the adapter.
     */
    Context context;

    private TextFormatter lingJiHelper;
    private String[] diandengTexts;

    public ShengXiaoAdapter(Context context, ExpendListView listView,
                            List<String> textGroups, List<String> textItems, int groupLimit) {
        this.context = context;
        this.listView = listView;
        // Kept by reference; childTexts needs at least as many entries as groupTexts, because
        // getChildView indexes it by group position.
        this.childTexts = textItems;
        this.groupTexts = textGroups;
        this.groupLimit = groupLimit;
        lingJiHelper = new TextFormatter(BaseLingJiApplication.getContext());
        // When showCustomButtonText is true, this array is indexed by group position, so it needs
        // an entry for every group.
        diandengTexts = context.getResources().getStringArray(R.array.sxyc_diandeng);
    }

    @Override
    public final int getGroupSelection(int groupPosition) {
        return this.groupSelections.containsKey(groupPosition) ? this.groupSelections
                .get(groupPosition) : 0;
    }

    /**
     * Example: childPosition 0 gives 2, since getChildrenCount is always 1; childPosition -1 on an
     * expanded group gives 1.
     */
    @Override
    public final int getChildViewType(int groupPosition, int childPosition) {
        // 最后一个子项返回2，未展开的组头返回0，其余返回1
        if (childPosition == getChildrenCount(groupPosition) - 1)
            return 2;

        else if (childPosition == -1 && !listView.isGroupExpanded(groupPosition))
            return 0;

        else
            return 1;

    }

    @Override
    public final void bindGroupText(View groupView, int groupPosition) {
        TextView tv = (TextView) groupView
                .findViewById(R.id.sxyc_list_group_text);
        tv.setText(groupTexts.get(groupPosition));
    }

    @Override
    public final void setGroupSelection(int groupPosition, int position) {
        groupSelections.put(groupPosition, position);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return 0;
    }


    @Override
    public final View getChildView(int groupPosition, int childPosition,
                                   boolean isLastChild, View convertView, ViewGroup parent) {
        View view = null;
        TextView result = null;
        // A fresh row stores its result TextView as the tag, so a recycled convertView is assumed
        // to come from this same layout.
        if (convertView == null) {
            view = LinearLayout.inflate(context, R.layout.sxyc_list_item,
                    null);
            result = (TextView) view.findViewById(R.id.sxyc_list_tv_showResult);
            view.setTag(result);
        } else {
            result = (TextView) convertView.getTag();
            view = convertView;
        }
        // Indexed by group, not child, since each group has a single child.
        String item = childTexts.get(groupPosition);
        SpannableStringBuilder builder = lingJiHelper.linkify(item);
        result.setMovementMethod(LinkMovementMethod.getInstance());// 点击事件对<a>标签起作用必须
        result.setText(builder);
        // Looked up on every bind, unlike the result TextView, which is cached in the tag.
        Button button = (Button) view.findViewById(R.id.sxyc_list_btn_diandeng);
        if (showCustomButtonText) {
            button.setText(diandengTexts[groupPosition]);
        } else {
            button.setText(context.getString(R.string.sxyc_diandeng));
        }

        // A new listener is attached on each bind, replacing the one on a recycled button.
        button.setOnClickListener(new DiandengClickListener(this));

        return view;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, which getChildViewType relies on.
        return 1;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public final int getGroupCount() {
        // The group count follows groupTexts alone.
        return groupTexts.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded,
                                   View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflates a header only when there is nothing to recycle; the text is reset every time.
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.sxyc_list_group,
                    null);
        TextView tv = (TextView) view.findViewById(R.id.sxyc_list_group_text);
        tv.setText(groupTexts.get(groupPosition));
        return view;
    }

    @Override
    public final boolean hasStableIds() {
        // Ids are all 0 from getGroupId and getChildId, so stable ids are reported as unavailable.
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returns false for every child, so the list does not treat the child row itself as
        // selectable.
        return false;
    }

}
