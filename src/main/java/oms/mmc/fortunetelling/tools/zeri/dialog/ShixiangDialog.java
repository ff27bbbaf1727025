/*
 * Dialog for picking one yi or ji item. The radio group switches between the two lists through
 * YiJiCheckedListener, which reloads items and refills the shared ShixiangAdapter. A row tap goes
 * to ShixiangItemClickListener, which moves the check and reports isYi and the title to listener.
 * Both helpers reach into the package-visible fields here.
 */
package oms.mmc.fortunetelling.tools.zeri.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import oms.mmc.fortunetelling.tools.zeri.adapter.ShixiangAdapter;
import oms.mmc.fortunetelling.tools.zeri.model.YiJiItem;
import oms.mmc.fortunetelling.tools.zeri.util.AlmanacUtil;
import oms.mmc.lingji.plug.R;

/**
 * @description 选择宜忌事项的对话框
 */
public final class ShixiangDialog extends Dialog {

    Context context;

    private ListView listView;

    private RadioGroup radioGroup;

    RadioButton yiButton;

    RadioButton jiButton;

    /**
     * Starts true, so the yi list is loaded first.
     */
    boolean isYi = true;

    List<YiJiItem> items;

    ShixiangAdapter adapter;

    /**
     * Set by the caller after construction; while it is null, taps only move the check.
     */
    public ShixiangSelectListener listener;

    public ShixiangDialog(final Context context) {
        super(context, R.style.LingJiSubjectDialog);

        setCanceledOnTouchOutside(true);

        setContentView(R.layout.zeri_chaxun_shixiang_dialog_layout);

        this.context = context;

        Window window = getWindow();
        // The context must be an Activity or this cast throws.
        Display d = ((Activity) this.context).getWindowManager()
            .getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // 80% of screen height and 90% of width, e.g. 1920 x 1080 gives 1536 x 972 pixels.
        p.height = (int) (d.getHeight() * 0.8);
        p.width = (int) (d.getWidth() * 0.9);
        window.setAttributes(p);

        listView = (ListView) findViewById(R.id.zeri_shixiang_listView_chaxun_shixiang);
        radioGroup = (RadioGroup) findViewById(R.id.zeri_yiji_radioGroup_chaxun_shixiang);
        yiButton = (RadioButton) findViewById(R.id.zeri_yi_radioButton_chaxun_shixiang);
        jiButton = (RadioButton) findViewById(R.id.zeri_ji_radioButton_chaxun_shixiang);

        radioGroup.setOnCheckedChangeListener(new YiJiCheckedListener(this));

        items = AlmanacUtil.getYiJiList(this.context , isYi);
        adapter = new ShixiangAdapter(this.context , items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ShixiangItemClickListener(this));
    }
}
