package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.MainActivity;
import oms.mmc.lingji.plug.R;
import oms.mmc.lingqian.SignedPackage;

/** swiping between the original and changed hexagram, history, tips, sound switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class ZhouyiPagesTest {

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    private static ArrayList<int[]> oneMovingLine() {
        ArrayList<int[]> yaos = new ArrayList<int[]>();
        yaos.add(new int[]{3, 0});
        for (int i = 0; i < 5; i++) yaos.add(new int[]{2, 1});
        return yaos;
    }

    private static FragmentDisplayActivity openResult(int matter) throws Exception {
        SignedPackage.sign(RuntimeEnvironment.getApplication());
        Bundle args = new Bundle();
        args.putSerializable("6yao", oneMovingLine());
        args.putInt("selectPosition", matter);
        Intent intent = FragmentDisplayActivity.createIntent(RuntimeEnvironment.getApplication(), ResultFragment.class, args);
        FragmentDisplayActivity page = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        View save = page.findViewById(R.id.bt_save);
        for (int i = 0; i < 100 && !save.isEnabled(); i++) idle(1);
        return page;
    }

    private static MotionEvent touch(int action, long down, long at, float x) {
        return MotionEvent.obtain(down, at, action, x, 200, 0);
    }

    @Test
    public void aSwipeTurnsToTheChangedHexagramAndTheTabsFollow() throws Exception {
        FragmentDisplayActivity page = openResult(0);
        ViewFlipper flipper = (ViewFlipper) page.findViewById(R.id.vf_main2);
        RadioGroup tabs = (RadioGroup) page.findViewById(R.id.rg_result);
        View pad = page.findViewById(R.id.zyyc_touch_control);
        long t = SystemClock.uptimeMillis();
        // a drag of 100 px is no swipe
        pad.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, t, t, 600));
        pad.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, t, t + 20, 550));
        pad.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, t, t + 40, 500));
        assertEquals(0, flipper.getDisplayedChild());
        t += 100;
        pad.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, t, t, 600));
        pad.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, t, t + 20, 400));
        pad.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, t, t + 40, 200));
        pad.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, t, t + 50, 100));
        assertEquals(1, flipper.getDisplayedChild());
        assertTrue(((RadioButton) tabs.getChildAt(1)).isChecked());
        tabs.getChildAt(0).performClick();
        assertEquals(0, flipper.getDisplayedChild());
    }

    @Test
    public void aSavedReadingIsListedReopenedWithoutSaveAndDeleted() throws Exception {
        FragmentDisplayActivity result = openResult(2);
        result.findViewById(R.id.bt_save).performClick();
        assertFalse(result.findViewById(R.id.bt_save).isEnabled());

        MainActivity entry = Robolectric.buildActivity(MainActivity.class).setup().get();
        entry.findViewById(R.id.bt_history).performClick();
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_history);
        assertEquals(1, list.getAdapter().getCount());
        // the list stands in place of the alert frame: it brings its own light ground for its dark words
        assertTrue(((View) list.getParent()).getBackground() != null);
        View row = list.getAdapter().getView(0, null, list);
        LinearLayout title = (LinearLayout) ((LinearLayout) ((LinearLayout) row).getChildAt(0)).getChildAt(0);
        assertEquals(entry.getResources().getStringArray(R.array.zyyc_titiles)[2], ((TextView) title.getChildAt(1)).getText().toString());
        assertTrue(((TextView) title.getChildAt(0)).getText().length() > 0);

        list.performItemClick(row, 0, 0);
        idle(5);
        Fragment reopened = entry.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(reopened instanceof ResultFragment);
        TextView text = (TextView) ((ViewFlipper) reopened.getView().findViewById(R.id.vf_main2)).getChildAt(0).findViewById(R.id.tv_result);
        for (int i = 0; i < 100 && text.getText().length() == 0; i++) idle(1);
        assertTrue(text.getText().toString().contains(entry.getResources().getStringArray(R.array.zyyc_titiles)[2]));
        assertFalse(reopened.getView().findViewById(R.id.bt_save).isEnabled());

        entry.onBackPressed();
        idle(2);
        entry.findViewById(R.id.bt_history).performClick();
        list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_history);
        ((LinearLayout) list.getAdapter().getView(0, null, list)).getChildAt(1).performClick();
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void historyListsTheNewestFirstAndReopensTheTappedReading() throws Exception {
        openResult(1).findViewById(R.id.bt_save).performClick();
        Thread.sleep(5);
        openResult(3).findViewById(R.id.bt_save).performClick();
        String[] titles = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.zyyc_titiles);
        MainActivity entry = Robolectric.buildActivity(MainActivity.class).setup().get();
        entry.findViewById(R.id.bt_history).performClick();
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_history);
        String[] shown = new String[2];
        for (int i = 0; i < 2; i++) {
            LinearLayout row = (LinearLayout) list.getAdapter().getView(i, null, list);
            shown[i] = ((TextView) ((LinearLayout) ((LinearLayout) row.getChildAt(0)).getChildAt(0)).getChildAt(1)).getText().toString();
        }
        assertEquals(titles[3], shown[0]);
        assertEquals(titles[1], shown[1]);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        idle(5);
        Fragment reopened = entry.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertEquals(1, reopened.getArguments().getInt("selectPosition"));
    }

    @Test
    public void theTipsPageExplainsTheTaboosAndTheThreeHexagrams() throws Exception {
        MainActivity entry = Robolectric.buildActivity(MainActivity.class).setup().get();
        entry.findViewById(R.id.bt_introduction).performClick();
        idle(2);
        Fragment info = entry.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(info instanceof InfoFragment);
        info.getView().findViewById(R.id.bt_zhanbu_jinji).performClick();
        AlertDialog taboos = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(entry.getString(R.string.zyyc_zhanbu_jinji), shadowOf(taboos).getTitle().toString());
        assertEquals(entry.getString(R.string.zyyc_zhanbu_jinji_content), shadowOf(taboos).getMessage().toString());
        info.getView().findViewById(R.id.bt_bengua_hugua_biangua).performClick();
        AlertDialog three = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(entry.getString(R.string.zyyc_bengua_hugua_biangua_content), shadowOf(three).getMessage().toString());
    }

    @Test
    public void theSoundSwitchIsKeptForTheNextToss() throws Exception {
        Bundle args = new Bundle();
        args.putInt("selectPosition", 0);
        Intent intent = FragmentDisplayActivity.createIntent(RuntimeEnvironment.getApplication(), PlayFragment.class, args);
        FragmentDisplayActivity play = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        idle(20);
        ((CheckBox) play.findViewById(R.id.zyyc_sound_switch)).setChecked(true);
        assertTrue(play.getSharedPreferences("zyyc", 0).getBoolean("sound_switch", false));

        FragmentDisplayActivity again = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        CheckBox restored = (CheckBox) again.findViewById(R.id.zyyc_sound_switch);
        for (int i = 0; i < 40 && !restored.isChecked(); i++) idle(1);
        assertTrue(restored.isChecked());
    }
}
