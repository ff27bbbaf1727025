/*
 * Dialog that lists the period choices from the zeri_chaxun_zhouqi string array through a
 * ZhouqiAdapter. Taps go to ZhouqiItemClickListener, which reports the chosen index through
 * listener. Unlike the other dialogs, it sets no window size.
 */
package oms.mmc.fortunetelling.tools.zeri.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.tools.zeri.adapter.ZhouqiAdapter;
import oms.mmc.lingji.plug.R;

/**
 * @description 选择查询周期的弹出窗的选择对话框
 */
public final class ZhouqiDialog extends Dialog {

    /**
     * 监听接口
     */
    public ZhouqiSelectListener listener;

    /**
     * ListView控件及其适配器对象
     */
    private ListView listView;
    /**
     * Package-visible so ZhouqiItemClickListener can read and update its selection.
     */
    ZhouqiAdapter adapter;

    /**
     * 数据源
     */
    private List<String> items;

    /**
     * 上下文对象
     */
    private Context context;

    public ZhouqiDialog(Context context) {
        super(context, R.style.LingJiSubjectDialog);

        setCanceledOnTouchOutside(true);
        setContentView(R.layout.zeri_chaxun_zhouqi_dialog_layout);

        this.context = context;

        this.initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        listView = (ListView) findViewById(R.id.zeri_zhouqi_listView_chaxun_zhouqi);

        // Copied into an ArrayList in array order, so the index a listener receives is the index
        // in that string array.
        items = new ArrayList<>();
        String[] zhouqiItems = context.getResources().getStringArray(R.array.zeri_chaxun_zhouqi);
        for (String item : zhouqiItems){
            items.add(item);
        }

        adapter = new ZhouqiAdapter(context , items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ZhouqiItemClickListener(this));
    }
}
