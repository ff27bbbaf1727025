package oms.mmc.fortunetelling.tools.zeri.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import oms.mmc.fortunetelling.tools.zeri.MainActivity;
import oms.mmc.fortunetelling.tools.zeri.dialog.AnalysisDialog;
import oms.mmc.lingji.plug.R;

/** PL-38: from the plug-in's search, tapping a found date shows its day detail (solar, lunar, 宜, 忌, 胎神, 冲). */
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
        // start date (from the date popup), 30 days, 宜 嫁娶 (from the two pickers)
        new StartDateSetListener(search).onDateSet(null, 0, 2017, 3, 1, 0, "2017年3月1日");
        search.onSelected(3);
        search.onSelected(true, "嫁娶");
        page.findViewById(R.id.zeri_kaishi_chaxun_button_zeri).performClick();
        ListView dates = (ListView) page.findViewById(R.id.zeri_yiji_time_result_listView_zeri);
        assertTrue(dates.getAdapter().getCount() > 0);
        // the list was told of the found dates (a list not told keeps showing none)
        assertEquals(dates.getAdapter().getCount(), dates.getCount());
        dates.performItemClick(null, 0, 0);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail instanceof AnalysisDialog);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis((Long) dates.getAdapter().getItem(0));
        assertTrue(text(detail, R.id.zeri_gongli_textView_zeri_analysis).contains(String.valueOf(day.get(Calendar.DAY_OF_MONTH))));
        assertTrue(text(detail, R.id.zeri_yi_textView_zeri_analysis).contains("嫁娶"));
        assertTrue(text(detail, R.id.zeri_taishen_textView_zeri_analysis).startsWith("胎神"));
        assertTrue(text(detail, R.id.zeri_duichong_textView_zeri_analysis).startsWith("冲"));
        assertTrue(!text(detail, R.id.zeri_nongli_textView_zeri_analysis).isEmpty());
        assertTrue(!text(detail, R.id.zeri_ji_textView_zeri_analysis).isEmpty());
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
