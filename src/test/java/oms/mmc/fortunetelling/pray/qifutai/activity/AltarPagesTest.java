package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.dao.Wish;
import oms.mmc.fortunetelling.pray.qifutai.fragment.WishUnfinishedFragment;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;
import server.ServerTestSupport;

/** prayer records (open / completed wishes), a god's hearts, gift packs, the gift's share button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class AltarPagesTest {

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        AltarTestApp.signIn(1001, 500);
        WishStore.initContext(RuntimeEnvironment.getApplication());
        WishStore.getSession().getGodDao().insertOrReplace(new God(1, "观世音菩萨", "", "大慈大悲", "1", 1, 1));
        long now = System.currentTimeMillis() / 1000;
        WishStore.saveUserGod(RuntimeEnvironment.getApplication(), new UserGod(14L, 1, 0, now, 0, 9, 9, 40,
                -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, 0));
    }

    @Test
    public void recordsListTheOpenWishesFromTheServer() throws Exception {
        ServerTestSupport.server().store.table("pray_wishes").add(new JSONObject().put("id", 41).put("userid", "1001")
                .put("usergodid", 14).put("godid", 1).put("content", "家人平安").put("is_complete", 0)
                .put("continue_days", 3).put("total_days", 3).put("hearts", 5).put("create_time", 0).put("update_time", 0));
        QifuProgressActivity records = Robolectric.buildActivity(QifuProgressActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, records.viewPager.getAdapter().getCount());
        WishUnfinishedFragment open = null;
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (f instanceof WishUnfinishedFragment) {
                open = (WishUnfinishedFragment) f;
            }
        }
        WishUnfinishedFragment list = open;
        ServerTestSupport.await(() -> list.wishes != null && list.wishes.size() == 1);
        assertEquals("家人平安", list.wishes.get(0).getContent());
        // the list on the page shows it
        ListView shown = list.getView().findViewById(R.id.qifu_progress_list);
        View row = shown.getAdapter().getView(0, null, shown);
        assertEquals("家人平安", ((TextView) row.findViewById(R.id.qifu_wish_text)).getText().toString());
    }

    @Test
    public void aWishNoLongerOpenOnTheServerIsNotKept() throws Exception {
        // cached on an earlier visit; the server now lists no open wish for this account
        AltarTestApp.signIn(1017, 500);
        WishStore.saveWishes(RuntimeEnvironment.getApplication(), java.util.Collections.singletonList(new Wish(14L, 41, "1017",
                "", "家人平安", 1, 3, 3, 0, 1, 0, 1, 5, "", 0L, 0L, 0L)));
        Robolectric.buildActivity(QifuProgressActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ServerTestSupport.await(() -> WishStore.getAllUserWishes(RuntimeEnvironment.getApplication()).isEmpty());
    }

    @Test
    public void heartsPageOpensForAGod() {
        GodHeartsActivity hearts = Robolectric.buildActivity(GodHeartsActivity.class, new Intent().putExtra("id", 14L)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // god 14 has 40 hearts, no wish yet, and prayed today
        assertEquals(hearts.getString(R.string.qifu_god_hearts) + 40, ((TextView) hearts.findViewById(R.id.qifu_god_heart_tv)).getText().toString());
        assertEquals(hearts.getString(R.string.qifu_go_make_wish), ((TextView) hearts.findViewById(R.id.qifu_wish_btn)).getText().toString());
        assertEquals(hearts.getString(R.string.qifu_had_prayed), ((TextView) hearts.findViewById(R.id.qifu_pray_btn)).getText().toString());
    }

    /** a pack too dear for the points asks to get points; seven packs for 5000 points are bought and kept. */
    @Test
    public void giftPacksAreBoughtWithPoints() throws Exception {
        AltarTestApp.signIn(1010, 5000);
        WishStore.getSession().getGongPingDao().insertOrReplace(new GongPing(155, 155, "新年大礼包", 8, 888, 1, "", "一键供奉"));
        QifuMallGiftActivity gifts = Robolectric.buildActivity(QifuMallGiftActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        gifts.gift3Button.performClick();
        assertTrue(gifts.scoreDialog.isShowing());
        assertTrue(gifts.canRequest);

        gifts.gift2Button.performClick();
        ServerTestSupport.await(() -> gifts.successDialog != null && gifts.successDialog.isShowing());
        assertEquals(7, WishStore.getUserGongPingByOfferId(gifts, 155).getNums().intValue());

        // the success dialog's share button tells the altar of the big gift and closes the dialog
        gifts.successDialog.findViewById(R.id.lingji_dialog_login).performClick();
        assertFalse(gifts.successDialog.isShowing());
        boolean told = false;
        for (android.content.Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            told |= "action_qifutai_biggift_success".equals(i.getAction());
        }
        assertTrue(told);
    }
}
