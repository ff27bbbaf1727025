package oms.mmc.fortunetelling.baselibrary.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 单选列表对话框：点一项即关闭，并把位置交给 onItemClickListener。
 */
public class ListPickerDialog extends Dialog implements AdapterView.OnItemClickListener {

    public SexFemaleClickListener adapter;
    public DialogInterface.OnClickListener onItemClickListener;
    private final TextView titleView;
    private final ListView listView;

    public ListPickerDialog(Context context) {
        // 标题和各行用调用页面的（浅色）主题生成，对话框也用浅色，字才看得清
        super(context, android.R.style.Theme_Holo_Light_Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setPadding(24, 24, 24, 24);
        titleView.setVisibility(View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = createAdapter(context instanceof Activity ? (Activity) context : null);
        if (adapter == null) {
            adapter = new SexFemaleClickListener(context);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** 子类可换成自己的适配器（例如带图标的行） */
    protected SexFemaleClickListener createAdapter(Activity activity) {
        return null;
    }

    public void setItems(String[] items) {
        adapter.clear();
        addItems(items);
    }

    public void addItems(String[] items) {
        for (String item : items) {
            adapter.add(item);
        }
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    /** 勾选并滚到第 position 项 */
    public void setSelection(int position) {
        listView.setItemChecked(position, true);
        listView.setSelection(position);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        if (onItemClickListener != null) {
            onItemClickListener.onClick(this, position);
        }
    }
}
