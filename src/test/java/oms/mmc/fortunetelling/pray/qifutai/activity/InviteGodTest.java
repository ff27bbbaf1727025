package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.dao.Wish;
import oms.mmc.fortunetelling.pray.qifutai.dialog.GodIntroDialog;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;
import server.ServerTestSupport;

/** invite a god (the new-year link's god card → wish → new user god), the first wish to a god. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class InviteGodTest {

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        AltarTestApp.signIn(1001, 500);
        WishStore.initContext(RuntimeEnvironment.getApplication());
        WishStore.clearUserGods(RuntimeEnvironment.getApplication());
        WishStore.clearWishes(RuntimeEnvironment.getApplication());
        WishStore.getSession().getGodDao().insertOrReplace(new God(1, "观世音菩萨", "", "大慈大悲", "1", 1, 1));
    }

    /** Types the wish, confirms it and waits until the page closes with its result. */
    static MakeWishActivity wish(Intent toWish, String text) throws Exception {
        MakeWishActivity page = Robolectric.buildActivity(MakeWishActivity.class, toWish).setup().get();
        // the page is the god and the wish form; the confirm buttons are the dialog's
        assertEquals(null, page.findViewById(R.id.xuyuan_confirm_button));
        page.contentEdit.setText(text);
        new MakeWishClickListener(page).onClick(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.xuyuan_confirm_button).performClick();
        ServerTestSupport.await(page::isFinishing);
        return page;
    }

    @Test
    public void invitingAGodWithAWishAddsItToTheAltar() throws Exception {
        Intent link = new Intent().putExtra("qifu_newyear_type", 101).putExtra("qifu_newyear_id", 1);
        GodListActivity list = Robolectric.buildActivity(GodListActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // the first tab's grid shows Guanyin by name
        ListView grid = list.findViewById(R.id.qifutai_gods_listview);
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("观世音菩萨", ((TextView) row.findViewById(R.id.qifu_god_item_name1)).getText().toString());
        // a row is three gods side by side, with no list of its own inside
        assertEquals(null, row.findViewById(R.id.qifutai_gods_listview));
        GodIntroDialog card = (GodIntroDialog) ShadowDialog.getLatestDialog();
        card.godAddListener.onGodAdd(1);

        Intent toWish = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(3, toWish.getIntExtra("wishType", -1));
        MakeWishActivity page = wish(toWish, "家人平安");
        assertEquals(100, shadowOf(page).getResultCode());
        shadowOf(list).receiveResult(toWish, 100, shadowOf(page).getResultIntent());

        List<UserGod> gods = WishStore.getAllUserGods(list);
        assertEquals(1, gods.size());
        assertEquals(1, gods.get(0).getGodid().intValue());
        assertNotEquals(0, gods.get(0).getWishid().intValue());
        assertTrue(list.isFinishing());
    }

    @Test
    public void firstWishToAnAdoptedGodIsSavedAndMarkedOnTheGod() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        WishStore.saveUserGod(RuntimeEnvironment.getApplication(),
                new UserGod(7L, 1, 0, now, 0, 0, 0, 0, -1, 0L, -1, 0L, -1, 0L, 0, now, -1, now, -1, 0L, -1, 0L, 0));
        Intent toWish = new Intent().putExtra("godId", 1).putExtra("usergodId", 7L).putExtra("wishType", 0);
        MakeWishActivity page = wish(toWish, "学业进步");

        assertEquals(100, shadowOf(page).getResultCode());
        int wishId = shadowOf(page).getResultIntent().getIntExtra("wishId", 0);
        assertEquals(wishId, WishStore.getUserGod(page, 7L).getWishid().intValue());
        Wish saved = WishStore.getWishByUserGodId(page, 7L);
        assertEquals("学业进步", saved.getContent());
    }

    @Test
    public void anEmptyWishIsRefusedWithATip() {
        Intent toWish = new Intent().putExtra("godId", 1).putExtra("usergodId", 7L).putExtra("wishType", 0);
        MakeWishActivity page = Robolectric.buildActivity(MakeWishActivity.class, toWish).setup().get();
        new MakeWishClickListener(page).onClick(null);
        assertEquals(page.getString(R.string.qifu_xuyuan_tip2), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }
}
