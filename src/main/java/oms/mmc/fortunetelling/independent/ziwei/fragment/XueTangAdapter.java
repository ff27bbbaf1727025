/*
 * Backs an expandable list of lesson groups. Group titles come from the fragment's groupTitles
 * array, and each group's children come from the XueTangItem array at the same index in
 * childItems. A child shows its analysis text only while its item's expanded flag is set, and the
 * text is fetched from the fragment on each bind. Group and child rows are reused through holders
 * stored as view tags.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.lingji.plug.R;

final class XueTangAdapter extends BaseExpandableListAdapter {
    LayoutInflater inflater;
    final XueTangFragment fragment;

    public XueTangAdapter(XueTangFragment fragment, Context context) {
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(context);
    }

    private String getGroupTitle(int groupPosition) {
        // Each title entry must be a String or the cast throws.
        return (String)this.fragment.groupTitles[groupPosition];
    }

    private XueTangItem getChildItem(int groupPosition, int childPosition) {
        // childItems must hold an XueTangItem array at every group index.
        return ((XueTangItem[])this.fragment.childItems.get(groupPosition))[childPosition];
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Group 2, child 5 gives 205; ids stay distinct only while every group has fewer than 100
        // children.
        return groupPosition * 100 + childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition,
                                   boolean isLastChild, View convertView, ViewGroup parent) {
        XueTangChildHolder holder;
        View view = null;
        if (convertView == null) {
            view = this.inflater.inflate(R.layout.ziwei_plug_xuetang_child_item, null);
            holder = new XueTangChildHolder(this.fragment);
            holder.titleText = (TextView)view.findViewById(R.id.xuetang_child_title_text);
            holder.analysisText = (TextView)view.findViewById(R.id.xuetang_child_analysis_text);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (XueTangChildHolder)view.getTag();
        }

        XueTangItem item = getChildItem(groupPosition, childPosition);
        holder.titleText.setText(item.title);
        // Both branches set visibility, so a reused view never keeps the previous child's expanded
        // state.
        if (item.expanded) {
            holder.analysisText.setVisibility(View.VISIBLE);
            // Fetched on every bind of an expanded child rather than stored on the item.
            String analysisString = XueTangFragment.detailText(this.fragment, groupPosition, childPosition);
            holder.analysisText.setText(analysisString);
        } else {
            holder.analysisText.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return ((XueTangItem[])this.fragment.childItems.get(groupPosition)).length;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return getGroupTitle(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return this.fragment.groupTitles.length;
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded,
                                   View convertView, ViewGroup parent) {
        XueTangGroupHolder holder;
        View view = null;
        if (convertView == null) {
            holder = new XueTangGroupHolder(this.fragment);
            view = this.inflater.inflate(R.layout.ziwei_plug_xuetang_group_item, null);
            holder.titleText = (TextView)view.findViewById(R.id.xuetang_group_title_text);
            holder.indicatorImage = (ImageView)view.findViewById(R.id.xuetang_indicator_img);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (XueTangGroupHolder)view.getTag();
        }

        String title = getGroupTitle(groupPosition);
        holder.titleText.setText(title);
        // The arrow points down while the group is expanded and right while it is collapsed.
        holder.indicatorImage.setImageResource(isExpanded? R.drawable.ziwei_plug_point_down: R.drawable.ziwei_plug_point_right);

        return view;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true keeps child rows enabled, so taps on them are delivered as clicks.
        return true;
    }
}
