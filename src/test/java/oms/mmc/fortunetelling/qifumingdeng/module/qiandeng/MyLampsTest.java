package oms.mmc.fortunetelling.qifumingdeng.module.qiandeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.activeandroid.ActiveAndroid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity;
import oms.mmc.fortunetelling.qifumingdeng.adapter.FragmentTabAdapter;
import oms.mmc.fortunetelling.qifumingdeng.database.LampModel;
import oms.mmc.fortunetelling.qifumingdeng.database.PayModel;
import oms.mmc.fortunetelling.qifumingdeng.database.PayRepository;
import oms.mmc.fortunetelling.qifumingdeng.module.activity.PayPageActivity;
import oms.mmc.fortunetelling.qifumingdeng.widget.LampExpireDialog;
import oms.mmc.fortunetelling.qifumingdeng.widget.LampWishDialog;
import oms.mmc.lingji.plug.R;
import server.ServerTestSupport;
import server.Store;

/** my lamps grid, inspect an owned lamp, renew one that ends within 15 days ("add oil" goes to the pay page as a renewal). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class MyLampsTest {

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
        LampModel model = new LampModel();
        model.lampId = "1";
        model.lampName = "平安灯";
        model.save();
    }

    @After
    public void tearDown() {
        ActiveAndroid.dispose();
    }

    private QianDengFragment myLamps(long daysLeft) throws Exception {
        // the server is shared by the tests: one account per lamp
        String user = String.valueOf(1100 + daysLeft);
        AltarTestApp.signIn(1100 + daysLeft, 500);
        // the lamps screen replaces the local list with the server's, so the lamp is on both
        long now = System.currentTimeMillis() / 1000;
        ServerTestSupport.server().store.table("lamp_user_lamps").add(Store.obj("user_id", user, "list_id", "o" + daysLeft,
                "lamp_id", "1", "begin_time", now - 86400, "end_time", now + daysLeft * 86400, "inuse", "1"));
        PayModel pay = new PayModel();
        pay.orderId = "o" + daysLeft;
        pay.lampId = "1";
        pay.beginTime = System.currentTimeMillis() - 86400000L;
        pay.endTime = System.currentTimeMillis() + daysLeft * 86400000L;
        pay.save();
        ActivityController<QiFuMainActivity> c = Robolectric.buildActivity(QiFuMainActivity.class,
                new Intent().putExtra("intent_jump_qiandenglou", true));
        c.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        QiFuMainActivity lamps = c.setup().get();
        QianDengFragment mine = (QianDengFragment) ((FragmentTabAdapter) lamps.viewPager.getAdapter()).getItem(1);
        ServerTestSupport.await(() -> mine.lampTable != null && mine.lampTable.length > 0);
        return mine;
    }

    /** the grid's first row shows the lamp by name; tapping it opens its dialog. */
    private static void tapFirstLamp(QianDengFragment mine) {
        android.widget.ListView list = mine.getView().findViewById(R.id.qiandeng_main_list_view);
        assertTrue(list.getHeight() > 0);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("平安灯", ((android.widget.TextView) row.findViewById(R.id.qifu_qiandeng_table_item_lmap_name1)).getText().toString());
        row.findViewById(R.id.qifu_qiandeng_table_item_lmap1).performClick();
    }

    @Test
    public void aLampWithTimeLeftShowsItsWishCard() throws Exception {
        QianDengFragment mine = myLamps(60);
        tapFirstLamp(mine);
        LampWishDialog card = (LampWishDialog) ShadowDialog.getLatestDialog();
        assertEquals("平安灯", ((android.widget.TextView) card.findViewById(R.id.qifu_qingdeng_lamp_box)).getText().toString());
        String end = new java.text.SimpleDateFormat("yyyy年MM月dd日").format(new java.util.Date(System.currentTimeMillis() + 60 * 86400000L));
        assertTrue(((android.widget.TextView) card.findViewById(R.id.qiandeng_detail_endTime)).getText().toString().contains(end));
        assertTrue(((android.widget.ProgressBar) card.findViewById(R.id.qiandeng_detail_progressAdd)).getProgress() > 0);
    }

    /** going to the other tab and back keeps one "light another lamp" footer under my lamps. */
    @Test
    public void comingBackToMyLampsKeepsOneFooter() throws Exception {
        QianDengFragment mine = myLamps(30);
        QiFuMainActivity lamps = (QiFuMainActivity) mine.getActivity();
        lamps.viewPager.setCurrentItem(0);
        lamps.viewPager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, ((android.widget.ListView) mine.getView().findViewById(R.id.qiandeng_main_list_view)).getFooterViewsCount());
    }

    /** once my last lamp is gone (the server no longer lists it), coming back to the page shows no lamp. */
    @Test
    public void myLampsAreEmptyOnceTheLastLampIsGone() throws Exception {
        AltarTestApp.signIn(1199, 500);
        PayModel pay = new PayModel();
        pay.orderId = "gone";
        pay.lampId = "1";
        pay.endTime = System.currentTimeMillis() + 60 * 86400000L;
        pay.save();
        ActivityController<QiFuMainActivity> c = Robolectric.buildActivity(QiFuMainActivity.class,
                new Intent().putExtra("intent_jump_qiandenglou", true));
        c.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        QianDengFragment mine = (QianDengFragment) ((FragmentTabAdapter) c.setup().get().viewPager.getAdapter()).getItem(1);
        ServerTestSupport.await(() -> PayRepository.getPayByOrderId("gone") == null);
        c.pause().resume();
        assertEquals(0, mine.lampTable.length);
    }

    @Test
    public void aLampEndingSoonOffersToAddOil() throws Exception {
        QianDengFragment mine = myLamps(10);
        tapFirstLamp(mine);
        LampExpireDialog expiring = (LampExpireDialog) ShadowDialog.getLatestDialog();
        expiring.findViewById(R.id.qiandeng_guoqi_dialog_commit).performClick();
        Intent renew = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(PayPageActivity.class.getName(), renew.getComponent().getClassName());
        assertEquals("o10", renew.getStringExtra("intent_mingdeng_orderid_or_lamp_id"));
        assertFalse(renew.getBooleanExtra("intent_pay_is_lamp_id", true));
    }
}
