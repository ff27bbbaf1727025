/*
 * Lets the user pick one of twelve lunar months from a grid, each cell labelled with its month
 * name and the solar date span it covers in the current lunar year. onCreate builds the twelve
 * items and hands them to a MonthAdapter, which reads this dialog's selectedMonth and payMonths
 * while drawing each cell to choose its background. A tap on a cell stores the index, closes the
 * dialog and then reports the index to the MonthSelectListener; the close button only dismisses.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import oms.mmc.numerology.Lunar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.ViewHolderAdapter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CalendarTextHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.MonthItem;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;

public final class LiuyueDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    public ViewHolderAdapter adapter;
    private Context context;
    private GridView gridView;
    MonthSelectListener listener;
    private String[] monthNames;
    /**
     * Zero-based grid positions that MonthAdapter draws with the paid background; null or empty
     * leaves every cell unpaid.
     */
    public ArrayList<Integer> payMonths;
    int selectedMonth;

    public LiuyueDialog(Context context, MonthSelectListener mList) {
        super(context, R.style.Eightcharacters_Bazi_Dialog);
        this.monthNames = new String[]{"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};
        this.context = context;
        this.listener = mList;
        // Lunar months run 1 to 12 while grid positions run 0 to 11, so a current lunar month of 3
        // preselects position 2.
        this.selectedMonth = Lunar.getInstance().getLunarMonth() - 1;
    }

    public final void setSelectedMonth(int month) {
        this.selectedMonth = month;
        // The adapter exists only after onCreate, so an earlier call just stores the value for the
        // first bind.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        dismiss();
    }

    @Override // android.app.Dialog
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eightcharacters_bazi_liuyue_change_dialog);
        ((ImageButton) findViewById(R.id.liuyue_dia_close)).setOnClickListener(this);
        this.gridView = (GridView) findViewById(R.id.liuyue_dia_grid_view);
        this.gridView.setOnItemClickListener(this);
        List<MonthItem> data = new ArrayList<>();
        for (int i = 0; i < this.monthNames.length; i++) {
            int index = i + 1;
            StringBuilder sb = new StringBuilder();
            int year = oms.mmc.numerology.Lunar.getInstance().getLunarYear();
            Calendar start = CalendarUtil.lunarToSolar(year, index, 1);
            // The range ends at the first day of the following lunar month
            if (index >= 12) {
                // For i = 11 the span starts at lunar month 12 of year Y, and the end wraps to
                // month 1 of year Y + 1.
                index -= 11;
                year++;
            } else {
                index++;
            }
            Calendar end = CalendarUtil.lunarToSolar(year, index, 1);
            String dateTxt = sb.append(CalendarTextHelper.formatShortDate(start, false) + "~" + CalendarTextHelper.formatShortDate(end, true)).toString();
            data.add(new MonthItem(this.monthNames[i], dateTxt, R.drawable.eightcharacters_liuyue_nopay_yue));
        }
        this.adapter = new MonthAdapter(this, this.context, data, R.layout.eightcharacters_bazi_liuyue_month_list_item);
        this.gridView.setAdapter(this.adapter);
        // Outside taps do not close this dialog; it closes through the close button or by choosing
        // a month.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is sized to 90% of the display width and 85% of its height.
        lp.gravity = Gravity.CENTER;
        lp.alpha = 0.98f;
        // On a 1080 x 1920 display this gives a 972 x 1632 window.
        lp.width = (int) (d.getWidth() * 0.9d);
        lp.height = (int) (d.getHeight() * 0.85d);
        window.setAttributes(lp);
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The selection is stored before dismissing, and the listener receives the same zero-based
        // position.
        setSelectedMonth(i);
        dismiss();
        if (this.listener != null) {
            this.listener.onMonthSelected(i);
        }
    }
}
