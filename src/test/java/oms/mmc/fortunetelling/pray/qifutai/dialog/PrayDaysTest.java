package oms.mmc.fortunetelling.pray.qifutai.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.HuanYuanAtivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;
import server.ServerTestSupport;

/** the daily prayer (streak, total, hearts, the home card's record), fulfilling a wish on a milestone day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class PrayDaysTest {
    static final long DAY = 86400;
    MainActivity altar;
    long now = System.currentTimeMillis() / 1000;

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        AltarTestApp.signIn(1001, 500);
        WishStore.initContext(RuntimeEnvironment.getApplication());
        WishStore.clearUserGods(RuntimeEnvironment.getApplication());
        WishStore.getSession().getGodDao().insertOrReplace(new God(1, "观世音菩萨", "", "大慈大悲", "1", 1, 1));
        altar = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A god with flower, fruit and incense offered now, last prayed lastDaysAgo days ago on a streak. */
    UserGod offeredToday(int streak, int lastDaysAgo) {
        return new UserGod(7L, 1, 0, now - lastDaysAgo * DAY, 5, 40, streak, 20, 1, now, 3, now, 5, now,
                -1, 0L, -1, 0L, -1, 0L, -1, 0L, 0);
    }

    UserGod pray(UserGod userGod) {
        PrayGodDialog dialog = new PrayGodDialog(altar, R.style.qifu_xian_dialog);
        dialog.userGod = userGod;
        PrayGodDialog.updatePrayDays(dialog);
        return userGod;
    }

    @Test
    public void prayingOnTheNextDayExtendsTheStreakOnceADay() {
        UserGod god = pray(offeredToday(3, 1));
        assertEquals(4, god.getContinue_days().intValue());
        assertEquals(41, god.getTotal_days().intValue());
        assertEquals(25, god.getHearts().intValue());
        assertEquals(4, GenericPrefs.getPreference(altar, "qifutai_last_daxian_continue_day1001", 0));
        Dialog peace = ShadowDialog.getLatestDialog();
        assertTrue(peace.isShowing());

        pray(god);
        assertEquals(4, god.getContinue_days().intValue());
        assertEquals(41, god.getTotal_days().intValue());
    }

    @Test
    public void aGapBreaksTheStreakExceptAfterEightyOneDays() {
        assertEquals(1, pray(offeredToday(10, 3)).getContinue_days().intValue());
        assertEquals(82, pray(offeredToday(81, 5)).getContinue_days().intValue());
        // past 81 days a gap longer than five days starts the streak again
        UserGod late = pray(offeredToday(81, 6));
        assertEquals(1, late.getContinue_days().intValue());
        assertEquals(41, late.getTotal_days().intValue());
    }

    @Test
    public void onAMilestoneDayTheDayDialogOffersToFulfilTheWish() {
        for (int day : new int[] {18, 29, 38, 48}) {
            QiFuDayDialog dayDialog = new QiFuDayDialog(altar, R.style.qifu_xian_dialog, offeredToday(day, 0), 0, 0);
            Button fulfil = dayDialog.findViewById(R.id.lingji_qifutai_qifuday_dialog_button1);
            assertEquals(altar.getString(R.string.qifu_day_dialog_text6), fulfil.getText().toString());
            fulfil.performClick();
            ShadowActivity.IntentForResult toFulfil = shadowOf(altar).getNextStartedActivityForResult();
            assertEquals(HuanYuanAtivity.class.getName(), toFulfil.intent.getComponent().getClassName());
            assertEquals(MainActivity.REQUEST_HUAN_YUAN, toFulfil.requestCode);
        }
        QiFuDayDialog plain = new QiFuDayDialog(altar, R.style.qifu_xian_dialog, offeredToday(20, 0), 0, 0);
        Button button = plain.findViewById(R.id.lingji_qifutai_qifuday_dialog_button1);
        assertTrue(!altar.getString(R.string.qifu_day_dialog_text6).equals(button.getText().toString()));
    }
}
