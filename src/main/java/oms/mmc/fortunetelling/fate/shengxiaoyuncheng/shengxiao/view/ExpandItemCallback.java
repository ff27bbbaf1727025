package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.view;

import android.view.View;

/**
 * ExpendListView 向适配器询问组头的状态：悬停组头显示哪一组的文字、某一行是哪种视图。
 */
public interface ExpandItemCallback {

    /** 组头视图的种类：0 未展开的组头，1 展开的组头，2 组内最后一行 */
    int getChildViewType(int groupPosition, int childPosition);

    /** 把第 groupPosition 组的标题写到悬停的组头上 */
    void bindGroupText(View groupView, int groupPosition);

    int getGroupSelection(int groupPosition);

    void setGroupSelection(int groupPosition, int position);
}
