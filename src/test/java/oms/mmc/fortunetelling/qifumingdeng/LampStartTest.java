package oms.mmc.fortunetelling.qifumingdeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.qifumingdeng.database.LampRepository;
import oms.mmc.fortunetelling.qifumingdeng.database.PayModel;
import oms.mmc.fortunetelling.qifumingdeng.database.PayRepository;
import oms.mmc.fortunetelling.qifumingdeng.database.WishRepository;
import oms.mmc.fortunetelling.qifumingdeng.adapter.FragmentTabAdapter;
import oms.mmc.fortunetelling.qifumingdeng.module.qiandeng.QianDengFragment;
import oms.mmc.fortunetelling.qifumingdeng.widget.GuideDialog;
import oms.mmc.lingji.plug.R;
import server.ServerTestSupport;
import server.Store;

/**
 * sync the lamp catalogue (shown on page 0, its detail lights it), sync my lamps and their wishes, the "my lamps" tab opened by
 * the jump extra, the guide opened from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class LampStartTest {

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        AltarTestApp.signIn(1001, 500);
    }

    /**
     * The lamp screens are AppCompat pages; the manifest's own entry gives them an AppCompat theme, but an earlier
     * duplicate entry without one (the start section's) is the one the package manager finds, so it is set here.
     */
    static QiFuMainActivity open(Intent intent) {
        ActivityController<QiFuMainActivity> c = Robolectric.buildActivity(QiFuMainActivity.class, intent);
        c.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return c.setup().get();
    }

    // the lamp models use the ActiveAndroid database the base application initialised
    @Test
    public void openingTheLampsSyncsTheCatalogueAndShowsBothTabs() throws Exception {
        QiFuMainActivity lamps = open(new Intent());
        ServerTestSupport.await(() -> !LampRepository.getAllLamps().isEmpty());
        assertEquals("平安灯", LampRepository.getAllLamps().get(0).getLampName());
        assertEquals(2, lamps.viewPager.getAdapter().getCount());
        assertEquals(0, lamps.viewPager.getCurrentItem());
        // the catalogue page builds a lamp page per synced lamp and names the current one
        android.view.View page = ((FragmentTabAdapter) lamps.viewPager.getAdapter()).getItem(0).getView();
        android.widget.TextView name = page.findViewById(R.id.qingdeng_lamp_name);
        ServerTestSupport.await(() -> "平安灯".contentEquals(name.getText()));
        assertEquals(LampRepository.getAllLamps().size(),
                ((android.support.v4.view.ViewPager) page.findViewById(R.id.qingdeng_viewpager)).getAdapter().getCount());
        // its detail names the lamp, and lighting it opens the pay page for that lamp
        page.findViewById(R.id.qingdeng_qifu_button).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("平安灯", ((android.widget.TextView) detail.findViewById(R.id.qingdeng_detail_name)).getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(detail.findViewById(R.id.qingdeng_detail_qifu_button).getHeight() > 0);
        // its close button shows an image
        assertTrue(((android.widget.ImageView) detail.findViewById(R.id.qingdeng_detail_close)).getDrawable() != null);
        detail.findViewById(R.id.qingdeng_detail_qifu_button).performClick();
        Intent pay = shadowOf(lamps).getNextStartedActivity();
        assertEquals(oms.mmc.fortunetelling.qifumingdeng.module.activity.PayPageActivity.class.getName(), pay.getComponent().getClassName());
    }

    @Test
    public void openingTheLampsBringsMyLampsAndWishesFromTheServer() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        JSONObject mine = ServerTestSupport.server().store.table("lamp_user_lamps").add(Store.obj("user_id", "1001",
                "lamp_id", "1", "create_time", now, "begin_time", now, "end_time", now + 90 * 86400, "inuse", "1",
                "wish_name", "王五", "wish_content", "家宅平安"));
        String listId = String.valueOf(mine.optLong("id"));
        Store.put(mine, "list_id", listId);
        open(new Intent());
        ServerTestSupport.await(() -> PayRepository.getPayByOrderId(listId) != null);
        assertEquals((now + 90 * 86400) * 1000, PayRepository.getPayByOrderId(listId).endTime);
        ServerTestSupport.await(() -> WishRepository.getWishByOrderId(listId) != null);
        assertEquals("家宅平安", WishRepository.getWishByOrderId(listId).wish);
    }

    /** a reply that is no lamp list (an error page, a failure without "content") leaves my lamps as they were. */
    @Test
    public void aBadLampListReplyKeepsMyLamps() {
        PayModel pay = new PayModel();
        pay.orderId = "kept";
        pay.save();
        QiFuMainActivity.payCallback.onSuccess("<html>502 Bad Gateway</html>");
        QiFuMainActivity.payCallback.onSuccess("{\"status\":0,\"content\":\"\",\"msg\":\"busy\"}");
        // the catalogue's reply of the same kind stores nothing
        QiFuMainActivity.lampCallback.onSuccess("{\"status\":0,\"content\":\"\",\"msg\":\"busy\"}");
        assertTrue(PayRepository.getPayByOrderId("kept") != null);
    }

    /** a catalogue reply that breaks partway is taken in full when the same version comes again. */
    @Test
    public void aCatalogueReplyThatBreaksPartwayIsTakenAgain() {
        String first = "{\"lamp_id\":\"71\",\"name\":\"财神灯\",\"pays\":[]}";
        QiFuMainActivity.lampCallback.onSuccess("{\"version\":\"9\",\"content\":[" + first + ",7]}");
        QiFuMainActivity.lampCallback.onSuccess("{\"version\":\"9\",\"content\":[" + first
                + ",{\"lamp_id\":\"72\",\"name\":\"文昌灯\",\"pays\":[]}]}");
        assertEquals("财神灯", LampRepository.getLampById("71").getLampName());
        assertEquals("文昌灯", LampRepository.getLampById("72").getLampName());
    }

    @Test
    public void jumpExtraOpensMyLamps() {
        Intent jump = new Intent().putExtra("intent_jump_qiandenglou", true);
        QiFuMainActivity lamps = open(jump);
        assertEquals(1, lamps.viewPager.getCurrentItem());
        QianDengFragment mine = (QianDengFragment) ((FragmentTabAdapter) lamps.viewPager.getAdapter()).getItem(1);
        mine.getView().findViewById(R.id.main_top_right).performClick();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof GuideDialog && guide.isShowing());
        // four pages of how lamps work; the last one lets the user finish
        android.support.v4.view.ViewPager pages = guide.findViewById(R.id.content);
        assertEquals(4, pages.getAdapter().getCount());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(pages.getHeight() > 0);
        pages.setCurrentItem(3);
        assertEquals(lamps.getString(R.string.done2), ((android.widget.Button) guide.findViewById(R.id.done)).getText().toString());
    }
}
