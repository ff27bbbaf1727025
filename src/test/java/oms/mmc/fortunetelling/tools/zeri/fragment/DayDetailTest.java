package oms.mmc.fortunetelling.tools.zeri.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import oms.mmc.fortunetelling.tools.zeri.MainActivity;
import oms.mmc.fortunetelling.tools.zeri.dialog.AnalysisDialog;
import oms.mmc.fortunetelling.tools.zeri.model.YiJiItem;
import oms.mmc.lingji.plug.R;

/** from the plug-in's search, tapping a found date shows its day detail (solar, lunar, 宜, 忌, 胎神, 冲). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "zh-rCN")
public class DayDetailTest {

    @Test
    public void foundDateOpensItsDayDetail() {
        MainActivity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        JiriChaxunFragment search = (JiriChaxunFragment) page.getSupportFragmentManager().findFragmentById(R.id.oms_mmc_base_layout);
        // nothing picked yet: the search asks for the inputs
        page.findViewById(R.id.zeri_kaishi_chaxun_button_zeri).performClick();
        assertEquals(page.getString(R.string.zeri_tishi_of_input), ShadowToast.getTextOfLatestToast());
        // 30 days and 宜 嫁娶 picked in their dialogs, whose rows are laid out; then the start date (from the date popup)
        page.findViewById(R.id.zeri_chaxun_zhouqi_button_zeri).performClick();
        Dialog periods = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        ((ListView) periods.findViewById(R.id.zeri_zhouqi_listView_chaxun_zhouqi)).performItemClick(null, 3, 3);
        page.findViewById(R.id.zeri_chaxun_shixiang_button_zeri).performClick();
        Dialog matters = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        // the 宜/忌 tabs switch in their group
        RadioGroup tabs = (RadioGroup) matters.findViewById(R.id.zeri_yiji_radioGroup_chaxun_shixiang);
        matters.findViewById(R.id.zeri_ji_radioButton_chaxun_shixiang).performClick();
        assertEquals(R.id.zeri_ji_radioButton_chaxun_shixiang, tabs.getCheckedRadioButtonId());
        matters.findViewById(R.id.zeri_yi_radioButton_chaxun_shixiang).performClick();
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) matters.findViewById(R.id.zeri_shixiang_listView_chaxun_shixiang);
        int row = 0;
        while (!"嫁娶".equals(((YiJiItem) list.getAdapter().getItem(row)).title)) row++;
        list.performItemClick(null, row, row);
        // no start date yet: the search still asks for it (its button shows no date)
        ShadowToast.reset();
        page.findViewById(R.id.zeri_kaishi_chaxun_button_zeri).performClick();
        assertEquals(page.getString(R.string.zeri_tishi_of_input), ShadowToast.getTextOfLatestToast());
        new StartDateSetListener(search).onDateSet(null, 0, 2017, 3, 1, 0, "2017年3月1日");
        page.findViewById(R.id.zeri_kaishi_chaxun_button_zeri).performClick();
        ListView dates = (ListView) page.findViewById(R.id.zeri_yiji_time_result_listView_zeri);
        assertTrue(dates.getAdapter().getCount() > 0);
        // the list was told of the found dates (a list not told keeps showing none)
        assertEquals(dates.getAdapter().getCount(), dates.getCount());
        ShadowLooper.idleMainLooper();
        assertTrue(dates.getChildCount() > 0);
        dates.performItemClick(null, 0, 0);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail instanceof AnalysisDialog);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis((Long) dates.getAdapter().getItem(0));
        assertTrue(text(detail, R.id.zeri_gongli_textView_zeri_analysis).contains(String.valueOf(day.get(Calendar.DAY_OF_MONTH))));
        assertTrue(text(detail, R.id.zeri_yi_textView_zeri_analysis).contains("嫁娶"));
        // the 宜 and 忌 lists each stand beside their word
        assertEquals("宜", ((TextView) ((android.view.ViewGroup) detail.findViewById(R.id.zeri_yi_textView_zeri_analysis).getParent()).getChildAt(0)).getText().toString());
        assertEquals("忌", ((TextView) ((android.view.ViewGroup) detail.findViewById(R.id.zeri_ji_textView_zeri_analysis).getParent()).getChildAt(0)).getText().toString());
        assertTrue(text(detail, R.id.zeri_taishen_textView_zeri_analysis).startsWith("胎神"));
        assertTrue(text(detail, R.id.zeri_duichong_textView_zeri_analysis).startsWith("冲"));
        assertTrue(!text(detail, R.id.zeri_nongli_textView_zeri_analysis).isEmpty());
        assertTrue(!text(detail, R.id.zeri_ji_textView_zeri_analysis).isEmpty());
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
